/*
 * Points the holder's image field at the matching view inside its row view, and on unbind clears
 * that field again so the holder no longer reaches the view.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class DynamicImageAdapter$DynamicImageViewHolder_ViewBinding implements Unbinder {
  private DynamicImageAdapter.DynamicImageViewHolder target;

  @UiThread
  public DynamicImageAdapter$DynamicImageViewHolder_ViewBinding(DynamicImageAdapter.DynamicImageViewHolder target,
      View source) {
    this.target = target;

    target.dynamicImage = Utils.findRequiredViewAsType(source, R.id.dynamic_image, "field 'dynamicImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicImageAdapter.DynamicImageViewHolder target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicImage = null;
  }
}
