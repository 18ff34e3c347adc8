/*
 * Butter Knife view binding for a goods row of TaTanAdapter. The constructor finds the cover and
 * avatar images and the five text views in the row and stores them in the SearchMascotViewHolder's
 * fields, and unbind sets them back to null. The holder kept in target links the two calls and
 * allows one unbind per binding.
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

public class TaTanAdapter$SearchMascotViewHolder_ViewBinding implements Unbinder {
  private TaTanAdapter.SearchMascotViewHolder target;

  @UiThread
  public TaTanAdapter$SearchMascotViewHolder_ViewBinding(  TaTanAdapter.SearchMascotViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the row layout lacks the
    // id or holds a view of another type there, so the layout must supply all seven ids.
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
    TaTanAdapter.SearchMascotViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references its views, and binding data into it
    // would raise a NullPointerException.
    target.searchTanMascotImageCover = null;
    target.searchTanMascotImageHead = null;
    target.searchTanMascotTextName = null;
    target.searchTanMascotTextTitle = null;
    target.searchTanMascotTextContent = null;
    target.searchTanMascotTextPrice = null;
    target.searchTanMascotTextTag = null;
  }
}
