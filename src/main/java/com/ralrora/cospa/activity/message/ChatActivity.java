/*
 * Opens a one-to-one chat with the user given in the intent, and carries an order id and
 * order-chat flags as extras for EaseChatFragment. loadData closes the screen when no user id is
 * present. Otherwise it hosts the fragment in chat_container, with the full intent extras as its
 * arguments.
 */
package com.ralrora.cospa.activity.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseActivity;

import easeui.EaseConstant;
import easeui.ui.EaseChatFragment;

/**
 * 聊天页，界面由EaseChatFragment完成
 */
public class ChatActivity extends BaseActivity {

    public static void startThis(Context context, String userId, String orderId, boolean isOrderChat, boolean isOrderChatFirst) {
        Intent intent = new Intent(context, ChatActivity.class);
        // The chat type is always single; the order extras are read by the fragment, not by this
        // activity.
        intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        intent.putExtra(EaseConstant.EXTRA_USER_ID, userId);
        intent.putExtra(EaseConstant.EXTRA_ORDER_ID, orderId);
        intent.putExtra(EaseConstant.EXTRA_IS_ORDER_CHAT, isOrderChat);
        intent.putExtra(EaseConstant.EXTRA_ORDER_CHAT_FIRST, isOrderChatFirst);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void loadData() {
        // A null or empty user id ends the screen before any fragment is added.
        if (TextUtils.isEmpty(getIntent().getStringExtra(EaseConstant.EXTRA_USER_ID))) {
            ToastShow("聊天对象不存在");
            finish();
            return;
        }
        // 重建时fragment已由系统恢复
        if (getSupportFragmentManager().findFragmentById(R.id.chat_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chat_container, EaseChatFragment.getInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
