/*
 * Sets up the Hyphenate EMClient chat SDK for the app and routes its events. getInstance returns a
 * lazily created singleton, and init, called with a Context, builds the EMOptions. Only when
 * EaseUI.init succeeds does init turn on debug mode, install the profile and notification
 * providers, add a connection listener that logs out on a login from another device, and add the
 * message listener. SDK message callbacks are republished on RxBus under string tags. Unknown user
 * profiles are read from the local greenDAO ChatUserBean table and, when missing, fetched from the
 * server and saved there.
 */
package easeui;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.qaq.greendao.gen.ChatUserBeanDao;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.ChatUserBean;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.helper.HMSPushHelper;

import easeui.domain.EaseAvatarOptions;
import easeui.domain.EaseUser;
import easeui.model.EaseAtMessageHelper;
import easeui.model.EaseNotifier;
import easeui.utils.EaseCommonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EaseIMHelper {

    /**
     * Created on the first getInstance call; getInstance is synchronized, so concurrent first
     * calls still create a single instance.
     */
    private static EaseIMHelper instance;

    public synchronized static EaseIMHelper getInstance() {
        if (instance == null) {
            instance = new EaseIMHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EMOptions options = new EMOptions();
        //注册推送
        options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        // FCM is enabled only when HMS push is not in use, the same as !isUseHMSPush().
        options.setUseFCM(HMSPushHelper.getInstance().isUseHMSPush()?false:true);

        // Everything inside depends on EaseUI.init returning true; on false, no providers or
        // listeners are registered.
        if (EaseUI.getInstance().init(context, options)) {
            //debug mode, you'd better set it to false, if you want release your App officially.
            EMClient.getInstance().setDebugMode(true);
            // to set user's profile and avatar
            setEaseUIProviders(context);
            EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected(int error) {
                    // Only the login-on-another-device code logs the user out; every other
                    // disconnect code is ignored.
                    if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        QaqApplication.logout();
                    }
                }
            });
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        }
    }

    /**
     * get EaseNotifier
     */
    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    /**
     * The anonymous providers capture context and keep it for as long as EaseUI holds them.
     */
    protected void setEaseUIProviders(final Context context) {
        // set avatar options
        EaseAvatarOptions easeAvatarOptions = new EaseAvatarOptions();
        easeAvatarOptions.setAvatarShape(1);
        EaseUI easeUI = EaseUI.getInstance();
        easeUI.setAvatarOptions(easeAvatarOptions);
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

            @Override
            public EaseUser getUser(String username) {
                // Looks the user up by user id in the local database and uses only the first match
                // for avatar and nickname.
                List<ChatUserBean> sellerInfoBeans = QaqApplication.getDaoInstant().getChatUserBeanDao().queryBuilder().where(ChatUserBeanDao.Properties.UserId.eq(username)).list();
                if (sellerInfoBeans != null && sellerInfoBeans.size() > 0) {
                    EaseUser easeUser = new EaseUser(username);
                    easeUser.setAvatar(sellerInfoBeans.get(0).getAvatar());
                    easeUser.setNickname(sellerInfoBeans.get(0).getName());
                    return easeUser;
                } else {
                    // On a miss the server request is started and null is returned at once; the
                    // fetched row is only stored, so only a later getUser call can return it.
                    requestUserInfo(context, username);
                }
                return null;
            }
        });
        easeUI.getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getTitle(EMMessage message) {
                //修改标题,这里使用默认
                return null;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                //设置小图标，这里为默认
                return R.mipmap.ic_launcher;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                String ticker = EaseCommonUtils.getMessageDigest(message, context);
                if (message.getType() == EMMessage.Type.TXT) {
                    // For text messages, any bracketed run of two or three characters, such as
                    // "[ab]" or "[abc]", becomes [表情]; other message types keep the digest
                    // unchanged.
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                    // An at-me message returns this formatted string instead, so the ticker built
                    // above is discarded.
                    return String.format(context.getString(R.string.at_your_in_group), message.getFrom());
                }
                // Otherwise gives sender and digest, for example "alice: hello".
                return message.getFrom() + ": " + ticker;
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // 设置点击通知栏跳转事件
                Intent intent = new Intent(context, ChatActivity.class);
                message.getChatType();
                intent.putExtra(EaseConstant.EXTRA_USER_ID, message.getFrom());
                // The chat type extra is fixed to CHATTYPE_SINGLE for every message.
                intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
                return intent;
            }

        });
    }

    /**
     * Each callback skips null or empty input and forwards events to RxBus; subscribers must
     * register for these exact tag strings.
     */
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            if (list != null) {
                if (list.size() > 0) {
                    for (EMMessage message : list) {
                        // Posts once per message with the fixed payload "EM", and onNewMesg
                        // receives the whole list once per message, so a batch of 3 gives 3 posts
                        // and, with no foreground activity, 3 notifier calls.
                        RxBus.get().post("message_received", "EM");
                        if (!EaseUI.getInstance().hasForegroundActivies()) {
                            getNotifier().onNewMesg(list);
                        }
                    }
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            if (list != null) {
                if (list.size() > 0) {
                    for (EMMessage message : list) {
                        // Here the message itself is the payload, unlike the fixed payload posted
                        // in onMessageReceived.
                        RxBus.get().post("cmd_message_received", message);
                    }
                }
            }
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
            if (list != null) {
                if (list.size() > 0) {
                    for (EMMessage message : list) {
                        RxBus.get().post("message_read", message);
                    }
                }
            }
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
            if (list != null) {
                if (list.size() > 0) {
                    for (EMMessage message : list) {
                        RxBus.get().post("message_delivered", message);
                    }
                }
            }
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object action) {
            if (message != null) {
                RxBus.get().post("message_changed", message);
            }
        }
    };

    /**
     * Asynchronous: it returns at once, and results arrive in one of the two Consumers.
     */
    private void requestUserInfo(final Context context, final String otherId) {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        // The single id is sent under the user_ids key.
        params.put("user_ids", otherId);
        RetrofitUtil.getInstance(ApiService.class).getUserInfoById(params)
                .compose(HttpUtils.conversion())
                .subscribe(new Consumer<BaseEntity<ArrayList<ChatUserBean>>>() {
                    @Override
                    public void accept(BaseEntity<ArrayList<ChatUserBean>> chatUserBeanBaseEntity) throws Exception {
                        // Nothing is saved unless the code is "success" and the data list is
                        // non-empty.
                        if (chatUserBeanBaseEntity != null && "success".equals(chatUserBeanBaseEntity.getCode())
                                && chatUserBeanBaseEntity.getData() != null && chatUserBeanBaseEntity.getData().size() > 0) {
                            ArrayList<ChatUserBean> data = chatUserBeanBaseEntity.getData();
                            if (data != null) {
                                if (data.size() > 0) {
                                    for (ChatUserBean item : data) {
                                        if (item.getSAuth() != null) {
                                            // sAuth is stored as its Gson JSON text in the author
                                            // string before saving.
                                            item.setAuthorString(new Gson().toJson(item.getSAuth()));
                                        }
                                        // The existence check queries otherId, not the item's own
                                        // id, so if a row for otherId already exists, no item from
                                        // this response is saved.
                                        List<ChatUserBean> queryToSave = QaqApplication.getDaoInstant().getChatUserBeanDao().queryBuilder().where(ChatUserBeanDao.Properties.UserId.eq(otherId)).list();
                                        if (queryToSave == null || queryToSave.size() == 0) {
                                            QaqApplication.getDaoInstant().getChatUserBeanDao().save(item);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure only shows a short toast, and getUser keeps returning null
                        // for this user until a later request succeeds.
                        Toast.makeText(context, "请求用户信息失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
