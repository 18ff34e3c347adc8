/*
 * Shows a web page in an in-app WebView, with the title and address taken from the intent.
 * loadData closes the screen with a message when the address is empty. Otherwise it sets up the
 * view, keeps followed links inside it and drives the progress bar from the load progress. Back
 * steps through the page history before leaving, and onDestroy stops and destroys the WebView.
 */
package com.ralrora.cospa.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseActivity;

/**
 * H5页面
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.webView)
    WebView webView;

    public static void startThis(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // 推送等非Activity入口需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, getIntent().getStringExtra("title"));

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToastShow("链接地址无效");
            finish();
            return;
        }

        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are turned on for pages that need them, and a wide viewport with
        // overview mode fits the page width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // 页面内的链接继续在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the address here and returning true keeps the link in this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webProgress.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again while a new page loads.
                webProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first moves back in the page history; only when there is no history left does the
        // activity close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading is stopped and the WebView destroyed before super.onDestroy runs.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
