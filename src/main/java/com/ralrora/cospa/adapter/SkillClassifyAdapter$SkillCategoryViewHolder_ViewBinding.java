/*
 * Connects a SkillCategoryViewHolder's image and name fields to the views with the classify_image
 * and classify_name ids inside its item view, and later releases them. The constructor does the
 * lookups once, and unbind drops the references; unbind can succeed only once per binding.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class SkillClassifyAdapter$SkillCategoryViewHolder_ViewBinding implements Unbinder {
  private SkillClassifyAdapter.SkillCategoryViewHolder target;

  @UiThread
  public SkillClassifyAdapter$SkillCategoryViewHolder_ViewBinding(SkillClassifyAdapter.SkillCategoryViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.classify_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.classify_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillClassifyAdapter.SkillCategoryViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
  }
}
