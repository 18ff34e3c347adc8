/*
 * Binds the time holder's title label and content text to views in its row, and clears both on
 * unbind.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TypeTextView;

/**
 * Binds the annotated views of ReserveSkillTimeViewHolder; unbind may run only once.
 */
public class ReserveSkillAdapter$ReserveSkillTimeViewHolder_ViewBinding implements Unbinder {
  private ReserveSkillAdapter.ReserveSkillTimeViewHolder target;

  @UiThread
  public ReserveSkillAdapter$ReserveSkillTimeViewHolder_ViewBinding(ReserveSkillAdapter.ReserveSkillTimeViewHolder target, View source) {
    this.target = target;

    // As in the input holder, textTitle comes from the view with id title; textContent must be a
    // TypeTextView or the lookup throws.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TypeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveSkillAdapter.ReserveSkillTimeViewHolder target = this.target;
    // Unbinding twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textContent = null;
  }
}
