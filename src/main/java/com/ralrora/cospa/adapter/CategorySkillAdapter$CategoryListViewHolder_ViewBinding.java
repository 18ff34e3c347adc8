/*
 * Binds the eleven view fields of a category list row holder to the views with matching ids in the
 * row, and clears them again in unbind. The constructor looks up each id in source and casts it to
 * the field's type. Unbind may run only once, because it nulls target first and a second call
 * finds it gone and throws.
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

public class CategorySkillAdapter$CategoryListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private CategorySkillAdapter.CategoryListViewHolder target;

  @UiThread
  public CategorySkillAdapter$CategoryListViewHolder_ViewBinding(
      CategorySkillAdapter.CategoryListViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. If the view
    // is absent or of another type, ButterKnife throws, and the quoted text names the field in the
    // message. The row layout must therefore hold every id below.
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.category_item_iv_cover, "field 'imageCover'", ImageView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.category_item_iv_collect, "field 'imageCollect'", ImageView.class);
    target.rankLayout = Utils.findRequiredViewAsType(source, R.id.category_item_rankLayout, "field 'rankLayout'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.category_item_tv_title, "field 'textTitle'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.category_item_tv_unit, "field 'textUnit'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.category_item_tv_price, "field 'textPrice'", TextView.class);
    target.textDec = Utils.findRequiredViewAsType(source, R.id.category_item_tv_dec, "field 'textDec'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.category_item_iv_head, "field 'imageHead'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.category_item_tv_name, "field 'textName'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.category_item_location_layout, "field 'locationLayout'", LinearLayout.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.category_item_location, "field 'locationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySkillAdapter.CategoryListViewHolder target = this.target;
    // The check comes before target is cleared, so a second unbind throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the row's views.
    target.imageCover = null;
    target.imageCollect = null;
    target.rankLayout = null;
    target.textTitle = null;
    target.textUnit = null;
    target.textPrice = null;
    target.textDec = null;
    target.imageHead = null;
    target.textName = null;
    target.locationLayout = null;
    target.locationText = null;
  }
}
