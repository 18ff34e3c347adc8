/*
 * Binds DeliverGoodsActivity's toolbar, two receiver labels and two input fields by id. Clicks on
 * the confirm button reach the activity's onClick through a debounced listener. unbind nulls all
 * five fields, detaches that listener and refuses a second call.
 */
package com.ralrora.cospa.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class DeliverGoodsActivity_ViewBinding implements Unbinder {
  private DeliverGoodsActivity target;

  /**
   * The confirm button, kept only so unbind can remove its click listener.
   */
  private View view7f0900d2;

  @UiThread
  public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverGoodsActivity_ViewBinding(final DeliverGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.deliverTextReceiver = Utils.findRequiredViewAsType(source, R.id.deliver_textReceiver, "field 'deliverTextReceiver'", TextView.class);
    target.deliverTextAddress = Utils.findRequiredViewAsType(source, R.id.deliver_textAddress, "field 'deliverTextAddress'", TextView.class);
    target.deliverEditCompany = Utils.findRequiredViewAsType(source, R.id.deliver_editCompany, "field 'deliverEditCompany'", EditText.class);
    target.deliverEditNumber = Utils.findRequiredViewAsType(source, R.id.deliver_editNumber, "field 'deliverEditNumber'", EditText.class);
    // The view id is required; a layout without it makes binding throw instead of leaving the
    // button unwired.
    view = Utils.findRequiredView(source, R.id.deliver_textSure, "method 'onClick'");
    view7f0900d2 = view;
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
    DeliverGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.deliverTextReceiver = null;
    target.deliverTextAddress = null;
    target.deliverEditCompany = null;
    target.deliverEditNumber = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
  }
}
