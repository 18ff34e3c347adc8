/*
 * Binds the four dream slots of a MainDreamViewHolder: bars, images, texts and cover views each go
 * into a list of four in the order 1 to 4, and unbind nulls all four lists. A second unbind throws
 * because target is cleared first.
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
import com.ralrora.cospa.view.ProgressBar;

public class MainAdapter$MainDreamViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.MainDreamViewHolder target;

  @UiThread
  public MainAdapter$MainDreamViewHolder_ViewBinding(MainAdapter.MainDreamViewHolder target,
      View source) {
    this.target = target;

    // Index k selects the same slot in every list, which the adapter's bind loop uses to pair the
    // bar, image, text and cover of the k-th dream.
    target.progressBars = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main_item_bar1, "field 'progressBars'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.main_item_bar2, "field 'progressBars'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.main_item_bar3, "field 'progressBars'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.main_item_bar4, "field 'progressBars'", ProgressBar.class));
    // Each typed lookup throws IllegalStateException if its id is missing from the row or has
    // another view type.
    target.imageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main_item_image1, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_item_image2, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_item_image3, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_item_image4, "field 'imageViews'", ImageView.class));
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main_item_text1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_item_text2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_item_text3, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_item_text4, "field 'textViews'", TextView.class));
    // The cover views are plain Views looked up without a type check; the adapter only toggles
    // their visibility.
    target.coverViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.progress_red_cover1, "field 'coverViews'"), 
        Utils.findRequiredView(source, R.id.progress_red_cover2, "field 'coverViews'"), 
        Utils.findRequiredView(source, R.id.progress_red_cover3, "field 'coverViews'"), 
        Utils.findRequiredView(source, R.id.progress_red_cover4, "field 'coverViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.MainDreamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail fast instead of clearing an already
    // released holder.
    this.target = null;

    target.progressBars = null;
    target.imageViews = null;
    target.textViews = null;
    target.coverViews = null;
  }
}
