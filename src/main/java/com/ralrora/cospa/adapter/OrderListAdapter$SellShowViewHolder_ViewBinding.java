/*
 * Attaches a SellShowViewHolder to the earnings text and the share image in its row. unbind clears
 * both fields and the holder reference, and throws if it is called a second time.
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

public class OrderListAdapter$SellShowViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.SellShowViewHolder target;

  @UiThread
  public OrderListAdapter$SellShowViewHolder_ViewBinding(OrderListAdapter.SellShowViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks either id or the view found has a different class.
    target.sellMoneyText = Utils.findRequiredViewAsType(source, R.id.sellMoneyText, "field 'sellMoneyText'", TextView.class);
    target.imgEarnMoney = Utils.findRequiredViewAsType(source, R.id.img_earn_money, "field 'imgEarnMoney'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.SellShowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellMoneyText = null;
    target.imgEarnMoney = null;
  }
}
