/*
 * Looks up BlackListActivity's toolbar, list, refresh layout and multi-state view in a view tree,
 * assigns them to the activity's fields, and routes taps on the empty-state and error-state
 * refresh buttons to its onClick through debouncing listeners. The one-argument constructor uses
 * the window's decor view as the root. Every lookup fails at once if the id is absent or the view
 * has the wrong type. unbind nulls the fields and both listeners, and a second call throws because
 * the target has already been cleared.
 */
package com.ralrora.cospa.activity.user;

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

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  /**
   * Keeps the empty_refresh view so unbind can detach its listener.
   */
  private View view7f0901f4;

  /**
   * Keeps the error_refresh view so unbind can detach its listener.
   */
  private View view7f0901fd;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.empty_refresh, "method 'onClick'");
    view7f0901f4 = view;
    // The debouncing listener passes the tapped view to onClick, which treats both buttons the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onClick'");
    view7f0901fd = view;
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
    BlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
  }
}
