/*
 * Binds the horizontal category RecyclerView of a classify row holder to its layout id and clears
 * it on unbind, which throws if called a second time.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class SkillAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
  private SkillAdapter.ClassifyViewHolder target;

  @UiThread
  public SkillAdapter$ClassifyViewHolder_ViewBinding(SkillAdapter.ClassifyViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillAdapter.ClassifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
