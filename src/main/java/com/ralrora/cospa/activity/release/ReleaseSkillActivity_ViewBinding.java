/*
 * Finds the skill release screen's toolbar, header views, list and state view in a root view and
 * stores them in the activity, then sends clicks on the release button and the error refresh
 * button to the activity's onViewClicked. The one-argument constructor searches the window's decor
 * view. unbind clears those fields and listeners once and throws on a second call.
 */
package com.ralrora.cospa.activity.release;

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

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class ReleaseSkillActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private ReleaseSkillActivity target;

  /**
   * Kept only so unbind can detach their listeners; the activity has no fields for these two
   * views.
   */
  private View releaseClick;
  private View errorRefreshClick;

  @UiThread
  public ReleaseSkillActivity_ViewBinding(ReleaseSkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSkillActivity_ViewBinding(final ReleaseSkillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.releaseSkillIcon = Utils.findRequiredViewAsType(source, R.id.release_skill_icon, "field 'releaseSkillIcon'", ImageView.class);
    target.releaseSkillName = Utils.findRequiredViewAsType(source, R.id.release_skill_name, "field 'releaseSkillName'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.release_skill_recycleView, "field 'recycleView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.release_skill_stateView, "field 'stateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.release_skill_iv_release, "method 'onViewClicked'");
    releaseClick = view;
    // Both listeners call the same onViewClicked, which tells the release button from the refresh
    // button by id; quick repeated clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onViewClicked'");
    errorRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSkillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.releaseSkillIcon = null;
    target.releaseSkillName = null;
    target.recycleView = null;
    target.stateView = null;

    releaseClick.setOnClickListener(null);
    releaseClick = null;
    errorRefreshClick.setOnClickListener(null);
    errorRefreshClick = null;
  }
}
