/*
 * Binds the four views of a boutique row holder to their layout ids and clears them again on
 * unbind. The constructor looks up each view in the source view and assigns it to the holder's
 * fields, and it fails if a required id is missing or the view there has another type. Unbind
 * nulls those fields and can run only once.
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

public class SkillAdapter$BoutiqueViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null so that a second unbind call is
   * detected and throws.
   */
  private SkillAdapter.BoutiqueViewHolder target;

  @UiThread
  public SkillAdapter$BoutiqueViewHolder_ViewBinding(SkillAdapter.BoutiqueViewHolder target,
      View source) {
    this.target = target;

    target.boutiqueImage = Utils.findRequiredViewAsType(source, R.id.boutique_image, "field 'boutiqueImage'", ImageView.class);
    target.boutiqueName = Utils.findRequiredViewAsType(source, R.id.boutique_name, "field 'boutiqueName'", TextView.class);
    target.subBoutiqueImage = Utils.findRequiredViewAsType(source, R.id.sub_boutique_image, "field 'subBoutiqueImage'", ImageView.class);
    target.sub_BoutiqueName = Utils.findRequiredViewAsType(source, R.id.sub_boutique_name, "field 'sub_BoutiqueName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillAdapter.BoutiqueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boutiqueImage = null;
    target.boutiqueName = null;
    target.subBoutiqueImage = null;
    target.sub_BoutiqueName = null;
  }
}
