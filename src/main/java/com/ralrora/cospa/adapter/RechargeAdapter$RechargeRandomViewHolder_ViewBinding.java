/*
 * Binds a RechargeRandomViewHolder by looking up the amount EditText, the FrameLayout content area
 * and the contentTemp view by id and storing them in the holder's fields. No listeners are
 * attached here; the adapter sets them on every bind. unbind nulls the fields and throws if called
 * a second time.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class RechargeAdapter$RechargeRandomViewHolder_ViewBinding implements Unbinder {
  private RechargeAdapter.RechargeRandomViewHolder target;

  @UiThread
  public RechargeAdapter$RechargeRandomViewHolder_ViewBinding(
      RechargeAdapter.RechargeRandomViewHolder target, View source) {
    this.target = target;

    target.randomEdit = Utils.findRequiredViewAsType(source, R.id.recharge_random_edit, "field 'randomEdit'", EditText.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    target.contentTemp = Utils.findRequiredView(source, R.id.contentTemp, "field 'contentTemp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAdapter.RechargeRandomViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.randomEdit = null;
    target.contentLayout = null;
    target.contentTemp = null;
  }
}
