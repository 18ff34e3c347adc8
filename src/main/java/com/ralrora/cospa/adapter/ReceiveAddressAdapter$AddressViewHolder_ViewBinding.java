/*
 * Wires an AddressViewHolder to its item view. The constructor finds the three TextViews and the
 * CheckBox by id and stores them in the holder's fields. It then attaches debouncing click
 * listeners to the checkbox and to the edit and delete views, and all three forward to the
 * holder's single onClick. The three clicked views are kept in fields so that unbind can detach
 * their listeners. unbind may run only once, because it nulls target and a second call finds null.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ReceiveAddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReceiveAddressAdapter.AddressViewHolder target;

  /**
   * Checkbox view, kept only so unbind can remove its click listener.
   */
  private View view2131296302;

  private View view2131296720;

  private View view2131296625;

  @UiThread
  public ReceiveAddressAdapter$AddressViewHolder_ViewBinding(
      final ReceiveAddressAdapter.AddressViewHolder target, View source) {
    this.target = target;

    View view;
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiverName, "field 'receiverName'", TextView.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    // The checkbox is fetched as a plain View first because it is both a field and a click source;
    // castView then checks that it really is a CheckBox.
    view = Utils.findRequiredView(source, R.id.addressCheckBox, "field 'addressCheckBox' and method 'onClick'");
    target.addressCheckBox = Utils.castView(view, R.id.addressCheckBox, "field 'addressCheckBox'", CheckBox.class);
    view2131296302 = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit and delete views are not stored on the holder; they are looked up only to attach
    // the shared onClick.
    view = Utils.findRequiredView(source, R.id.editAddress, "method 'onClick'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteAddress, "method 'onClick'");
    view2131296625 = view;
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
    ReceiveAddressAdapter.AddressViewHolder target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiverName = null;
    target.receiverPhone = null;
    target.addressText = null;
    target.addressCheckBox = null;

    // Removing the listeners stops the views from holding the holder through the anonymous
    // listener classes.
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
