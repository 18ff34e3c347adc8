/*
 * Connects AttentionFragment's annotated fields to views inside the given root and sends clicks on
 * the back-to-top, empty-retry and error-retry views to onViewClicked. The constructor does every
 * lookup at once. unbind may run once afterwards: it nulls the fields and removes the listeners so
 * the views no longer hold the fragment.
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

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the next two
   * fields.
   */
  private View view2131296914;

  private View view2131296756;

  private View view2131296765;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, so a
    // layout without any of these views fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // This view is looked up once, then both cast into imgToUp and given a click listener.
    view = Utils.findRequiredView(source, R.id.img_to_up, "field 'imgToUp' and method 'onViewClicked'");
    target.imgToUp = Utils.castView(view, R.id.img_to_up, "field 'imgToUp'", ImageView.class);
    view2131296914 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap on retry starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_refresh, "method 'onViewClicked'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onViewClicked'");
    view2131296765 = view;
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
    AttentionFragment target = this.target;
    // A second call throws instead of passing silently, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the null check catches any later call.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;
    target.imgToUp = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
