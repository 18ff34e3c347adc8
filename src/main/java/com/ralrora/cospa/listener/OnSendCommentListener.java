/*
 * Callback that carries the item position, ids and reply name for commenting.
 */
package com.ralrora.cospa.listener;

public interface OnSendCommentListener {

    void showSoftKeyboard(int position, String CircleId, String commentId, String replyName);
}
