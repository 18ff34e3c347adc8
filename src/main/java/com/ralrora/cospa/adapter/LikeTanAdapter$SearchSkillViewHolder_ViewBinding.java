/*
 * Fills the eight view fields of LikeTanAdapter.SearchSkillViewHolder from an inflated skill
 * search row, and clears them again on unbind. It follows the same pattern as the mascot binding,
 * plus a unit text view. The constructor must run on the UI thread with a row that contains every
 * listed id. After unbind the holder keeps no view references and this object refuses further
 * unbinds.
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

public class LikeTanAdapter$SearchSkillViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a null value here means the bindings
   * were already cleared.
   */
  private LikeTanAdapter.SearchSkillViewHolder target;

  @UiThread
  public LikeTanAdapter$SearchSkillViewHolder_ViewBinding(
      LikeTanAdapter.SearchSkillViewHolder target, View source) {
    this.target = target;

    // The row must contain every one of these ids with a matching view class, or construction
    // stops with an error naming the field. This means a layout change that drops a view surfaces
    // when the row is bound.
    target.searchTanSkillImageCover = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_imageCover, "field 'searchTanSkillImageCover'", ImageView.class);
    target.searchTanSkillImageHead = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_imageHead, "field 'searchTanSkillImageHead'", ImageView.class);
    target.searchTanSkillTextName = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textName, "field 'searchTanSkillTextName'", TextView.class);
    target.searchTanSkillTextTitle = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textTitle, "field 'searchTanSkillTextTitle'", TextView.class);
    target.searchTanSkillTextContent = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textContent, "field 'searchTanSkillTextContent'", TextView.class);
    target.searchTanSkillTextPrice = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textPrice, "field 'searchTanSkillTextPrice'", TextView.class);
    target.searchTanSkillTextUnit = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textUnit, "field 'searchTanSkillTextUnit'", TextView.class);
    target.searchTanSkillTextTag = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textTag, "field 'searchTanSkillTextTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeTanAdapter.SearchSkillViewHolder target = this.target;
    // Throwing here keeps unbind single-use; subclasses overriding unbind must still call it, as
    // @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTanSkillImageCover = null;
    target.searchTanSkillImageHead = null;
    target.searchTanSkillTextName = null;
    target.searchTanSkillTextTitle = null;
    target.searchTanSkillTextContent = null;
    target.searchTanSkillTextPrice = null;
    target.searchTanSkillTextUnit = null;
    target.searchTanSkillTextTag = null;
  }
}
