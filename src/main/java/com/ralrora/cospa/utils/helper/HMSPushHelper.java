package com.ralrora.cospa.utils.helper;

import android.app.Activity;
import android.util.Log;

/**
 * Huawei push. The HMS client is not in this build, so connecting always fails and the other
 * push channels stay in use.
 */
public class HMSPushHelper {

    private static final String TAG = "HMSPushHelper";
    private static HMSPushHelper instance;
    /**
     * Never set true in this class, so isUseHMSPush always returns false.
     */
    private boolean isConnected;

    public static synchronized HMSPushHelper getInstance() {
        if (instance == null) {
            instance = new HMSPushHelper();
        }
        return instance;
    }

    public boolean isUseHMSPush() {
        return isConnected;
    }

    /**
     * The activity is used only in the log line, but it must not be null.
     */
    public void connectHMS(Activity activity) {
        isConnected = false;
        Log.i(TAG, "HMS push not available, connect from " + activity.getClass().getSimpleName() + " failed");
    }

    /**
     * A token exists only after a successful connect.
     */
    public void getHMSPushToken() {
        // Only logs, since no token is ever fetched.
        if (!isConnected) {
            Log.i(TAG, "HMS push not connected, no token");
        }
    }
}
