/*
 * Binds TipsOffsActivity's toolbar, label, text box and counter fields, and routes clicks on the
 * submitTipsOffs view to its onClick, using ButterKnife. unbind clears the four fields, removes
 * the click listener and drops the target.
 */
package com.ralrora.cospa.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class TipsOffsActivity_ViewBinding implements Unbinder {
  private TipsOffsActivity target;

  /**
   * Kept so unbind can detach the submit click listener.
   */
  private View view2131297436;

  @UiThread
  public TipsOffsActivity_ViewBinding(TipsOffsActivity target) {
    // Finds the views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsOffsActivity_ViewBinding(final TipsOffsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tipsTypeText = Utils.findRequiredViewAsType(source, R.id.tipsTypeText, "field 'tipsTypeText'", TextView.class);
    target.editTipsContent = Utils.findRequiredViewAsType(source, R.id.editTipsContent, "field 'editTipsContent'", EditText.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitTipsOffs, "method 'onClick'");
    view2131297436 = view;
    // The debouncing listener ignores a repeat click until it re-enables itself, so a fast double
    // tap on submit calls onClick once.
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
    TipsOffsActivity target = this.target;
    // Fails on a second call because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tipsTypeText = null;
    target.editTipsContent = null;
    target.textCount = null;

    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
