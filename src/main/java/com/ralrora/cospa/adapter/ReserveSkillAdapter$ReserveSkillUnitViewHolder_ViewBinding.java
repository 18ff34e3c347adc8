/*
 * Binds the unit holder's title label and its two edit fields, editContent and editUnit, to views
 * in the row, and unbind clears all three.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TypeEditText;

/**
 * Binds the annotated views of ReserveSkillUnitViewHolder; unbind may run only once.
 */
public class ReserveSkillAdapter$ReserveSkillUnitViewHolder_ViewBinding implements Unbinder {
  private ReserveSkillAdapter.ReserveSkillUnitViewHolder target;

  @UiThread
  public ReserveSkillAdapter$ReserveSkillUnitViewHolder_ViewBinding(ReserveSkillAdapter.ReserveSkillUnitViewHolder target, View source) {
    this.target = target;

    // The title field is read from id title; the two TypeEditText lookups throw if either id is
    // missing or holds another view type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", TypeEditText.class);
    target.editUnit = Utils.findRequiredViewAsType(source, R.id.editUnit, "field 'editUnit'", TypeEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveSkillAdapter.ReserveSkillUnitViewHolder target = this.target;
    // A repeated unbind throws, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.editContent = null;
    target.editUnit = null;
  }
}
