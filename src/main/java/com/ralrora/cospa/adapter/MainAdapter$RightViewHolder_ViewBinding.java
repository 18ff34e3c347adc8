/*
 * Fills a RightViewHolder from its item view with a title, a look-more text and five lists of five
 * views for the panel's cards, and unbind later nulls them all. unbind clears its target reference
 * first, so calling it twice throws IllegalStateException.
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

public class MainAdapter$RightViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.RightViewHolder target;

  @UiThread
  public MainAdapter$RightViewHolder_ViewBinding(MainAdapter.RightViewHolder target, View source) {
    this.target = target;

    // The title text is looked up under right_title_image and must be a TextView there, or the
    // lookup throws IllegalStateException.
    target.rightTitleName = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleName'", TextView.class);
    // skill_look_more is the view that receives the adapter's look-more click listener for this
    // panel.
    target.skillLookMore = Utils.findRequiredViewAsType(source, R.id.skill_look_more, "field 'skillLookMore'", AppCompatTextView.class);
    // Unlike the left panel, this order starts with the small card (small, big, left, center,
    // right). So slot 0 is the card the adapter leaves untitled, and slots 0 and 1 get rounded
    // images.
    target.rightLayouts = Utils.listOf(
        Utils.findRequiredView(source, R.id.right_small_layout, "field 'rightLayouts'"), 
        Utils.findRequiredView(source, R.id.right_big_layout, "field 'rightLayouts'"), 
        Utils.findRequiredView(source, R.id.right_left_layout, "field 'rightLayouts'"), 
        Utils.findRequiredView(source, R.id.right_center_layout, "field 'rightLayouts'"), 
        Utils.findRequiredView(source, R.id.right_right_layout, "field 'rightLayouts'"));
    // Images, titles, prices and units follow the same order, so index k in each list addresses
    // one card.
    target.rightImages = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.right_small_image, "field 'rightImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_big_image, "field 'rightImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_left_image, "field 'rightImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_center_image, "field 'rightImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_right_image, "field 'rightImages'", ImageView.class));
    target.rightTitle = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.right_small_title, "field 'rightTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_big_title, "field 'rightTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_left_title, "field 'rightTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_center_title, "field 'rightTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_right_title, "field 'rightTitle'", TextView.class));
    target.rightPrice = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.right_small_price, "field 'rightPrice'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_big_price, "field 'rightPrice'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_left_price, "field 'rightPrice'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_center_price, "field 'rightPrice'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_right_price, "field 'rightPrice'", TextView.class));
    // Only this panel has unit texts; the adapter hides one with GONE when its bean has no unit.
    target.rightUnit = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.right_small_unit, "field 'rightUnit'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_big_unit, "field 'rightUnit'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_left_unit, "field 'rightUnit'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_center_unit, "field 'rightUnit'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_right_unit, "field 'rightUnit'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.RightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second unbind fail at the check above.
    this.target = null;

    target.rightTitleName = null;
    target.skillLookMore = null;
    target.rightLayouts = null;
    target.rightImages = null;
    target.rightTitle = null;
    target.rightPrice = null;
    target.rightUnit = null;
  }
}
