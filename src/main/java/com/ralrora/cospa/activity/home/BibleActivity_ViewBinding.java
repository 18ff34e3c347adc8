/*
 * Binds BibleActivity's four view fields to their layout views and routes clicks on the
 * error_refresh view to its onClick, using ButterKnife. unbind reverses this, clearing the fields
 * and the click listener and dropping the target so the activity's views can be released.
 */
package com.ralrora.cospa.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class BibleActivity_ViewBinding implements Unbinder {
  private BibleActivity target;

  /**
   * Held so unbind can remove the click listener set on this view.
   */
  private View view2131296449;

  @UiThread
  public BibleActivity_ViewBinding(BibleActivity target) {
    // Binds against the activity's decor view, so the views are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BibleActivity_ViewBinding(final BibleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the view is absent, so a
    // layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onClick'");
    view2131296449 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a fast double
    // tap on retry runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BibleActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.multiStateView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
