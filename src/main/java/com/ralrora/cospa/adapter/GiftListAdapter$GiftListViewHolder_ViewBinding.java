/*
 * Fills the six view fields of a GiftListViewHolder by id from one gift row and clears them again
 * on unbind. No listeners are attached here, so unbinding only resets the fields. A second unbind
 * throws.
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

public class GiftListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means this binding has already been undone.
   */
  private GiftListAdapter.GiftListViewHolder target;

  @UiThread
  public GiftListAdapter$GiftListViewHolder_ViewBinding(GiftListAdapter.GiftListViewHolder target,
      View source) {
    this.target = target;

    target.gitImage = Utils.findRequiredViewAsType(source, R.id.git_image, "field 'gitImage'", ImageView.class);
    target.giftPrice = Utils.findRequiredViewAsType(source, R.id.gift_count, "field 'giftPrice'", TextView.class);
    target.subGit = Utils.findRequiredViewAsType(source, R.id.sub_git, "field 'subGit'", ImageView.class);
    target.addGit = Utils.findRequiredViewAsType(source, R.id.add_git, "field 'addGit'", ImageView.class);
    target.gitLayout = Utils.findRequiredViewAsType(source, R.id.git_layout, "field 'gitLayout'", LinearLayout.class);
    target.giftCount = Utils.findRequiredViewAsType(source, R.id.git_count, "field 'giftCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListAdapter.GiftListViewHolder target = this.target;
    // Rejects a second unbind before any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gitImage = null;
    target.giftPrice = null;
    target.subGit = null;
    target.addGit = null;
    target.gitLayout = null;
    target.giftCount = null;
  }
}
