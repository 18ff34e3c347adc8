package easeui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.qaq.greendao.gen.ChatUserBeanDao;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.message.ChatSettingActivity;
import com.ralrora.cospa.activity.order.OrderDetailsActivity;
import com.ralrora.cospa.activity.order.PayOrderActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.adapter.EaseChatAdapter;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.ChatUserBean;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.dialog.EaseChangePricePopupWindow;
import com.ralrora.cospa.entity.BaseChatEntity;
import com.ralrora.cospa.mvp.contract.ChatContract;
import com.ralrora.cospa.mvp.model.ChatModel;
import com.ralrora.cospa.mvp.presenter.ChatPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.TypeTextView;

import easeui.EaseConstant;
import easeui.widget.EaseChatInputMenu;
import easeui.widget.EaseChatMessageList;
import easeui.widget.EaseVoiceRecorderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊页面，订单聊天时顶部显示订单卡片（付款 / 改价）
 */
public class EaseChatFragment extends BaseFragment<ChatPresenter, ChatModel> implements ChatContract.View {

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.toolbar_head)
    HeadView headView;
    @BindView(R.id.toolbar_infoLayout)
    AuthorImageView infoLayout;
    @BindView(R.id.toolbar_nick)
    TypeTextView nick;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.message_list)
    EaseChatMessageList messageList;
    @BindView(R.id.voice_recorder)
    EaseVoiceRecorderView voiceRecorder;
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;
    @BindView(R.id.normalTextContent)
    TypeTextView normalTextContent;
    @BindView(R.id.chat_tan_layout)
    RelativeLayout chatTanLayout;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.normal_ImageHead)
    ImageView normalImageHead;
    @BindView(R.id.image_price_status)
    ImageView imagePriceStatus;
    @BindView(R.id.normalTextPrice)
    TextView normalTextPrice;
    @BindView(R.id.normalTextDesc)
    TextView normalTextDesc;
    @BindView(R.id.normalTextPay)
    TextView normalTextPay;
    @BindView(R.id.is_load_more)
    ImageView isLoadMore;
    @BindView(R.id.chatMoreLayout)
    View chatMoreLayout;
    @BindView(R.id.buyRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textContent)
    TypeTextView textContent;
    @BindView(R.id.other_wallpaper)
    ImageView otherWallpaper;
    @BindView(R.id.chat_title_layout)
    LinearLayout chatTitleLayout;
    @BindView(R.id.normalTextPriceLayout)
    LinearLayout normalTextPriceLayout;

    private String toChatUsername;
    private String orderId;
    private boolean isOrderChatFirst;
    private ChatOrderBean orderBean;
    private IsBlackUserBean blackUserBean;
    private EaseChangePricePopupWindow changePricePopupWindow;
    //改价 商品价格、运费、押金
    private float[] changePrice = {0f, -1f, -1f};
    private ArrayList<BaseChatEntity> orderImages = new ArrayList<>(0);
    private EaseChatAdapter orderImageAdapter;

    public static EaseChatFragment getInstance(Bundle bundle) {
        EaseChatFragment fragment = new EaseChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ease_fragment_chat;
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        toChatUsername = bundle.getString(EaseConstant.EXTRA_USER_ID);
        orderId = bundle.getString(EaseConstant.EXTRA_ORDER_ID);
        isOrderChatFirst = bundle.getBoolean(EaseConstant.EXTRA_ORDER_CHAT_FIRST, false);
        boolean isOrderChat = bundle.getBoolean(EaseConstant.EXTRA_IS_ORDER_CHAT, false) && !TextUtils.isEmpty(orderId);
        chatTitleLayout.setVisibility(isOrderChat ? View.VISIBLE : View.GONE);

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(view -> getActivity().finish());
        nick.setText(toChatUsername);

        orderImageAdapter = new EaseChatAdapter(getActivity(), orderImages);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(orderImageAdapter);

        inputMenu.setChatInputMenuListener(this::sendTextMessage);
        messageList.init(toChatUsername);
        RxBus.get().register(this);
    }

    @Override
    protected void loadData() {
        List<ChatUserBean> list = QaqApplication.getDaoInstant().getChatUserBeanDao().queryBuilder()
                .where(ChatUserBeanDao.Properties.UserId.eq(toChatUsername)).list();
        if (list != null && list.size() > 0) {
            setUserInfo(list.get(0));
        } else {
            mPresenter.getUserInfo(toChatUsername);
        }
        mPresenter.isShieldUser(toChatUsername);
        if (chatTitleLayout.getVisibility() == View.VISIBLE) {
            mPresenter.getTanTanOrder(orderId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从设置页清空记录后回来需要刷新
        if (messageList != null) {
            messageList.refresh();
        }
    }

    private void setUserInfo(ChatUserBean bean) {
        nick.setText(bean.getName());
        headView.loadHead(bean.getAvatar());
        List<String> authList = bean.getSAuth();
        if (authList == null && !TextUtils.isEmpty(bean.getAuthorString())) {
            authList = new Gson().fromJson(bean.getAuthorString(), new TypeToken<List<String>>() {
            }.getType());
        }
        if (authList != null && authList.size() > 0) {
            infoLayout.setAuthorList(authList);
        }
    }

    /**
     * 发送文字消息，返回是否已发出
     */
    private boolean sendTextMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastShow("不能发送空消息");
            return false;
        }
        if (blackUserBean != null && blackUserBean.getIsBlack() == 1) {
            ToastShow("你已屏蔽对方，无法发送消息");
            return false;
        }
        if (blackUserBean != null && blackUserBean.getHasBlack() == 1) {
            ToastShow("对方已将你拉黑，无法发送消息");
            return false;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername), null);
        return true;
    }

    private void sendMessage(EMMessage message, String attribute) {
        if (attribute != null) {
            message.setAttribute(attribute, orderId);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> ToastShow("消息发送失败：" + error));
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refresh();
    }

    private boolean isSeller() {
        return orderBean != null && QaqApplication.currentUser() != null
                && QaqApplication.currentUser().getUserId().equals(orderBean.getSellerId());
    }

    @OnClick({R.id.toolbar_head, R.id.more, R.id.normal_ImageHead, R.id.normalTextPay, R.id.is_load_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_head:
                OtherUserCenterActivity.startThis(getActivity(), toChatUsername);
                break;
            case R.id.more:
                ChatSettingActivity.startThis(getActivity(), toChatUsername);
                break;
            case R.id.normal_ImageHead:
                OrderDetailsActivity.startThis(getActivity(), orderId);
                break;
            case R.id.normalTextPay:
                if (orderBean == null) {
                    return;
                }
                if (isSeller()) {
                    showChangePrice();
                } else {
                    Intent intent = new Intent(getActivity(), PayOrderActivity.class);
                    intent.putExtra("orderId", orderId);
                    goToActivity(intent);
                }
                break;
            case R.id.is_load_more:
                boolean isShow = chatMoreLayout.getVisibility() != View.VISIBLE;
                chatMoreLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                isLoadMore.setRotation(isShow ? 180 : 0);
                break;
        }
    }

    private void showChangePrice() {
        if (changePricePopupWindow == null) {
            changePricePopupWindow = new EaseChangePricePopupWindow(getActivity());
            changePricePopupWindow.setOnChangePriceListener((price, freight, deposit) -> {
                changePrice = new float[]{price, freight, deposit};
                mPresenter.changePrice(orderId);
            });
        }
        changePricePopupWindow.setType(orderBean.getType());
        changePricePopupWindow.show(container);
    }

    @Override
    public void getChatUserInfoSuccess(ArrayList<ChatUserBean> bean) {
        if (bean == null || bean.size() == 0) {
            return;
        }
        ChatUserBean userBean = bean.get(0);
        if (userBean.getSAuth() != null) {
            userBean.setAuthorString(new Gson().toJson(userBean.getSAuth()));
        }
        ChatUserBeanDao dao = QaqApplication.getDaoInstant().getChatUserBeanDao();
        if (dao.queryBuilder().where(ChatUserBeanDao.Properties.UserId.eq(toChatUsername)).list().size() == 0) {
            dao.save(userBean);
        }
        setUserInfo(userBean);
    }

    @Override
    public void getChatUserInfoFail(String desc) {
        ToastShow(desc);
    }

    @Override
    public void getTanTanOrderSuccess(ChatOrderBean bean) {
        orderBean = bean;
        orderImages.clear();
        if (bean.getImage() != null && bean.getImage().size() > 0) {
            QAQGlide.loadRoundedImage10(getActivity(), normalImageHead, bean.getImage().get(0));
            for (String image : bean.getImage()) {
                BaseChatEntity entity = new BaseChatEntity();
                entity.setItemType(2);
                entity.setContent(image);
                orderImages.add(entity);
            }
        }
        orderImageAdapter.notifyDataSetChanged();
        normalTextContent.setText(bean.getTitle());
        normalTextPrice.setText("¥" + bean.getTotalPrice());
        // -1 降价 1 涨价
        if (bean.getStatus() == -1) {
            imagePriceStatus.setImageResource(R.mipmap.ic_price_down);
            imagePriceStatus.setVisibility(View.VISIBLE);
        } else if (bean.getStatus() == 1) {
            imagePriceStatus.setImageResource(R.mipmap.ic_price_up);
            imagePriceStatus.setVisibility(View.VISIBLE);
        } else {
            imagePriceStatus.setVisibility(View.GONE);
        }
        normalTextDesc.setText(TextUtils.isEmpty(bean.getFreight()) ? "" : "含运费¥" + bean.getFreight());
        textContent.setText(bean.getTitle() + "\n单价：¥" + bean.getPrice() + "\n卖家：" + bean.getSellerName());
        normalTextPay.setText(isSeller() ? "改价" : "付款");
        // 下单后第一次进入，把订单发给卖家
        if (isOrderChatFirst) {
            isOrderChatFirst = false;
            sendMessage(EMMessage.createTxtSendMessage("我已下单：" + bean.getTitle(), toChatUsername), EaseConstant.MESSAGE_ATTR_GOODS_ID);
        }
    }

    @Override
    public void changePriceSuccess(PayOrderBean bean) {
        if (changePricePopupWindow != null) {
            changePricePopupWindow.dismiss();
        }
        ToastShow("改价成功");
        mPresenter.getTanTanOrder(orderId);
        sendMessage(EMMessage.createTxtSendMessage("我已修改订单价格，请查看", toChatUsername), EaseConstant.MESSAGE_ATTR_CHANGE_PRICE);
    }

    @Override
    public void changePriceFail(String desc) {
        ToastShow(desc);
    }

    @Override
    public void isShieldSuccess(IsBlackUserBean bean) {
        blackUserBean = bean;
    }

    @Override
    public float[] getChangePrice() {
        return changePrice;
    }

    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
    }

    @Subscribe(tags = {@Tag("message_received")}, thread = EventThread.MAIN_THREAD)
    public void messageReceived(Object o) {
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Subscribe(tags = {@Tag("black_user_change")}, thread = EventThread.MAIN_THREAD)
    public void blackUserChange(Object o) {
        mPresenter.isShieldUser(toChatUsername);
    }

    @Subscribe(tags = {@Tag("order_pay_success")}, thread = EventThread.MAIN_THREAD)
    public void orderPaySuccess(Object o) {
        if (orderBean == null) {
            return;
        }
        normalTextPay.setVisibility(View.GONE);
        sendMessage(EMMessage.createTxtSendMessage("我已付款：" + orderBean.getTitle(), toChatUsername), EaseConstant.MESSAGE_ATTR_PAY_SUCCESS);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
