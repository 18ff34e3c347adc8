/*
 * Looks up six child views of a dream row by id, stores them in the holder's fields, and later
 * clears them. The constructor binds at once. unbind may run only once after that, because a
 * second call finds the target already null and throws.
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
import com.ralrora.cospa.view.ProgressBar;
import com.ralrora.cospa.view.TypeTextView;

public class OtherCircleAdapter$LikeDreamViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value here marks the bindings as cleared.
   */
  private OtherCircleAdapter.LikeDreamViewHolder target;

  @UiThread
  public OtherCircleAdapter$LikeDreamViewHolder_ViewBinding(OtherCircleAdapter.LikeDreamViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted field name is used in
    // that error message.
    target.dreamItemImageCover = Utils.findRequiredViewAsType(source, R.id.dream_item_imageCover, "field 'dreamItemImageCover'", ImageView.class);
    target.dreamItemProgressBar = Utils.findRequiredViewAsType(source, R.id.dream_item_progressBar, "field 'dreamItemProgressBar'", ProgressBar.class);
    target.dreamItemTextProgress = Utils.findRequiredViewAsType(source, R.id.dream_item_textProgress, "field 'dreamItemTextProgress'", TextView.class);
    target.dreamItemTextTarget = Utils.findRequiredViewAsType(source, R.id.dream_item_textTarget, "field 'dreamItemTextTarget'", TextView.class);
    target.dreamItemTextSupport = Utils.findRequiredViewAsType(source, R.id.dream_item_textSupport, "field 'dreamItemTextSupport'", TextView.class);
    target.dreamItemTextContent = Utils.findRequiredViewAsType(source, R.id.dream_item_textContent, "field 'dreamItemTextContent'", TypeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCircleAdapter.LikeDreamViewHolder target = this.target;
    // Stops a second unbind from nulling the fields of a holder that may since have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's view tree reachable.
    target.dreamItemImageCover = null;
    target.dreamItemProgressBar = null;
    target.dreamItemTextProgress = null;
    target.dreamItemTextTarget = null;
    target.dreamItemTextSupport = null;
    target.dreamItemTextContent = null;
  }
}
