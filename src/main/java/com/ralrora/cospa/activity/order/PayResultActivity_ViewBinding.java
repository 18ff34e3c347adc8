/*
 * Binds PayResultActivity's toolbar and lookOrder button fields to views by id, searching either
 * the window's decor view or a given source view, and clears both fields again in unbind.
 */
package com.ralrora.cospa.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // With no explicit source, the whole window's decor view is searched, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lookOrder = Utils.findRequiredViewAsType(source, R.id.look_order, "field 'lookOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // target doubles as the bound flag; it is nulled before the fields are cleared, so a second
    // unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lookOrder = null;
  }
}
