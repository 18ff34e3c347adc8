/*
 * Connects the seven views of a goods card to a SearchTanAdapter.SearchMascotViewHolder, and later
 * disconnects them. The constructor looks up each view by id in the item view, including the price
 * and tag text, and stores it on the holder. unbind releases the holder and sets every field to
 * null. unbind can run once only: a second call finds target null and throws
 * IllegalStateException.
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

public class SearchTanAdapter$SearchMascotViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null on unbind, and that null is how a repeat unbind is
   * detected.
   */
  private SearchTanAdapter.SearchMascotViewHolder target;

  @UiThread
  public SearchTanAdapter$SearchMascotViewHolder_ViewBinding(
      SearchTanAdapter.SearchMascotViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the message names the field. This
    // ties the field list to the contents of view_search_tan_mascot_item_layout.
    target.searchTanMascotImageCover = Utils.findRequiredViewAsType(source, R.id.search_tan_mascot_imageCover, "field 'searchTanMascotImageCover'", ImageView.class);
    target.searchTanMascotImageHead = Utils.findRequiredViewAsType(source, R.id.search_tan_mascot_imageHead, "field 'searchTanMascotImageHead'", ImageView.class);
    target.searchTanMascotTextName = Utils.findRequiredViewAsType(source, R.id.search_tan_mascot_textName, "field 'searchTanMascotTextName'", TextView.class);
    target.searchTanMascotTextTitle = Utils.findRequiredViewAsType(source, R.id.search_tan_mascot_textTitle, "field 'searchTanMascotTextTitle'", TextView.class);
    target.searchTanMascotTextContent = Utils.findRequiredViewAsType(source, R.id.search_tan_mascot_textContent, "field 'searchTanMascotTextContent'", TextView.class);
    target.searchTanMascotTextPrice = Utils.findRequiredViewAsType(source, R.id.search_tan_mascot_textPrice, "field 'searchTanMascotTextPrice'", TextView.class);
    target.searchTanMascotTextTag = Utils.findRequiredViewAsType(source, R.id.search_tan_mascot_textTag, "field 'searchTanMascotTextTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTanAdapter.SearchMascotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above instead of running again.
    this.target = null;

    // Setting the fields to null drops the holder's references to the item's views.
    target.searchTanMascotImageCover = null;
    target.searchTanMascotImageHead = null;
    target.searchTanMascotTextName = null;
    target.searchTanMascotTextTitle = null;
    target.searchTanMascotTextContent = null;
    target.searchTanMascotTextPrice = null;
    target.searchTanMascotTextTag = null;
  }
}
