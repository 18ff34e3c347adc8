/*
 * Connects the man, secret and woman views of a SexPopupWindow layout to its onViewClicked method
 * and later undoes that. The constructor looks up each view by id and gives it a click listener
 * that forwards the clicked view; unbind clears those listeners and drops the target.
 */
package com.ralrora.cospa.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

/**
 * Binds the annotated views and click handlers of SexPopupWindow; unbind may run only once.
 */
public class SexPopupWindow_ViewBinding implements Unbinder {
  private SexPopupWindow target;

  private View manView;

  private View secretView;

  private View womanView;

  @UiThread
  public SexPopupWindow_ViewBinding(final SexPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the method when the id is missing, so all three
    // views must exist in the source.
    view = Utils.findRequiredView(source, R.id.man, "method 'onViewClicked'");
    manView = view;
    // DebouncingOnClickListener ignores clicks until the main thread runs the reset it posts, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secret, "method 'onViewClicked'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman, "method 'onViewClicked'");
    womanView = view;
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
    SexPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes, which hold the popup, from the views.
    manView.setOnClickListener(null);
    manView = null;
    secretView.setOnClickListener(null);
    secretView = null;
    womanView.setOnClickListener(null);
    womanView = null;
  }
}
