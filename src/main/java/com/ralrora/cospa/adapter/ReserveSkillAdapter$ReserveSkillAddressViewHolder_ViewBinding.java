/*
 * Butter Knife view binding for the address row holder. The constructor looks up the title
 * TextView and the content TypeTextView in the row view and stores them on the holder, and the
 * lookup fails when either id is missing. unbind clears both fields so the holder no longer keeps
 * the views.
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

public class ReserveSkillAdapter$ReserveSkillAddressViewHolder_ViewBinding implements Unbinder {
  private ReserveSkillAdapter.ReserveSkillAddressViewHolder target;

  @UiThread
  public ReserveSkillAdapter$ReserveSkillAddressViewHolder_ViewBinding(ReserveSkillAdapter.ReserveSkillAddressViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TypeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveSkillAdapter.ReserveSkillAddressViewHolder target = this.target;
    // A second unbind call throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textContent = null;
  }
}
