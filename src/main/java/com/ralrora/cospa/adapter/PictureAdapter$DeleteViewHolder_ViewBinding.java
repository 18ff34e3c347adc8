/*
 * Binds the add icon of the "add picture" cell to the holder's addIcon field and sends taps on it
 * to the holder's OnClick. unbind undoes both the field and the listener.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class PictureAdapter$DeleteViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a repeated unbind throws.
   */
  private PictureAdapter.DeleteViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View addNewPictureView;

  @UiThread
  public PictureAdapter$DeleteViewHolder_ViewBinding(final PictureAdapter.DeleteViewHolder target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.add_new_picture, "field 'addIcon' and method 'OnClick'");
    target.addIcon = Utils.castView(view, R.id.add_new_picture, "field 'addIcon'", ImageView.class);
    addNewPictureView = view;
    // DebouncingOnClickListener ignores taps that come in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureAdapter.DeleteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addIcon = null;

    // Removing the listener drops the view's reference to the holder through the anonymous class.
    addNewPictureView.setOnClickListener(null);
    addNewPictureView = null;
  }
}
