/*
 * Binds the foot row's single description EditText into ReleaseSkillFootViewHolder.edit and clears
 * it on unbind.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ReleaseSkillAdapter$ReleaseSkillFootViewHolder_ViewBinding implements Unbinder {
  private ReleaseSkillAdapter.ReleaseSkillFootViewHolder target;

  @UiThread
  public ReleaseSkillAdapter$ReleaseSkillFootViewHolder_ViewBinding(
      ReleaseSkillAdapter.ReleaseSkillFootViewHolder target, View source) {
    this.target = target;

    // The release_des id also appears in the property row layout; each binding searches only its
    // own row view, so the two fields never point at the same EditText.
    target.edit = Utils.findRequiredViewAsType(source, R.id.release_des, "field 'edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSkillAdapter.ReleaseSkillFootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
  }
}
