/*
 * Connects the five view fields of a liked-item holder to views found by id in its row, and on
 * unbind clears all five and drops the holder, so the row views can be freed.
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
import com.ralrora.cospa.view.TypeTextView;

public class LikeDynamicAdapter$LikeDynamicViewHolder_ViewBinding implements Unbinder {
  private LikeDynamicAdapter.LikeDynamicViewHolder target;

  @UiThread
  public LikeDynamicAdapter$LikeDynamicViewHolder_ViewBinding(LikeDynamicAdapter.LikeDynamicViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or holds a
    // view of another type there.
    target.likeItemIvCover = Utils.findRequiredViewAsType(source, R.id.like_item_iv_cover, "field 'likeItemIvCover'", ImageView.class);
    target.likeItemTitle = Utils.findRequiredViewAsType(source, R.id.like_item_title, "field 'likeItemTitle'", TypeTextView.class);
    target.likeItemContent = Utils.findRequiredViewAsType(source, R.id.like_item_content, "field 'likeItemContent'", TypeTextView.class);
    target.likeItemIvHead = Utils.findRequiredViewAsType(source, R.id.like_item_iv_head, "field 'likeItemIvHead'", ImageView.class);
    target.likeItemTvName = Utils.findRequiredViewAsType(source, R.id.like_item_tv_name, "field 'likeItemTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeDynamicAdapter.LikeDynamicViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeItemIvCover = null;
    target.likeItemTitle = null;
    target.likeItemContent = null;
    target.likeItemIvHead = null;
    target.likeItemTvName = null;
  }
}
