/*
 * Settings for a chat with one user: shows whether that user is blocked, toggles the block and
 * clears the conversation after a confirmation. loadData asks the presenter for the current block
 * state, and the View methods below take the presenter's answers. Block changes and clears are
 * posted on RxBus as black_user_change and clear_conversation so other screens can react.
 */
package com.ralrora.cospa.activity.message;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.mvp.contract.ChatSettingContract;
import com.ralrora.cospa.mvp.model.ChatSettingModel;
import com.ralrora.cospa.mvp.presenter.ChatSettingPresenter;
import com.ralrora.cospa.rxbus.RxBus;

import easeui.EaseConstant;

/**
 * 聊天设置：屏蔽对方、清空聊天记录
 */
public class ChatSettingActivity extends BaseActivity<ChatSettingPresenter, ChatSettingModel> implements ChatSettingContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chat_setting_shield_status)
    TextView textShieldStatus;

    /**
     * Id of the other user, read from the intent and passed to each presenter call.
     */
    private String userId;

    public static void startThis(Context context, String userId) {
        Intent intent = new Intent(context, ChatSettingActivity.class);
        intent.putExtra(EaseConstant.EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "聊天设置");
        userId = getIntent().getStringExtra(EaseConstant.EXTRA_USER_ID);
        mPresenter.isShieldUser(userId);
    }

    @OnClick({R.id.chat_setting_shield, R.id.chat_setting_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_setting_shield:
                // The same call blocks and unblocks; the new state arrives in shieldUserSuccess.
                mPresenter.shieldUser(userId);
                break;
            case R.id.chat_setting_clear:
                // Clearing asks for confirmation first; cancel only closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确认清空和TA的聊天记录?")
                        .setPositiveButton("确认", (dialog, which) -> {
                            mPresenter.clearChat(userId);
                            dialog.dismiss();
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .show();
                break;
        }
    }

    private void setShieldStatus(int isBlack) {
        // 1 shows blocked, any other value shows not blocked.
        textShieldStatus.setText(isBlack == 1 ? "已屏蔽" : "未屏蔽");
    }

    @Override
    public void isShieldSuccess(IsBlackUserBean bean) {
        setShieldStatus(bean.getIsBlack());
    }

    @Override
    public void shieldUserSuccess(IsBlackUserBean bean) {
        setShieldStatus(bean.getIsBlack());
        ToastShow(bean.getIsBlack() == 1 ? "已屏蔽TA" : "已取消屏蔽");
        // The new state is posted on RxBus under black_user_change.
        RxBus.get().post("black_user_change", bean.getIsBlack());
    }

    @Override
    public void clearChatSuccess() {
        ToastShow("聊天记录已清空");
        // Posts the user id as clear_conversation so a screen holding this conversation can clear
        // it.
        RxBus.get().post("clear_conversation", userId);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
    }
}
