/*
 * Gives the image holder its nested RecyclerView, found by id in the row, and takes it away again
 * on unbind.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

/**
 * Binds the annotated views of ReserveSkillImageViewHolder; unbind may run only once.
 */
public class ReserveSkillAdapter$ReserveSkillImageViewHolder_ViewBinding implements Unbinder {
  private ReserveSkillAdapter.ReserveSkillImageViewHolder target;

  @UiThread
  public ReserveSkillAdapter$ReserveSkillImageViewHolder_ViewBinding(ReserveSkillAdapter.ReserveSkillImageViewHolder target, View source) {
    this.target = target;

    // The inner list is looked up like any other view; its adapter and layout manager are not set
    // here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveSkillAdapter.ReserveSkillImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.recyclerView = null;
  }
}
