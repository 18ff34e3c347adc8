/*
 * Binds an input row's label TextView and its EditText into ReleaseSkillExtendViewHolder by id,
 * and unbind clears both fields again.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ReleaseSkillAdapter$ReleaseSkillExtendViewHolder_ViewBinding implements Unbinder {
  private ReleaseSkillAdapter.ReleaseSkillExtendViewHolder target;

  @UiThread
  public ReleaseSkillAdapter$ReleaseSkillExtendViewHolder_ViewBinding(
      ReleaseSkillAdapter.ReleaseSkillExtendViewHolder target, View source) {
    this.target = target;

    // The EditText id is also used in the head row layout; each lookup searches only this row's
    // view, so the two rows never share a view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.item_release_skill_et_title, "field 'editTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSkillAdapter.ReleaseSkillExtendViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding is cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editTitle = null;
  }
}
