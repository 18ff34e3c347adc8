// Stand-in for the Hyphenate IM SDK's EMClient (com.hyphenate.chat), written from the app's and easeui's callers:
// login/logout of the chat account (any non-empty user name and password is accepted and answered at once on the
// calling thread, then the messages that arrived while offline are delivered), the connection listeners, and the
// in-memory chat manager.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final String TAG = "EMClient";
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private boolean debugMode;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs here, so the options change nothing; the SDK sets itself up from them.
     */
    public void init(Context context, EMOptions options) {
        log("init " + context.getPackageName() + " " + options);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(EMError.INVALID_USER_NAME, "用户名或密码为空");
            return;
        }
        currentUser = username;
        log("login " + username);
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
        chatManager.deliverOffline();
    }

    public void logout(boolean unbindToken) {
        log("logout " + currentUser);
        currentUser = null;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isConnected() {
        // True whenever logged in, not only while a server link is up as in the SDK. Listeners
        // never get onDisconnected.
        return currentUser != null;
    }

    /** The logged-in user name, null before login. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    private void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
