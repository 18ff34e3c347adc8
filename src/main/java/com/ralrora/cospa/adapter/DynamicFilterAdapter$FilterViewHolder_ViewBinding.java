/*
 * Fills the four fields of a DynamicFilterAdapter.FilterViewHolder from a filter row's view and
 * clears them on unbind. Each id is looked up inside source and cast to its field type, and
 * ButterKnife's Utils throws if one is missing or mismatched. The divider is kept as a plain View
 * because only its visibility is used.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TypeTextView;

public class DynamicFilterAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any second unbind throw.
   */
  private DynamicFilterAdapter.FilterViewHolder target;

  @UiThread
  public DynamicFilterAdapter$FilterViewHolder_ViewBinding(DynamicFilterAdapter.FilterViewHolder target,
      View source) {
    this.target = target;

    target.filterImage = Utils.findRequiredViewAsType(source, R.id.filterImage, "field 'filterImage'", ImageView.class);
    target.filterName = Utils.findRequiredViewAsType(source, R.id.filterName, "field 'filterName'", TypeTextView.class);
    target.filterStatus = Utils.findRequiredViewAsType(source, R.id.filterStatus, "field 'filterStatus'", ImageView.class);
    target.filterDivider = Utils.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFilterAdapter.FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first blocks repeated unbinding.
    this.target = null;

    target.filterImage = null;
    target.filterName = null;
    target.filterStatus = null;
    target.filterDivider = null;
  }
}
