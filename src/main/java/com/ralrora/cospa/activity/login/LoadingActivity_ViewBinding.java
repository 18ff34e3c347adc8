/*
 * Connects LoadingActivity's annotated fields and its click handler to the layout. The constructor
 * looks up each required view under a root, stores it on the target and routes clicks on the two
 * skip views to target.onClick; unbind undoes all of this. The two clickable views are also kept
 * in their own fields, so unbind can detach their listeners after the target's fields are cleared.
 */
package com.ralrora.cospa.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  private View view2131297755;

  private View view2131297754;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.skip_view, "field 'skipView' and method 'onClick'");
    target.skipView = view;
    view2131297755 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onClick, so both
    // skip views reach the same switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_loading, "field 'skipLoading' and method 'onClick'");
    target.skipLoading = view;
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'indicatorContainer'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.skipView = null;
    target.skipLoading = null;
    target.indicatorContainer = null;

    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
  }
}
