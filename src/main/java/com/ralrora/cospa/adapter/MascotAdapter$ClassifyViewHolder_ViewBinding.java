/*
 * Looks up the category row's horizontal list by id, stores it in the holder, and sets it back to
 * null on unbind. A second unbind throws because the stored holder is cleared first.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class MascotAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
  private MascotAdapter.ClassifyViewHolder target;

  @UiThread
  public MascotAdapter$ClassifyViewHolder_ViewBinding(MascotAdapter.ClassifyViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view there is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MascotAdapter.ClassifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
