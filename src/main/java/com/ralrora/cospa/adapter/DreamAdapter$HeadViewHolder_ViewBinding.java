/*
 * Fills the six header-row fields of a DreamAdapter.HeadViewHolder from its inflated view and
 * clears them again. The constructor looks up each id inside source and casts it to the field's
 * type; ButterKnife's Utils throws if a required view is absent or of another class. unbind may
 * run only once, because it clears the holder reference before nulling the fields.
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

public class DreamAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * released.
   */
  private DreamAdapter.HeadViewHolder target;

  @UiThread
  public DreamAdapter$HeadViewHolder_ViewBinding(DreamAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.imageHandler = Utils.findRequiredViewAsType(source, R.id.dream_item_imageHandler, "field 'imageHandler'", ImageView.class);
    target.textPlaces = Utils.findRequiredViewAsType(source, R.id.dream_item_textPlaces, "field 'textPlaces'", TextView.class);
    target.textTotalPlaces = Utils.findRequiredViewAsType(source, R.id.dream_item_textTotalPlaces, "field 'textTotalPlaces'", TextView.class);
    target.dreamRuleImg = Utils.findRequiredViewAsType(source, R.id.dream_rule_img, "field 'dreamRuleImg'", ImageView.class);
    target.imageText = Utils.findRequiredViewAsType(source, R.id.imageText, "field 'imageText'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes a second unbind throw rather than
    // repeat the work.
    this.target = null;

    target.imageHandler = null;
    target.textPlaces = null;
    target.textTotalPlaces = null;
    target.dreamRuleImg = null;
    target.imageText = null;
    target.contentLayout = null;
  }
}
