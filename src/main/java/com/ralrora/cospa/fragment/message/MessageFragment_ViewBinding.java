/*
 * Binds MessageFragment's list, refresh and state views to its fields and sends clicks on the
 * comment and system entries to its onClick. The fragment has no fields for those two entry views,
 * so they are kept here only so unbind can detach their listeners. unbind clears the fields and
 * the listeners and throws if called a second time.
 */
package com.ralrora.cospa.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept only for listener removal; the fragment has no field for this view.
   */
  private View messageCommentView;

  private View messageSystemView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // Looked up only for its click, yet a layout without this id still fails at bind time because
    // the lookup is required.
    view = Utils.findRequiredView(source, R.id.message_comment, "method 'onClick'");
    messageCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_system, "method 'onClick'");
    messageSystemView = view;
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
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;

    // Detaching the listeners cuts the click path back to the fragment once it is unbound.
    messageCommentView.setOnClickListener(null);
    messageCommentView = null;
    messageSystemView.setOnClickListener(null);
    messageSystemView = null;
  }
}
