/*
 * Static wrappers around the platform toast that reuse one shared instance, so a new message
 * updates the text and duration of the existing toast and shows it again. Calls with a null
 * context or message do nothing.
 */
package com.ralrora.cospa.view;

import android.content.Context;

/**
 * 全局Toast：只保留一个实例，新的提示直接替换正在显示的文字，不会排队叠加。
 */
public class Toast {

    /**
     * Created on the first call and kept for the life of the process; later calls only change it.
     */
    private static android.widget.Toast toast;

    public static void showToast(Context context, String msg) {
        show(context, msg, android.widget.Toast.LENGTH_LONG);
    }

    public static void shortShowToast(Context context, String msg) {
        show(context, msg, android.widget.Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || msg == null) {
            return;
        }
        if (toast == null) {
            // The application context keeps the shared toast from holding on to an activity.
            toast = android.widget.Toast.makeText(context.getApplicationContext(), msg, duration);
        } else {
            toast.setText(msg);
            // The duration is set every time, since the shared toast may last have been shown with
            // the other length.
            toast.setDuration(duration);
        }
        toast.show();
    }
}
