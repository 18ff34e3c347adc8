/*
 * Connects a DreamDetailsActivity to its layout. The constructor looks up ten views by resource id
 * and writes them into the activity's fields, then attaches click listeners to six more views, and
 * every one of those listeners forwards to the activity's single onClick. The listener views are
 * kept in this object's own fields so that unbind can detach them later. unbind reverses both
 * steps and may run once; a second call throws IllegalStateException.
 */
package com.ralrora.cospa.activity.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class DreamDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared first in unbind, so a null value
   * marks the bindings as already released.
   */
  private DreamDetailsActivity target;
  /**
   * Views that only carry a click listener are remembered here because the activity has no field
   * for them, and unbind needs them to remove the listeners.
   */
  private View view2131296512;
  private View view2131296513;
  private View view2131297610;
  private View view2131297611;
  private View view2131296745;
  private View view2131296449;

  @UiThread
  public DreamDetailsActivity_ViewBinding(DreamDetailsActivity target) {
    // With only the activity given, views are searched from its window's decor view, so this must
    // run after the content view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamDetailsActivity_ViewBinding(final DreamDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // from the layout or the view has the wrong type. A layout change therefore fails here instead
    // of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.operateLayout = Utils.findRequiredView(source, R.id.operate_layout, "field 'operateLayout'");
    target.commentLayout = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.supportLayout = Utils.findRequiredView(source, R.id.support_layout, "field 'supportLayout'");
    target.editSupport = Utils.findRequiredViewAsType(source, R.id.edit_support, "field 'editSupport'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dream_comment, "method 'onClick'");
    view2131296512 = view;
    // The debouncing listener ignores taps that come too quickly after one another. All six
    // listeners pass the tapped view to the same onClick, which receives it as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dream_support, "method 'onClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support, "method 'onClick'");
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onClick'");
    view2131296449 = view;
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
    // Clearing this.target before anything else makes a repeat call fail the null check above
    // instead of running on released fields.
    DreamDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.multiStateView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.bottomLayout = null;
    target.operateLayout = null;
    target.commentLayout = null;
    target.editComment = null;
    target.supportLayout = null;
    target.editSupport = null;

    // Each anonymous listener captures the activity, so removing them stops views that outlive the
    // activity from keeping it reachable.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
