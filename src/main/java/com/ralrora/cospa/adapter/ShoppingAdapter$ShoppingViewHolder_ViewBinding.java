/*
 * Finds the six child views of a shopping row by id and stores them in the holder's fields,
 * failing at once if any required view is missing or has another type. The holder is kept until
 * unbind, which nulls every field so the holder stops referencing the row's views; unbind may run
 * only once per binding.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ShoppingAdapter$ShoppingViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; a null value is what marks the binding as
   * already released.
   */
  private ShoppingAdapter.ShoppingViewHolder target;

  @UiThread
  public ShoppingAdapter$ShoppingViewHolder_ViewBinding(ShoppingAdapter.ShoppingViewHolder target,
      View source) {
    this.target = target;

    target.shoppingImage = Utils.findRequiredViewAsType(source, R.id.shopping_image, "field 'shoppingImage'", ImageView.class);
    // The term view is looked up as an ImageView, so the layout must use an image view under this
    // id, not a text view.
    target.shoppingTerm = Utils.findRequiredViewAsType(source, R.id.shopping_term, "field 'shoppingTerm'", ImageView.class);
    target.shoppingName = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'shoppingName'", TextView.class);
    target.shoppingPrice = Utils.findRequiredViewAsType(source, R.id.shopping_price, "field 'shoppingPrice'", TextView.class);
    target.shoppingOldPrice = Utils.findRequiredViewAsType(source, R.id.shopping_old_price, "field 'shoppingOldPrice'", TextView.class);
    target.shoppingOperate = Utils.findRequiredViewAsType(source, R.id.shopping_operate, "field 'shoppingOperate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingAdapter.ShoppingViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partly finished unbind
    // counts as released.
    this.target = null;

    target.shoppingImage = null;
    target.shoppingTerm = null;
    target.shoppingName = null;
    target.shoppingPrice = null;
    target.shoppingOldPrice = null;
    target.shoppingOperate = null;
  }
}
