/*
 * Runs the withdrawal screen: the user picks Alipay ("ali") or WeChat ("wx"), enters or picks an
 * account and an amount, and the presenter is asked to withdraw. loadData builds the views, then
 * asks the presenter for past Alipay accounts and for the user's WeChat binding, and the results
 * come back through the contract callbacks. The fields transformType and isBindWxAccount are
 * shared state read by checkInput, so switching layouts, the binding result and the authorization
 * flow all change what checkInput accepts. WeChat binding starts a third-party authorization whose
 * token is sent to bindThirdAccount; a loading dialog stays up until bindSuccess, bindFail, or an
 * auth error or cancel hides it.
 */
package com.ralrora.cospa.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.CashAccountAdapter;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.CashAccountBean;
import com.ralrora.cospa.bean.IsBindBean;
import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.mvp.contract.TransformCashContract;
import com.ralrora.cospa.mvp.model.TransformCashModel;
import com.ralrora.cospa.mvp.presenter.TransformCashPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.Toast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

/**
 * @Description: 提现页面
 */

public class TransformCashActivity extends BaseActivity<TransformCashPresenter, TransformCashModel> implements TransformCashContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.transformCount)
    EditText transformCount;
    @BindView(R.id.transformDivider)
    View transformDivider;
    @BindView(R.id.transformTip)
    TextView transformTip;
    @BindView(R.id.aliPayLayout)
    FrameLayout aliPayLayout;
    @BindView(R.id.weChatPayLayout)
    FrameLayout weChatPayLayout;
    @BindView(R.id.bind_wx_count_layout)
    LinearLayout bindWxAccountLayout;
    @BindView(R.id.bind_ali_account_layout)
    LinearLayout bindAliAccountLayout;
    @BindView(R.id.divider_1)
    View divider_1;


    private String transformAccount;
    private String transformType;
    private ArrayList<CashAccountBean> data = new ArrayList<>(0);
    private CashAccountAdapter adapter;
    private int transformNumber = 0;
    private boolean isBindWxAccount = false;
    private LoadingDialog loadingDialog;

    /**
     * initView and initRecyclerView run before the presenter calls so that the adapter exists when
     * getCashAccountSuccess notifies it. Binding info is only requested for a user with a token;
     * otherwise isBindWxAccount stays false and checkInput refuses WeChat withdrawals.
     */
    @Override
    protected void loadData() {
        initToolbar(toolbar, "提现");
        initView();
        initRecyclerView();
        transformTip.setText("1.预定到账时间1-3个工作日，周六周日和法定假日时间顺延\n" +
                "2.收入大于10才能提现");
        mPresenter.getCashAccount();
        UserBean userBean = QaqApplication.currentUser();
        if(userBean != null && !TextUtils.isEmpty(userBean.getToken())){
            mPresenter.getBindInformation(userBean.getUserId(),userBean.getToken());
        }
    }

    /**
     * Alipay is the default method, matching the selected state set on aliPayLayout.
     */
    private void initView() {
        aliPayLayout.setSelected(true);
        weChatPayLayout.setSelected(false);
        transformType = "ali";

        editAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // When the account field is emptied, every history item is deselected so no entry
            // stays highlighted for an account no longer in the field.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (TextUtils.isEmpty(charSequence)) {
                    if (null != data && data.size() > 0) {
                        for (CashAccountBean bean : data) {
                            bean.setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initRecyclerView(){
        adapter = new CashAccountAdapter(this, data);
        // A selected item copies its account into the field, otherwise the field is cleared, which
        // also fires the watcher above and deselects all items. The amount is reset either way.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                CashAccountBean bean = data.get(position);
                if (bean.isSelect()){
                    editAccount.setText(bean.getAccount());
                }else{
                    editAccount.setText("");
                }
                transformCount.setText("");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void showAliAccount(){
        transformType = "ali";
        aliPayLayout.setSelected(true);
        weChatPayLayout.setSelected(false);
        bindAliAccountLayout.setVisibility(View.VISIBLE);
        bindWxAccountLayout.setVisibility(View.GONE);
        divider_1.setVisibility(View.VISIBLE);
    }

    /**
     * If WeChat is already bound, no bind prompt or divider is shown; otherwise the bind-WeChat
     * layout appears in place of the Alipay account layout.
     */
    private void showWxAccount(){
        transformType = "wx";
        aliPayLayout.setSelected(false);
        weChatPayLayout.setSelected(true);

        if (isBindWxAccount){
            bindAliAccountLayout.setVisibility(View.GONE);
            bindWxAccountLayout.setVisibility(View.GONE);
            divider_1.setVisibility(View.GONE);
        }
        else{
            bindAliAccountLayout.setVisibility(View.GONE);
            bindWxAccountLayout.setVisibility(View.VISIBLE);
            divider_1.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.aliPayLayout, R.id.weChatPayLayout, R.id.bind_wx_count,R.id.sureTransform})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aliPayLayout:
                showAliAccount();
                break;
            case R.id.weChatPayLayout:
                showWxAccount();
                break;
            case R.id.bind_wx_count:
                getThirdAuthor(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.sureTransform:
                checkInput();
                break;
        }
    }

    /**
     * Checks run in order: method chosen, WeChat bound when "wx", account present when "ali". A
     * WeChat withdrawal needs no account text, so transformAccount may be empty when passed on.
     */
    private void checkInput() {
        transformAccount = editAccount.getText().toString();
        if (TextUtils.isEmpty(transformType)) {
            ToastShow("请选择提现方式");
            return;
        }
        else if(transformType.equals("wx") && !isBindWxAccount){
            ToastShow("还没有绑定微信账号");
            return;
        }
        else if(transformType.equals("ali") && TextUtils.isEmpty(transformAccount)){
            ToastShow("请输入或选择提现账号");
            return;
        }

        // Any text Integer.valueOf rejects (empty, "abc", "12.5", or beyond int range) becomes 0
        // and fails the next check. Example: "9" is rejected, "10" passes.
        try {
            transformNumber = Integer.valueOf(transformCount.getText().toString());
        } catch (Exception e) {
            transformNumber = 0;
        }
        if (transformNumber < 10) {
            ToastShow("请输入正确的提现金额");
            return;
        }
        mPresenter.transformCash(transformType, String.valueOf(transformNumber), transformAccount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transform_cash;
    }

    /**
     * Only WeChat is checked for an installed app, by the package "com.tencent.mm". The dialog
     * shown here is hidden in onError or onCancel, or after completion by bindSuccess or bindFail.
     */
    private void getThirdAuthor(SHARE_MEDIA thirdType) {
        if(thirdType == SHARE_MEDIA.WEIXIN) {
            if (!SystemUtil.isPkgInstalled(this, "com.tencent.mm")){
                ToastShow("请先安装微信");
                return;
            }
        }
        showDialog();
        UMShareAPI.get(this).getPlatformInfo(this, thirdType, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                Log.e("rowan","授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                // The openid key depends on the platform: QQ and WeChat give "openid", Sina gives
                // "uid". For any other platform no openid is added. The fixed "type" value "2"
                // goes with every bind request.
                ArrayMap<String, Object> params = HttpUtils.getUserParams();
                if (media == SHARE_MEDIA.QQ) {
                    params.put("openid", map.get("openid"));
                } else if (media == SHARE_MEDIA.SINA) {
                    params.put("openid", map.get("uid"));
                } else if (media == SHARE_MEDIA.WEIXIN) {
                    params.put("openid", map.get("openid"));
                }
                params.put("access_token", map.get("access_token"));
                params.put("type","2");
                mPresenter.bindThirdAccount(params);
            }

            @Override
            public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
                hiddenDialog();
                ToastShow("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int i) {
                hiddenDialog();
                ToastShow("授权已取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so it can finish the authorization and call the
        // listener passed to getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastShow(msg);
    }

    @Override
    public void getCashAccountSuccess(UserBean result) {
        // Each past Alipay account string becomes an unselected CashAccountBean. They are appended
        // to data, which the adapter displays. With none, the list and its divider become
        // INVISIBLE, which keeps their layout space.
        if (null != result) {
            // 获取历史提现账号
            ArrayList<CashAccountBean> list = new ArrayList<>(0);
            if (null != result.getAliCashAccount() && result.getAliCashAccount().size() > 0) {
                for (String account : result.getAliCashAccount()) {
                    CashAccountBean bean = new CashAccountBean();
                    bean.setAccount(account);
                    list.add(bean);
                }
            }
            if (list.size() > 0) {
                editAccount.setHint("请输入账号或从下方历史账号选择");
                data.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                editAccount.setHint("请输入提现账号");
                transformDivider.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void transformSuccess(PaymentsBean result) {
        // The returned balances overwrite the cached user's values so other screens see them. The
        // activity finishes even when result is null.
        if (null != result) {
            // 提现成功之后，本地缓存收入
            ToastShow("提现成功，剩余可提现收入" + result.getQaqCurrency());
            UserBean userBean = QaqApplication.currentUser();
            userBean.setQaqCurrency(result.getQaqCurrency());
            userBean.setPayCurrency(result.getPayCurrency());
            QaqApplication.updateCurrentUser(userBean);
        }
        finish();
    }

    @Override
    public void transformFail(String msg) {
        ToastShow("提现失败，" + msg);
    }

    /**
     * Only a value of 1 marks WeChat as bound; any other value leaves the flag unchanged.
     */
    @Override
    public void showBindInformation(IsBindBean data) {
        if(data.getWxOpenid() == 1){
            isBindWxAccount = true;
        }
    }

    /**
     * Hides the bind prompt just as showWxAccount does for a bound account. transformType is not
     * changed.
     */
    @Override
    public void bindSuccess(String msg) {
        hiddenDialog();
        isBindWxAccount = true;
        bindAliAccountLayout.setVisibility(View.GONE);
        bindWxAccountLayout.setVisibility(View.GONE);
        divider_1.setVisibility(View.GONE);
    }

    @Override
    public void bindFail(String msg) {
        hiddenDialog();
        Toast.showToast(getApplication(), msg);
    }

    /**
     * The dialog is created once and reused by later bind attempts.
     */
    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setLoadingTextView("正在绑定");
        }
        loadingDialog.show();
    }

    private void hiddenDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
