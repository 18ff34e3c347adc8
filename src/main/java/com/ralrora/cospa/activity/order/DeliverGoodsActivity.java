/*
 * Lets the seller ship an order. The receiver and address passed in the intent are shown
 * read-only. The courier company and tracking number typed by the user are sent as a shipOrder
 * request for the order id, and both must be non-blank after trimming before any request goes out.
 * A loading dialog covers the request and is dismissed on either outcome. On success an
 * order-change event is posted on RxBus and the screen closes.
 */
package com.ralrora.cospa.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.view.LoadingDialog;

/**
 * 发货：填写快递公司和快递单号
 */
public class DeliverGoodsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.deliver_textReceiver)
    TextView deliverTextReceiver;
    @BindView(R.id.deliver_textAddress)
    TextView deliverTextAddress;
    @BindView(R.id.deliver_editCompany)
    EditText deliverEditCompany;
    @BindView(R.id.deliver_editNumber)
    EditText deliverEditNumber;

    private String orderId;
    private LoadingDialog loadingDialog;

    /**
     * All four values travel as intent extras and any may be null; loadData shows a null receiver,
     * telephone or address as an empty string.
     */
    public static void startThis(Context context, String orderId, String receiver, String telephone, String address) {
        Intent intent = new Intent(context, DeliverGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("receiver", receiver);
        intent.putExtra("telephone", telephone);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_goods;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "发货");
        orderId = getIntent().getStringExtra("orderId");
        String receiver = getIntent().getStringExtra("receiver");
        String telephone = getIntent().getStringExtra("telephone");
        String address = getIntent().getStringExtra("address");
        // Receiver and telephone share one line separated by two spaces, so a receiver with no
        // phone still ends with the trailing spaces after the name.
        deliverTextReceiver.setText("收货人：" + (receiver == null ? "" : receiver) + "  " + (telephone == null ? "" : telephone));
        deliverTextAddress.setText("收货地址：" + (address == null ? "" : address));
    }

    @OnClick(R.id.deliver_textSure)
    public void onClick(View view) {
        String company = deliverEditCompany.getText().toString().trim();
        String number = deliverEditNumber.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            ToastShow("请输入快递公司");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            ToastShow("请输入快递单号");
            return;
        }
        // The request carries the user's base parameters plus method, order id, company and
        // number.
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("method", "shipOrder");
        params.put("id", orderId);
        params.put("shipping_name", company);
        params.put("shipping_number", number);
        // The dialog is created on the first submit and reused for later attempts.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showDialog();
        RetrofitUtil.getInstance(ApiService.class).upOrderData(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<PayOrderBean>() {
                    @Override
                    public void onSuccess(PayOrderBean bean) {
                        hiddenDialog();
                        // Only a non-null result with success equal to 1 counts; any other value
                        // keeps the screen open so the user can correct the input and retry.
                        if (bean != null && bean.getSuccess() == 1) {
                            ToastShow("发货成功");
                            // Posting mine_order_change makes subscribers such as the order list
                            // reload.
                            RxBus.get().post("mine_order_change", "订单更新");
                            finish();
                        } else {
                            ToastShow("发货失败");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hiddenDialog();
                        ToastShow(msg);
                    }
                });
    }

    private void hiddenDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
