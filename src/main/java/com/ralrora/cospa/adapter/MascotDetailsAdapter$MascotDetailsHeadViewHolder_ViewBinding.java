/*
 * Binds the header row's single image container to its holder and clears it on unbind, which
 * throws if it is called a second time.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class MascotDetailsAdapter$MascotDetailsHeadViewHolder_ViewBinding implements Unbinder {
  private MascotDetailsAdapter.MascotDetailsHeadViewHolder target;

  @UiThread
  public MascotDetailsAdapter$MascotDetailsHeadViewHolder_ViewBinding(
      MascotDetailsAdapter.MascotDetailsHeadViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no LinearLayout with this id.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MascotDetailsAdapter.MascotDetailsHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding cleared before the field is nulled.
    this.target = null;

    target.imageLayout = null;
  }
}
