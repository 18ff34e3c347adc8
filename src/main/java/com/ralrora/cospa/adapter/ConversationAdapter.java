/*
 * Feeds one RecyclerView list that mixes private letters (LetterMessageBean) and chat sessions
 * (EMConversation), all drawn with the same row layout. onBindViewHolder picks a branch from
 * getItemViewType. A letter carries its own avatar, name, text, time and count. A conversation
 * looks up the other user in the local greenDAO table and, if it is not there, fetches the user
 * over the network, saves it and fills the row through setItemData. Each holder keeps the
 * Disposable of its pending fetch so that a rebind can cancel it first.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.qaq.greendao.gen.ChatUserBeanDao;
import com.qaq.greendao.gen.DaoSession;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.ChatUserBean;
import com.ralrora.cospa.bean.LetterMessageBean;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.AuthorImageView;

import easeui.utils.EaseCommonUtils;
import easeui.utils.EaseSmileUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 对话框适配（私信与会话）
 */
public class ConversationAdapter extends BaseRecyclerAdapter<Object> {

    //对话框的样式类型
    public static final int CONVERSATION_TYPE = 2;
    /**
     * Values returned by getItemViewType; an item of any other class gets 0, which matches neither
     * case in onBindViewHolder.
     */
    public static final int LETTER_TYPE = 1;
    /**
     * Turns a fetched user's SAuth into the JSON text stored in authorString, which setItemData
     * parses later.
     */
    private Gson gson = new Gson();
    private final DaoSession daoInstant;

    public ConversationAdapter(Context context, ArrayList<Object> datas) {
        super(context, datas);
        // One DAO session from the application, used for both the cached-user lookups and the
        // saves after a fetch.
        daoInstant = QaqApplication.getDaoInstant();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof LetterMessageBean) {
            return LETTER_TYPE;
        } else if (item instanceof EMConversation) {
            return CONVERSATION_TYPE;
        }
        // For an unknown item the row is still bound, but only the empty time and the hidden badge
        // are set.
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View conversationView;
        // Every view type uses this one layout; viewType is ignored, and the two kinds differ only
        // in how onBindViewHolder fills the row.
        conversationView = mLayoutInflater.inflate(R.layout.view_conversation_item_layout, parent, false);
        final ConversationViewHolder conversationViewHolder = new ConversationViewHolder(conversationView);
        return conversationViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final int itemType = getItemViewType(position);
        //拿到子view的布局去做处理

        int unReadCount = 0;
        // Defaults kept when a branch sets neither value: blank time text and, with a count of 0,
        // a hidden unread badge.
        String time = "";
        ConversationViewHolder viewHolder = (ConversationViewHolder) holder;
        // A pending user info request belongs to the row's previous item, so it is dropped here.
        if (viewHolder.userInfoDisposable != null) {
            viewHolder.userInfoDisposable.dispose();
            viewHolder.userInfoDisposable = null;
        }
        switch (itemType) {
            case LETTER_TYPE:
                LetterMessageBean bean = (LetterMessageBean) data.get(position);
                QAQGlide.loadCircular(context, viewHolder.conversationAvatar, bean.getAvatar());
                viewHolder.conversationName.setText(bean.getName());
                viewHolder.conversationContent.setText(bean.getContent());
                // Itime is in seconds, so it is scaled to milliseconds for Date, e.g.
                // 1,500,000,000 becomes 1,500,000,000,000; zero or less leaves the time blank.
                if (bean.getItime() > 0)
                    time = DateUtils.getTimestampString(new Date(bean.getItime() * 1000L));
                unReadCount = bean.getCount();
                break;
            case CONVERSATION_TYPE:
                final String otherId;
                EMConversation conversation = (EMConversation) data.get(position);
                // The conversation id serves as the other user's id, both for the local lookup and
                // for the profile link.
                otherId = conversation.conversationId();
                List<ChatUserBean> list = daoInstant.getChatUserBeanDao().queryBuilder().where(ChatUserBeanDao.Properties.UserId.eq(otherId)).build().list();
                // With a cached profile, the first match fills the row at once and no request is
                // made.
                if (list != null && list.size() > 0) {
                    setItemData(viewHolder, list.get(0));
                } else {
                    //数据库中没有就去请求
                    requestUserInfo(otherId, viewHolder);
                }
                //设置内容
                EMMessage lastMessage = conversation.getLastMessage();
                // A conversation without messages blanks the content, so text from the holder's
                // previous item does not remain; the time stays empty.
                if (lastMessage == null) {
                    viewHolder.conversationContent.setText("");
                } else {
                    // 重新设置内容
                    Spannable span = EaseSmileUtils.getSmiledText(context,
                            EaseCommonUtils.getMessageDigest(lastMessage, context));
                    viewHolder.conversationContent.setText(span);
                    // getMsgTime is used as milliseconds directly, unlike the seconds in a
                    // letter's itime.
                    time = DateUtils.getTimestampString(new Date(lastMessage.getMsgTime()));
                }
                unReadCount = conversation.getUnreadMsgCount();
                // The avatar click opens the other user's page and is set only in this branch.
                viewHolder.conversationAvatar.setOnClickListener(view -> {
                    OtherUserCenterActivity.startThis(this.context, otherId);
                });
                break;
        }

