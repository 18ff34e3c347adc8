/*
 * Binds LoginFragment's views and click handlers from a source view, and undoes the binding in
 * unbind. The constructor fills coverView and the two EditText fields, then attaches a
 * DebouncingOnClickListener to three controls, each forwarding the click to onViewClicked. Each of
 * those three views is kept in a field so that unbind can remove its listener later.
 */
package com.ralrora.cospa.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131296344;

  private View view2131297034;

  private View view2131297025;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
    target.loginEditPhone = Utils.findRequiredViewAsType(source, R.id.login_editPhone, "field 'loginEditPhone'", EditText.class);
    target.loginEditPassWord = Utils.findRequiredViewAsType(source, R.id.login_editPassWord, "field 'loginEditPassWord'", EditText.class);
    // The description string names the method that needs this view, so a missing view fails with a
    // message pointing at onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_textRegister, "method 'onViewClicked'");
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_findPassWord, "method 'onViewClicked'");
    view2131297025 = view;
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
    LoginFragment target = this.target;
    // target is nulled right after this check, so any later unbind call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.loginEditPhone = null;
    target.loginEditPassWord = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
  }
}
