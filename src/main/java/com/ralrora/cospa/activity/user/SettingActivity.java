/*
 * Settings screen. loadData shows the installed version name and the size of the app cache
 * directory, and onResume shows the logout row only while a user is stored. The plan, agreement,
 * cache and version rows work without login; every other row first requires a current user and
 * otherwise opens the login screen. Clearing the cache runs on an io thread and reports the new
 * size back on the main thread. The update check compares the app config held by the application
 * with the installed version, and logout asks for confirmation before ending the chat session,
 * deleting the stored user and restarting at login.
 */
package com.ralrora.cospa.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.c.CPlanActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.dialog.AgreementPopWindow;
import com.ralrora.cospa.rxbus.EventType;
import com.ralrora.cospa.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.setting_textCacheSize)
    TextView settingTextCacheSize;
    @BindView(R.id.setting_textVersion)
    TextView settingTextVersion;
    @BindView(R.id.setting_textLogout)
    TextView settingTextLogout;

    /**
     * Installed version name, or null when the package lookup fails; checkUpdate compares against
     * it.
     */
    private String versionName;
    private AgreementPopWindow agreementPopWindow;
    /**
     * Subscription of the latest cache clearing, disposed in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "设置");
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            versionName = null;
        }
        // A failed lookup shows the label with no version after it.
        settingTextVersion.setText("当前版本" + (versionName == null ? "" : versionName));
        // The size counts every file under the cache directory, including nested folders.
        settingTextCacheSize.setText(Formatter.formatFileSize(this, dirSize(getCacheDir())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the row appears after the user logs in from another screen
        // and comes back.
        settingTextLogout.setVisibility(QaqApplication.currentUser() == null ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.setting_textAccount, R.id.setting_textSocial, R.id.setting_textBlackList, R.id.setting_textSuggestion,
            R.id.setting_textCPlan, R.id.setting_textAgreement, R.id.setting_layoutCache, R.id.setting_layoutVersion,
            R.id.setting_textLogout})
    public void onViewClicked(View view) {
        // The first switch handles rows that work without a user and returns; any id not listed
        // falls through to the login check.
        switch (view.getId()) {
            case R.id.setting_textCPlan:
                goToActivity(CPlanActivity.class);
                return;
            case R.id.setting_textAgreement:
                if (agreementPopWindow == null) {
                    agreementPopWindow = new AgreementPopWindow(this);
                }
                // The popup is created once and reused, and it is shown over the whole window.
                agreementPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                return;
            case R.id.setting_layoutCache:
                clearCache();
                return;
            case R.id.setting_layoutVersion:
                checkUpdate();
                return;
        }
        //以下需要登录
        if (QaqApplication.currentUser() == null) {
            toLoginActivity();
            return;
        }
        switch (view.getId()) {
            case R.id.setting_textAccount:
                goToActivity(AccountSecurityActivity.class);
                break;
            case R.id.setting_textSocial:
                goToActivity(SocialAccountActivity.class);
                break;
            case R.id.setting_textBlackList:
                goToActivity(BlackListActivity.class);
                break;
            case R.id.setting_textSuggestion:
                goToActivity(SuggestionActivity.class);
                break;
            case R.id.setting_textLogout:
                logout();
                break;
        }
    }

    private void clearCache() {
        final File cacheDir = getCacheDir();
        // Glide's memory cache is cleared here on the main thread, while its disk cache is cleared
        // inside the callable on an io thread, as Glide requires.
        Glide.get(this).clearMemory();
        disposable = Observable.fromCallable(() -> {
            Glide.get(getApplicationContext()).clearDiskCache();
            deleteChildren(cacheDir);
            // The size is measured after deleting, so files that could not be deleted remain in
            // the count that is shown.
            return dirSize(cacheDir);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(size -> {
                    settingTextCacheSize.setText(Formatter.formatFileSize(this, size));
                    RxBus.get().post(EventType.TAG_CLEAR_CACHE, "clear");
                    ToastShow("清除成功");
                }, throwable -> ToastShow("清除失败"));
    }

    /**
     * Recursive byte count: a null or missing path gives 0, a file gives its length, and a
     * directory gives the sum of its children. listFiles returns null for an unreadable directory,
     * which then counts as 0. Example: two files of 100 and 200 bytes plus a subfolder holding 50
     * bytes give 350.
     */
    private static long dirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += dirSize(child);
            }
        }
        return size;
    }

    /**
     * Depth-first: a directory's contents are removed before the directory itself, because
     * File.delete fails on a non-empty directory. The directory passed in is kept, and failed
     * deletes are ignored.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }

    private void checkUpdate() {
        final AppBean appBean = QaqApplication.getAppBean();
        // Reports up to date when there is no config, the update flag is not 1, the remote version
        // or download link is empty, or the remote version text equals the installed one. The
        // comparison is exact text, so a null installed version never matches.
        if (appBean == null || appBean.getAndroidIsUpdate() != 1 || TextUtils.isEmpty(appBean.getAndroidVersion())
                || appBean.getAndroidVersion().equals(versionName) || TextUtils.isEmpty(appBean.getAndroidDownLoad())) {
            ToastShow("已是最新版本");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("发现新版本" + appBean.getAndroidVersion());
        builder.setMessage(appBean.getUpdateTips());
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Opens the download link in whichever app handles a view intent for that URI.
                goToActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appBean.getAndroidDownLoad())));
            }
        });
        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    private void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认要退出登录?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Logs out of the chat client and deletes every stored user row before the login
                // screen opens.
                EMClient.getInstance().logout(true);
                QaqApplication.getDaoInstant().getUserBeanDao().deleteAll();
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // NEW_TASK combined with CLEAR_TASK drops the whole back stack, so the login
                // screen becomes the only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                goToActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Stops a running cache clear from updating the views of a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
