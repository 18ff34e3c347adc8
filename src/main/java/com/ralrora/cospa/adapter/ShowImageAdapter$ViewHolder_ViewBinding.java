/*
 * Finds the single image view of an image row by id and stores it in the holder, failing if it is
 * absent or not an ImageView. unbind nulls that field and may run only once.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ShowImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowImageAdapter.ViewHolder target;

  @UiThread
  public ShowImageAdapter$ViewHolder_ViewBinding(ShowImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.showImage = Utils.findRequiredViewAsType(source, R.id.show_image, "field 'showImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
  }
}
