/*
 * Binds a RechargeViewHolder by looking up its two TextViews and the LinearLayout content area by
 * id and storing them in the holder. findRequiredViewAsType fails if a view is missing or has
 * another type. unbind nulls the fields and detects a second call through the nulled target,
 * throwing IllegalStateException.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class RechargeAdapter$RechargeViewHolder_ViewBinding implements Unbinder {
  private RechargeAdapter.RechargeViewHolder target;

  @UiThread
  public RechargeAdapter$RechargeViewHolder_ViewBinding(RechargeAdapter.RechargeViewHolder target,
      View source) {
    this.target = target;

    target.rechargeTextOriginal = Utils.findRequiredViewAsType(source, R.id.recharge_textOriginal, "field 'rechargeTextOriginal'", TextView.class);
    target.rechargeTextNow = Utils.findRequiredViewAsType(source, R.id.recharge_textNow, "field 'rechargeTextNow'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAdapter.RechargeViewHolder target = this.target;
    // Guard against a second unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeTextOriginal = null;
    target.rechargeTextNow = null;
    target.contentLayout = null;
  }
}
