/*
 * Looks up the seven views of an earn-money card by id, assigns them to the holder's fields, and
 * nulls every one of them on unbind. A non-null target means the bindings are live. Unbind sets it
 * to null before clearing the fields.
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

public class EarnMoneyViewHolder_ViewBinding implements Unbinder {
  private EarnMoneyViewHolder target;

  @UiThread
  public EarnMoneyViewHolder_ViewBinding(EarnMoneyViewHolder target, View source) {
    this.target = target;

    // The five shared views come first. The layout must provide all seven ids, since each lookup
    // fails with an exception when a view is missing or has another class.
    target.shootImage = Utils.findRequiredViewAsType(source, R.id.shoot_image, "field 'shootImage'", ImageView.class);
    target.shootUserAvatar = Utils.findRequiredViewAsType(source, R.id.shoot_user_avatar, "field 'shootUserAvatar'", ImageView.class);
    target.shootUserName = Utils.findRequiredViewAsType(source, R.id.shoot_user_name, "field 'shootUserName'", TextView.class);
    target.shootContent = Utils.findRequiredViewAsType(source, R.id.shoot_content, "field 'shootContent'", TypeTextView.class);
    target.shootUserLocation = Utils.findRequiredViewAsType(source, R.id.shoot_user_location, "field 'shootUserLocation'", TextView.class);
    target.circleDownloadText = Utils.findRequiredViewAsType(source, R.id.circle_download_text, "field 'circleDownloadText'", TextView.class);
    target.shootLocationImg = Utils.findRequiredViewAsType(source, R.id.shoot_location_img, "field 'shootLocationImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnMoneyViewHolder target = this.target;
    // Guard against clearing twice: the first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shootImage = null;
    target.shootUserAvatar = null;
    target.shootUserName = null;
    target.shootContent = null;
    target.shootUserLocation = null;
    // The two fields only this card has are cleared like the rest, so no view stays referenced
    // after unbind.
    target.circleDownloadText = null;
    target.shootLocationImg = null;
  }
}