        viewHolder.conversationTime.setText(time);

        // The badge is capped: a count of 150 shows "99+", a count of 7 shows "7", and 0 hides the
        // badge.
        if (unReadCount > 0) {
            viewHolder.conversationUnRead.setText(
                    unReadCount > 99 ? "99+" : String.valueOf(unReadCount));
            viewHolder.conversationUnRead.setVisibility(View.VISIBLE);
        } else {
            viewHolder.conversationUnRead.setVisibility(View.GONE);

        }
        // The handler reports the position this row was bound at; if no listener is set, no
        // handler is attached here.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(view -> {
                this.onItemClickListener.itemClick(position);
            });
        }
    }

    /**
     * 请求用户信息设置信息
     */
    private void requestUserInfo(final String otherId, final ConversationViewHolder viewHolder) {
        // The common request parameters from HttpUtils.getParams, plus user_ids holding the one id
        // asked for.
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("user_ids", otherId);
        // Kept on the holder so that onBindViewHolder can dispose it if the row is rebound before
        // the reply arrives.
        viewHolder.userInfoDisposable = RetrofitUtil.getInstance(ApiService.class).getUserInfoById(params)
                .compose(HttpUtils.conversion())
                .subscribe(new Consumer<BaseEntity<ArrayList<ChatUserBean>>>() {
                    @Override
                    public void accept(BaseEntity<ArrayList<ChatUserBean>> bean) throws Exception {
                        // Only a reply whose code is "success" and that has a non-empty list is
                        // used; any other reply is ignored with no message.
                        if (bean != null && "success".equals(bean.getCode()) && bean.getData() != null && bean.getData().size() > 0) {
                            //存本地数据库一份
                            ArrayList<ChatUserBean> data = bean.getData();
                            if (data != null && data.size() > 0) {
                                for (ChatUserBean userBean : data) {
                                    if (userBean.getSAuth() != null) {
                                        // SAuth is kept as JSON text in authorString, the form
                                        // setItemData reads.
                                        userBean.setAuthorString(gson.toJson(userBean.getSAuth()));
                                    }
                                    //1.先查找存不存在该数据
                                    List<ChatUserBean> list = daoInstant.getChatUserBeanDao().queryBuilder().where(ChatUserBeanDao.Properties.UserId.eq(otherId)).list();
                                    if (list != null || list.size() == 0)
                                        daoInstant.getChatUserBeanDao().save(userBean);
                                }
                                // The first returned user fills the row.
                                setItemData(viewHolder, data.get(0));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request error only shows a toast; the row keeps whatever it showed
                        // before.
                        Toast.makeText(context, "请求用户信息失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 填充数据进去
     */
    private void setItemData(final ConversationViewHolder viewHolder, ChatUserBean bean) {
        // Fills avatar and name from the stored user, then decides the author badge from
        // authorString.
        QAQGlide.loadCircular(context, viewHolder.conversationAvatar, bean.getAvatar());
        viewHolder.conversationName.setText(bean.getName());
        // A null or empty author string hides the badge.
        if (TextUtils.isEmpty(bean.getAuthorString())) {
            viewHolder.conversationAuthor.setVisibility(View.GONE);
        } else
            try {
                // authorString must be a JSON array, and each element is read as a string; e.g.
                // ["a","b"] gives a list of two.
                JSONArray array = new JSONArray(bean.getAuthorString());
                ArrayList<String> list = new ArrayList<>(0);
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.optString(i));
                    }
                }
                // An empty array hides the badge, the same as a missing string.
                if (list.size() > 0) {
                    viewHolder.conversationAuthor.setAuthorList(list);
                    viewHolder.conversationAuthor.setVisibility(View.VISIBLE);
                } else
                    viewHolder.conversationAuthor.setVisibility(View.GONE);
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the badge keeps whatever visibility the
                // recycled row already had.
                Log.e("ConversationAdapter", "解析GG");
            }

    }

    /**
     * ButterKnife.bind fills the view fields; userInfoDisposable is null unless a user fetch
     * started for this row has not yet been disposed.
     */
    public class ConversationViewHolder extends BaseViewHolder {
        @BindView(R.id.conversation_avatar)
        ImageView conversationAvatar;
        @BindView(R.id.conversation_author)
        AuthorImageView conversationAuthor;
        @BindView(R.id.conversation_name)
        TextView conversationName;
        @BindView(R.id.conversation_time)
        TextView conversationTime;
        @BindView(R.id.conversation_content)
        TextView conversationContent;
        @BindView(R.id.conversation_un_read)
        TextView conversationUnRead;
        Disposable userInfoDisposable;

        public ConversationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
