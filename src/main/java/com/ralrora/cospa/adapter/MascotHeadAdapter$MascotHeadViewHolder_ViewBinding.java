/*
 * Binds a MascotHeadViewHolder to its item layout. The constructor looks up the image and name
 * views by id and stores them in the holder's fields. unbind later clears those fields and the
 * stored target, so each binding can be unbound only once.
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

public class MascotHeadAdapter$MascotHeadViewHolder_ViewBinding implements Unbinder {
  private MascotHeadAdapter.MascotHeadViewHolder target;

  @UiThread
  public MascotHeadAdapter$MascotHeadViewHolder_ViewBinding(MascotHeadAdapter.MascotHeadViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.classify_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.classify_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MascotHeadAdapter.MascotHeadViewHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
  }
}
