/*
 * Looks up the views of a CategoryFragment's layout from a root view and stores them in the
 * fragment's fields, throwing if a required id is absent or has another type. The go-up and go-to
 * image views also get debounced click listeners, and both forward the clicked view to the
 * fragment's single onViewClicked. The constructor runs once against the inflated layout. unbind
 * then nulls every field, detaches both listeners, and may be called only once.
 */
package com.ralrora.cospa.fragment.tan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Holds the go-up view so unbind can remove its click listener later.
   */
  private View view2131296450;

  private View view2131296449;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.category_stateView, "field 'stateView'", MultiStateView.class);
    target.textNotice = Utils.findRequiredViewAsType(source, R.id.category_tv_notice, "field 'textNotice'", TextView.class);
    target.imageNotice = Utils.findRequiredViewAsType(source, R.id.category_iv_notice, "field 'imageNotice'", ImageView.class);
    target.layoutNotice = Utils.findRequiredView(source, R.id.category_noticeLayout, "field 'layoutNotice'");
    // The description string names both the field and the method, so the exception for a missing
    // view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.category_goup, "field 'imageGoUp' and method 'onViewClicked'");
    target.imageGoUp = Utils.castView(view, R.id.category_goup, "field 'imageGoUp'", ImageView.class);
    view2131296450 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // posted, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_goto, "field 'imageGoTo' and method 'onViewClicked'");
    target.imageGoTo = Utils.castView(view, R.id.category_goto, "field 'imageGoTo'", ImageView.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gradientView = Utils.findRequiredView(source, R.id.gradient_view, "field 'gradientView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.stateView = null;
    target.textNotice = null;
    target.imageNotice = null;
    target.layoutNotice = null;
    target.imageGoUp = null;
    target.imageGoTo = null;
    target.gradientView = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the fragment
    // along with the view references.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
