/*
 * Fills the view fields of a SkillViewHolder from an inflated item view, and clears them again
 * when the holder is released. The constructor looks up six single views and five groups of six
 * views by resource id. Each group is stored as a list in argument order, so index k of every list
 * belongs to the same numbered property row. unbind nulls every field and drops the holder, and it
 * may succeed only once per binding object.
 */
package com.ralrora.cospa.utils.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TypeTextView;

public class SkillViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder that this binding filled, so unbind clears that same instance; null means the
   * bindings were already cleared.
   */
  private SkillViewHolder target;

  @UiThread
  public SkillViewHolder_ViewBinding(SkillViewHolder target, View source) {
    // Every lookup goes through findRequiredViewAsType, which fails with an exception when source
    // lacks the id or the view is of another class. The layout must therefore hold all 36 views
    // with these exact types; the quoted field name only labels that error.
    this.target = target;

    target.shootImage = Utils.findRequiredViewAsType(source, R.id.shoot_image, "field 'shootImage'", ImageView.class);
    target.shootUserAvatar = Utils.findRequiredViewAsType(source, R.id.shoot_user_avatar, "field 'shootUserAvatar'", ImageView.class);
    target.shootUserName = Utils.findRequiredViewAsType(source, R.id.shoot_user_name, "field 'shootUserName'", TextView.class);
    // This lookup requires the custom TypeTextView class, so a plain TextView under shoot_content
    // fails the type check.
    target.shootContent = Utils.findRequiredViewAsType(source, R.id.shoot_content, "field 'shootContent'", TypeTextView.class);
    target.shootLocationImg = Utils.findRequiredViewAsType(source, R.id.shoot_location_img, "field 'shootLocationImg'", ImageView.class);
    target.shootUserLocation = Utils.findRequiredViewAsType(source, R.id.shoot_user_location, "field 'shootUserLocation'", TextView.class);
    // The argument order fixes the list index: property_layout_1 lands at index 0 and
    // property_layout_6 at index 5, lining up with the same index in the other four lists.
    target.layoutList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.property_layout_1, "field 'layoutList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.property_layout_2, "field 'layoutList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.property_layout_3, "field 'layoutList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.property_layout_4, "field 'layoutList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.property_layout_5, "field 'layoutList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.property_layout_6, "field 'layoutList'", LinearLayout.class));
    // The tag list requires TypeTextView, unlike the three price and unit lists, which accept
    // plain TextView.
    target.tagList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.property_name_1, "field 'tagList'", TypeTextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_name_2, "field 'tagList'", TypeTextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_name_3, "field 'tagList'", TypeTextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_name_4, "field 'tagList'", TypeTextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_name_5, "field 'tagList'", TypeTextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_name_6, "field 'tagList'", TypeTextView.class));
    target.oldPriceList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.property_old_price_1, "field 'oldPriceList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_old_price_2, "field 'oldPriceList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_old_price_3, "field 'oldPriceList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_old_price_4, "field 'oldPriceList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_old_price_5, "field 'oldPriceList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_old_price_6, "field 'oldPriceList'", TextView.class));
    target.priceList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.property_price_1, "field 'priceList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_price_2, "field 'priceList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_price_3, "field 'priceList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_price_4, "field 'priceList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_price_5, "field 'priceList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_price_6, "field 'priceList'", TextView.class));
    // These five listOf calls must keep the same length and numbering. Adding a seventh property
    // row means adding its id to each of them, or indices stop matching between lists.
    target.unitList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.property_unit_1, "field 'unitList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_unit_2, "field 'unitList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_unit_3, "field 'unitList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_unit_4, "field 'unitList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_unit_5, "field 'unitList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.property_unit_6, "field 'unitList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a second unbind
    // call hits the check below and throws IllegalStateException.
    SkillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the item views, so the holder no
    // longer keeps them reachable after unbinding.
    target.shootImage = null;
    target.shootUserAvatar = null;
    target.shootUserName = null;
    target.shootContent = null;
    target.shootLocationImg = null;
    target.shootUserLocation = null;
    target.layoutList = null;
    target.tagList = null;
    target.oldPriceList = null;
    target.priceList = null;
    target.unitList = null;
  }
}
