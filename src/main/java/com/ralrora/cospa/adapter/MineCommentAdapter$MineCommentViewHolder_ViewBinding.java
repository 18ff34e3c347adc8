/*
 * Binds a MineCommentViewHolder to its comment item layout. It looks up six views by id (the like
 * and time items, the content text, the reply text, the image and the title) and assigns each to
 * the holder field of the same role. unbind clears all six fields and the target, and a second
 * unbind throws.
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
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.TypeTextView;

public class MineCommentAdapter$MineCommentViewHolder_ViewBinding implements Unbinder {
  private MineCommentAdapter.MineCommentViewHolder target;

  @UiThread
  public MineCommentAdapter$MineCommentViewHolder_ViewBinding(MineCommentAdapter.MineCommentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the layout lacks the id or
    // the view has a different type. A mismatched layout therefore fails as soon as the holder is
    // created, not later during binding.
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
    MineCommentAdapter.MineCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentThumbUp = null;
    target.commentTime = null;
    target.commentContent = null;
    target.replyComment = null;
    target.commentImage = null;
    target.commentTitle = null;
  }
}
