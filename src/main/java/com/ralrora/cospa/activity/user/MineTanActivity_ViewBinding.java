/*
 * Looks up MineTanActivity's toolbar, tab layout and view pager in a view tree and assigns them to
 * its fields. There are no click handlers. unbind nulls the target and then the three fields.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class MineTanActivity_ViewBinding implements Unbinder {
  private MineTanActivity target;

  @UiThread
  public MineTanActivity_ViewBinding(MineTanActivity target) {
    // The decor view is the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTanActivity_ViewBinding(MineTanActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_tan_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mine_tan_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTanActivity target = this.target;
    // unbind works only once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
