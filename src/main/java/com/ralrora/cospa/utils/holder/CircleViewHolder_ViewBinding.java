/*
 * Wires the holder's five view fields to views found by id under the source view, and clears them
 * again on unbind. The target reference doubles as the state: it is non-null while bound and null
 * once the bindings are cleared.
 */
package com.ralrora.cospa.utils.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TypeTextView;

public class CircleViewHolder_ViewBinding implements Unbinder {
  private CircleViewHolder target;

  @UiThread
  public CircleViewHolder_ViewBinding(CircleViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view is not
    // of the given class; the quoted field name appears in that message.
    target.shootImage = Utils.findRequiredViewAsType(source, R.id.shoot_image, "field 'shootImage'", ImageView.class);
    target.shootUserAvatar = Utils.findRequiredViewAsType(source, R.id.shoot_user_avatar, "field 'shootUserAvatar'", ImageView.class);
    target.shootUserName = Utils.findRequiredViewAsType(source, R.id.shoot_user_name, "field 'shootUserName'", TextView.class);
    target.shootContent = Utils.findRequiredViewAsType(source, R.id.shoot_content, "field 'shootContent'", TypeTextView.class);
    target.shootUserLocation = Utils.findRequiredViewAsType(source, R.id.shoot_user_location, "field 'shootUserLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleViewHolder target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    target.shootImage = null;
    target.shootUserAvatar = null;
    target.shootUserName = null;
    target.shootContent = null;
    target.shootUserLocation = null;
  }
}
