/*
 * Points the head holder's avatar, nickname, cover and title fields at views found by id in the
 * row, and unbind sets those four fields and the target back to null.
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

/**
 * Binds the annotated views of ReserveSkillHeadViewHolder; unbind may run only once.
 */
public class ReserveSkillAdapter$ReserveSkillHeadViewHolder_ViewBinding implements Unbinder {
  private ReserveSkillAdapter.ReserveSkillHeadViewHolder target;

  @UiThread
  public ReserveSkillAdapter$ReserveSkillHeadViewHolder_ViewBinding(ReserveSkillAdapter.ReserveSkillHeadViewHolder target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes this lookup throw an exception
    // that names the field.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.textNick = Utils.findRequiredViewAsType(source, R.id.textNick, "field 'textNick'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveSkillAdapter.ReserveSkillHeadViewHolder target = this.target;
    // Taking the target into a local first lets the fields be cleared after the member is set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.textNick = null;
    target.coverImage = null;
    target.textTitle = null;
  }
}
