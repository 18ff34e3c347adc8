/*
 * Binds a MineDreamViewHolder to its dream item layout. Seven display views are looked up by id
 * and stored in the holder. The edit and delete views are also kept in this object, so that their
 * click listeners, which forward to the holder's OnClick, can be removed in unbind. Unbinding
 * clears every holder field, detaches both listeners and drops the target; a second unbind throws.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class MineDynamicAdapter$MineDreamViewHolder_ViewBinding implements Unbinder {
  private MineDynamicAdapter.MineDreamViewHolder target;

  /**
   * Kept apart from the holder's field so that unbind can still reach the view after that field
   * has been nulled.
   */
  private View editDynamicView;

  private View deleteDynamicView;

  @UiThread
  public MineDynamicAdapter$MineDreamViewHolder_ViewBinding(MineDynamicAdapter.MineDreamViewHolder target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view, because the field cast and the listener setup
    // both need the plain View first.
    View view;
    target.dreamImage = Utils.findRequiredViewAsType(source, R.id.dreamImage, "field 'dreamImage'", ImageView.class);
    target.dreamType = Utils.findRequiredViewAsType(source, R.id.dreamType, "field 'dreamType'", ImageView.class);
    target.dreamContent = Utils.findRequiredViewAsType(source, R.id.dreamContent, "field 'dreamContent'", TextView.class);
    target.dreamProgress = Utils.findRequiredViewAsType(source, R.id.dreamProgress, "field 'dreamProgress'", ProgressBar.class);
    target.currentPositive = Utils.findRequiredViewAsType(source, R.id.currentPositive, "field 'currentPositive'", TextView.class);
    target.positiveCount = Utils.findRequiredViewAsType(source, R.id.positiveCount, "field 'positiveCount'", TextView.class);
    target.dreamPercent = Utils.findRequiredViewAsType(source, R.id.dreamPercent, "field 'dreamPercent'", TextView.class);
    // The view is found once, then both cast into the field and given a listener. The description
    // string names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.editDynamic, "field 'editDynamic' and method 'OnClick'");
    target.editDynamic = Utils.castView(view, R.id.editDynamic, "field 'editDynamic'", TextView.class);
    editDynamicView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // on the main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteDynamic, "field 'deleteDynamic' and method 'OnClick'");
    target.deleteDynamic = Utils.castView(view, R.id.deleteDynamic, "field 'deleteDynamic'", TextView.class);
    deleteDynamicView = view;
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
    MineDynamicAdapter.MineDreamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dreamImage = null;
    target.dreamType = null;
    target.dreamContent = null;
    target.dreamProgress = null;
    target.currentPositive = null;
    target.positiveCount = null;
    target.dreamPercent = null;
    target.editDynamic = null;
    target.deleteDynamic = null;

    // The listeners are removed before the references are dropped, so the item views no longer
    // call into a holder whose fields are now null.
    editDynamicView.setOnClickListener(null);
    editDynamicView = null;
    deleteDynamicView.setOnClickListener(null);
    deleteDynamicView = null;
  }
}
