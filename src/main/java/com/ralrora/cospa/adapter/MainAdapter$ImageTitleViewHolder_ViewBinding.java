/*
 * Finds the required main image view in an ImageTitleViewHolder's item view and stores it on the
 * holder. unbind clears that field again and may run only once.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class MainAdapter$ImageTitleViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.ImageTitleViewHolder target;

  @UiThread
  public MainAdapter$ImageTitleViewHolder_ViewBinding(MainAdapter.ImageTitleViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks main_image or the view there is not an
    // ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.ImageTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
