/*
 * Binds the nine views of a priced property row into ReleaseSkillNormalViewHolder and releases
 * them on unbind. The constructor assigns every field before returning, which the holder relies on
 * when it attaches its checkbox listener right after ButterKnife.bind. unbind nulls the fields in
 * the same order and throws if the binding was already cleared.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ReleaseSkillAdapter$ReleaseSkillNormalViewHolder_ViewBinding implements Unbinder {
  private ReleaseSkillAdapter.ReleaseSkillNormalViewHolder target;

  @UiThread
  public ReleaseSkillAdapter$ReleaseSkillNormalViewHolder_ViewBinding(
      ReleaseSkillAdapter.ReleaseSkillNormalViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.release_normal_title, "field 'textTitle'", TextView.class);
    // checkBox has to resolve here: the holder's constructor sets a listener on it right after
    // binding, and a missing id fails first in this lookup.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.release_normal_checkBox, "field 'checkBox'", CheckBox.class);
    target.originalPriceTitle = Utils.findRequiredViewAsType(source, R.id.release_original_price_title, "field 'originalPriceTitle'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.release_original_price, "field 'originalPrice'", EditText.class);
    target.originalUnit = Utils.findRequiredViewAsType(source, R.id.release_original_unit, "field 'originalUnit'", TextView.class);
    target.nowPrice = Utils.findRequiredViewAsType(source, R.id.release_now_price, "field 'nowPrice'", EditText.class);
    target.nowUnit = Utils.findRequiredViewAsType(source, R.id.release_now_unit, "field 'nowUnit'", TextView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.release_des, "field 'textDes'", EditText.class);
    // contentLayout is looked up as a plain View with no type check; the holder only changes its
    // visibility.
    target.contentLayout = Utils.findRequiredView(source, R.id.release_normal_content, "field 'contentLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSkillAdapter.ReleaseSkillNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.checkBox = null;
    target.originalPriceTitle = null;
    target.originalPrice = null;
    target.originalUnit = null;
    target.nowPrice = null;
    target.nowUnit = null;
    target.textDes = null;
    target.contentLayout = null;
  }
}
