/*
 * Connects TanFragment's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view, assigns it to the fragment and routes clicks on the
 * release and search views to onViewClicked. The two clickable views are kept so unbind can detach
 * their listeners and clear the fragment's fields.
 */
package com.ralrora.cospa.fragment.tan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.ReleaseImageView;
import com.ralrora.cospa.view.tabLayout.TabLayout;

public class TanFragment_ViewBinding implements Unbinder {
  private TanFragment target;

  /**
   * These are held only so unbind can remove the click listeners it set.
   */
  private View releaseView;
  private View searchView;

  @UiThread
  public TanFragment_ViewBinding(final TanFragment target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredView(source, R.id.tantan_topLayout, "field 'topLayout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.frame_tantan_viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.frame_tan_tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.frame_release_tan, "field 'frameReleaseTan' and method 'onViewClicked'");
    target.frameReleaseTan = Utils.castView(view, R.id.frame_release_tan, "field 'frameReleaseTan'", ReleaseImageView.class);
    releaseView = view;
    // The debouncing listener drops a click that arrives right after an earlier one, so a double
    // tap does not open the popup or search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_search_tan, "method 'onViewClicked'");
    searchView = view;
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
    TanFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.frameReleaseTan = null;

    // Removing the listeners drops their references to the fragment captured in the constructor.
    releaseView.setOnClickListener(null);
    releaseView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
