/*
 * Attaches the thirteen views of a detail content row to the fields of its view holder, and later
 * detaches them. The constructor looks up every view by id under the given root and stores it
 * straight into the holder. unbind nulls the same fields and may run only once per binding: a
 * second call throws. The target field is shared by both steps and marks whether the binding is
 * still live.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.TypeTextView;

public class MascotDetailsAdapter$MascotContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private MascotDetailsAdapter.MascotContentViewHolder target;

  @UiThread
  public MascotDetailsAdapter$MascotContentViewHolder_ViewBinding(
      MascotDetailsAdapter.MascotContentViewHolder target, View source) {
    // Kept so that unbind can later clear the same holder's fields.
    this.target = target;

    // Each lookup searches the source tree by id and casts the view to the given class; the quoted
    // text names the field in the exception thrown when the view is missing or has another type.
    target.mascotDetailsIvHead = Utils.findRequiredViewAsType(source, R.id.mascot_details_iv_head, "field 'mascotDetailsIvHead'", ImageView.class);
    target.mascotDetailsTvTitle = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_title, "field 'mascotDetailsTvTitle'", TypeTextView.class);
    target.mascotDetailsIvCollect = Utils.findRequiredViewAsType(source, R.id.mascot_details_iv_collect, "field 'mascotDetailsIvCollect'", ImageView.class);
    target.mascotDetailsInfoLayout = Utils.findRequiredViewAsType(source, R.id.mascot_details_infoLayout, "field 'mascotDetailsInfoLayout'", AuthorImageView.class);
    target.mascotDetailsTvName = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_name, "field 'mascotDetailsTvName'", TextView.class);
    target.mascotDetailsTvNumber = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_number, "field 'mascotDetailsTvNumber'", TextView.class);
    target.mascotDetailsTvStatusTitle = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_statusTitle, "field 'mascotDetailsTvStatusTitle'", TextView.class);
    target.mascotDetailsRequire = Utils.findRequiredViewAsType(source, R.id.mascot_details_require, "field 'mascotDetailsRequire'", TypeTextView.class);
    target.mascotDetailsTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_originalPrice, "field 'mascotDetailsTvOriginalPrice'", TextView.class);
    target.mascotDetailsTvNowPrice = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_nowPrice, "field 'mascotDetailsTvNowPrice'", TextView.class);
    target.mascotDetailsTvContent = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_content, "field 'mascotDetailsTvContent'", TypeTextView.class);
    target.mascotDetailsLocationLayout = Utils.findRequiredViewAsType(source, R.id.mascot_details_location_layout, "field 'mascotDetailsLocationLayout'", LinearLayout.class);
    target.mascotDetailsLocation = Utils.findRequiredViewAsType(source, R.id.mascot_details_location, "field 'mascotDetailsLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the field can be nulled before the holder's views are cleared.
    MascotDetailsAdapter.MascotContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later unbind call fails at the check above.
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views reachable, and
    // any access through it after unbind sees null.
    target.mascotDetailsIvHead = null;
    target.mascotDetailsTvTitle = null;
    target.mascotDetailsIvCollect = null;
    target.mascotDetailsInfoLayout = null;
    target.mascotDetailsTvName = null;
    target.mascotDetailsTvNumber = null;
    target.mascotDetailsTvStatusTitle = null;
    target.mascotDetailsRequire = null;
    target.mascotDetailsTvOriginalPrice = null;
    target.mascotDetailsTvNowPrice = null;
    target.mascotDetailsTvContent = null;
    target.mascotDetailsLocationLayout = null;
    target.mascotDetailsLocation = null;
  }
}
