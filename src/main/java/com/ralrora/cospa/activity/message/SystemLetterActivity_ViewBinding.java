/*
 * Connects SystemLetterActivity's annotated fields to its layout. The toolbar, list, refresh
 * layout and multi-state view are looked up by id and cast. The empty and error retry buttons get
 * debounced listeners that both call the activity's onClick. Those two buttons are stored so
 * unbind can remove their listeners; unbind clears the activity's fields and throws if called a
 * second time.
 */
package com.ralrora.cospa.activity.message;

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

public class SystemLetterActivity_ViewBinding implements Unbinder {
  private SystemLetterActivity target;

  private View emptyRefreshView;

  private View errorRefreshView;

  @UiThread
  public SystemLetterActivity_ViewBinding(SystemLetterActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemLetterActivity_ViewBinding(final SystemLetterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // Both retry ids must exist in the layout; a missing view makes findRequiredView throw rather
    // than return null.
    view = Utils.findRequiredView(source, R.id.empty_refresh, "method 'onClick'");
    emptyRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onClick'");
    errorRefreshView = view;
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
    SystemLetterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the exception above.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;

    emptyRefreshView.setOnClickListener(null);
    emptyRefreshView = null;
    errorRefreshView.setOnClickListener(null);
    errorRefreshView = null;
  }
}
