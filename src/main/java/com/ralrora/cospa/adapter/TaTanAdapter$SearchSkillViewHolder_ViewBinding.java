/*
 * Butter Knife view binding for a skill row of TaTanAdapter. The constructor looks up two images
 * and six text views, including the unit label that the goods row lacks, and stores them in the
 * SearchSkillViewHolder's fields; unbind nulls those fields. target holds the holder between the
 * calls, so each binding can be unbound only once.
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

public class TaTanAdapter$SearchSkillViewHolder_ViewBinding implements Unbinder {
  private TaTanAdapter.SearchSkillViewHolder target;

  @UiThread
  public TaTanAdapter$SearchSkillViewHolder_ViewBinding(  TaTanAdapter.SearchSkillViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from the
    // row or the view there is not the requested class.
    target.searchTanSkillImageCover = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_imageCover, "field 'searchTanSkillImageCover'", ImageView.class);
    target.searchTanSkillImageHead = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_imageHead, "field 'searchTanSkillImageHead'", ImageView.class);
    target.searchTanSkillTextName = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textName, "field 'searchTanSkillTextName'", TextView.class);
    target.searchTanSkillTextTitle = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textTitle, "field 'searchTanSkillTextTitle'", TextView.class);
    target.searchTanSkillTextContent = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textContent, "field 'searchTanSkillTextContent'", TextView.class);
    target.searchTanSkillTextPrice = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textPrice, "field 'searchTanSkillTextPrice'", TextView.class);
    // The unit label is the one view this holder has beyond the goods holder; the adapter shows or
    // hides it together with the price.
    target.searchTanSkillTextUnit = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textUnit, "field 'searchTanSkillTextUnit'", TextView.class);
    target.searchTanSkillTextTag = Utils.findRequiredViewAsType(source, R.id.search_tan_skill_textTag, "field 'searchTanSkillTextTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaTanAdapter.SearchSkillViewHolder target = this.target;
    // target is null after the first unbind, so a repeated call stops here before touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's view fields are null, and binding data into it would raise a
    // NullPointerException.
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
