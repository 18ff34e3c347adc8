// Stand-in for Umeng push's PushAgent (com.umeng.message), written from the app's callers: keeps the handlers the
// app sets and answers register() on the main looper with a device token derived from the app and ANDROID_ID.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private int notificationPlaySound;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** 1: the notification plays a sound (as the app sets). */
    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + ":" + (device != null ? device : "");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
                callback.onSuccess(String.format("%064x", new BigInteger(1, digest)).substring(0, 44));
            } catch (Exception e) {
                callback.onFailure("-1", String.valueOf(e.getMessage()));
            }
        });
    }
}
