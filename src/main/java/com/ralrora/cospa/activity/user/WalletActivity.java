/*
 * Shows two wallet balances and lets the user convert a whole-number amount through a full-screen
 * popup keypad. Starting balances come from intent extras in loadData; each resume and each
 * "mine_refresh" RxBus event asks the presenter for the user, and getUserSuccess rewrites both
 * balances. Confirming on the keypad shows a loading dialog and calls convertPill, and
 * convertPillSuccess or convertPillFail hides the dialog. Success posts "mine_refresh", which this
 * activity also receives, so the shown balances refresh. Registration with RxBus happens in
 * loadData and is undone in onDestroy.
 */
package com.ralrora.cospa.activity.user;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.mvp.contract.WalletContract;
import com.ralrora.cospa.mvp.model.WalletModel;
import com.ralrora.cospa.mvp.presenter.WalletPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.view.KeyBoardView;
import com.ralrora.cospa.view.LoadingDialog;

public class WalletActivity extends BaseActivity<WalletPresenter, WalletModel> implements WalletContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.backGroundImage)
    ImageView backGroundImage;
    @BindView(R.id.wallet_textPrice)
    TextView walletTextPrice;
    @BindView(R.id.wallet_textYaoWanNumber)
    TextView walletTextYaoWanNumber;
    /**
     * Built once in initPopWind and reused; its keypad writes into editChargeCount.
     */
    private PopupWindow chargePop;
    private TextView editChargeCount;
    private KeyBoardView keyBoard;
    private View popEmpty;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void loadData() {
        // Extras may be absent; setCashText then leaves both texts unchanged until the presenter's
        // user arrives.
        initToolbar(toolbar, "我的钱包");
        Intent intent = getIntent();
        String money = intent.getStringExtra("money");
        String yaoWan = intent.getStringExtra("yaowan");
        String wallpaper = intent.getStringExtra("wallpaper");
        setCashText(money, yaoWan);
        if (wallpaper != null) {
            QAQGlide.load(this, backGroundImage, wallpaper);
        }
        // The popup is built here and RxBus registered last, so both exist before any click or
        // event is handled.
        initPopWind();
        RxBus.get().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getUserBean();
    }

    /**
     * Updates nothing unless both values are non-empty.
     */
    private void setCashText(String money, String yaoWan) {
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(yaoWan)) {
            return;
        }
        // split takes a regex, so the dot is escaped; "12.50" gives "12" and "50", shown through
        // R.string.big_small as HTML, while "12" shows as is and "1.2.3" shows only "1".
        String[] split = money.split("\\.");
        if (split.length == 2) {
            walletTextPrice.setText(Html.fromHtml(getString(R.string.big_small, split[0], split[1])));
        } else {
            walletTextPrice.setText(split[0]);
        }

        String[] split1 = yaoWan.split("\\.");
        if (split1.length == 2) {
            walletTextYaoWanNumber.setText(Html.fromHtml(getString(R.string.big_small, split1[0], split1[1])));
        } else {
            walletTextYaoWanNumber.setText(split1[0]);
        }
    }

    private void initPopWind() {
        View mView = LayoutInflater.from(this).inflate(R.layout.view_pop_charge_yao_wan, null);
        editChargeCount = (TextView) mView.findViewById(R.id.editChargeCount);
        popEmpty = mView.findViewById(R.id.popEmpty);
        keyBoard = (KeyBoardView) mView.findViewById(R.id.keyboard);
        keyBoard.setOnValueClickListener(new KeyBoardView.OnValueClickListener() {
            @Override
            public void onClickResult(String value) {
                // A dot is rejected here, so the typed amount stays a whole number.
                if (value.equals(".")) {
                    ToastShow("只能充值整数哟");
                } else {
                    editChargeCount.append(value);
                }
            }

            @Override
            public void onOnConfirm() {
                // Checks the typed amount before the request; the popup is dismissed only after a
                // valid amount is sent.
                String chargeCount = editChargeCount.getText().toString();
                if (TextUtils.isEmpty(chargeCount)) {
                    ToastShow("请输入充值金额");
                    return;
                }
                if (chargeCount.startsWith(".")) {
                    ToastShow("请输入正确的充值金额");
                    return;
                }
                // The dialog is hidden again only by convertPillSuccess or convertPillFail.
                showDialog();
                mPresenter.convertPill(chargeCount);
                chargePop.dismiss();
            }

            @Override
            public void onDelete() {
                String chargeCount = editChargeCount.getText().toString();
                // Removes the last character, e.g. "125" becomes "12"; on empty text nothing
                // changes.
                if (chargeCount != null && chargeCount.length() > 0) {
                    String substring = chargeCount.substring(0, chargeCount.length() - 1);
                    editChargeCount.setText(substring);
                }
            }

            @Override
            public void onClean() {
                editChargeCount.setText("");
            }
        });

        // popEmpty is the empty area of the full-screen popup, so tapping outside the keypad
        // closes it.
        popEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chargePop != null && chargePop.isShowing()) {
                    chargePop.dismiss();
                }
            }
        });

        // MATCH_PARENT in both directions makes the popup cover the whole window.
        chargePop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void showPopWind() {
        if (chargePop == null) {
            initPopWind();
        }
        // Gravity 0 with zero offsets places the popup at the window's origin over the decor view.
        chargePop.showAtLocation(getWindow().getDecorView(), 0, 0, 0);
    }

    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void hiddenDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Also fires after this activity's own successful conversion, since convertPillSuccess posts
     * the same tag.
     */
    @Subscribe(tags = {@Tag("mine_refresh")}, thread = EventThread.MAIN_THREAD)
    public void needRefresh(Object event) {
        mPresenter.getUserBean();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no refresh event reaches a destroyed activity.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.wallet_textRechargeYaoWan, R.id.wallet_textWithdraw, R.id.wallet_imageRechargeHistory, R.id.wallet_imageIncomeHistory, R.id.convertPillLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //充值妖玩钱币
            case R.id.wallet_textRechargeYaoWan:
                Intent intent = new Intent(this, RechargeActivity.class);
                // Passes the displayed price text, not a raw number, under "qaqCurrency".
                intent.putExtra("qaqCurrency", walletTextPrice.getText().toString());
                goToActivity(intent);
                break;
            //提现
            case R.id.wallet_textWithdraw:
                goToActivity(TransformCashActivity.class);
                break;
            //充值记录
            case R.id.wallet_imageRechargeHistory:
                Intent intent1 = new Intent(this, InComeHistoryActivity.class);
                intent1.putExtra("type", 0);
                goToActivity(intent1);
                break;
            //收入/支出记录
            case R.id.wallet_imageIncomeHistory:
                Intent intent2 = new Intent(this, InComeHistoryActivity.class);
                intent2.putExtra("type", 1);
                goToActivity(intent2);
                break;

            case R.id.convertPillLayout:
                showPopWind();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMessage(String error) {
        ToastShow(error);
    }

    @Override
    public void getUserSuccess(UserBean bean) {
        if (bean != null) {
            // QaqCurrency goes to the price text and payCurrency to the second balance; a null
            // bean leaves both unchanged.
            setCashText(bean.getQaqCurrency(), bean.getPayCurrency());
        }
    }

    @Override
    public void convertPillSuccess(PaymentsBean paymentsBean) {
        hiddenDialog();
        ToastShow("充值成功");
        //刷新我的界面
        RxBus.get().post("mine_refresh", "userRefresh");
    }

    @Override
    public void convertPillFail(String error) {
        hiddenDialog();
        ToastShow("充值失败");
    }
}
