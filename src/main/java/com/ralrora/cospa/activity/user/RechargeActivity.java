/*
 * Lets the user buy the currency items shown in a three-column grid, paying with Alipay, WeChat
 * Pay or the income balance passed in by the caller. loadData shows the balance, binds the grid to
 * the shared data list, registers for bus events and asks the presenter for the item config, whose
 * reply fills the list through getYaoWanSuccess. The confirm click checks the selected item and
 * then starts either an income conversion or a third-party payment. Both success paths hide the
 * loading dialog, post a refresh event for the profile screen and close this screen. onDestroy
 * undoes the bus registration, the payment subscription and the adapter.
 */
package com.ralrora.cospa.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.RechargeAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.YaoWanBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.RechargeContract;
import com.ralrora.cospa.mvp.model.RechargeModel;
import com.ralrora.cospa.mvp.presenter.RechargePresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.utils.ThirdPayUtils;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 充值药丸：支付宝、微信，或用收入兑换
 */
public class RechargeActivity extends BaseActivity<RechargePresenter, RechargeModel> implements RechargeContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recharge_textBalance)
    TextView rechargeTextBalance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recharge_radioGroup)
    RadioGroup rechargeRadioGroup;

    /**
     * Raw text of the income extra, which may include a currency sign; it is parsed only when
     * converting income.
     */
    private String balance;
    private RechargeAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced; the selection flags on its beans drive the confirm click.
     */
    private ArrayList<YaoWanBean> data = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Subscription of the Alipay flow, kept so onDestroy can dispose it if the screen closes
     * mid-payment.
     */
    private Disposable disposable;

    public static void startThis(Context context, String balance) {
        Intent intent = new Intent(context, RechargeActivity.class);
        // The key must match the one read in loadData.
        intent.putExtra("qaqCurrency", balance);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "充值药丸");
        balance = getIntent().getStringExtra("qaqCurrency");
        // A missing or empty extra shows 0.00.
        rechargeTextBalance.setText("当前收入：" + (TextUtils.isEmpty(balance) ? "0.00" : balance));
        adapter = new RechargeAdapter(this, data);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // Needed for weiChatPaySuccess to receive the WeChat result; it is paired with unregister
        // in onDestroy.
        RxBus.get().register(this);
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        mPresenter.getYaoWanConfig();
    }

    @Override
    public void getYaoWanSuccess(ArrayList<YaoWanBean> yaoWanBeans) {
        // A null reply empties the grid and shows the empty state instead of failing.
        data.clear();
        if (yaoWanBeans != null) {
            data.addAll(yaoWanBeans);
        }
        adapter.notifyDataSetChanged();
        multiStateView.setViewState(data.size() > 0 ? MultiStateView.ViewState.CONTENT : MultiStateView.ViewState.EMPTY);
    }

    @OnClick({R.id.recharge_textSure, R.id.error_refresh, R.id.empty_refresh})
    public void onClick(View view) {
        // The refresh buttons of both the error and the empty state reload the config, showing the
        // loading state first.
        if (view.getId() != R.id.recharge_textSure) {
            multiStateView.setViewState(MultiStateView.ViewState.LOADING);
            mPresenter.getYaoWanConfig();
            return;
        }
        YaoWanBean selected = null;
        // There is no break, so if several beans are selected the last one in list order wins.
        for (YaoWanBean bean : data) {
            if (bean.isSelected()) {
                selected = bean;
            }
        }
        if (selected == null) {
            ToastShow("请选择充值金额");
            return;
        }
        // Items with a zero or negative count or price are rejected before any payment method is
        // looked at.
        if (selected.getNum() <= 0 || selected.getPrice() <= 0) {
            ToastShow("请输入充值金额");
            return;
        }
        int checkedId = rechargeRadioGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.recharge_radioIncome) {
            //收入兑换药丸，只能兑换整数
            float price = selected.getPrice();
            // The cast drops the fraction, so 6.0 passes and is sent as "6", while 6.5 becomes 6,
            // differs, and is rejected.
            if (price != (int) price) {
                ToastShow("只能充值整数哟");
                return;
            }
            // For example, a balance of "¥100.00" parses to 100, so a price of 120 is refused
            // here.
            if (price > parseBalance()) {
                ToastShow("收入不足");
                return;
            }
            showDialog();
            mPresenter.conversion(String.valueOf((int) price));
        } else if (checkedId == R.id.recharge_radioAli || checkedId == R.id.recharge_radioWx) {
            boolean isAli = checkedId == R.id.recharge_radioAli;
            // Starts from the common user parameters; pay_type 1 with alipay.pay.app goes with
            // Alipay, and 2 with wechat.pay.app goes with WeChat.
            ArrayMap<String, Object> params = HttpUtils.getUserParams();
            params.put("num", selected.getNum());
            params.put("price", selected.getPrice());
            params.put("pay_type", isAli ? 1 : 2);
            params.put("trade_type", isAli ? "alipay.pay.app" : "wechat.pay.app");
            showDialog();
            mPresenter.recharge(this, params);
        } else {
            ToastShow("请选择支付方式");
        }
    }

    /**
     * Strips the currency sign and parses the rest. A null balance or unparsable text ends in the
     * catch and counts as 0, so any income conversion then fails the balance check.
     */
    private float parseBalance() {
        try {
            //钱包传来的是显示的文字，如"¥100.00"
            return Float.parseFloat(balance.replace("¥", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void aliPay(String pay) {
        // Success goes through rechargeSuccess, which hides the dialog; failure hides it and shows
        // the message.
        disposable = ThirdPayUtils.aliPlayPay(this, pay, new OnGetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                rechargeSuccess();
            }

            @Override
            public void getDataFail(String msg) {
                hiddenDialog();
                ToastShow(msg);
            }
        });
    }

    @Override
    public void wxPay(String pay) {
        //微信支付结果通过weiChat_pay_success返回
        hiddenDialog();
        // The dialog is already hidden because the WeChat result does not return here; it arrives
        // as the weiChat_pay_success bus event.
        ThirdPayUtils.weiChatPay(pay);
    }

    /**
     * Runs on the main thread; a null payload is ignored and leaves the screen open.
     */
    @Subscribe(tags = {@Tag("weiChat_pay_success")}, thread = EventThread.MAIN_THREAD)
    public void weiChatPaySuccess(Object object) {
        if (object != null) {
            rechargeSuccess();
        }
    }

    @Override
    public void rechargeSuccess() {
        hiddenDialog();
        ToastShow("充值成功");
        // Tells mine_refresh subscribers to reload the user before this screen finishes;
        // conversionSuccess does the same.
        RxBus.get().post("mine_refresh", "userRefresh");
        finish();
    }

    @Override
    public void conversionSuccess(PaymentsBean paymentsBean) {
        hiddenDialog();
        ToastShow("充值成功");
        RxBus.get().post("mine_refresh", "userRefresh");
        finish();
    }

    @Override
    public void conversionFail(String msg) {
        hiddenDialog();
        ToastShow(msg);
    }

    @Override
    public void showErrorMessage(String message) {
        hiddenDialog();
        ToastShow(message);
        // The error state replaces the grid only when nothing was loaded, so a failed payment
        // after the config arrived keeps the items visible.
        if (data.size() == 0) {
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    private void showDialog() {
        // Created on first use and reused for every later request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showDialog();
    }

    private void hiddenDialog() {
        // Does nothing when no dialog exists yet or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        // Disposing stops the Alipay callbacks from reaching a finished activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (adapter != null) {
            adapter.detachAdapter();
        }
        super.onDestroy();
    }
}
