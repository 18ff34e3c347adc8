/*
 * Copies the account text, the content layout and the selection icon of one cash account row into
 * a CashAccountAdapter.CashAccountViewHolder, and nulls them again on unbind. Binding throws if
 * any of the three ids is missing or of another class. A second unbind throws because target is
 * already cleared.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class CashAccountAdapter$CashAccountViewHolder_ViewBinding implements Unbinder {
  private CashAccountAdapter.CashAccountViewHolder target;

  @UiThread
  public CashAccountAdapter$CashAccountViewHolder_ViewBinding(
      CashAccountAdapter.CashAccountViewHolder target, View source) {
    this.target = target;

    target.cashAccount = Utils.findRequiredViewAsType(source, R.id.cashAccount, "field 'cashAccount'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.cashSelectIcon = Utils.findRequiredViewAsType(source, R.id.cashSelectIcon, "field 'cashSelectIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAccountAdapter.CashAccountViewHolder target = this.target;
    // target doubles as the bound flag: it stays non-null until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashAccount = null;
    target.contentLayout = null;
    target.cashSelectIcon = null;
  }
}
