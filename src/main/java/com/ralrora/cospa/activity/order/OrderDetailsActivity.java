/*
 * Shows one order to either its buyer or its seller and offers the next action that fits the
 * order's status. Data from the presenter arrives in getOrderDetailsData, which records the
 * viewer's role (type) and the order kind (isSkill), then calls setData to fill the views and put
 * an action tag on the operate button. A click on that button is routed by that tag in onClick,
 * either to another screen or to a server call, for which "method" and "id" are written into the
 * shared params map that the presenter reads through getOrderOperateParams. The order is fetched
 * again in onResume and after each successful operation.
 */
package com.ralrora.cospa.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.OrderDetailsBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.mvp.contract.OrderDetailsContract;
import com.ralrora.cospa.mvp.model.OrderDetailsModel;
import com.ralrora.cospa.mvp.presenter.OrderDetailsPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.DateUtil;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.view.ExpressView;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.OrderProgressView;
import com.ralrora.cospa.view.TypeTextView;

/**
 * 类描述：订单详情页面
 */

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter, OrderDetailsModel> implements OrderDetailsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the "orderId" extra in loadData and handed to the presenter through getOrderId.
     */
    private String orderId;
    @BindView(R.id.order_details_textTitle)
    TextView orderDetailsTextTitle;
    @BindView(R.id.order_details_desc)
    TextView orderDetailsDesc;
    @BindView(R.id.order_details_operate)
    TypeTextView orderDetailsOperate;
    @BindView(R.id.order_details_orderExpressView)
    ExpressView expressView;
    @BindView(R.id.order_details_orderProgressView)
    OrderProgressView orderProgressView;
    @BindView(R.id.order_details_textAuthTitle)
    TextView orderDetailsTextAuthTitle;
    @BindView(R.id.order_details_textNick)
    TextView orderDetailsTextNick;
    @BindView(R.id.order_details_textChat)
    TextView orderDetailsTextChat;
    @BindView(R.id.order_details_textNumber)
    TextView orderDetailsTextNumber;
    @BindView(R.id.order_details_textPayWay)
    TextView orderDetailsTextPayWay;
    @BindView(R.id.order_details_textTime)
    TextView orderDetailsTextTime;
    @BindView(R.id.order_details_textPrice)
    TextView orderDetailsTextPrice;
    @BindView(R.id.order_details_stateView)
    MultiStateView stateView;
    @BindView(R.id.operateLayout)
    RelativeLayout operateLayout;
    @BindView(R.id.order_details_textAddress)
    TextView orderDetailsTextAddress;
    @BindView(R.id.order_details_text_nick_and_phone)
    TextView orderDetailsTextNickAndPhone;
    @BindView(R.id.order_details_imageCover)
    ImageView orderDetailsImageCover;
    @BindView(R.id.buyUserLayout)
    RelativeLayout buyUserLayout;
    @BindView(R.id.expressLayout)
    View expressLayout;
    @BindView(R.id.order_details_textExpress)
    TextView textExpress;
    @BindView(R.id.order_details_textExpressNumber)
    TextView textExpressNumber;
    @BindView(R.id.order_details_textExpressTime)
    TextView textExpressTime;

    /**
     * Latest loaded order, null until a load succeeds; the title, cover and chat clicks do nothing
     * while it is null.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Built once per activity and reused for every operation; onClick overwrites its "method" and
     * "id" keys before each call, so values from an earlier operation are replaced rather than
     * kept.
     */
    private ArrayMap<String, Object> params = HttpUtils.getUserParams();
    /**
     * 1 when the current user's id equals the order's user id (buyer view), 2 for anyone else
     * (seller view); it selects texts, button tags and the chat partner.
     */
    private int type;
    /**
     * True when the order type is above 3, so type 4 counts as a skill order and type 3 as a
     * mascot order.
     */
    private boolean isSkill;
    private LoadingDialog loadingDialog;

    /**
     * The extra key "orderId" must match the key read in loadData.
     */
    public static void startThis(Context c, String orderId) {
        Intent intent = new Intent(c, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        c.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, getString(R.string.order_details_title));
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once at creation reloads the order whenever the screen comes
        // back to the front, for example after the delivery or comment screens opened from
        // onClick, so status and button reflect changes made there.
        mPresenter.getOrderDetailsData();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public ArrayMap<String, Object> getOrderOperateParams() {
        // Returns the map itself, so the presenter sees the keys onClick has just put into it.
        return params;
    }

    @Override
    public void showErrorMessage(String msg) {
        // The error state replaces the content, and the message is also shown as a toast.
        stateView.setViewState(MultiStateView.ViewState.ERROR);
        ToastShow(msg);
    }

    @Override
    public void getOrderDetailsData(OrderDetailsBean data) {
        if (data != null) {
            orderDetailsBean = data;
            //1：表示自己是买方;2:表示自己是卖方
            type = QaqApplication.currentUser().getUserId().equals(data.getUserId()) ? 1 : 2;
            //订单类型分为两类：萌物和技能，类型大于3是技能，否则是萌物
            isSkill = data.getType() > 3;
            // The operate bar is revealed only after a non-null result; a null result leaves its
            // visibility untouched and shows the error state instead.
            operateLayout.setVisibility(View.VISIBLE);
            stateView.setViewState(MultiStateView.ViewState.CONTENT);
            setData();
        } else {
            ToastShow("获取订单详情失败");
            stateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void operateOrderSuccess(PayOrderBean data) {
        hiddenDialog();
        // Success needs a non-null result whose getSuccess() is exactly 1; any other value only
        // shows a failure toast and keeps the current display. On success the order is reloaded
        // and "mine_order_change" is posted on RxBus so subscribers to that tag can refresh.
        if (data != null && data.getSuccess() == 1) {
            ToastShow("操作成功");
            mPresenter.getOrderDetailsData();
            RxBus.get().post("mine_order_change","订单更新");
        } else {
            ToastShow("操作失败");
        }
    }

    @Override
    public void operateOrderError(String msg) {
        // The loading dialog is closed on both the success and error paths.
        hiddenDialog();
        ToastShow(msg);
    }

    @Override
    public void showDialog() {
        // Created on first use and reused for later operations.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showDialog();
    }

    private void hiddenDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.order_details_textTitle, R.id.order_details_operate,
            R.id.order_details_textChat, R.id.order_details_imageCover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_details_textTitle:
            case R.id.order_details_imageCover:
                if (orderDetailsBean == null) {
                    break;
                }
                // Skill orders open the skill details screen, all others the mascot screen, both
                // with the demand id and order type.
                if (isSkill) {
                    SkillDetailsActivity.startThis(this, orderDetailsBean.getDemandId(), orderDetailsBean.getType());
                } else {
                    MascotDetailsActivity.startThis(this, orderDetailsBean.getDemandId(), orderDetailsBean.getType());
                }
                break;
            case R.id.order_details_operate:
                onClick();
                break;
            case R.id.order_details_textChat:
                //聊天
                if (orderDetailsBean != null) {
                    // The chat partner is the other party: a buyer (type 1) talks to the seller
                    // id, a seller to the order's user id; the order id is passed along.
                    ChatActivity.startThis(this, type == 1 ? orderDetailsBean.getSellerId() : orderDetailsBean.getUserId(), orderDetailsBean.getId(),
                            true, false);
                }
                break;
        }
    }

    private void setData() {
        // Skill orders show the progress view and hide both delivery sections; other orders show
        // the express view and then pick the address block (status 1 or lower) or the shipping
        // details (status above 1).
        if (isSkill) {
            orderProgressView.setVisibility(View.VISIBLE);
            orderProgressView.setStatus(orderDetailsBean.getStatus());
            expressView.setVisibility(View.GONE);
            expressLayout.setVisibility(View.GONE);
            // INVISIBLE keeps the layout's space, unlike the GONE used for the other hidden views.
            buyUserLayout.setVisibility(View.INVISIBLE);
        } else {
            expressView.setVisibility(View.VISIBLE);
            expressView.setStatus(orderDetailsBean.getStatus());
            orderProgressView.setVisibility(View.GONE);
            if (orderDetailsBean.getStatus() <= 1) {
                buyUserLayout.setVisibility(View.VISIBLE);
                expressLayout.setVisibility(View.GONE);
                orderDetailsTextNickAndPhone.setText(orderDetailsBean.getReceiver() + "     " + orderDetailsBean.getTelephone());
                orderDetailsTextAddress.setText(orderDetailsBean.getAddress());
            } else {
                expressLayout.setVisibility(View.VISIBLE);
                buyUserLayout.setVisibility(View.GONE);
                textExpress.setText(orderDetailsBean.getShippingName());
                textExpressNumber.setText(orderDetailsBean.getShippingNumber());
                // The shipping time is formatted from getItime, the same value used for the order
                // time below.
                textExpressTime.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", orderDetailsBean.getItime()));
            }
        }
        // The price text is split at the dot into the two arguments of the big_small string, e.g.
        // a value whose text is 12.5 gives "12" and "5". Text without exactly one dot shows "0"
        // and "00".
        String[] split = String.valueOf(orderDetailsBean.getTotalPrice()).split("\\.");
        if (split.length == 2) {
            orderDetailsTextPrice.setText(Html.fromHtml(getString(R.string.big_small,
                    split[0],
                    split[1])));
        } else {
            orderDetailsTextPrice.setText(Html.fromHtml(getString(R.string.big_small,
                    "0",
                    "00")));
        }
        // Only the first image is used as the cover, and only when the list is non-empty.
        if (orderDetailsBean.getImage() != null && orderDetailsBean.getImage().size() > 0) {
            QAQGlide.loadRoundedImage(this, orderDetailsImageCover, orderDetailsBean.getImage().get(0));
        }
        orderDetailsTextTitle.setText(orderDetailsBean.getTitle());
        orderDetailsTextChat.setText(type == 1 ? "联系卖家" : "联系买家");
        // These default to 0, so when getItime is negative the minute >= 0 checks below pass as if
        // time were still left.
        int day = 0;
        int hour = 0;
        int minute = 0;
        if (orderDetailsBean.getItime() >= 0) {
            // The long literal makes the product long arithmetic; the first three entries of the
            // result are read as days, hours and minutes.
            long[] time = StringUtil.getSurplusTime(orderDetailsBean.getItime() * 1000L);
            day = (int) time[0];
            hour = (int) time[1];
            minute = (int) time[2];
        }
        // Each status sets the description and the button's text and tag; the tag strings are the
        // ones onClick dispatches on. Statuses not listed leave description and button as they
        // were.
        switch (orderDetailsBean.getStatus()) {
            //订单未完成的阶段
            case 1:
                if (isSkill) {
                    //技能支付成功状态
                    if (minute >= 0) {
                        orderDetailsDesc.setText(type == 1 ?
                                Html.fromHtml(getString(R.string.order_details_status_1_buyer, day, hour, minute)) :
                                Html.fromHtml(getString(R.string.order_details_status_1_seller, day, hour, minute)));
                        // The buyer's "noticeReceive" and the seller's "receiveOrder" both go to
                        // the server branch of onClick.
                        orderDetailsOperate.setText(type == 1 ? "提醒卖家接单" : "接单");
                        orderDetailsOperate.setTag(type == 1 ? "noticeReceive" : "receiveOrder");
                    } else {
                        orderDetailsDesc.setText(type == 1 ? "订单已取消，钱款已退回您的账户" : "订单已取消，钱款已退回买家账户");
                        orderDetailsOperate.setText("订单已取消");
                    }
                } else {
                    if (minute >= 0) {
                        if (type == 1) {
                            orderDetailsDesc.setText("等待卖家发货");
                        } else {
                            orderDetailsDesc.setText("钱款在QAQ平台账户");
                        }
                        orderDetailsOperate.setText(type == 1 ? "提醒卖家发货" : "去发货");
                        // The seller's "shipOrder" opens the delivery screen instead of a server
                        // call.
                        orderDetailsOperate.setTag(type == 1 ? "noticeReceive" : "shipOrder");
                    } else {
                        orderDetailsDesc.setText(type == 1 ? "订单已取消，钱款已退回您的账户" : "订单已取消，钱款已退回买家账户");
                        orderDetailsOperate.setText("订单已取消");
                    }
                }
                break;
            //发货完成状态
            case 2:
                // A negative minute count ends the service instead of offering an action.
                if (minute >= 0) {
                    if (isSkill) {
                        orderDetailsDesc.setText("请根据双方沟通时长确认服务结束哦");
                        orderDetailsOperate.setText(type == 1 ? "确认服务结束" : "提醒买家确认服务结束");
                        // "finishOrder" and "noticeFinish" both go to the server branch of
                        // onClick.
                        orderDetailsOperate.setTag(type == 1 ? "finishOrder" : "noticeFinish");
                    } else {
                        orderDetailsDesc.setText(type == 1 ?
                                Html.fromHtml(getString(R.string.order_details_status_2_buyer, day, hour, minute)) :
                                Html.fromHtml(getString(R.string.order_details_status_2_seller, day, hour, minute)));
                        orderDetailsOperate.setText(type == 1 ? "确认收货" : "提醒买家收货");
                        orderDetailsOperate.setTag(type == 1 ? "finishOrder" : "noticeFinish");

                    }
                } else {
                    orderDetailsDesc.setText("已自动结束本次服务");
                    orderDetailsOperate.setText("订单已取消");
                }
                break;
            //待双方评价
            case 3:
                orderDetailsDesc.setText("双方互评后才能看到对方评价");
                // For skill orders only the buyer is offered to comment here; the seller gets
                // "none", which onClick ignores.
                if (isSkill) {
                    orderDetailsOperate.setText(type == 1 ? "评价" : "等待买家评价");
                    orderDetailsOperate.setTag(type == 1 ? "evaluate" : "none");
                } else {
                    orderDetailsOperate.setText("评价");
                    orderDetailsOperate.setTag("evaluate");
                }
                break;
            //买家已评价
            case 4:
                orderDetailsDesc.setText("双方互评后才能看到对方评价");
                // Statuses 4 and 5 are mirror images: whoever has already commented gets "none",
                // the other side "evaluate".
                orderDetailsOperate.setText(type == 1 ? "已评价" : "评价");
                orderDetailsOperate.setTag(type == 1 ? "none" : "evaluate");
                break;
            //卖家已评价
            case 5:
                orderDetailsDesc.setText("双方互评后才能看到对方评价");
                orderDetailsOperate.setText(type == 1 ? "评价" : "已评价");
                orderDetailsOperate.setTag(type == 1 ? "evaluate" : "none");
                break;
            //订单完成
            case 6:
            // Statuses 6, 12 and 13 all show the finished state with a link to the comments.
            case 12:
            case 13:
                orderDetailsDesc.setText("交易成功");
                orderDetailsOperate.setText("查看评价");
                orderDetailsOperate.setTag("seeEvaluate");
                break;
        }
        // The info block describes the other party: sellers are shown to a buyer, buyers to a
        // seller.
        orderDetailsTextAuthTitle.setText(type == 1 ? "卖家信息" : "买家信息");
        orderDetailsTextNick.setText(type == 1 ? orderDetailsBean.getSellerName() : orderDetailsBean.getUserName());
        orderDetailsTextNumber.setText(orderDetailsBean.getId());
        //支付方式. 1-支付宝支付 2-微信支付 其他-药丸支付
        switch (orderDetailsBean.getPayType()) {
            // Any pay type other than 1 or 2, including 0, shows the third label.
            case 1:
                orderDetailsTextPayWay.setText("支付宝支付");
                break;
            case 2:
                orderDetailsTextPayWay.setText("微信支付");
                break;
            default:
                orderDetailsTextPayWay.setText("药丸支付");
                break;
        }
        // The same getItime value feeds the remaining-time calculation above, there scaled by
        // 1000.
        orderDetailsTextTime.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", orderDetailsBean.getItime()));
    }

    private void onClick() {
        // The tag placed by setData decides the action; a null or empty tag returns at once.
        String operate = (String) orderDetailsOperate.getTag();
        if (TextUtils.isEmpty(operate)) {
            return;
        }
        // "none" consumes the click without any action.
        if ("none".equals(operate)) {
            //啥都不干
        } else if ("seeEvaluate".equals(operate)) {
            //查看评价
            Intent intent = new Intent(this, LookOrderCommentActivity.class);
            // The comment viewer needs the order kind and id to load the right comments.
            intent.putExtra("isSkill", isSkill);
            intent.putExtra("id", orderDetailsBean.getId());
            goToActivity(intent);
        } else if ("evaluate".equals(operate)) {
            //评价
            Intent intent = new Intent(this, ReleaseCommentOrderActivity.class);
            // The role is passed so the comment screen knows whether a buyer or seller is writing;
            // the first image is added only when one exists.
            intent.putExtra("type", type);
            intent.putExtra("id", orderDetailsBean.getId());
            intent.putExtra("isSkill", isSkill);
            intent.putExtra("name", orderDetailsBean.getTitle());
            if (orderDetailsBean.getImage() != null && orderDetailsBean.getImage().size() > 0) {
                intent.putExtra("image", orderDetailsBean.getImage().get(0));
            }
            goToActivity(intent);
        } else if ("shipOrder".equals(operate)) {
            //发货
            DeliverGoodsActivity.startThis(this,
                    orderDetailsBean.getId(),
                    orderDetailsBean.getReceiver(),
                    orderDetailsBean.getTelephone(),
                    orderDetailsBean.getAddress());
        } else {
            //noticeFinish（提醒确认收货） finishOrder(确认服务结束/收货) noticeReceive（提醒发货/提醒接单） receiveOrder（接单）
            params.put("method", operate);
            params.put("id", orderDetailsBean.getId());
            // Any tag not handled above ("noticeFinish", "finishOrder", "noticeReceive" or
            // "receiveOrder") is sent as the method name; the presenter reads the map filled just
            // above through getOrderOperateParams.
            mPresenter.orderOperate();
        }
    }

}
