/*
 * Fills a LeftViewHolder from its item view with two single views and four lists of five views,
 * and unbind later nulls every one of those fields. The constructor runs once per holder with the
 * inflated row. unbind clears the target reference first, so a second call fails with
 * IllegalStateException.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class MainAdapter$LeftViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.LeftViewHolder target;

  @UiThread
  public MainAdapter$LeftViewHolder_ViewBinding(MainAdapter.LeftViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from the row or holds another
    // view type, so the row layout must define every id used here.
    target.leftTitleName = Utils.findRequiredViewAsType(source, R.id.left_title_name, "field 'leftTitleName'", TextView.class);
    target.mascotLookMore = Utils.findRequiredViewAsType(source, R.id.mascot_look_more, "field 'mascotLookMore'", AppCompatTextView.class);
    // The list order (big, small, left, center, right) fixes the slot index the adapter uses:
    // index 1 is the small card left without a title, and indexes 2 to 4 get circular images.
    target.leftLayouts = Utils.listOf(
        Utils.findRequiredView(source, R.id.left_big_layout, "field 'leftLayouts'"), 
        Utils.findRequiredView(source, R.id.left_small_layout, "field 'leftLayouts'"), 
        Utils.findRequiredView(source, R.id.left_left_layout, "field 'leftLayouts'"), 
        Utils.findRequiredView(source, R.id.left_center_layout, "field 'leftLayouts'"), 
        Utils.findRequiredView(source, R.id.left_right_layout, "field 'leftLayouts'"));
    // Images, titles and prices follow the same five-slot order as the layouts, so index k in each
    // list belongs to one card.
    target.leftImages = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.left_big_image, "field 'leftImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_small_image, "field 'leftImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_left_image, "field 'leftImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_center_image, "field 'leftImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_right_image, "field 'leftImages'", ImageView.class));
    target.leftTitle = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.left_big_title, "field 'leftTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_small_title, "field 'leftTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_left_title, "field 'leftTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_center_title, "field 'leftTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_right_title, "field 'leftTitle'", TextView.class));
    target.leftPrice = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.left_big_price, "field 'leftPrice'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_small_price, "field 'leftPrice'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_left_price, "field 'leftPrice'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_center_price, "field 'leftPrice'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.left_right_price, "field 'leftPrice'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.LeftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above rather than
    // write to the holder again.
    this.target = null;

    target.leftTitleName = null;
    target.mascotLookMore = null;
    target.leftLayouts = null;
    target.leftImages = null;
    target.leftTitle = null;
    target.leftPrice = null;
  }
}
