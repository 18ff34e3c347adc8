/*
 * Connects the eight views of a skill card to a SearchTanAdapter.SearchSkillViewHolder, and later
 * disconnects them. The field set matches the goods card plus a unit TextView, which sits next to
 * the price. The constructor stores each view found by id. unbind releases the holder and sets all
 * eight fields to null, and it may be called once only.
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

public class SearchTanAdapter$SearchSkillViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind.
   */
  private SearchTanAdapter.SearchSkillViewHolder target;

  @UiThread
  public SearchTanAdapter$SearchSkillViewHolder_ViewBinding(
      SearchTanAdapter.SearchSkillViewHolder target, View source) {
    this.target = target;

    // A lookup throws with the field name in the message when the layout lacks the id or the view
    // has another class.
    target.searchTanSkillImageCover = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_imageCover, "field 'searchTanSkillImageCover'", ImageView.class);
    target.searchTanSkillImageHead = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_imageHead, "field 'searchTanSkillImageHead'", ImageView.class);
    target.searchTanSkillTextName = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textName, "field 'searchTanSkillTextName'", TextView.class);
    target.searchTanSkillTextTitle = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textTitle, "field 'searchTanSkillTextTitle'", TextView.class);
    target.searchTanSkillTextContent = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textContent, "field 'searchTanSkillTextContent'", TextView.class);
    target.searchTanSkillTextPrice = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textPrice, "field 'searchTanSkillTextPrice'", TextView.class);
    // The unit view exists only in the skill layout; SearchTanAdapter shows or hides it depending
    // on the bean's type and property list.
    target.searchTanSkillTextUnit = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textUnit, "field 'searchTanSkillTextUnit'", TextView.class);
    target.searchTanSkillTextTag = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textTag, "field 'searchTanSkillTextTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTanAdapter.SearchSkillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields, so the null check above rejects any later call.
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
