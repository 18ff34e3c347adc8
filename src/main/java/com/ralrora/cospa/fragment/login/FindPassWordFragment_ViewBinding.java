/*
 * Connects FindPassWordFragment to its layout. The constructor finds each required view, stores it
 * in the fragment's fields, and sends clicks on the code button, back and confirm views to
 * onViewClicked. unbind reverses all of it once.
 */
package com.ralrora.cospa.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class FindPassWordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings have already been released.
   */
  private FindPassWordFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View buttonCodeView;

  private View backView;

  private View textConfirmView;

  @UiThread
  public FindPassWordFragment_ViewBinding(final FindPassWordFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout missing one of these ids throws during binding.
    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
    target.findEditPhone = Utils.findRequiredViewAsType(source, R.id.find_editPhone, "field 'findEditPhone'", EditText.class);
    target.findEditCode = Utils.findRequiredViewAsType(source, R.id.find_editCode, "field 'findEditCode'", EditText.class);
    // The code button is looked up once and used both as the buttonCode field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.find_buttonCode, "field 'buttonCode' and method 'onViewClicked'");
    target.buttonCode = Utils.castView(view, R.id.find_buttonCode, "field 'buttonCode'", Button.class);
    buttonCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findEditPassWord = Utils.findRequiredViewAsType(source, R.id.find_editPassWord, "field 'findEditPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view only triggers clicks and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.find_textConfirm, "method 'onViewClicked'");
    textConfirmView = view;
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
    FindPassWordFragment target = this.target;
    // A repeated unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.findEditPhone = null;
    target.findEditCode = null;
    target.buttonCode = null;
    target.findEditPassWord = null;

    // Removing the listeners drops the views' references to the fragment through the click
    // callbacks.
    buttonCodeView.setOnClickListener(null);
    buttonCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    textConfirmView.setOnClickListener(null);
    textConfirmView = null;
  }
}
