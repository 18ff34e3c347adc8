/*
 * Binds the nine view fields of a comment row holder by id, including the custom HeadView,
 * AuthorImageView, ImageTextItem and TypeTextView types, and nulls them all in unbind. Unbind may
 * run only once, because target is cleared on the first call and a second call throws.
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
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.TypeTextView;

public class CommentMineAdapter$CommentMineViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind.
   */
  private CommentMineAdapter.CommentMineViewHolder target;

  @UiThread
  public CommentMineAdapter$CommentMineViewHolder_ViewBinding(
      CommentMineAdapter.CommentMineViewHolder target, View source) {
    this.target = target;

    // Each view is cast to the declared class. The row layout must hold every id with a view of
    // that exact type, or the lookup throws and names the field.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", HeadView.class);
    target.commentAuthorImage = Utils.findRequiredViewAsType(source, R.id.comment_author_image, "field 'commentAuthorImage'", AuthorImageView.class);
    target.commentUserName = Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'commentUserName'", TextView.class);
    target.commentThumbUp = Utils.findRequiredViewAsType(source, R.id.comment_thumb_up, "field 'commentThumbUp'", ImageTextItem.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", ImageTextItem.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.replyComment = Utils.findRequiredViewAsType(source, R.id.reply_comment, "field 'replyComment'", TypeTextView.class);
    target.commentImage = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'commentImage'", ImageView.class);
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'commentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMineAdapter.CommentMineViewHolder target = this.target;
    // The check on target comes before it is cleared, so a repeated unbind fails loudly instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.commentAuthorImage = null;
    target.commentUserName = null;
    target.commentThumbUp = null;
    target.commentTime = null;
    target.commentContent = null;
    target.replyComment = null;
    target.commentImage = null;
    target.commentTitle = null;
  }
}
