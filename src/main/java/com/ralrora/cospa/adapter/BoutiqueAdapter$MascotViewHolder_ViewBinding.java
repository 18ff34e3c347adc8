/*
 * Copies the views of one mascot card into the fields of a BoutiqueAdapter.MascotViewHolder, then
 * clears them again when asked. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name plus _ViewBinding and runs its constructor, which fills every field in
 * one pass. unbind later nulls the same fields, so the holder no longer points at the row's views.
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
import com.ralrora.cospa.view.TypeTextView;

public class BoutiqueAdapter$MascotViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; the first unbind sets this to null, and that is how a second call is
   * detected.
   */
  private BoutiqueAdapter.MascotViewHolder target;

  @UiThread
  public BoutiqueAdapter$MascotViewHolder_ViewBinding(BoutiqueAdapter.MascotViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, and the typed lookups also throw if the
    // view is of another class. A layout missing any of these ids therefore cannot be bound at
    // all.
    target.mascotItemLayout = Utils.findRequiredView(source, R.id.mascotItemLayout, "field 'mascotItemLayout'");
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.mascot_item_iv_cover, "field 'imageCover'", ImageView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.mascot_item_iv_head, "field 'imageHead'", ImageView.class);
    target.textNick = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_nick, "field 'textNick'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_content, "field 'textContent'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_price, "field 'textPrice'", TypeTextView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.mascot_item_iv_collect, "field 'imageCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueAdapter.MascotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mascotItemLayout = null;
    target.imageCover = null;
    target.imageHead = null;
    target.textNick = null;
    target.textTitle = null;
    target.textContent = null;
    target.textPrice = null;
    target.imageCollect = null;
  }
}
