/*
 * Binds the head row's title EditText and its picture RecyclerView into
 * ReleaseSkillHeadViewHolder; unbind nulls both fields and the saved target.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ReleaseSkillAdapter$ReleaseSkillHeadViewHolder_ViewBinding implements Unbinder {
  private ReleaseSkillAdapter.ReleaseSkillHeadViewHolder target;

  @UiThread
  public ReleaseSkillAdapter$ReleaseSkillHeadViewHolder_ViewBinding(
      ReleaseSkillAdapter.ReleaseSkillHeadViewHolder target, View source) {
    this.target = target;

    target.editTitle = Utils.findRequiredViewAsType(source, R.id.item_release_skill_et_title, "field 'editTitle'", EditText.class);
    // The holder's constructor calls ButterKnife.bind before setAdapter, so recyclerView is
    // already assigned here when a layout manager and adapter are attached to it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_release_skill_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSkillAdapter.ReleaseSkillHeadViewHolder target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTitle = null;
    target.recyclerView = null;
  }
}
