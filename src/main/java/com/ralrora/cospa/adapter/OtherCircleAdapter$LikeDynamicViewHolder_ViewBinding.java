/*
 * Looks up five child views of a dynamic row by id, stores them in the holder's fields, and clears
 * them again on unbind. unbind may run only once, because a repeat call throws.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.FlowLayout;
import com.ralrora.cospa.view.TypeTextView;

public class OtherCircleAdapter$LikeDynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private OtherCircleAdapter.LikeDynamicViewHolder target;

  @UiThread
  public OtherCircleAdapter$LikeDynamicViewHolder_ViewBinding(OtherCircleAdapter.LikeDynamicViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view is not of the given
    // class.
    target.dynamicItemIvCover = Utils.findRequiredViewAsType(source, R.id.dynamic_item_iv_cover, "field 'dynamicItemIvCover'", ImageView.class);
    target.dynamicItemTitle = Utils.findRequiredViewAsType(source, R.id.dynamic_item_title, "field 'dynamicItemTitle'", TypeTextView.class);
    target.dynamicItemContent = Utils.findRequiredViewAsType(source, R.id.dynamic_item_content, "field 'dynamicItemContent'", TypeTextView.class);
    target.dynamicItemFlowLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_item_flowLayout, "field 'dynamicItemFlowLayout'", FlowLayout.class);
    // Uses the untyped lookup, so the title layout is held as a plain View.
    target.dynamicItemTitleLayout = Utils.findRequiredView(source, R.id.dynamic_item_title_layout, "field 'dynamicItemTitleLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCircleAdapter.LikeDynamicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above trips on any later call.
    this.target = null;

    target.dynamicItemIvCover = null;
    target.dynamicItemTitle = null;
    target.dynamicItemContent = null;
    target.dynamicItemFlowLayout = null;
    target.dynamicItemTitleLayout = null;
  }
}
