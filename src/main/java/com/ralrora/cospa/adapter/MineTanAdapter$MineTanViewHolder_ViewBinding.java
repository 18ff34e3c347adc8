/*
 * Ties a MineTanAdapter.MineTanViewHolder to its row view. The constructor looks up the image,
 * description and price views and assigns them to the holder's fields. It then hooks the edit and
 * remove views to the holder's OnClick through debounced listeners. Calling unbind clears those
 * fields and listeners, and a repeated call raises an exception.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class MineTanAdapter$MineTanViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MineTanAdapter.MineTanViewHolder target;

  /**
   * Held so the listener attached in the constructor can be removed later.
   */
  private View tanEditView;

  private View tanRemoveView;

  @UiThread
  public MineTanAdapter$MineTanViewHolder_ViewBinding(final MineTanAdapter.MineTanViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws, naming the field, if the id is missing from the inflated layout.
    target.tanImage = Utils.findRequiredViewAsType(source, R.id.tanImage, "field 'tanImage'", ImageView.class);
    target.tanDescription = Utils.findRequiredViewAsType(source, R.id.tanDescription, "field 'tanDescription'", TextView.class);
    target.tanPrice = Utils.findRequiredViewAsType(source, R.id.tanPrice, "field 'tanPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tanEdit, "method 'OnClick'");
    tanEditView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tanRemove, "method 'OnClick'");
    tanRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTanAdapter.MineTanViewHolder target = this.target;
    // Unbinding is allowed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tanImage = null;
    target.tanDescription = null;
    target.tanPrice = null;

    // Detaching the listeners stops clicks from reaching a holder that has already been unbound.
    tanEditView.setOnClickListener(null);
    tanEditView = null;
    tanRemoveView.setOnClickListener(null);
    tanRemoveView = null;
  }
}
