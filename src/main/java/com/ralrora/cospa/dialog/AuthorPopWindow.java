/*
 * Shows the user's avatar and name over a dimmed full-screen popup and runs the author
 * certification flow through AuthorPresenter, which answers through the AuthorContract.View
 * methods here. Each show resets the view to an unknown state and asks for the status; the answer
 * sets the status field, which decides what a tap on the operate button does. A tap disables the
 * button. Success or a reset triggers a fresh status read, and a failure restores the last state.
 */
package com.ralrora.cospa.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.AuthorStatusBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.mvp.contract.AuthorContract;
import com.ralrora.cospa.mvp.model.AuthorModel;
import com.ralrora.cospa.mvp.presenter.AuthorPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.view.Toast;

/**
 * 作者认证弹窗：每次打开都查询认证状态；未认证可申请，审核未通过可重置后重新申请。
 * Status codes: 0 none, 1 under review, 2 certified, 3 rejected (remark gives the reason).
 */
public class AuthorPopWindow extends PopupWindow implements AuthorContract.View {

    private static final int STATUS_NONE = 0;
    private static final int STATUS_REVIEW = 1;
    private static final int STATUS_PASS = 2;
    private static final int STATUS_REJECT = 3;

    private TextView textStatus;
    private TextView textRemark;
    private TextView textOperate;
    private AuthorPresenter presenter;
    /**
     * -1 matches no case, so until the first status arrives the operate button is disabled and a
     * tap does nothing.
     */
    private int status = -1;

    public AuthorPopWindow(Activity activity, UserBean userBean) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_author_popwindow_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 0x80000000 is black at half alpha, which dims what lies under the popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));

        ImageView imageHead = view.findViewById(R.id.author_head);
        TextView textName = view.findViewById(R.id.author_name);
        textStatus = view.findViewById(R.id.author_status);
        textRemark = view.findViewById(R.id.author_remark);
        textOperate = view.findViewById(R.id.author_operate);
        // A null user leaves the avatar and name at the layout defaults; the status still loads.
        if (userBean != null) {
            QAQGlide.loadCircular(activity, imageHead, userBean.getAvatar());
            textName.setText(userBean.getName());
        }
        view.findViewById(R.id.author_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operate();
            }
        });

        presenter = new AuthorPresenter();
        // setVM hands this popup to the presenter as the view that receives the callbacks below.
        presenter.setVM(this, new AuthorModel());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Resetting first keeps an answer from a previous show off the screen while the new
        // request runs.
        showStatus(-1, null);
        presenter.getAuthorStatus();
    }

    @Override
    public void dismiss() {
        // Runs on every dismiss, whether from the close button or the back key, so the view is
        // detached each time the popup closes.
        presenter.detachView();
        super.dismiss();
    }

    private void operate() {
        // Only the none and rejected states act; under review, certified and unknown do nothing.
        // The button is disabled first, so repeated taps cannot send the request again while it
        // runs.
        switch (status) {
            case STATUS_NONE:
                textOperate.setEnabled(false);
                presenter.requestAuthor(HttpUtils.getUserParams());
                break;
            case STATUS_REJECT:
                textOperate.setEnabled(false);
                presenter.reserveAuthorStatus();
                break;
        }
    }

    /**
     * Stores the status for operate and operateFail, hides the remark, then sets the texts and
     * whether the button is enabled. The remark shows only for rejected, and only when it is
     * non-empty.
     */
    private void showStatus(int status, String remark) {
        this.status = status;
        textRemark.setVisibility(View.GONE);
        switch (status) {
            case STATUS_NONE:
                textStatus.setText("未认证");
                textOperate.setText("申请认证");
                textOperate.setEnabled(true);
                break;
            case STATUS_REVIEW:
                textStatus.setText("审核中");
                textOperate.setText("审核中");
                textOperate.setEnabled(false);
                break;
            case STATUS_PASS:
                textStatus.setText("已认证");
                textOperate.setText("已认证");
                textOperate.setEnabled(false);
                break;
            case STATUS_REJECT:
                textStatus.setText("审核未通过");
                if (!TextUtils.isEmpty(remark)) {
                    textRemark.setVisibility(View.VISIBLE);
                    textRemark.setText(remark);
                }
                textOperate.setText("重新申请");
                textOperate.setEnabled(true);
                break;
            default:
                // Unknown until the status request answers.
                textStatus.setText("");
                textOperate.setText("");
                textOperate.setEnabled(false);
                break;
        }
    }

    @Override
    public void getAuthorStatusSuccess(AuthorStatusBean result) {
        // A null result keeps the current state, which after a fresh show is the blank, disabled
        // one.
        if (result != null) {
            showStatus(result.getIsCoserAuth(), result.getRemark());
        }
    }

    @Override
    public void authorSuccess(String result) {
        // Shows the server's message if there is one, then reads the status again instead of
        // setting the new state locally.
        if (!TextUtils.isEmpty(result)) {
            Toast.showToast(QaqApplication.getInstance(), result);
        }
        presenter.getAuthorStatus();
    }

    @Override
    public void reserveAuthorStatusSuccess(String result) {
        // After the reset the status is read again, which offers the application once more.
        presenter.getAuthorStatus();
    }

    @Override
    public void operateFail(String result) {
        Toast.showToast(QaqApplication.getInstance(), result);
        // Re-applies the same status to enable the button that operate disabled. The remark is
        // taken back from the view, so a rejection reason stays visible.
        showStatus(status, textRemark.getText().toString());
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.showToast(QaqApplication.getInstance(), message);
    }
}
