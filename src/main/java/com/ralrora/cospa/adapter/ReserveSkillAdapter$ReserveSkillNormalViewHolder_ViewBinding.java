/*
 * Binds the normal holder's checkbox and title to views found by id within the row, and unbind
 * nulls both fields and the target.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TypeTextView;

/**
 * Binds the annotated views of ReserveSkillNormalViewHolder; unbind may run only once.
 */
public class ReserveSkillAdapter$ReserveSkillNormalViewHolder_ViewBinding implements Unbinder {
  private ReserveSkillAdapter.ReserveSkillNormalViewHolder target;

  @UiThread
  public ReserveSkillAdapter$ReserveSkillNormalViewHolder_ViewBinding(ReserveSkillAdapter.ReserveSkillNormalViewHolder target, View source) {
    this.target = target;

    // Both lookups use the ids checkbox and textTitle; a missing or wrongly typed view throws at
    // once, while the row is being bound.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TypeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveSkillAdapter.ReserveSkillNormalViewHolder target = this.target;
    // After the first unbind target is null, so a second call ends in IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.textTitle = null;
  }
}
