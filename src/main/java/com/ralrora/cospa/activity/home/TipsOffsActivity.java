/*
 * Lets a logged-in user write and send a report about a piece of content or about a user. loadData
 * reads the target from the intent extras, labels the screen by tipType and shows how many of 200
 * characters remain as the text changes. On submit, a missing user or token sends the user to
 * login and an empty reason is refused. Otherwise the report goes to the presenter, or straight
 * through HttpUtils for a user report. The user path ends in tipOffsSuccess, which shows a message
 * and closes, or in showErrorMessage.
 */
package com.ralrora.cospa.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.mvp.contract.ShootShareContract;
import com.ralrora.cospa.mvp.model.ShootShareModel;
import com.ralrora.cospa.mvp.presenter.ShootSharePresenter;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.SystemUtil;

import io.reactivex.disposables.Disposable;

/**
 * 举报：tipType 1 动态，2 摊摊，3 梦想，5 用户，0 其他
 */
public class TipsOffsActivity extends BaseActivity<ShootSharePresenter, ShootShareModel> implements ShootShareContract.View {

    /**
     * tipType value for reporting a user; only this type uses memberId and the direct request in
     * tipOffsUser.
     */
    public static final int TIP_USER = 5;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tipsTypeText)
    TextView tipsTypeText;
    @BindView(R.id.editTipsContent)
    EditText editTipsContent;
    @BindView(R.id.textCount)
    TextView textCount;

    /**
     * Kind of report, read from the intent; it is 0 when absent, which picks the generic label.
     */
    private int tipType;
    /**
     * Id of the reported item, passed to the presenter for every type except TIP_USER.
     */
    private String qaqId;
    /**
     * Id of the reported user, used only when tipType is TIP_USER.
     */
    private String memberId;

    /**
     * The user-report request, disposed in onDestroy.
     */
    private Disposable disposable;

    public static void startThis(Context context, int tipType, String qaqId, String memberId) {
        Intent intent = new Intent(context, TipsOffsActivity.class);
        intent.putExtra("tipType", tipType);
        intent.putExtra("qaqId", qaqId);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tips_offs;
    }

    @Override
    protected void loadData() {
        tipType = getIntent().getIntExtra("tipType", 0);
        qaqId = getIntent().getStringExtra("qaqId");
        memberId = getIntent().getStringExtra("memberId");

        initToolbar(toolbar, "举报");
        switch (tipType) {
            case 1:
                tipsTypeText.setText("举报动态");
                break;
            case 2:
                tipsTypeText.setText("举报摊摊");
                break;
            case 3:
                tipsTypeText.setText("举报梦想");
                break;
            case TIP_USER:
                tipsTypeText.setText("举报用户");
                break;
            default:
                tipsTypeText.setText("举报内容");
                break;
        }

        editTipsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // Shows the characters remaining out of 200; for example, 15 typed characters show
                // 185.
                textCount.setText(String.valueOf(200 - text.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.submitTipsOffs)
    public void onClick(View view) {
        // Login is checked before the text, so a guest is sent to login before any reason check.
        if (QaqApplication.currentUser() == null
                || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
            toLoginActivity();
            return;
        }
        // The text is trimmed first, so a reason of only spaces counts as empty.
        String content = editTipsContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastShow("请填写举报原因");
            return;
        }
        // The keyboard is hidden before either request goes out.
        SystemUtil.hiddenSoftKeyboard(this);

        if (tipType == TIP_USER) {
            tipOffsUser(content);
        } else {
            mPresenter.tipOffs(content, qaqId, tipType);
        }
    }

    //举报用户
    private void tipOffsUser(String content) {
        // Starts from HttpUtils' user parameters and adds the reported id and the reason.
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", memberId);
        params.put("content", content);
        disposable = HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).tipOffsUser(HttpUtils.getResultParams(params)), new GetResponseListener<String>() {
            @Override
            public void getDataSuccess(String msg) {
                // Uses the same success handling as the screen's tipOffsSuccess callback.
                tipOffsSuccess(msg);
            }

            @Override
            public void getDataFail(String msg) {
                showErrorMessage(msg);
            }
        });
    }

    @Override
    public void tipOffsSuccess(String msg) {
        // Falls back to a fixed success text when the server returns no message; the screen closes
        // either way.
        ToastShow(TextUtils.isEmpty(msg) ? "举报成功" : msg);
        finish();
    }

    @Override
    public void shieldSuccess(IsBlackUserBean userBean) {
        // isBlack 1 means the user was blocked and any other value means unblocked; the value is
        // also posted as black_user_change so other screens can react.
        ToastShow(userBean.getIsBlack() == 1 ? "已拖入小黑屋" : "已原谅Ta");
        RxBus.get().post("black_user_change", userBean.getIsBlack());
    }

    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
    }

    @Override
    protected void onDestroy() {
        // Stops the user-report request so its callback does not run on a destroyed screen.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
