/*
 * Binds the eight view fields LookOrderCommentActivity declares: toolbar, state view, buyer name,
 * rating bar, buyer text, image list, seller name and seller text. Each id is looked up under the
 * source view and cast to the field's type. The error-state retry button is bound separately to a
 * debounced listener that calls the activity's onClick. unbind reverses both steps and allows only
 * one call.
 */
package com.ralrora.cospa.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SnailRatingBar;

public class LookOrderCommentActivity_ViewBinding implements Unbinder {
  private LookOrderCommentActivity target;

  /**
   * The retry button; stored only so unbind can detach its listener.
   */
  private View view7f0901fd;

  @UiThread
  public LookOrderCommentActivity_ViewBinding(LookOrderCommentActivity target) {
    // Convenience form that searches the decor view; it needs the activity's content view to be in
    // place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookOrderCommentActivity_ViewBinding(final LookOrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, so the layout must
    // contain every one of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.lookTextBuyerName = Utils.findRequiredViewAsType(source, R.id.look_textBuyerName, "field 'lookTextBuyerName'", TextView.class);
    target.lookRatingBar = Utils.findRequiredViewAsType(source, R.id.look_ratingBar, "field 'lookRatingBar'", SnailRatingBar.class);
    target.lookTextBuyerContent = Utils.findRequiredViewAsType(source, R.id.look_textBuyerContent, "field 'lookTextBuyerContent'", TextView.class);
    target.lookRecyclerView = Utils.findRequiredViewAsType(source, R.id.look_recyclerView, "field 'lookRecyclerView'", RecyclerView.class);
    target.lookTextSellerName = Utils.findRequiredViewAsType(source, R.id.look_textSellerName, "field 'lookTextSellerName'", TextView.class);
    target.lookTextSellerContent = Utils.findRequiredViewAsType(source, R.id.look_textSellerContent, "field 'lookTextSellerContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onClick'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookOrderCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a second unbind fail fast.
    this.target = null;

    target.toolbar = null;
    target.multiStateView = null;
    target.lookTextBuyerName = null;
    target.lookRatingBar = null;
    target.lookTextBuyerContent = null;
    target.lookRecyclerView = null;
    target.lookTextSellerName = null;
    target.lookTextSellerContent = null;

    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
  }
}
