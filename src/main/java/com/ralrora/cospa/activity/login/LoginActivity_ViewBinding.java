/*
 * Fills LoginActivity's three view fields from its layout by id and clears them again on unbind. A
 * missing id makes the constructor fail instead of leaving a field null. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 * Unbind is meant to run once.
 */
package com.ralrora.cospa.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.imageBg = Utils.findRequiredViewAsType(source, R.id.login_iv_imageBg, "field 'imageBg'", ImageView.class);
    target.pinkCover = Utils.findRequiredViewAsType(source, R.id.login_iv_cover, "field 'pinkCover'", ImageView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The first unbind nulls target, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.pinkCover = null;
    target.fragmentContainer = null;
  }
}
