/*
 * Binds the income-history screen's views into the activity's fields and sends a debounced click
 * on the time layout to the activity's no-argument onClick. The constructor looks up each view
 * under the given root. ButterKnife's required lookup throws if a view is missing or has the wrong
 * type. It also keeps the clicked view so that unbind can remove its listener. unbind clears the
 * activity's view fields and may run once; a second call throws.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class InComeHistoryActivity_ViewBinding implements Unbinder {
  private InComeHistoryActivity target;

  /**
   * Kept only so that unbind can detach the click listener set in the constructor.
   */
  private View view7f09029a;

  @UiThread
  public InComeHistoryActivity_ViewBinding(InComeHistoryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InComeHistoryActivity_ViewBinding(final InComeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.incomeTextMoney = Utils.findRequiredViewAsType(source, R.id.income_textMoney, "field 'incomeTextMoney'", TextView.class);
    target.incomeTextTime = Utils.findRequiredViewAsType(source, R.id.income_textTime, "field 'incomeTextTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.income_timeLayout, "method 'onClick'");
    view7f09029a = view;
    // The debounced listener drops a second tap that arrives before ButterKnife re-enables clicks.
    // The activity's onClick takes no view argument, so the tapped view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InComeHistoryActivity target = this.target;
    // A second unbind has no target to clear and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.incomeTextMoney = null;
    target.incomeTextTime = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.centerText = null;
    target.multiStateView = null;
    target.title = null;

    // Removing the listener drops the anonymous class's reference to the activity held by this
    // view.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
