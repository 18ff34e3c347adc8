/*
 * Binds the four views shared by every income history row onto its holder, and later clears them.
 * The constructor looks up each required id under source and stores the typed view on the holder.
 * unbind nulls those fields and the stored target, so a second unbind throws. The two richer
 * holder bindings extend this class: they call its constructor first and its unbind last.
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

public class IncomeHistoryAdapter$HistoryBaseViewHolder_ViewBinding implements Unbinder {
  private IncomeHistoryAdapter.HistoryBaseViewHolder target;

  @UiThread
  public IncomeHistoryAdapter$HistoryBaseViewHolder_ViewBinding(IncomeHistoryAdapter.HistoryBaseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view is of another
    // class.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.nameAndType = Utils.findRequiredViewAsType(source, R.id.nameAndType, "field 'nameAndType'", TextView.class);
    target.incomeDate = Utils.findRequiredViewAsType(source, R.id.incomeDate, "field 'incomeDate'", TextView.class);
    target.incomeMoney = Utils.findRequiredViewAsType(source, R.id.incomeMoney, "field 'incomeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeHistoryAdapter.HistoryBaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.nameAndType = null;
    target.incomeDate = null;
    target.incomeMoney = null;
  }
}
