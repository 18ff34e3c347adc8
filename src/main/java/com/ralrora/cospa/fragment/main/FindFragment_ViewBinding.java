/*
 * Connects FindFragment's bound fields to views in its inflated layout and routes clicks on the
 * back-to-top, empty-retry and error-retry views to onViewClicked. The constructor finds each view
 * by id and fails with the given description if it is missing or of the wrong type. It keeps the
 * three clickable views so that unbind can clear their listeners along with the fragment's fields.
 */
package com.ralrora.cospa.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private FindFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090292;

  private View view7f0901f4;

  private View view7f0901fd;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // img_to_up is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_to_up, "field 'imgToUp' and method 'onViewClicked'");
    target.imgToUp = Utils.castView(view, R.id.img_to_up, "field 'imgToUp'", ImageView.class);
    view7f090292 = view;
    // DebouncingOnClickListener forwards a click to doClick and ignores repeated clicks in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_refresh, "method 'onViewClicked'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onViewClicked'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;
    target.imgToUp = null;

    // Removing the listeners stops the views from holding on to the fragment.
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
  }
}
