/*
 * Connects RechargeActivity to its layout. The constructor looks up five views into the activity's
 * fields and routes clicks on the confirm button and on the empty and error refresh buttons to
 * onClick. Each click goes through a debouncing listener that drops repeated taps arriving
 * together. unbind reverses both steps and may run only once.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View view7f090244;

  private View view7f0901f4;

  private View view7f0901fd;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rechargeTextBalance = Utils.findRequiredViewAsType(source, R.id.recharge_textBalance, "field 'rechargeTextBalance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.rechargeRadioGroup = Utils.findRequiredViewAsType(source, R.id.recharge_radioGroup, "field 'rechargeRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.recharge_textSure, "method 'onClick'");
    view7f090244 = view;
    // All three listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_refresh, "method 'onClick'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onClick'");
    view7f0901fd = view;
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
    RechargeActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rechargeTextBalance = null;
    target.recyclerView = null;
    target.multiStateView = null;
    target.rechargeRadioGroup = null;

    // Removing the listeners drops their references to the activity.
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
  }
}
