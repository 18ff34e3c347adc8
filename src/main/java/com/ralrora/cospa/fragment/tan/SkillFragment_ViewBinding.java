/*
 * Binds a SkillFragment's state view, recycler view and refresh layout by id. It also wires the
 * error_refresh and empty_refresh views to the fragment's onClick through debounced listeners,
 * which is how the retry buttons reach it. Both listeners pass the clicked view to that one
 * handler, which branches on its id. unbind clears the fields, detaches both listeners and throws
 * if repeated.
 */
package com.ralrora.cospa.fragment.tan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class SkillFragment_ViewBinding implements Unbinder {
  private SkillFragment target;

  /**
   * Kept only so unbind can detach the error-retry listener.
   */
  private View view2131296765;

  private View view2131296756;

  @UiThread
  public SkillFragment_ViewBinding(final SkillFragment target, View source) {
    this.target = target;

    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only the click is needed, so this view is found but not cast or stored in the fragment.
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onClick'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_refresh, "method 'onClick'");
    view2131296756 = view;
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
    SkillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.multiStateView = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}
