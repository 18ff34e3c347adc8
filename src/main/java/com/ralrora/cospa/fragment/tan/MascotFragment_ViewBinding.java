/*
 * Finds the recycler view, refresh layout and state view of a MascotFragment's layout by id and
 * stores them in its fields, throwing if any is absent or of another type. unbind nulls those
 * three fields and throws if called a second time.
 */
package com.ralrora.cospa.fragment.tan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class MascotFragment_ViewBinding implements Unbinder {
  private MascotFragment target;

  @UiThread
  public MascotFragment_ViewBinding(MascotFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message. The assignment itself is what
    // fills the fragment's field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.frame_mascot_stateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MascotFragment target = this.target;
    // Clearing target below makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
    target.multiStateView = null;
  }
}
