// Stand-in for Umeng push's UmengMessageHandler (com.umeng.message): how an arriving push message is shown.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** A message without a notification; by default only logged. */
    public void dealWithCustomMessage(Context context, UMessage message) {
        Log.i("UmengMessageHandler", "custom message: " + message.custom);
    }

    /** The notification shown for a message: its title and text under the app's icon. */
    public Notification getNotification(Context context, UMessage message) {
        return new NotificationCompat.Builder(context, "umeng_push")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setAutoCancel(true)
                .build();
    }
}
