/*
 * Looks up four child views of a picture cell by id, stores them in the holder's fields, and
 * clears them on unbind. Unbinding twice throws.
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

public class PictureAdapter$PictureViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private PictureAdapter.PictureViewHolder target;

  @UiThread
  public PictureAdapter$PictureViewHolder_ViewBinding(PictureAdapter.PictureViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has the wrong
    // class.
    target.releaseItemPicture = Utils.findRequiredViewAsType(source, R.id.release_item_picture, "field 'releaseItemPicture'", ImageView.class);
    target.releaseItemPictureDelete = Utils.findRequiredViewAsType(source, R.id.release_item_picture_delete, "field 'releaseItemPictureDelete'", ImageView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.release_item_percent, "field 'percent'", TextView.class);
    // Looked up untyped, so the cell layout is kept as a plain View.
    target.view = Utils.findRequiredView(source, R.id.release_item_layout, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureAdapter.PictureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a second unbind hits the guard.
    this.target = null;

    target.releaseItemPicture = null;
    target.releaseItemPictureDelete = null;
    target.percent = null;
    target.view = null;
  }
}
