/*
 * Connects a MineRemoveTanAdapter.MineTanViewHolder to its item view. The constructor finds the
 * image, title and price views by id and stores them in the holder's fields. It also gives the
 * edit and remove views debounced click listeners, and both of them forward to the holder's single
 * OnClick method. unbind undoes all of this once and throws if it is called a second time.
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

public class MineRemoveTanAdapter$MineTanViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the holder; its null value after unbind is the already-unbound marker
   * checked by a second call.
   */
  private MineRemoveTanAdapter.MineTanViewHolder target;

  /**
   * Kept only so unbind can detach the listener it set.
   */
  private View tanEditView;

  private View tanRemoveView;

  @UiThread
  public MineRemoveTanAdapter$MineTanViewHolder_ViewBinding(final MineRemoveTanAdapter.MineTanViewHolder target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws with the quoted field name in the message when the id
    // is absent, so layout and holder must stay in step.
    target.tanImage = Utils.findRequiredViewAsType(source, R.id.tanImage, "field 'tanImage'", ImageView.class);
    target.tanDescription = Utils.findRequiredViewAsType(source, R.id.tanDescription, "field 'tanDescription'", TextView.class);
    target.tanPrice = Utils.findRequiredViewAsType(source, R.id.tanPrice, "field 'tanPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tanEdit, "method 'OnClick'");
    tanEditView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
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
    MineRemoveTanAdapter.MineTanViewHolder target = this.target;
    // Refusing a second unbind stops it running on views whose references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tanImage = null;
    target.tanDescription = null;
    target.tanPrice = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the holder.
    tanEditView.setOnClickListener(null);
    tanEditView = null;
    tanRemoveView.setOnClickListener(null);
    tanRemoveView = null;
  }
}
