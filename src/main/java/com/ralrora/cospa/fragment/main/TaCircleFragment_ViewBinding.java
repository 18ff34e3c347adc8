/*
 * Looks up TaCircleFragment's recycler, state and refresh views in the given layout and assigns
 * them to its fields; unbind sets them back to null. No click handlers are attached, so unbind
 * only has fields to clear.
 */
package com.ralrora.cospa.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the annotated views of TaCircleFragment; unbind may run only once.
 */
public class TaCircleFragment_ViewBinding implements Unbinder {
  private TaCircleFragment target;

  @UiThread
  public TaCircleFragment_ViewBinding(TaCircleFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view type, throwing with the field name in the message if the id
    // is missing or the class differs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
    target.refreshLayout = null;
  }
}
