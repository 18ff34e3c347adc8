/*
 * Wires the add/edit address screen's toolbar, four form fields and the "save" text view into the
 * activity's fields. It also routes clicks on the save text and on the area row to the activity's
 * onClick. The constructor does all lookups up front, so a missing or wrongly typed view fails at
 * bind time. unbind nulls the fields, detaches both listeners, and may run only once.
 */
package com.ralrora.cospa.activity.user;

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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View rightTextView;

  private View receiverAreaLayoutView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The one-argument form searches the activity's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiverName, "field 'receiverName'", EditText.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", EditText.class);
    target.receiverAddress = Utils.findRequiredViewAsType(source, R.id.receiverAddress, "field 'receiverAddress'", EditText.class);
    target.receiverArea = Utils.findRequiredViewAsType(source, R.id.receiverArea, "field 'receiverArea'", TextView.class);
    // right_text is both a bound field and a click target, so it is looked up once and the same
    // view is used for both jobs.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    // castView checks the view's type against TextView and names the field in the error if it does
    // not match.
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiverAreaLayout, "method 'onClick'");
    // The area row has no field of its own and is kept only so its listener can be removed.
    receiverAreaLayoutView = view;
    // Debouncing drops quick repeat taps, so the picker is not asked to open twice in one burst.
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
    AddAddressActivity target = this.target;
    // A null target shows an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAddress = null;
    target.receiverArea = null;
    target.rightText = null;

    // Removing the listeners stops the anonymous classes from keeping the unbound activity
    // reachable.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    receiverAreaLayoutView.setOnClickListener(null);
    receiverAreaLayoutView = null;
  }
}
