/*
 * Assigns the four views of one attention header item to its view holder's fields, and clears them
 * again on unbind. The constructor takes the holder and its item view. Each lookup throws if the
 * id is missing or the view has another type, so binding fails early on a mismatched layout.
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

public class AttentionHeaderAdapter$AttentionHeaderViewHolder_ViewBinding implements Unbinder {
  private AttentionHeaderAdapter.AttentionHeaderViewHolder target;

  @UiThread
  public AttentionHeaderAdapter$AttentionHeaderViewHolder_ViewBinding(
      AttentionHeaderAdapter.AttentionHeaderViewHolder target, View source) {
    this.target = target;

    target.attentionLayout = Utils.findRequiredViewAsType(source, R.id.attention_layout, "field 'attentionLayout'", LinearLayout.class);
    target.attentionImage = Utils.findRequiredViewAsType(source, R.id.attentionImage, "field 'attentionImage'", ImageView.class);
    target.attentionStatus = Utils.findRequiredViewAsType(source, R.id.attentionStatus, "field 'attentionStatus'", TextView.class);
    target.userAuthor = Utils.findRequiredViewAsType(source, R.id.userAuthor, "field 'userAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionHeaderAdapter.AttentionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as cleared, so a second unbind throws at
    // the check above.
    this.target = null;

    target.attentionLayout = null;
    target.attentionImage = null;
    target.attentionStatus = null;
    target.userAuthor = null;
  }
}
