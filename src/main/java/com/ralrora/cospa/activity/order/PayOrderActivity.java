/*
 * Runs the payment screen for one order. It reads the order id from the launching intent and asks
 * the presenter for the order, then fills the views; for order types up to 3 it also loads saved
 * addresses. The user picks one of three options and confirms, which starts a chain of presenter
 * calls. The current step is kept in updateOrderMethod: for types up to 3 an address update
 * ("perfect") runs first, and its success switches to "payOrder" and goes on to either a balance
 * update or a third-party pay order. Each success route posts "order_pay_success" on RxBus, opens
 * PayResultActivity and finishes this screen.
 */
package com.ralrora.cospa.activity.order;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.user.AddressActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.PayOrderContract;
import com.ralrora.cospa.mvp.model.PayOrderModel;
import com.ralrora.cospa.mvp.presenter.PayOrderPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.utils.ThirdPayUtils;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.TypeTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class PayOrderActivity extends BaseActivity<PayOrderPresenter, PayOrderModel> implements PayOrderContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.payOrder_coverImage)
    ImageView coverImage;
    @BindView(R.id.payOrder_headImage)
    ImageView headImage;
    @BindView(R.id.payOrder_textTitle)
    TextView textTitle;
    @BindView(R.id.textNick)
    TextView textNick;
    @BindView(R.id.payOrder_price)
    ImageTextItem priceImageTextItem;
    @BindView(R.id.payOrder_pledge)
    ImageTextItem pledgeImageTextItem;
    @BindView(R.id.pledgeLayout)
    RelativeLayout pledgeLayout;
    @BindView(R.id.payOrder_textName)
    TypeTextView textName;
    @BindView(R.id.payOrder_textAddress)
    TextView textAddress;
    @BindView(R.id.payOrder_textPrice)
    TypeTextView textPrice;
    @BindView(R.id.payOrder_checkBoxWeiPlay)
    ImageView checkBoxWeiPlay;
    @BindView(R.id.payOrder_checkBoxYaoWan)
    ImageView checkBoxYaoWan;
    @BindView(R.id.payOrder_checkBoxAliPlay)
    ImageView checkBoxAliPlay;
    @BindView(R.id.payOrder_textFinallyPat)
    TypeTextView textFinallyPat;
    @BindView(R.id.payOrder_addressLayout)
    View addressLayout;
    @BindView(R.id.payOrder_stateView)
    MultiStateView stateView;
    @BindView(R.id.yao_wan_layout)
    RelativeLayout yaoWanLayout;
    @BindView(R.id.wei_xin_layout)
    RelativeLayout wxPayLayout;
    @BindView(R.id.ali_pay_layout)
    RelativeLayout aliPayLayout;

    //收货地址对象，不为空时更新订单地址
    private ReceiveAddressBean addressBean;
    /**
     * Created on first use by showDialog and then reused; hiddenDialog dismisses it only when it
     * exists and is showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the subscription returned by aliPlayPay in createPayOrderSuccess so onDestroy can
     * dispose it.
     */
    private Disposable disposable;
    /**
     * Sent as "method" by getPayParams and read back by updateOrderSuccess to tell which step just
     * finished; null until confirm is pressed.
     */
    private String updateOrderMethod;
    private String tradeType = "";//支付渠道
    private String payType = "";//支付方式,1为支付宝,2为微信
    /**
     * Read from the "orderId" extra and passed unchanged to every presenter call and to
     * PayResultActivity.
     */
    private String orderId;
    /**
     * Copied from the loaded order in getTanTanOrderSuccess; 3 or less means the address step runs
     * first. It stays 0 until the order loads, so an earlier confirm takes the address path.
     */
    private int orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }


    @Override
    protected void loadData() {
        initToolbar(toolbar, getString(R.string.pay));
        orderId = getIntent().getStringExtra("orderId");
        //订单不确定类型
        mPresenter.getOrderData(orderId);
        // Lets the @Subscribe method below receive its event; onDestroy unregisters.
        RxBus.get().register(this);
    }

    @OnClick({R.id.payOrder_textName, R.id.payOrder_textAddress, R.id.payOrder_right, R.id.payOrder_addressLayout, R.id.yao_wan_layout, R.id.wei_xin_layout, R.id.ali_pay_layout,
            R.id.payOrder_checkBoxYaoWan, R.id.payOrder_checkBoxWeiPlay, R.id.payOrder_checkBoxAliPlay, R.id.payOrder_textConfirm})
    public void onViewClicked(View view) {
        // The three payment layout ids are bound here but have no case, so only the check box
        // images change the selection.
        switch (view.getId()) {
            // Each option clears the other two so one stays selected; tradeType and payType record
            // the channel later given to createPayOrder.
            case R.id.payOrder_checkBoxAliPlay:
                tradeType = "alipay.pay.app";
                payType = "1";
                checkBoxYaoWan.setSelected(false);
                checkBoxWeiPlay.setSelected(false);
                checkBoxAliPlay.setSelected(true);
                break;
            case R.id.payOrder_checkBoxWeiPlay:
                tradeType = "wechat.pay.app";
                payType = "2";
                checkBoxYaoWan.setSelected(false);
                checkBoxWeiPlay.setSelected(true);
                checkBoxAliPlay.setSelected(false);
                break;
            // This option leaves both channel strings empty, which updateOrderSuccess reads as "no
            // third-party order".
            case R.id.payOrder_checkBoxYaoWan:
                tradeType = "";
                payType = "";
                checkBoxYaoWan.setSelected(true);
                checkBoxWeiPlay.setSelected(false);
                checkBoxAliPlay.setSelected(false);
                break;
            case R.id.payOrder_right:
            case R.id.payOrder_textAddress:
            case R.id.payOrder_textName:
                // onActivityResult accepts the returned address only for request code 101.
                AddressActivity.startThisForResult(this, true);

                break;
            case R.id.payOrder_textConfirm:

                // This path never calls createPayOrder: types up to 3 update the address first,
                // others send the "payOrder" update directly.
                if (checkBoxYaoWan.isSelected()) {
                    if (orderType <= 3) {
                        updateOrderMethod = "perfect";
                    } else {
                        updateOrderMethod = "payOrder";
                    }
                    mPresenter.updateOrder();
                } else {
                    if (!checkBoxAliPlay.isSelected() && !checkBoxWeiPlay.isSelected()) {
                        ToastShow("请选择支付方式");
                        return;
                    }
                    // For types up to 3 the pay order is not created yet; updateOrderSuccess
                    // creates it after the address update succeeds, using the tradeType and
                    // payType stored above.
                    if (orderType <= 3) {
                        //有地址修改地址不带支付参数
                        updateOrderMethod = "perfect";
                        mPresenter.updateOrder();
                    } else {
                        updateOrderMethod = "payOrder";
                        //生成支付订单,弹出去支付界面
                        mPresenter.createPayOrder(orderId, tradeType, payType);
                    }

                }

                break;
        }
    }

    //设置订单信息
    private void setData(ChatOrderBean bean) {
        // The first image is read unchecked, so an empty image list throws here.
        QAQGlide.loadRoundedImage10(this, coverImage, bean.getImage().get(0));
        QAQGlide.loadCircular(this, headImage, bean.getSellerAvatar());
        textTitle.setText(bean.getTitle());
        textNick.setText(bean.getSellerName());
        // -1 shows the down arrow, 1 the up arrow, 0 hides the image; any other value leaves the
        // image as it was.
        int status = bean.getStatus();
        if (status == -1) {
            priceImageTextItem.setImageSrc(R.mipmap.ic_price_down);
        } else if (status == 0) {
            priceImageTextItem.setHideImage();
        } else if (status == 1) {
            priceImageTextItem.setImageSrc(R.mipmap.ic_price_up);
        }
        priceImageTextItem.setTextSrc(bean.getPrice());

        // Type 3 also shows the pledge row; types up to 3 show the address block with the freight
        // in textPrice, larger types hide it.
        int type = bean.getType();
        if (type <= 3) {
            if (type == 3) {
                pledgeLayout.setVisibility(View.VISIBLE);
            }
            //显示邮费
            addressLayout.setVisibility(View.VISIBLE);
            textPrice.setText(bean.getFreight());
        } else {
            //隐藏邮费
            addressLayout.setVisibility(View.GONE);
        }
        //支付信息展示,显示最后应该支付
        if (Float.valueOf(bean.getTotalPrice()) <= 0) {
            yaoWanLayout.setVisibility(View.VISIBLE);
            wxPayLayout.setVisibility(View.GONE);
            aliPayLayout.setVisibility(View.GONE);

        } else {
            //余额足够时显示遥玩支付
            UserBean userBean = QaqApplication.currentUser();
            // The balance is compared with getPrice: balance "50" against price "30" shows the
            // YaoWan row, "20" hides it. The third-party rows keep their current visibility in
            // this branch.
            if (userBean != null && Float.valueOf(userBean.getPayCurrency()) >= Float.valueOf(bean.getPrice())) {
                yaoWanLayout.setVisibility(View.VISIBLE);
            } else {
                yaoWanLayout.setVisibility(View.GONE);
            }
        }
        textFinallyPat.setText(bean.getTotalPrice());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or different result keeps the previous addressBean.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            addressBean = data.getParcelableExtra("address");
            if (addressBean != null) {
                // Same format as getAddressListSuccess: name and phone separated by four spaces,
                // district joined directly to the address.
                textName.setText(addressBean.getName() + "    " + addressBean.getTel());
                textAddress.setText(addressBean.getDistrict() + addressBean.getAddress());
            }
        }
    }

    /**
     * Runs on the main thread for the "weiChat_pay_success" tag and repeats the same success steps
     * as the other paths; a null payload is ignored.
     */
    @Subscribe(tags = {@Tag("weiChat_pay_success")}, thread = EventThread.MAIN_THREAD)
    public void alipaySuccess(Object object) {
        if (object != null) {
            RxBus.get().post("order_pay_success", "订单支付成功");
            PayResultActivity.startThis(this, orderId, orderType, 1);
            ToastShow("支付成功");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending aliPlayPay callback from reaching a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public ArrayMap<String, Object> getPayParams() {

        // Method and id are always sent; receiver, telephone and address are added only for
        // "perfect" and only when an address is known.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("method", updateOrderMethod);
        params.put("id", orderId);
        if ("perfect".equals(updateOrderMethod)) {
            if (addressBean != null) {
                params.put("receiver", addressBean.getName());
                params.put("telephone", addressBean.getTel());
                params.put("address", addressBean.getDistrict() + addressBean.getAddress());
            }

        }

        return params;
    }

    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
        // An error switches the whole page to the error state, not only a toast.
        stateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void createPayOrderSuccess(String object) {
        //弹出支付界面
        hiddenDialog();
        // The check box selection at this moment picks the channel, not payType.
        if (checkBoxAliPlay.isSelected()) {
            // Success runs the same post, result screen and finish as updateOrderSuccess; failure
            // only toasts and leaves the screen open.
            disposable = ThirdPayUtils.aliPlayPay(PayOrderActivity.this, object, new OnGetDataListener() {
                @Override
                public void getDataSuccess(Object data) {
                    RxBus.get().post("order_pay_success", "订单支付成功");
                    PayResultActivity.startThis(PayOrderActivity.this, orderId, orderType, 1);
                    ToastShow("支付成功");
                    finish();
                }

                @Override
                public void getDataFail(String message) {
                    ToastShow(message);
                }
            });
        } else {
            if (checkBoxWeiPlay.isSelected()) {
                ThirdPayUtils.weiChatPay(object);
            } else {
                ToastShow("支付方式不正确");
            }
        }
    }

    @Override
    public void createPayOrderFail(String message) {
        hiddenDialog();
        ToastShow(message);
    }

    @Override
    public void updateOrderSuccess(PayOrderBean bean) {
        // Both steps land here. After "payOrder", success == 1 completes payment; after "perfect",
        // success switches the step to "payOrder" and sends the next request at once.
        if ("payOrder".equals(updateOrderMethod)) {
            hiddenDialog();
            if (bean != null && bean.getSuccess() == 1) {
                RxBus.get().post("order_pay_success", "订单支付成功");
                PayResultActivity.startThis(this, orderId, orderType, 1);
                ToastShow("支付成功");
                finish();
            } else {
                ToastShow("支付失败");
            }
        } else if ("perfect".equals(updateOrderMethod)) {
            // The dialog is not hidden on this branch, so it stays up during the chained call.
            if (bean != null && bean.getSuccess() == 1) {
                //地址修改成功，继续支付
                updateOrderMethod = "payOrder";
                // Empty payType means the YaoWan option, so the next call is another updateOrder
                // with "payOrder"; otherwise a pay order is created with the stored channel.
                if (TextUtils.isEmpty(payType)) {
                    mPresenter.updateOrder();
                } else {
                    mPresenter.createPayOrder(orderId, tradeType, payType);
                }
            } else {
                ToastShow("支付失败");
            }
        }
    }

    @Override
    public void updateOrderFail(String message) {
        hiddenDialog();
        ToastShow(message);
    }

    @Override
    public void getTanTanOrderSuccess(ChatOrderBean data) {
        // orderType must be set here, since onViewClicked branches on it.
        orderType = data.getType();
        setData(data);
        // For types up to 3 the content state appears only when the address list returns.
        if (data.getType() <= 3) {
            mPresenter.getAddressList();
        } else {
            stateView.setViewState(MultiStateView.ViewState.CONTENT);
        }
    }

    @Override
    public void paySuccess() {
        hiddenDialog();
        // Sends the order update with whatever step updateOrderMethod currently holds.
        mPresenter.updateOrder();
    }

    @Override
    public void payFail(String message) {
        loadingDialog.dismissDialog();
        ToastShow(message);
        // A message ending in "qaq_1000" sends createPayOrder again with the same order id and
        // channel.
        if (message.endsWith("qaq_1000")) {

            mPresenter.createPayOrder(orderId, tradeType, payType);

        }
    }

    @Override
    public void showDialog(String message) {
        // Built once, then only its text changes between calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setLoadingTextView(message);
        loadingDialog.showDialog();
    }

    @Override
    public void getAddressListSuccess(ArrayList<ReceiveAddressBean> data) {
        //接口回调地址列表 ，并且显示默认地址
        if (data != null && data.size() > 0) {
            // The first entry with isDefault 1 wins; with none marked, the first entry is used
            // unless an address is already set. A null or empty list leaves the address views
            // unchanged.
            for (ReceiveAddressBean bean : data) {
                if (bean.getIsDefault() == 1) {
                    addressBean = bean;
                    break;
                }
            }
            if (addressBean == null) {
                addressBean = data.get(0);
            }
            textName.setText(addressBean.getName() + "    " + addressBean.getTel());
            textAddress.setText(addressBean.getDistrict() + addressBean.getAddress());

        }
        // Content is shown in every case, including an empty list.
        stateView.setViewState(MultiStateView.ViewState.CONTENT);
    }


    private void hiddenDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
