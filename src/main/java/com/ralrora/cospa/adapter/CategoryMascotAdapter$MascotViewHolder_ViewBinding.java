/*
 * Copies the views of one mascot card into the fields of a CategoryMascotAdapter.MascotViewHolder
 * and nulls them on unbind. It is reached through ButterKnife.bind in the holder's constructor. It
 * throws IllegalStateException if any id is missing from the row or a view's class differs from
 * its field.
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

public class CategoryMascotAdapter$MascotViewHolder_ViewBinding implements Unbinder {
  private CategoryMascotAdapter.MascotViewHolder target;

  @UiThread
  public CategoryMascotAdapter$MascotViewHolder_ViewBinding(
      CategoryMascotAdapter.MascotViewHolder target, View source) {
    this.target = target;

    // mascotItemLayout is fetched as a plain View with no class check, matching its View field;
    // CategoryMascotAdapter hangs the item click on it.
    target.mascotItemLayout = Utils.findRequiredView(source, R.id.mascotItemLayout, "field 'mascotItemLayout'");
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.mascot_item_iv_cover, "field 'imageCover'", ImageView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.mascot_item_iv_head, "field 'imageHead'", ImageView.class);
    target.textNick = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_nick, "field 'textNick'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_content, "field 'textContent'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.mascot_item_tv_price, "field 'textPrice'", TypeTextView.class);
    // The price view must be the app's TypeTextView, because the lookup checks against that class.
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.mascot_item_iv_collect, "field 'imageCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryMascotAdapter.MascotViewHolder target = this.target;
    // Only the first unbind clears the fields; later calls throw.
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
