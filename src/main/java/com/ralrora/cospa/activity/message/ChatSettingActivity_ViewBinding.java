/*
 * Wires a ChatSettingActivity to its layout. The constructor looks up the toolbar and the shield
 * status text and stores them in the activity's fields. It then attaches debounced click listeners
 * to the shield and clear rows, and both forward to the activity's onClick. The two clickable
 * views are kept in fields here so unbind can detach their listeners. unbind nulls the activity's
 * view fields and may only run once; afterwards the binding holds no reference to the activity.
 */
package com.ralrora.cospa.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  private View chatSettingShieldView;

  private View chatSettingClearView;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textShieldStatus = Utils.findRequiredViewAsType(source, R.id.chat_setting_shield_status, "field 'textShieldStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_setting_shield, "method 'onClick'");
    chatSettingShieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_setting_clear, "method 'onClick'");
    chatSettingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textShieldStatus = null;

    chatSettingShieldView.setOnClickListener(null);
    chatSettingShieldView = null;
    chatSettingClearView.setOnClickListener(null);
    chatSettingClearView = null;
  }
}
