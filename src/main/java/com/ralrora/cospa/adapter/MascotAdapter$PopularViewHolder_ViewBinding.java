/*
 * Attaches the trending row's recommendation strip to its holder and releases it on unbind. Unbind
 * throws if it is repeated, because the stored holder is cleared first.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TanRecommendView;

public class MascotAdapter$PopularViewHolder_ViewBinding implements Unbinder {
  private MascotAdapter.PopularViewHolder target;

  @UiThread
  public MascotAdapter$PopularViewHolder_ViewBinding(MascotAdapter.PopularViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the view is absent or is not a TanRecommendView.
    target.tanRecommendView = Utils.findRequiredViewAsType(source, R.id.tan_recommend_view, "field 'tanRecommendView'", TanRecommendView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MascotAdapter.PopularViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tanRecommendView = null;
  }
}
