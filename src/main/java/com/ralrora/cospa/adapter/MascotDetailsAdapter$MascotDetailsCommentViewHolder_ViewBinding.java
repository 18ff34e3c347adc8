/*
 * Attaches the ten views of a comment row to its view holder and detaches them again. The
 * constructor fills each holder field by id lookup under the row's root view. unbind clears the
 * same fields and throws if it is called again. The stored target is the only state and shows
 * whether the binding is still active.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.TypeTextView;

public class MascotDetailsAdapter$MascotDetailsCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to refuse a second call.
   */
  private MascotDetailsAdapter.MascotDetailsCommentViewHolder target;

  @UiThread
  public MascotDetailsAdapter$MascotDetailsCommentViewHolder_ViewBinding(
      MascotDetailsAdapter.MascotDetailsCommentViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an exception whose message uses the quoted
    // field description.
    target.imageCommentHead = Utils.findRequiredViewAsType(source, R.id.mascot_details_item_iv_commentHead, "field 'imageCommentHead'", ImageView.class);
    target.commentInfoLayout = Utils.findRequiredViewAsType(source, R.id.mascot_details_item_commentInfoLayout, "field 'commentInfoLayout'", AuthorImageView.class);
    target.textCommentName = Utils.findRequiredViewAsType(source, R.id.mascot_details_item_commentName, "field 'textCommentName'", TextView.class);
    target.itemZan = Utils.findRequiredViewAsType(source, R.id.mascot_details_item_zan, "field 'itemZan'", ImageTextItem.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.mascot_details_item_time, "field 'textTime'", ImageTextItem.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.mascot_details_item_tv_content, "field 'textContent'", TypeTextView.class);
    // The image strip is a RecyclerView here; the adapter gives it a layout manager and an adapter
    // at bind time.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RecyclerView.class);
    target.imageChildHead = Utils.findRequiredViewAsType(source, R.id.mascot_details_item_iv_childHead, "field 'imageChildHead'", ImageView.class);
    target.textChildContent = Utils.findRequiredViewAsType(source, R.id.mascot_details_item_iv_childContent, "field 'textChildContent'", TextView.class);
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.mascot_details_item_childLayout, "field 'childLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MascotDetailsAdapter.MascotDetailsCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind always hits the exception above.
    this.target = null;

    // Releases the row's views from the holder; the holder must not be used after this.
    target.imageCommentHead = null;
    target.commentInfoLayout = null;
    target.textCommentName = null;
    target.itemZan = null;
    target.textTime = null;
    target.textContent = null;
    target.imageLayout = null;
    target.imageChildHead = null;
    target.textChildContent = null;
    target.childLayout = null;
  }
}
