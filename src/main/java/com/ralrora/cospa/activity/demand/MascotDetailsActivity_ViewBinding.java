package com.ralrora.cospa.activity.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.TypeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the annotated views and click handlers of MascotDetailsActivity; unbind may run only once.
 */
public class MascotDetailsActivity_ViewBinding implements Unbinder {
  private MascotDetailsActivity target;

  private View mascotDetailsIvHeadView;

  private View mascotDetailsIvCollectView;

  private View mascotDetailsIvMoreView;

  private View mascotDetailsIvCodeView;

  private View mascotDetailsYueView;

  private View mascotDetailsBbsView;

  private View emptyRefreshView;

  private View errorRefreshView;

  private View editCancelView;

  @UiThread
  public MascotDetailsActivity_ViewBinding(MascotDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MascotDetailsActivity_ViewBinding(final MascotDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.stateView = Utils.findRequiredViewAsType(source, R.id.mascot_details_stateView, "field 'stateView'", MultiStateView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mascot_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.purchaseLayout = Utils.findRequiredView(source, R.id.purchase_layout, "field 'purchaseLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentLayout = Utils.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.editComment = Utils.findRequiredViewAsType(source, R.id.mascot_details_et_comment, "field 'editComment'", EditText.class);
    target.mascotDetailsView = Utils.findRequiredView(source, R.id.mascot_details_view, "field 'mascotDetailsView'");
    target.rootView = Utils.findRequiredView(source, R.id.mascotRootView, "field 'rootView'");
    target.coverLayout = Utils.findRequiredView(source, R.id.mascot_details_coverLayout, "field 'coverLayout'");
    view = Utils.findRequiredView(source, R.id.mascot_details_iv_head, "field 'imageHead' and method 'onViewClicked'");
    target.imageHead = Utils.castView(view, R.id.mascot_details_iv_head, "field 'imageHead'", ImageView.class);
    mascotDetailsIvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mascot_details_iv_collect, "field 'imageCollect' and method 'onViewClicked'");
    target.imageCollect = Utils.castView(view, R.id.mascot_details_iv_collect, "field 'imageCollect'", ImageView.class);
    mascotDetailsIvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.mascot_details_infoLayout, "field 'infoLayout'", AuthorImageView.class);
    target.mascotDetailsLocationLayout = Utils.findRequiredViewAsType(source, R.id.mascot_details_location_layout, "field 'mascotDetailsLocationLayout'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_title, "field 'textTitle'", TypeTextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_number, "field 'textNumber'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_content, "field 'textContent'", TypeTextView.class);
    target.textNowPrice = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_nowPrice, "field 'textNowPrice'", TextView.class);
    target.textOriginalPrice = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_originalPrice, "field 'textOriginalPrice'", TextView.class);
    target.textStatusTitle = Utils.findRequiredViewAsType(source, R.id.mascot_details_tv_statusTitle, "field 'textStatusTitle'", TextView.class);
    target.textRequire = Utils.findRequiredViewAsType(source, R.id.mascot_details_require, "field 'textRequire'", TypeTextView.class);
    target.mascotDetailsLocation = Utils.findRequiredViewAsType(source, R.id.mascot_details_location, "field 'mascotDetailsLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mascot_details_iv_more, "method 'onViewClicked'");
    mascotDetailsIvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mascot_details_iv_code, "method 'onViewClicked'");
    mascotDetailsIvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mascot_details_yue, "method 'onViewClicked'");
    mascotDetailsYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mascot_details_bbs, "method 'onViewClicked'");
    mascotDetailsBbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_refresh, "method 'onViewClicked'");
    emptyRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onViewClicked'");
    errorRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_cancel, "method 'onViewClicked'");
    editCancelView = view;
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
    MascotDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateView = null;
    target.toolbar = null;
    target.purchaseLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.commentLayout = null;
    target.editComment = null;
    target.mascotDetailsView = null;
    target.rootView = null;
    target.coverLayout = null;
    target.imageHead = null;
    target.textName = null;
    target.imageCollect = null;
    target.infoLayout = null;
    target.mascotDetailsLocationLayout = null;
    target.textTitle = null;
    target.textNumber = null;
    target.textContent = null;
    target.textNowPrice = null;
    target.textOriginalPrice = null;
    target.textStatusTitle = null;
    target.textRequire = null;
    target.mascotDetailsLocation = null;

    mascotDetailsIvHeadView.setOnClickListener(null);
    mascotDetailsIvHeadView = null;
    mascotDetailsIvCollectView.setOnClickListener(null);
    mascotDetailsIvCollectView = null;
    mascotDetailsIvMoreView.setOnClickListener(null);
    mascotDetailsIvMoreView = null;
    mascotDetailsIvCodeView.setOnClickListener(null);
    mascotDetailsIvCodeView = null;
    mascotDetailsYueView.setOnClickListener(null);
    mascotDetailsYueView = null;
    mascotDetailsBbsView.setOnClickListener(null);
    mascotDetailsBbsView = null;
    emptyRefreshView.setOnClickListener(null);
    emptyRefreshView = null;
    errorRefreshView.setOnClickListener(null);
    errorRefreshView = null;
    editCancelView.setOnClickListener(null);
    editCancelView = null;
  }
}
