/*
 * Detects the soft keyboard opening and closing from layout changes of a root view, and reports
 * each change to an optional listener. It runs as a ViewTreeObserver global layout callback. On
 * each layout pass it compares the part of the root view's height that lies outside the window's
 * visible frame with the status bar height read in the constructor. The public isShowKeyboard flag
 * keeps the last state, so callbacks fire only when that state flips.
 */
package com.ralrora.cospa.listener;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;

public class OnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private View rootView;

    private int statusBarHeight;
    private int keyboardHeight;
    public boolean isShowKeyboard;
    private OnKeyboardChangeListener onKeyboardChangeListener;

    public OnGlobalLayoutListener(Context context, View rootView) {
        this.rootView = rootView;
        this.statusBarHeight = getStatusBarHeight(context);
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        onKeyboardChangeListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        // Hidden height. For example, a root of 1920 with a frame top of 72 and bottom of 1100
        // gives 1920 - 1028 = 892, which is above a 72 status bar, so the keyboard counts as
        // shown.
        int otherHeight = rootView.getRootView().getHeight() - (rect.bottom - rect.top);

        if (keyboardHeight == 0 && otherHeight > statusBarHeight) {
            keyboardHeight = otherHeight - statusBarHeight;
        }

        if (isShowKeyboard) {
            if (otherHeight <= statusBarHeight) {
                isShowKeyboard = false;
                if (null != onKeyboardChangeListener) {
                    onKeyboardChangeListener.onHideKeyboard();
                }
            }
        } else {
            if (otherHeight > statusBarHeight) {
                isShowKeyboard = true;
                if (null != onKeyboardChangeListener) {
                    onKeyboardChangeListener.onShowKeyboard();
                }
            }
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;

        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    public interface OnKeyboardChangeListener {
        void onShowKeyboard();

        void onHideKeyboard();
    }
}
