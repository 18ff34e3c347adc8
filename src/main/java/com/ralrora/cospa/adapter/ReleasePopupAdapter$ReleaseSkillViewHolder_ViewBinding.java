/*
 * Binds a ReleaseSkillViewHolder by finding its ImageView and TextView by id and storing them in
 * the holder's fields. unbind nulls them together with target, so a second call throws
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

public class ReleasePopupAdapter$ReleaseSkillViewHolder_ViewBinding implements Unbinder {
  private ReleasePopupAdapter.ReleaseSkillViewHolder target;

  @UiThread
  public ReleasePopupAdapter$ReleaseSkillViewHolder_ViewBinding(
      ReleasePopupAdapter.ReleaseSkillViewHolder target, View source) {
    this.target = target;

    target.itemReleaseIvImage = Utils.findRequiredViewAsType(source, R.id.item_release_iv_image, "field 'itemReleaseIvImage'", ImageView.class);
    target.itemReleaseTvName = Utils.findRequiredViewAsType(source, R.id.item_release_tv_name, "field 'itemReleaseTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePopupAdapter.ReleaseSkillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the guard above.
    this.target = null;

    target.itemReleaseIvImage = null;
    target.itemReleaseTvName = null;
  }
}
