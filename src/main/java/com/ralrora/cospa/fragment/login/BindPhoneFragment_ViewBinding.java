/*
 * Connects BindPhoneFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's fields, and sends clicks on the code button, back, register and
 * agreement views to onViewClicked. unbind undoes all of it once.
 */
package com.ralrora.cospa.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private BindPhoneFragment target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View buttonCodeView;

  private View backView;

  private View textRegisterView;

  private View textAgreementView;

  @UiThread
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than later in a click handler.
    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
    target.bindEditPhone = Utils.findRequiredViewAsType(source, R.id.bind_editPhone, "field 'bindEditPhone'", EditText.class);
    target.bindEditCode = Utils.findRequiredViewAsType(source, R.id.bind_editCode, "field 'bindEditCode'", EditText.class);
    target.bindEditInvitedCode = Utils.findRequiredViewAsType(source, R.id.bind_editInvitedCode, "field 'bindEditInvitedCode'", EditText.class);
    // The code button is both a field and a click source, so it is looked up once, cast to Button
    // for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.bind_buttonCode, "field 'buttonCode' and method 'onViewClicked'");
    target.buttonCode = Utils.castView(view, R.id.bind_buttonCode, "field 'buttonCode'", Button.class);
    buttonCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindCheckBox = Utils.findRequiredViewAsType(source, R.id.bind_checkBox, "field 'bindCheckBox'", CheckBox.class);
    // The back, register and agreement views only trigger clicks and are not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_textRegister, "method 'onViewClicked'");
    textRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_textAgreement, "method 'onViewClicked'");
    textAgreementView = view;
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
    BindPhoneFragment target = this.target;
    // A second call throws instead of failing silently, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.bindEditPhone = null;
    target.bindEditCode = null;
    target.bindEditInvitedCode = null;
    target.buttonCode = null;
    target.bindCheckBox = null;

    // Removing the listeners stops the views from holding a reference to the fragment through the
    // click callbacks.
    buttonCodeView.setOnClickListener(null);
    buttonCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
    textAgreementView.setOnClickListener(null);
    textAgreementView = null;
  }
}
