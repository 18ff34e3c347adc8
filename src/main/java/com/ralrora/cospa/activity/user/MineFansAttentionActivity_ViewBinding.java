/*
 * Looks up MineFansAttentionActivity's toolbar, wallpaper image, count text, list, refresh layout
 * and multi-state view in a view tree and assigns them to its fields. Taps on the empty-state and
 * error-state refresh buttons go to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root, and each lookup fails at once if an id is
 * absent or has the wrong type. unbind nulls every field and both listeners, and it throws if
 * called a second time.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class MineFansAttentionActivity_ViewBinding implements Unbinder {
  private MineFansAttentionActivity target;

  /**
   * Keeps the empty_refresh view so unbind can detach its listener.
   */
  private View view2131296756;

  /**
   * Keeps the error_refresh view so unbind can detach its listener.
   */
  private View view2131296765;

  @UiThread
  public MineFansAttentionActivity_ViewBinding(MineFansAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFansAttentionActivity_ViewBinding(final MineFansAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageWallpaper = Utils.findRequiredViewAsType(source, R.id.fans_attention_iv_wallpaper, "field 'imageWallpaper'", ImageView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.fans_attention_tv_count, "field 'textCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.empty_refresh, "method 'onViewClicked'");
    view2131296756 = view;
    // Both buttons call the same onViewClicked, which does not check which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onViewClicked'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFansAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw instead of clearing again.
    this.target = null;

    target.toolbar = null;
    target.imageWallpaper = null;
    target.textCount = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;

    // Detaching the listeners releases their captured reference to the activity.
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
