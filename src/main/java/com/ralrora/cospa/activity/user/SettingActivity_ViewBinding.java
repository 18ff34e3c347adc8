/*
 * Connects SettingActivity to its layout. The constructor looks up the toolbar and three text
 * views into the activity's fields and attaches a debouncing click listener to nine rows. Each
 * listener forwards the tapped view to onViewClicked, which sorts the rows by id. The logout row
 * is both a field and a click target, so it is found once and then cast. unbind clears the fields,
 * removes the nine listeners and may run only once.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SettingActivity target;
  /**
   * One field per clicked row, held only so unbind can detach its listener.
   */
  private View view7f090271;
  private View view7f090275;
  private View view7f090272;
  private View view7f090276;
  private View view7f090273;
  private View view7f090270;
  private View view7f09026d;
  private View view7f09026e;
  private View view7f090274;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, naming the
    // field or method in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.settingTextCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_textCacheSize, "field 'settingTextCacheSize'", TextView.class);
    target.settingTextVersion = Utils.findRequiredViewAsType(source, R.id.setting_textVersion, "field 'settingTextVersion'", TextView.class);
    // Looked up untyped first so the same view can serve as both field and listener target;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.setting_textLogout, "field 'settingTextLogout' and method 'onViewClicked'");
    target.settingTextLogout = Utils.castView(view, R.id.setting_textLogout, "field 'settingTextLogout'", TextView.class);
    view7f090274 = view;
    // The debouncing listener drops further taps until the main thread has handled the first, so a
    // quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining eight rows follow one pattern: find the view, keep the reference, and attach a
    // listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.setting_textAccount, "method 'onViewClicked'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_textSocial, "method 'onViewClicked'");
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_textBlackList, "method 'onViewClicked'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_textSuggestion, "method 'onViewClicked'");
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_textCPlan, "method 'onViewClicked'");
    view7f090273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_textAgreement, "method 'onViewClicked'");
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layoutCache, "method 'onViewClicked'");
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layoutVersion, "method 'onViewClicked'");
    view7f09026e = view;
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
    SettingActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.settingTextCacheSize = null;
    target.settingTextVersion = null;
    target.settingTextLogout = null;

    // Every listener is removed before its reference is dropped, so no row keeps calling into the
    // released activity.
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
  }
}
