/*
 * Collects a PhotoViewHolder's five TextImageViews into its views list and clears that list on
 * unbind, which may run only once.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TextImageView;

public class MainAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.PhotoViewHolder target;

  @UiThread
  public MainAdapter$PhotoViewHolder_ViewBinding(MainAdapter.PhotoViewHolder target, View source) {
    this.target = target;

    // The order first to fifth makes the list index equal to a recommend bean's 1-based index
    // minus one. It is also the order in which the carousel highlights the views.
    target.views = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.first, "field 'views'", TextImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.second, "field 'views'", TextImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.third, "field 'views'", TextImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fourth, "field 'views'", TextImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fifth, "field 'views'", TextImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.views = null;
  }
}
