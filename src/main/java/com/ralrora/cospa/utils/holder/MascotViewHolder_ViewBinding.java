/*
 * Assigns the nine view fields of a mascot card from views found by id under the source view, and
 * nulls them on unbind. The target field marks the state: it holds the holder while bound and is
 * null once the bindings are cleared.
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

public class MascotViewHolder_ViewBinding implements Unbinder {
  private MascotViewHolder target;

  @UiThread
  public MascotViewHolder_ViewBinding(MascotViewHolder target, View source) {
    this.target = target;

    target.shootImage = Utils.findRequiredViewAsType(source, R.id.shoot_image, "field 'shootImage'", ImageView.class);
    target.shootUserAvatar = Utils.findRequiredViewAsType(source, R.id.shoot_user_avatar, "field 'shootUserAvatar'", ImageView.class);
    target.shootUserName = Utils.findRequiredViewAsType(source, R.id.shoot_user_name, "field 'shootUserName'", TextView.class);
    target.shootContent = Utils.findRequiredViewAsType(source, R.id.shoot_content, "field 'shootContent'", TypeTextView.class);
    target.shootUserLocation = Utils.findRequiredViewAsType(source, R.id.shoot_user_location, "field 'shootUserLocation'", TextView.class);
    // The four mascot views are looked up the same way as the shared five. A missing id or wrong
    // view class makes the lookup fail with an exception, so the layout must carry all nine.
    target.mascotOldPrice = Utils.findRequiredViewAsType(source, R.id.mascot_old_price, "field 'mascotOldPrice'", TextView.class);
    target.mascotPrice = Utils.findRequiredViewAsType(source, R.id.mascot_price, "field 'mascotPrice'", TextView.class);
    target.mascotStatus = Utils.findRequiredViewAsType(source, R.id.mascot_status, "field 'mascotStatus'", TextView.class);
    target.mascotInfo = Utils.findRequiredViewAsType(source, R.id.mascot_info, "field 'mascotInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MascotViewHolder target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shootImage = null;
    target.shootUserAvatar = null;
    target.shootUserName = null;
    target.shootContent = null;
    target.shootUserLocation = null;
    // After this the holder's mascot fields are null, so setViewData on an unbound holder fails at
    // its first view access.
    target.mascotOldPrice = null;
    target.mascotPrice = null;
    target.mascotStatus = null;
    target.mascotInfo = null;
  }
}
