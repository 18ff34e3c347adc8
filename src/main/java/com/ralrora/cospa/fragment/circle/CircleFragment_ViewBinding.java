/*
 * Connects CircleFragment's annotated fields to views found in the inflated layout and routes
 * clicks on four of them to onViewClicked. The constructor fills every field and attaches the
 * listeners; unbind clears the fields, detaches the listeners and throws if run a second time. The
 * four view2131296392-style fields exist so unbind can still reach the views whose listeners it
 * must remove after the fragment's fields are nulled.
 */
package com.ralrora.cospa.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.ReleaseImageView;
import com.ralrora.cospa.view.tabLayout.TabLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private CircleFragment target;

  /**
   * Keeps the filterDynamicLayout view so unbind can remove its click listener.
   */
  private View view2131296392;

  /**
   * Keeps filterView so unbind can detach its listener.
   */
  private View view2131296394;

  /**
   * Keeps filterPanel for listener removal in unbind.
   */
  private View view2131296396;

  /**
   * Keeps the release view as a plain View for listener removal in unbind.
   */
  private View view2131296399;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given field description when the id is absent, so a layout
    // lacking any of these ids cannot be bound.
    target.topLayout = Utils.findRequiredView(source, R.id.circle_topLayout, "field 'topLayout'");
    view = Utils.findRequiredView(source, R.id.circle_filterDynamicLayout, "field 'filterDynamicLayout' and method 'onViewClicked'");
    target.filterDynamicLayout = view;
    view2131296392 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, before its
    // re-enable step has run on the main thread, then passes the view to onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterDynamicTextView = Utils.findRequiredViewAsType(source, R.id.circle_filterDynamicTextView, "field 'filterDynamicTextView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.circle_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.circle_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.circle_filter, "field 'filterView' and method 'onViewClicked'");
    target.filterView = view;
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_filterPanel, "field 'filterPanel' and method 'onViewClicked'");
    target.filterPanel = view;
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.circle_filterRecyclerView, "field 'filterRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.circle_release, "field 'releaseImageView' and method 'onViewClicked'");
    // castView checks the found view against ReleaseImageView before assigning the fragment field,
    // while view2131296399 keeps the same view untyped.
    target.releaseImageView = Utils.castView(view, R.id.circle_release, "field 'releaseImageView'", ReleaseImageView.class);
    view2131296399 = view;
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
    CircleFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.filterDynamicLayout = null;
    target.filterDynamicTextView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.filterView = null;
    target.filterPanel = null;
    target.filterRecyclerView = null;
    target.releaseImageView = null;

    // Listeners are removed through the kept views, because the fragment's own fields are already
    // null at this point.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
