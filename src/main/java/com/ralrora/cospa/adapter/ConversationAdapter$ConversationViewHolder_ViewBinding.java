/*
 * Binds the six view fields of a ConversationAdapter.ConversationViewHolder to child views of its
 * row by id, and unbind later sets them back to null. The constructor fills the fields and unbind
 * clears them, and a second unbind throws because target is cleared on the first call.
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
import com.ralrora.cospa.view.AuthorImageView;

public class ConversationAdapter$ConversationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a repeated unbind can be detected.
   */
  private ConversationAdapter.ConversationViewHolder target;

  @UiThread
  public ConversationAdapter$ConversationViewHolder_ViewBinding(
      ConversationAdapter.ConversationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name only labels that error.
    target.conversationAvatar = Utils.findRequiredViewAsType(source, R.id.conversation_avatar, "field 'conversationAvatar'", ImageView.class);
    target.conversationAuthor = Utils.findRequiredViewAsType(source, R.id.conversation_author, "field 'conversationAuthor'", AuthorImageView.class);
    target.conversationName = Utils.findRequiredViewAsType(source, R.id.conversation_name, "field 'conversationName'", TextView.class);
    target.conversationTime = Utils.findRequiredViewAsType(source, R.id.conversation_time, "field 'conversationTime'", TextView.class);
    target.conversationContent = Utils.findRequiredViewAsType(source, R.id.conversation_content, "field 'conversationContent'", TextView.class);
    target.conversationUnRead = Utils.findRequiredViewAsType(source, R.id.conversation_un_read, "field 'conversationUnRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationAdapter.ConversationViewHolder target = this.target;
    // Target is cleared before the fields are nulled, so a second unbind fails here rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationAvatar = null;
    target.conversationAuthor = null;
    target.conversationName = null;
    target.conversationTime = null;
    target.conversationContent = null;
    target.conversationUnRead = null;
  }
}
