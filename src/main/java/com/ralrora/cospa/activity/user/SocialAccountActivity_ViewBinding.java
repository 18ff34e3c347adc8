/*
 * Connects SocialAccountActivity's annotated fields and its click handler to views in its layout.
 * The one-argument constructor searches the window's decor view, and the two-argument constructor
 * does the work. It assigns each required view into the activity's fields and puts a debouncing
 * listener on the QQ, WeChat and Weibo rows that forwards to onClick. unbind reverses all of this
 * and works once: target is cleared first, so a second call throws IllegalStateException.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class SocialAccountActivity_ViewBinding implements Unbinder{

    private SocialAccountActivity target;

    /**
     * The row views are kept so unbind can remove their listeners.
     */
    private View qqLayoutView;
    private View weixinLayoutView;
    private View weiboLayoutView;


    @UiThread
    public SocialAccountActivity_ViewBinding(SocialAccountActivity target){
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target,target.getWindow().getDecorView());
    }


    @UiThread
    public SocialAccountActivity_ViewBinding(final SocialAccountActivity finder,View source){
        target = finder;
        // The description string names the field in the error raised when the view is absent or of
        // a different type.
        target.toolBar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolBar'",Toolbar.class);
        target.multiStateView = Utils.findRequiredViewAsType(source,R.id.multiStateView,"field 'multiStateView'",MultiStateView.class);

        target.qqBindText = Utils.findRequiredViewAsType(source,R.id.qqBindText,"field 'qqBindText'",TextView.class);
        target.wxBindText = Utils.findRequiredViewAsType(source,R.id.wxBindText,"field 'wxBindText'",TextView.class);
        target.wbBindText = Utils.findRequiredViewAsType(source,R.id.wbBindText,"field 'wbBindText'",TextView.class);

        View view = Utils.findRequiredView(source,R.id.qqLayout,"method 'onClick'");
        qqLayoutView = view;
        // Debouncing drops a click that arrives right after one just handled, so a fast double tap
        // does not start two authorizations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                finder.onClick(view);
            }
        });

        View wxView = Utils.findRequiredView(source,R.id.weixinLayout,"method 'onClick'");
        weixinLayoutView = wxView;
        wxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                finder.onClick(view);
            }
        });


        View wbView = Utils.findRequiredView(source,R.id.weiboLayout,"method 'onClick'");
        weiboLayoutView = wbView;
        wbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                finder.onClick(view);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        SocialAccountActivity finder = target;
        // Checking the field first makes a repeated unbind fail loudly instead of running into
        // null views.
        if (finder == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;


        finder.toolBar = null;
        finder.multiStateView = null;

        finder.qqBindText = null;
        finder.wxBindText = null;
        finder.wbBindText = null;


        // Removing the listener drops the anonymous listener's reference to the activity.
        qqLayoutView.setOnClickListener(null);
        qqLayoutView = null;

        weixinLayoutView.setOnClickListener(null);
        weixinLayoutView = null;

        weiboLayoutView.setOnClickListener(null);
        weiboLayoutView = null;



    }
}
