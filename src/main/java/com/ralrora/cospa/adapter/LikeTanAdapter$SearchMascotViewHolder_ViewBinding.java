/*
 * Connects the views of a mascot search row to the fields of
 * LikeTanAdapter.SearchMascotViewHolder, and later detaches them. The constructor looks up seven
 * views by id in the inflated row and stores them in the holder. unbind nulls the same seven
 * fields and the stored target, so each binding object can be unbound once.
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

public class LikeTanAdapter$SearchMascotViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private LikeTanAdapter.SearchMascotViewHolder target;

  @UiThread
  public LikeTanAdapter$SearchMascotViewHolder_ViewBinding(
      LikeTanAdapter.SearchMascotViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view is not of the given
    // class. The quoted text names the field in that error.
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
    LikeTanAdapter.SearchMascotViewHolder target = this.target;
    // A repeated unbind lands here and throws, rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTanMascotImageCover = null;
    target.searchTanMascotImageHead = null;
    target.searchTanMascotTextName = null;
    target.searchTanMascotTextTitle = null;
    target.searchTanMascotTextContent = null;
    target.searchTanMascotTextPrice = null;
    target.searchTanMascotTextTag = null;
  }
}
