/*
 * Looks up the PhotoView by id in the given root view and stores it in
 * ShowImageFragment.currentImg. unbind clears that field and the target, and throws if called
 * twice.
 */
package com.ralrora.cospa.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralrora.cospa.R;

public class ShowImageFragment_ViewBinding implements Unbinder {
  private ShowImageFragment target;

  @UiThread
  public ShowImageFragment_ViewBinding(ShowImageFragment target, View source) {
    this.target = target;

    target.currentImg = Utils.findRequiredViewAsType(source, R.id.current_img, "field 'currentImg'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageFragment target = this.target;
    // target is nulled on the first unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentImg = null;
  }
}
