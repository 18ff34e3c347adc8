/*
 * Connects ReleaseCommentOrderActivity's annotated view fields to views found by id in a source
 * view, and sends clicks on the release button to the activity's OnClick. The one-argument
 * constructor searches the window's decor view. unbind undoes all of this and may run only once.
 */
package com.ralrora.cospa.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.SnailRatingBar;

public class ReleaseCommentOrderActivity_ViewBinding implements Unbinder {
  private ReleaseCommentOrderActivity target;

  /**
   * Kept so unbind can detach the click listener from the release button.
   */
  private View releaseView;

  @UiThread
  public ReleaseCommentOrderActivity_ViewBinding(ReleaseCommentOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCommentOrderActivity_ViewBinding(final ReleaseCommentOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing or the view has
    // a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.imageCover, "field 'imageCover'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SnailRatingBar.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.orderTanName = Utils.findRequiredViewAsType(source, R.id.order_tan_name, "field 'orderTanName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.release, "method 'OnClick'");
    releaseView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has reset, so a
    // fast double tap sends one OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCommentOrderActivity target = this.target;
    // target is nulled before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageCover = null;
    target.ratingBar = null;
    target.editComment = null;
    target.recyclerView = null;
    target.orderTanName = null;

    // Removing the listener keeps the button from calling into the unbound activity.
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
