/*
 * Connects the shopping screen's view fields to views in its layout and later clears them. The
 * single-argument constructor searches from the window's decor view, so it only works after the
 * content view is set. Each lookup fails at once if an id is missing or has the wrong type. unbind
 * may run once per binding.
 */
package com.ralrora.cospa.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type throws, and the quoted field name appears in the message.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.shoppingTimeHour1 = Utils.findRequiredViewAsType(source, R.id.shopping_time_hour_1, "field 'shoppingTimeHour1'", TextView.class);
    target.shoppingTimeHour2 = Utils.findRequiredViewAsType(source, R.id.shopping_time_hour_2, "field 'shoppingTimeHour2'", TextView.class);
    target.shoppingTimeMinute1 = Utils.findRequiredViewAsType(source, R.id.shopping_time_minute_1, "field 'shoppingTimeMinute1'", TextView.class);
    target.shoppingTimeMinute2 = Utils.findRequiredViewAsType(source, R.id.shopping_time_minute_2, "field 'shoppingTimeMinute2'", TextView.class);
    target.shoppingTimeSecond1 = Utils.findRequiredViewAsType(source, R.id.shopping_time_second_1, "field 'shoppingTimeSecond1'", TextView.class);
    target.shoppingTimeSecond2 = Utils.findRequiredViewAsType(source, R.id.shopping_time_second_2, "field 'shoppingTimeSecond2'", TextView.class);
    target.shoppingKillTitle = Utils.findRequiredViewAsType(source, R.id.shopping_kill_title, "field 'shoppingKillTitle'", TextView.class);
    target.shoppingKillText = Utils.findRequiredViewAsType(source, R.id.shopping_skill_text, "field 'shoppingKillText'", TextView.class);
    target.killRecyclerView = Utils.findRequiredViewAsType(source, R.id.kill_recycler_view, "field 'killRecyclerView'", RecyclerView.class);
    target.shoppingBuyTitle = Utils.findRequiredViewAsType(source, R.id.shopping_buy_title, "field 'shoppingBuyTitle'", TextView.class);
    target.buyRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_recycler_view, "field 'buyRecyclerView'", RecyclerView.class);
    // These two fields are plain View, so only their presence is checked, not a subtype.
    target.killLayout = Utils.findRequiredView(source, R.id.kill_layout, "field 'killLayout'");
    target.buyLayout = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used before the fields are nulled.
    this.target = null;

    target.multiStateView = null;
    target.shoppingTimeHour1 = null;
    target.shoppingTimeHour2 = null;
    target.shoppingTimeMinute1 = null;
    target.shoppingTimeMinute2 = null;
    target.shoppingTimeSecond1 = null;
    target.shoppingTimeSecond2 = null;
    target.shoppingKillTitle = null;
    target.shoppingKillText = null;
    target.killRecyclerView = null;
    target.shoppingBuyTitle = null;
    target.buyRecyclerView = null;
    target.killLayout = null;
    target.buyLayout = null;
  }
}
