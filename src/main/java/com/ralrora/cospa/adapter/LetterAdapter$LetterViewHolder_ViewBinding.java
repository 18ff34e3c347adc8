/*
 * Binds the seven views of a conversation list row onto its holder, and later clears them. Each
 * view is looked up under source by id: chatLayout is stored as a plain View, while the others are
 * checked against their widget class. unbind nulls every field and the stored target, so calling
 * it twice throws.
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

public class LetterAdapter$LetterViewHolder_ViewBinding implements Unbinder {
  private LetterAdapter.LetterViewHolder target;

  @UiThread
  public LetterAdapter$LetterViewHolder_ViewBinding(LetterAdapter.LetterViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes binding fail immediately rather than
    // leaving a null field.
    target.chatLayout = Utils.findRequiredView(source, R.id.chatLayout, "field 'chatLayout'");
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.view_item_letter_iv_head, "field 'imageHead'", ImageView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.view_item_letter_infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.textNick = Utils.findRequiredViewAsType(source, R.id.view_item_letter_tv_nick, "field 'textNick'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.view_item_letter_tv_content, "field 'textContent'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.view_item_letter_tv_time, "field 'textTime'", TextView.class);
    target.textNewMessage = Utils.findRequiredViewAsType(source, R.id.view_item_letter_tv_newMessageHint, "field 'textNewMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterAdapter.LetterViewHolder target = this.target;
    // Checked before clearing, so a second unbind fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatLayout = null;
    target.imageHead = null;
    target.infoLayout = null;
    target.textNick = null;
    target.textContent = null;
    target.textTime = null;
    target.textNewMessage = null;
  }
}
