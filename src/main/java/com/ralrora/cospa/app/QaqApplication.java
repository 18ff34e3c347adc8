package com.ralrora.cospa.app;

import android.app.Application;
import android.content.Intent;

import com.qaq.greendao.gen.DaoMaster;
import com.qaq.greendao.gen.DaoSession;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.config.Config;
import com.ralrora.cospa.view.CatRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.utils.helper.PushHelper;

import easeui.EaseIMHelper;

import java.util.List;

/**
 * Holds the local database; the logged-in user and the app config are its only rows of their
 * tables, so both are read from there.
 */
public class QaqApplication extends Application {

    private static QaqApplication instance;
    private static DaoSession daoSession;

    static {
        // Every list's pull-to-refresh shows the app's own header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> new CatRefreshHeader(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Width in pixels, set before any screen is created.
        Config.SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        // On a schema version change greenDAO's DevOpenHelper drops and recreates every table,
        // which clears the stored user and config.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "qaq.db");
        // currentUser, updateCurrentUser, getAppBean and logout all dereference daoSession, so
        // they must not run before onCreate.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        EaseIMHelper.getInstance().init(this);
        PushHelper.init(this);
    }

    public static QaqApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }

    /**
     * null when nobody is logged in.
     */
    public static UserBean currentUser() {
        List<UserBean> users = daoSession.getUserBeanDao().loadAll();
        // Only the first row counts.
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * Replaces the stored user, so later currentUser calls see the change.
     */
    public static void updateCurrentUser(UserBean user) {
        // Deleting first keeps at most one user row, which is what currentUser relies on.
        daoSession.getUserBeanDao().deleteAll();
        daoSession.getUserBeanDao().insert(user);
    }

    /**
     * null until the config has been fetched once.
     */
    public static AppBean getAppBean() {
        List<AppBean> beans = daoSession.getAppBeanDao().loadAll();
        return beans.isEmpty() ? null : beans.get(0);
    }

    /**
     * The account was logged in elsewhere: forgets the user and opens login, which says so.
     */
    public static void logout() {
        daoSession.getUserBeanDao().deleteAll();
        Intent intent = new Intent(instance, LoginActivity.class);
        intent.putExtra("isOtherDevice", true);
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK drops
        // the old screens so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        instance.startActivity(intent);
    }
}
