/*
 * Binds ConvertActivity's toolbar and code input by id, and sends clicks on the submit view to
 * onClick through a debouncing listener. unbind clears both fields, detaches that listener and
 * throws if it is called a second time.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ConvertActivity_ViewBinding implements Unbinder {
  private ConvertActivity target;

  /**
   * Submit view kept only so unbind can remove its listener.
   */
  private View view2131296597;

  @UiThread
  public ConvertActivity_ViewBinding(ConvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertActivity_ViewBinding(final ConvertActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.convertEdit = Utils.findRequiredViewAsType(source, R.id.convert_edit, "field 'convertEdit'", AppCompatEditText.class);
    // Submit has no field on the activity, so it is found as a plain View and used only for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.convert_submit, "method 'onClick'");
    view2131296597 = view;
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
    ConvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.convertEdit = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
