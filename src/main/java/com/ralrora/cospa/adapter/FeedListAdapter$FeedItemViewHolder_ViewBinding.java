/*
 * Binds the five views of a FeedListAdapter.FeedItemViewHolder row from the row's root view and
 * clears them on unbind, following the ButterKnife Unbinder contract.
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

public class FeedListAdapter$FeedItemViewHolder_ViewBinding implements Unbinder {
  private FeedListAdapter.FeedItemViewHolder target;

  @UiThread
  public FeedListAdapter$FeedItemViewHolder_ViewBinding(FeedListAdapter.FeedItemViewHolder target,
      View source) {
    this.target = target;

    // Every view here is required: a missing id or a mismatched view type makes the lookup throw
    // when the holder is created, not later when it is bound.
    target.feedUserAvatar = Utils.findRequiredViewAsType(source, R.id.feed_user_avatar, "field 'feedUserAvatar'", ImageView.class);
    target.feedUserName = Utils.findRequiredViewAsType(source, R.id.feed_user_name, "field 'feedUserName'", TextView.class);
    target.feedGiftImg = Utils.findRequiredViewAsType(source, R.id.feed_gift_img, "field 'feedGiftImg'", ImageView.class);
    target.feedGiftCount = Utils.findRequiredViewAsType(source, R.id.feed_gift_count, "field 'feedGiftCount'", TextView.class);
    target.feedTypeText = Utils.findRequiredViewAsType(source, R.id.feed_type_text, "field 'feedTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedListAdapter.FeedItemViewHolder target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw rather than run twice on
    // the same holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedUserAvatar = null;
    target.feedUserName = null;
    target.feedGiftImg = null;
    target.feedGiftCount = null;
    target.feedTypeText = null;
  }
}
