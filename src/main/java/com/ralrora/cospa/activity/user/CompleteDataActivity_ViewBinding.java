/*
 * Connects CompleteDataActivity's annotated fields and its onViewClicked handler to views found in
 * a root view. Seven fields are looked up by id and cast. Four views get click listeners that
 * forward to onViewClicked, and the head image is both a bound field and a click source. Each
 * clickable view is kept in its own field, so unbind can remove its listener after clearing the
 * activity's fields.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TypeEditText;

public class CompleteDataActivity_ViewBinding implements Unbinder {
  private CompleteDataActivity target;

  /**
   * Kept only so unbind can detach the listener set on the head image in the constructor.
   */
  private View view2131296568;

  private View view2131296569;

  private View view2131296570;

  private View view2131296564;

  @UiThread
  public CompleteDataActivity_ViewBinding(CompleteDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteDataActivity_ViewBinding(final CompleteDataActivity target, View source) {
    this.target = target;

    View view;
    target.completeImageBackGround = Utils.findRequiredViewAsType(source, R.id.complete_imageBackGround, "field 'completeImageBackGround'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // receive a click listener.
    view = Utils.findRequiredView(source, R.id.complete_imageHead, "field 'completeImageHead' and method 'onViewClicked'");
    target.completeImageHead = Utils.castView(view, R.id.complete_imageHead, "field 'completeImageHead'", ImageView.class);
    view2131296568 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.completeEditNick = Utils.findRequiredViewAsType(source, R.id.complete_editNick, "field 'completeEditNick'", EditText.class);
    target.completeTextSex = Utils.findRequiredViewAsType(source, R.id.complete_textSex, "field 'completeTextSex'", TextView.class);
    target.completeTextAddress = Utils.findRequiredViewAsType(source, R.id.complete_textAddress, "field 'completeTextAddress'", TextView.class);
    target.completeTextSign = Utils.findRequiredViewAsType(source, R.id.complete_textSign, "field 'completeTextSign'", TypeEditText.class);
    // The save, sex and address rows are only click sources and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.complete_save, "method 'onViewClicked'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_sexLayout, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_addressLayout, "method 'onViewClicked'");
    view2131296564 = view;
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
    CompleteDataActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeImageBackGround = null;
    target.toolbar = null;
    target.completeImageHead = null;
    target.completeEditNick = null;
    target.completeTextSex = null;
    target.completeTextAddress = null;
    target.completeTextSign = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // classes, which capture target.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
