/*
 * Connects TransformCashActivity to its layout: the constructor looks up each view by id, assigns
 * it to the activity's fields, and routes clicks on four views to the activity's onClick. Clicks
 * go through DebouncingOnClickListener, which filters rapid repeat clicks. The four clickable
 * views are kept in this object so unbind can remove their listeners, clear the activity's fields
 * and drop the target.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class TransformCashActivity_ViewBinding implements Unbinder {
    private TransformCashActivity target;

    /**
     * Each holds a view whose click listener unbind must remove; sureTransform and bind_wx_count
     * have no activity field, so these are the only references kept to them.
     */
    private View view2131296315;
    private View view2131297997;
    private View view2131297795;
    private View view2131296369;

    @UiThread
    public TransformCashActivity_ViewBinding(TransformCashActivity target){
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public TransformCashActivity_ViewBinding(final TransformCashActivity target, View source){
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'", Toolbar.class);
        target.editAccount = Utils.findRequiredViewAsType(source,R.id.editAccount,"field 'editAccount'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'", RecyclerView.class);
        target.transformCount = Utils.findRequiredViewAsType(source,R.id.transformCount,"field 'transformCount'", EditText.class);
        target.transformTip = Utils.findRequiredViewAsType(source,R.id.transformTip,"field 'transformTip'", TextView.class);
        target.transformDivider = Utils.findRequiredView(source,R.id.transformDivider,"field 'transformDivider'");

        View view;
        view = Utils.findRequiredView(source, R.id.aliPayLayout, "field 'aliPayLayout' and method 'onClick'");
        target.aliPayLayout = Utils.castView(view, R.id.aliPayLayout, "field 'aliPayLayout'", FrameLayout.class);
        view2131296315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.weChatPayLayout, "field 'weChatPayLayout' and method 'onClick'");
        target.weChatPayLayout = Utils.castView(view, R.id.weChatPayLayout, "field 'weChatPayLayout'", FrameLayout.class);
        view2131297997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bindWxAccountLayout = Utils.findRequiredViewAsType(source,R.id.bind_wx_count_layout,"field 'bindWxAccountLayout'", LinearLayout.class);
        target.bindAliAccountLayout = Utils.findRequiredViewAsType(source,R.id.bind_ali_account_layout,"field 'bindAliAccountLayout'", LinearLayout.class);
        target.divider_1 = Utils.findRequiredView(source,R.id.divider_1,"field 'divider_1'");
        view = Utils.findRequiredView(source, R.id.sureTransform, "method 'onClick'");
        view2131297795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bind_wx_count, "method 'onClick'");
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TransformCashActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.editAccount = null;
        target.recyclerView = null;
        target.transformCount = null;
        target.transformTip = null;
        target.transformDivider = null;
        target.aliPayLayout = null;
        target.weChatPayLayout = null;
        target.bindWxAccountLayout = null;
        target.bindAliAccountLayout = null;
        target.divider_1 = null;

        view2131296315.setOnClickListener(null);
        view2131296315 = null;
        view2131297997.setOnClickListener(null);
        view2131297997 = null;
        view2131297795.setOnClickListener(null);
        view2131297795 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
    }
}
