/*
 * Binds the price popup's seven view fields to views found by id in its inflated content, and
 * clears them again on unbind. Every lookup is required, so a layout that lacks any of these ids
 * fails when binding instead of leaving a null field.
 */
package com.ralrora.cospa.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.KeyBoardView;

public class EaseChangePricePopupWindow_ViewBinding implements Unbinder {
  private EaseChangePricePopupWindow target;

  @UiThread
  public EaseChangePricePopupWindow_ViewBinding(EaseChangePricePopupWindow target, View source) {
    this.target = target;

    target.editChangePrice = Utils.findRequiredViewAsType(source, R.id.editChangePrice, "field 'editChangePrice'", TextView.class);
    target.editPledgePriceLayout = Utils.findRequiredView(source, R.id.editPledgePriceLayout, "field 'editPledgePriceLayout'");
    target.editPledgePrice = Utils.findRequiredViewAsType(source, R.id.editPledgePrice, "field 'editPledgePrice'", TextView.class);
    target.editSendPrice = Utils.findRequiredViewAsType(source, R.id.editSendPrice, "field 'editSendPrice'", TextView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", KeyBoardView.class);
    target.tempView = Utils.findRequiredView(source, R.id.temp_view, "field 'tempView'");
    target.freightLayout = Utils.findRequiredView(source, R.id.freightLayout, "field 'freightLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChangePricePopupWindow target = this.target;
    // Unbinding works only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's fields are cleared here; this binding attached no listeners, so it has
    // none to detach.
    target.editChangePrice = null;
    target.editPledgePriceLayout = null;
    target.editPledgePrice = null;
    target.editSendPrice = null;
    target.keyboard = null;
    target.tempView = null;
    target.freightLayout = null;
  }
}
