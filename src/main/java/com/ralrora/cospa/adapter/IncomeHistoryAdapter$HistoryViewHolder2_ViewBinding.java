/*
 * Extends the shared row binding for the cash-style holder, binding its image and description
 * views after the parent has bound the four common ones. unbind clears them here, then delegates
 * to the parent.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class IncomeHistoryAdapter$HistoryViewHolder2_ViewBinding extends IncomeHistoryAdapter$HistoryBaseViewHolder_ViewBinding {
  /**
   * Narrower-typed copy of the target, cleared independently of the parent's reference so each
   * level can detect a repeated unbind.
   */
  private IncomeHistoryAdapter.HistoryViewHolder2 target;

  @UiThread
  public IncomeHistoryAdapter$HistoryViewHolder2_ViewBinding(IncomeHistoryAdapter.HistoryViewHolder2 target,
      View source) {
    super(target, source);

    this.target = target;

    target.incomeImage = Utils.findRequiredViewAsType(source, R.id.incomeImage, "field 'incomeImage'", ImageView.class);
    target.incomeDescription = Utils.findRequiredViewAsType(source, R.id.incomeDescription, "field 'incomeDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeHistoryAdapter.HistoryViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeImage = null;
    target.incomeDescription = null;

    super.unbind();
  }
}
