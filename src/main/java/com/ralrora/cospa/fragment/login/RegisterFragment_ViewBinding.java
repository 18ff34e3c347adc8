/*
 * Connects the registration fragment to its layout. The constructor finds each required view by
 * id, stores it in the fragment's fields, and routes four clickable views to onViewClicked through
 * debouncing listeners. It keeps its own references to those views so unbind can clear their
 * listeners later.
 */
package com.ralrora.cospa.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Held only so unbind can remove the click listeners. The two views without a matching fragment
   * field exist only here.
   */
  private View registerButtonCodeView;
  private View registerTextRegisterView;
  private View registerTextAgreementView;
  private View backView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
    target.registerEditPhone = Utils.findRequiredViewAsType(source, R.id.register_editPhone, "field 'registerEditPhone'", EditText.class);
    target.registerEditPassWord = Utils.findRequiredViewAsType(source, R.id.register_editPassWord, "field 'registerEditPassWord'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.register_editCode, "field 'editCode'", EditText.class);
    target.registerEditInvitedCode = Utils.findRequiredViewAsType(source, R.id.register_editInvitedCode, "field 'registerEditInvitedCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.register_buttonCode, "field 'registerButtonCode' and method 'onViewClicked'");
    target.registerButtonCode = Utils.castView(view, R.id.register_buttonCode, "field 'registerButtonCode'", Button.class);
    registerButtonCodeView = view;
    // DebouncingOnClickListener drops a click that comes right after another, which limits double
    // taps on the code and register buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_textRegister, "field 'registerTextRegister' and method 'onViewClicked'");
    target.registerTextRegister = Utils.castView(view, R.id.register_textRegister, "field 'registerTextRegister'", TextView.class);
    registerTextRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerCheckBox = Utils.findRequiredViewAsType(source, R.id.register_checkBox, "field 'registerCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_textAgreement, "method 'onViewClicked'");
    registerTextAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.registerEditPhone = null;
    target.registerEditPassWord = null;
    target.editCode = null;
    target.registerEditInvitedCode = null;
    target.registerButtonCode = null;
    target.registerTextRegister = null;
    target.registerCheckBox = null;

    // Removing listeners stops later clicks from reaching a fragment whose fields are now null.
    registerButtonCodeView.setOnClickListener(null);
    registerButtonCodeView = null;
    registerTextRegisterView.setOnClickListener(null);
    registerTextRegisterView = null;
    registerTextAgreementView.setOnClickListener(null);
    registerTextAgreementView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
