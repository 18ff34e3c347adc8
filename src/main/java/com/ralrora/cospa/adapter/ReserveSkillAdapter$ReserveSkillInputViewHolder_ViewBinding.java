/*
 * Wires the input holder's title label, text field and divider to views in its row, and clears all
 * three on unbind.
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
 * Binds the annotated views of ReserveSkillInputViewHolder; unbind may run only once.
 */
public class ReserveSkillAdapter$ReserveSkillInputViewHolder_ViewBinding implements Unbinder {
  private ReserveSkillAdapter.ReserveSkillInputViewHolder target;

  @UiThread
  public ReserveSkillAdapter$ReserveSkillInputViewHolder_ViewBinding(ReserveSkillAdapter.ReserveSkillInputViewHolder target, View source) {
    this.target = target;

    // The field textTitle is filled from the view with id title, not textTitle, so the row layout
    // must use that id.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", TypeEditText.class);
    // The divider is bound as a plain View through findRequiredView, so any view type under that
    // id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveSkillAdapter.ReserveSkillInputViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.editContent = null;
    target.line = null;
  }
}
