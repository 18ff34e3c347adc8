/*
 * Puts the views of one skill card into a BoutiqueAdapter.SkillViewHolder and releases them later.
 * The constructor runs from ButterKnife.bind in the holder and resolves all ten fields from the
 * inflated row. unbind nulls every field and may run only once per binding.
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

public class BoutiqueAdapter$SkillViewHolder_ViewBinding implements Unbinder {
  private BoutiqueAdapter.SkillViewHolder target;

  @UiThread
  public BoutiqueAdapter$SkillViewHolder_ViewBinding(BoutiqueAdapter.SkillViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has a different class. The whole bind then fails rather than leaving one field
    // null.
    target.listImage = Utils.findRequiredViewAsType(source, R.id.list_image, "field 'listImage'", ImageView.class);
    target.listTvTitle = Utils.findRequiredViewAsType(source, R.id.list_tv_title, "field 'listTvTitle'", TextView.class);
    target.listTvContent = Utils.findRequiredViewAsType(source, R.id.list_tv_content, "field 'listTvContent'", TextView.class);
    target.listIvHead = Utils.findRequiredViewAsType(source, R.id.list_iv_head, "field 'listIvHead'", ImageView.class);
    target.listTvName = Utils.findRequiredViewAsType(source, R.id.list_tv_name, "field 'listTvName'", TextView.class);
    // The view under list_iv_skill has to be a TextView, since it is fetched as that class.
    target.listTvSkill = Utils.findRequiredViewAsType(source, R.id.list_iv_skill, "field 'listTvSkill'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.list_location_layout, "field 'locationLayout'", LinearLayout.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.list_tv_location, "field 'locationText'", TextView.class);
    target.listPrice = Utils.findRequiredViewAsType(source, R.id.list_tv_price, "field 'listPrice'", TextView.class);
    target.listUnit = Utils.findRequiredViewAsType(source, R.id.list_tv_unit, "field 'listUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueAdapter.SkillViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listImage = null;
    target.listTvTitle = null;
    target.listTvContent = null;
    target.listIvHead = null;
    target.listTvName = null;
    target.listTvSkill = null;
    target.locationLayout = null;
    target.locationText = null;
    target.listPrice = null;
    target.listUnit = null;
  }
}
