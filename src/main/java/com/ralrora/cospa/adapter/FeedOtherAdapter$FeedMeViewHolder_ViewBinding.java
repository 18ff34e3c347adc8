/*
 * Binds the six views of a FeedOtherAdapter.FeedMeViewHolder row and clears them on unbind via the
 * ButterKnife Unbinder. Although it shares the FeedMeViewHolder name, it is tied to
 * FeedOtherAdapter's nested class, not FeedMeAdapter's.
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

public class FeedOtherAdapter$FeedMeViewHolder_ViewBinding implements Unbinder {
  private FeedOtherAdapter.FeedMeViewHolder target;

  @UiThread
  public FeedOtherAdapter$FeedMeViewHolder_ViewBinding(FeedOtherAdapter.FeedMeViewHolder target,
      View source) {
    this.target = target;

    // These ids are a subset of the ones the FeedMeAdapter binding looks up. Each is still
    // required, so a missing id or a wrong view type throws when the holder is created.
    target.feedUserIcon = Utils.findRequiredViewAsType(source, R.id.feedUserIcon, "field 'feedUserIcon'", ImageView.class);
    target.dynamicImage = Utils.findRequiredViewAsType(source, R.id.dynamicImage, "field 'dynamicImage'", ImageView.class);
    target.dynamicContent = Utils.findRequiredViewAsType(source, R.id.dynamicContent, "field 'dynamicContent'", TextView.class);
    target.feedGoods = Utils.findRequiredViewAsType(source, R.id.feedGoods, "field 'feedGoods'", ImageView.class);
    target.feedGoodsCount = Utils.findRequiredViewAsType(source, R.id.feedGoodsCount, "field 'feedGoodsCount'", TextView.class);
    target.feedTime = Utils.findRequiredViewAsType(source, R.id.feedTime, "field 'feedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedOtherAdapter.FeedMeViewHolder target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedUserIcon = null;
    target.dynamicImage = null;
    target.dynamicContent = null;
    target.feedGoods = null;
    target.feedGoodsCount = null;
    target.feedTime = null;
  }
}
