/*
 * Binds the recommendation view of a recommended-users row holder to its layout id and clears it
 * on unbind, which throws if called a second time.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TanRecommendView;

public class SkillAdapter$SuperViewHolder_ViewBinding implements Unbinder {
  private SkillAdapter.SuperViewHolder target;

  @UiThread
  public SkillAdapter$SuperViewHolder_ViewBinding(SkillAdapter.SuperViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time, rather than at first use, if the view with this id is not a
    // TanRecommendView.
    target.tanRecommendView = Utils.findRequiredViewAsType(source, R.id.tan_recommend_view, "field 'tanRecommendView'", TanRecommendView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillAdapter.SuperViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tanRecommendView = null;
  }
}
