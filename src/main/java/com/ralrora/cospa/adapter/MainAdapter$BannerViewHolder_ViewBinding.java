/*
 * Finds the required banner view in a BannerViewHolder's item view and stores it on the holder.
 * unbind clears that field again and may run only once.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.banner.Banner;

public class MainAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.BannerViewHolder target;

  @UiThread
  public MainAdapter$BannerViewHolder_ViewBinding(MainAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.BannerViewHolder target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
