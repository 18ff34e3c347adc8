/*
 * Binds a MineDynamicViewHolder to its dynamic item layout. The image, tag text and content views
 * are looked up by id into the holder. The edit and delete views are bound both as fields and as
 * click sources that forward to the holder's OnClick. The two clickable views are also kept here
 * so unbind can detach their listeners after clearing the holder's fields; unbind can run only
 * once.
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

public class MineDynamicAdapter$MineDynamicViewHolder_ViewBinding implements Unbinder {
  private MineDynamicAdapter.MineDynamicViewHolder target;

  private View editDynamicView;

  private View deleteDynamicView;

  @UiThread
  public MineDynamicAdapter$MineDynamicViewHolder_ViewBinding(MineDynamicAdapter.MineDynamicViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.dynamicImage = Utils.findRequiredViewAsType(source, R.id.dynamicImage, "field 'dynamicImage'", ImageView.class);
    target.dynamicType = Utils.findRequiredViewAsType(source, R.id.dynamicType, "field 'dynamicType'", TextView.class);
    target.dynamicContent = Utils.findRequiredViewAsType(source, R.id.dynamicContent, "field 'dynamicContent'", TextView.class);
    // Edit and delete share one OnClick method, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.editDynamic, "field 'editDynamic' and method 'OnClick'");
    target.editDynamic = Utils.castView(view, R.id.editDynamic, "field 'editDynamic'", TextView.class);
    editDynamicView = view;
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
    MineDynamicAdapter.MineDynamicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicImage = null;
    target.dynamicType = null;
    target.dynamicContent = null;
    target.editDynamic = null;
    target.deleteDynamic = null;

    // If these listeners were not removed, the item views would keep references to this binding
    // and to its former holder after unbind.
    editDynamicView.setOnClickListener(null);
    editDynamicView = null;
    deleteDynamicView.setOnClickListener(null);
    deleteDynamicView = null;
  }
}
