/*
 * Binds the nine views of a FeedMeAdapter.FeedMeViewHolder row, including an AuthorImageView for
 * auth badges, and nulls them all on unbind through the ButterKnife Unbinder interface; each
 * binding object can be unbound only once.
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

public class FeedMeAdapter$FeedMeViewHolder_ViewBinding implements Unbinder {
  private FeedMeAdapter.FeedMeViewHolder target;

  @UiThread
  public FeedMeAdapter$FeedMeViewHolder_ViewBinding(FeedMeAdapter.FeedMeViewHolder target,
      View source) {
    this.target = target;

    // All nine lookups are required, so the layout passed in must contain every one of these ids
    // with a matching view type, or construction of the holder throws.
    target.feedUserImage = Utils.findRequiredViewAsType(source, R.id.feedUserImage, "field 'feedUserImage'", ImageView.class);
    target.feedUserIcon = Utils.findRequiredViewAsType(source, R.id.feedUserIcon, "field 'feedUserIcon'", ImageView.class);
    target.feedUserAuthor = Utils.findRequiredViewAsType(source, R.id.feedUserAuthor, "field 'feedUserAuthor'", AuthorImageView.class);
    target.feedUserName = Utils.findRequiredViewAsType(source, R.id.feedUserName, "field 'feedUserName'", TextView.class);
    target.dynamicImage = Utils.findRequiredViewAsType(source, R.id.dynamicImage, "field 'dynamicImage'", ImageView.class);
    target.dynamicContent = Utils.findRequiredViewAsType(source, R.id.dynamicContent, "field 'dynamicContent'", TextView.class);
    target.feedGoods = Utils.findRequiredViewAsType(source, R.id.feedGoods, "field 'feedGoods'", ImageView.class);
    target.feedGoodsCount = Utils.findRequiredViewAsType(source, R.id.feedGoodsCount, "field 'feedGoodsCount'", TextView.class);
    target.feedTime = Utils.findRequiredViewAsType(source, R.id.feedTime, "field 'feedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedMeAdapter.FeedMeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a second unbind sees null and
    // throws the already-cleared error.
    this.target = null;

    // After this the holder's view fields are null, and binding data to it again would fail with a
    // NullPointerException.
    target.feedUserImage = null;
    target.feedUserIcon = null;
    target.feedUserAuthor = null;
    target.feedUserName = null;
    target.dynamicImage = null;
    target.dynamicContent = null;
    target.feedGoods = null;
    target.feedGoodsCount = null;
    target.feedTime = null;
  }
}
