// Stand-in for Umeng push's UmengNotificationClickHandler (com.umeng.message): what a tap on a push notification
// whose action is the app's own does.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotificationClickHandler {
    public abstract void dealWithCustomAction(Context context, UMessage message);
}
