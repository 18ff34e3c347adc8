/*
 * Assigns the image, title, price and original-price views of one Bible item to its view holder,
 * and clears them on unbind. Each lookup throws if its id is missing from the item view or the
 * view has another type.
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

public class BibleAdapter$BibleViewHolder_ViewBinding implements Unbinder {
  private BibleAdapter.BibleViewHolder target;

  @UiThread
  public BibleAdapter$BibleViewHolder_ViewBinding(BibleAdapter.BibleViewHolder target,
      View source) {
    this.target = target;

    target.bibleImage = Utils.findRequiredViewAsType(source, R.id.bible_image, "field 'bibleImage'", ImageView.class);
    target.bibleTitle = Utils.findRequiredViewAsType(source, R.id.bible_title, "field 'bibleTitle'", TextView.class);
    target.biblePrice = Utils.findRequiredViewAsType(source, R.id.bible_price, "field 'biblePrice'", TextView.class);
    target.bibleOriginPrice = Utils.findRequiredViewAsType(source, R.id.bible_origin_price, "field 'bibleOriginPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BibleAdapter.BibleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws at the check above.
    this.target = null;

    target.bibleImage = null;
    target.bibleTitle = null;
    target.biblePrice = null;
    target.bibleOriginPrice = null;
  }
}
