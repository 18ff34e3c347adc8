package easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

import easeui.domain.EaseAvatarOptions;
import easeui.domain.EaseUser;
import easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the chat UI: starts the IM SDK once, holds the profile provider, avatar options
 * and notifier, and tracks which activities are in the foreground.
 */
public class EaseUI {

    private static EaseUI instance;

    private Context appContext;
    private boolean sdkInited;
    private EaseNotifier notifier;
    private EaseUserProfileProvider userProvider;
    private EaseAvatarOptions avatarOptions;
    private final List<Activity> activityList = new ArrayList<>();

    private EaseUI() {
    }

    /**
     * synchronized so concurrent first calls build only one instance.
     */
    public synchronized static EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Returns true once the SDK is started; a second call does nothing and returns true again.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        // Guards against starting the SDK or registering the callbacks a second time.
        if (sdkInited) {
            return true;
        }
        // The application context keeps the SDK and notifier from holding an activity.
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext, options);
        // Created before the callbacks are registered, since onActivityResumed calls reset() on
        // it.
        notifier = new EaseNotifier(appContext);
        // Foreground tracking works only when this is an Application; otherwise
        // hasForegroundActivies always returns false.
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        sdkInited = true;
        return true;
    }

    /**
     * Null until init() has run.
     */
    public EaseNotifier getNotifier() {
        return notifier;
    }

    /**
     * True while at least one activity is between onResume and onPause.
     */
    public boolean hasForegroundActivies() {
        return activityList.size() != 0;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public void setAvatarOptions(EaseAvatarOptions avatarOptions) {
        this.avatarOptions = avatarOptions;
    }

    public EaseAvatarOptions getAvatarOptions() {
        return avatarOptions;
    }

    /**
     * An activity counts as foreground from onResume to onPause; while any is, new messages do not
     * raise a notification and notifications already shown are cleared.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            // Stops the same activity from being listed twice if it resumes again without pausing.
            if (!activityList.contains(activity)) {
                activityList.add(activity);
            }
            notifier.reset();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            activityList.remove(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Also removed on destroy, so the list never keeps a destroyed activity.
            activityList.remove(activity);
        }
    };

    public interface EaseUserProfileProvider {
        /**
         * Returns the profile of the given IM user name, or null when it is not known yet.
         */
        EaseUser getUser(String username);
    }
}
