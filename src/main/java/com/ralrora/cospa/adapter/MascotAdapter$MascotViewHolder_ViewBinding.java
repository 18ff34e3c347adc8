/*
 * Fills the eight view fields of a listing card's holder from the card's root view, and sets them
 * all back to null on unbind. The constructor and unbind bracket the holder's use of its views.
 * Unbind throws if it is called twice, because the stored holder is cleared before the fields are.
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

public class MascotAdapter$MascotViewHolder_ViewBinding implements Unbinder {
  private MascotAdapter.MascotViewHolder target;

  @UiThread
  public MascotAdapter$MascotViewHolder_ViewBinding(MascotAdapter.MascotViewHolder target,
      View source) {
    this.target = target;

    // The card root is kept as a plain View, so only its presence is checked, not its class. The
    // adapter attaches the row click handler to it.
    target.mascotItemLayout = Utils.findRequiredView(source, R.id.mascotItemLayout, "field 'mascotItemLayout'");
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.mascot_item_iv_cover, "field 'imageCover'", ImageView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.mascot_item_iv_head, "field 'imageHead'", ImageView.class);
    target.textNick = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_nick, "field 'textNick'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_content, "field 'textContent'", TextView.class);
    // The price field needs the app's own TypeTextView; a plain TextView with this id would fail
    // the class check and throw.
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_price, "field 'textPrice'", TypeTextView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.mascot_item_iv_collect, "field 'imageCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MascotAdapter.MascotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first lets the check above catch a repeated unbind.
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
