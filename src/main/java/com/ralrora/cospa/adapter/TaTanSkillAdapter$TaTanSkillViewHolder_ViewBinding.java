/*
 * Butter Knife view binding for a row of TaTanSkillAdapter. The constructor stores the cover
 * image, the star container and four text views found in the row into the TaTanSkillViewHolder,
 * and unbind clears them. target keeps the holder from construction until the single allowed
 * unbind.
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

public class TaTanSkillAdapter$TaTanSkillViewHolder_ViewBinding implements Unbinder {
  private TaTanSkillAdapter.TaTanSkillViewHolder target;

  @UiThread
  public TaTanSkillAdapter$TaTanSkillViewHolder_ViewBinding(  TaTanSkillAdapter.TaTanSkillViewHolder target, View source) {
    this.target = target;

    // Every lookup here throws if its id is absent from the row or the view there has another
    // class.
    target.tanItemIvCover = Utils.findRequiredViewAsType(source, R.id.tan_item_iv_cover, "field 'tanItemIvCover'", ImageView.class);
    // The star container is looked up as a LinearLayout; the adapter later reads its children by
    // index.
    target.tanItemRankLayout = Utils.findRequiredViewAsType(source, R.id.tan_item_rankLayout, "field 'tanItemRankLayout'", LinearLayout.class);
    target.tanItemTvTitle = Utils.findRequiredViewAsType(source, R.id.tan_item_tv_title, "field 'tanItemTvTitle'", TextView.class);
    target.tanItemTvUnit = Utils.findRequiredViewAsType(source, R.id.tan_item_tv_unit, "field 'tanItemTvUnit'", TextView.class);
    target.tanItemTvPrice = Utils.findRequiredViewAsType(source, R.id.tan_item_tv_price, "field 'tanItemTvPrice'", TextView.class);
    target.tanItemTvDec = Utils.findRequiredViewAsType(source, R.id.tan_item_tv_dec, "field 'tanItemTvDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaTanSkillAdapter.TaTanSkillViewHolder target = this.target;
    // A repeated unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tanItemIvCover = null;
    target.tanItemRankLayout = null;
    target.tanItemTvTitle = null;
    target.tanItemTvUnit = null;
    target.tanItemTvPrice = null;
    target.tanItemTvDec = null;
  }
}
