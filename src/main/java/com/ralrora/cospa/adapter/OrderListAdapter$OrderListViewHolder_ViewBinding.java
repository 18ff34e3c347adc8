/*
 * Attaches an OrderListViewHolder to the eight views in one inflated order row, and later detaches
 * them. The constructor finds each id under the given root view and assigns the view to the
 * holder's package-private field of the same name. unbind clears those fields and the stored
 * holder reference, so each binding can be released only once.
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
import com.ralrora.cospa.view.TypeTextView;

public class OrderListAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OrderListAdapter.OrderListViewHolder target;

  @UiThread
  public OrderListAdapter$OrderListViewHolder_ViewBinding(OrderListAdapter.OrderListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with this id or the view is not of the stated
    // class, so the buyer and seller row layouts must both contain all eight ids. The quoted text
    // names the field in that error.
    target.orderItemImageCover = Utils.findRequiredViewAsType(source, R.id.order_item_imageCover, "field 'orderItemImageCover'", ImageView.class);
    target.orderItemTextTitle = Utils.findRequiredViewAsType(source, R.id.order_item_textTitle, "field 'orderItemTextTitle'", TypeTextView.class);
    target.orderItemTextPrice = Utils.findRequiredViewAsType(source, R.id.order_item_textPrice, "field 'orderItemTextPrice'", TypeTextView.class);
    target.orderItemTextStatus = Utils.findRequiredViewAsType(source, R.id.order_item_textStatus, "field 'orderItemTextStatus'", TextView.class);
    target.orderItemImageHead = Utils.findRequiredViewAsType(source, R.id.order_item_imageHead, "field 'orderItemImageHead'", ImageView.class);
    target.orderItemTextName = Utils.findRequiredViewAsType(source, R.id.order_item_textName, "field 'orderItemTextName'", TextView.class);
    target.addComment = Utils.findRequiredViewAsType(source, R.id.add_comment, "field 'addComment'", TextView.class);
    target.deleteOrder = Utils.findRequiredViewAsType(source, R.id.delete_order, "field 'deleteOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderListViewHolder target = this.target;
    // The first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderItemImageCover = null;
    target.orderItemTextTitle = null;
    target.orderItemTextPrice = null;
    target.orderItemTextStatus = null;
    target.orderItemImageHead = null;
    target.orderItemTextName = null;
    target.addComment = null;
    target.deleteOrder = null;
  }
}
