/*
 * Populates OrderDetailsActivity's view fields from its layout. Clicks on four of those views (the
 * title, the operate button, the chat text and the cover image) go to the activity's single
 * onViewClicked handler. For those four, the view is found once, cast into the activity's field
 * and also kept in a field here, because unbind needs it to detach the listener. The remaining
 * views are found and cast in one step and get no listener.
 */
package com.ralrora.cospa.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.ExpressView;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.OrderProgressView;
import com.ralrora.cospa.view.TypeTextView;

/**
 * Binds the annotated views and click handlers of OrderDetailsActivity; unbind may run only once.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind.
   */
  private OrderDetailsActivity target;

  /**
   * Title view kept so unbind can clear its click listener; the activity's own field is nulled
   * separately.
   */
  private View orderDetailsTextTitleView;

  /**
   * The operate button, kept for the same reason as the title view.
   */
  private View orderDetailsOperateView;

  private View orderDetailsTextChatView;

  private View orderDetailsImageCoverView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the decor view, so this can only be used after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // given a listener. The description names both the field and the method, so a missing-view
    // error can mention both.
    view = Utils.findRequiredView(source, R.id.order_details_textTitle, "field 'orderDetailsTextTitle' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, which ties this id to that widget type in the
    // layout.
    target.orderDetailsTextTitle = Utils.castView(view, R.id.order_details_textTitle, "field 'orderDetailsTextTitle'", TextView.class);
    orderDetailsTextTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailsDesc = Utils.findRequiredViewAsType(source, R.id.order_details_desc, "field 'orderDetailsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_details_operate, "field 'orderDetailsOperate' and method 'onViewClicked'");
    // The operate button is cast to TypeTextView; a plain TextView under this id would fail the
    // cast.
    target.orderDetailsOperate = Utils.castView(view, R.id.order_details_operate, "field 'orderDetailsOperate'", TypeTextView.class);
    orderDetailsOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id names differ here: the field expressView is bound to the
    // order_details_orderExpressView id, and orderProgressView and stateView below follow the same
    // pattern.
    target.expressView = Utils.findRequiredViewAsType(source, R.id.order_details_orderExpressView, "field 'expressView'", ExpressView.class);
    target.orderProgressView = Utils.findRequiredViewAsType(source, R.id.order_details_orderProgressView, "field 'orderProgressView'", OrderProgressView.class);
    target.orderDetailsTextAuthTitle = Utils.findRequiredViewAsType(source, R.id.order_details_textAuthTitle, "field 'orderDetailsTextAuthTitle'", TextView.class);
    target.orderDetailsTextNick = Utils.findRequiredViewAsType(source, R.id.order_details_textNick, "field 'orderDetailsTextNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_details_textChat, "field 'orderDetailsTextChat' and method 'onViewClicked'");
    target.orderDetailsTextChat = Utils.castView(view, R.id.order_details_textChat, "field 'orderDetailsTextChat'", TextView.class);
    orderDetailsTextChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailsTextNumber = Utils.findRequiredViewAsType(source, R.id.order_details_textNumber, "field 'orderDetailsTextNumber'", TextView.class);
    target.orderDetailsTextPayWay = Utils.findRequiredViewAsType(source, R.id.order_details_textPayWay, "field 'orderDetailsTextPayWay'", TextView.class);
    target.orderDetailsTextTime = Utils.findRequiredViewAsType(source, R.id.order_details_textTime, "field 'orderDetailsTextTime'", TextView.class);
    target.orderDetailsTextPrice = Utils.findRequiredViewAsType(source, R.id.order_details_textPrice, "field 'orderDetailsTextPrice'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.order_details_stateView, "field 'stateView'", MultiStateView.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", RelativeLayout.class);
    target.orderDetailsTextAddress = Utils.findRequiredViewAsType(source, R.id.order_details_textAddress, "field 'orderDetailsTextAddress'", TextView.class);
    target.orderDetailsTextNickAndPhone = Utils.findRequiredViewAsType(source, R.id.order_details_text_nick_and_phone, "field 'orderDetailsTextNickAndPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_details_imageCover, "field 'orderDetailsImageCover' and method 'onViewClicked'");
    target.orderDetailsImageCover = Utils.castView(view, R.id.order_details_imageCover, "field 'orderDetailsImageCover'", ImageView.class);
    orderDetailsImageCoverView = view;
    // All four clickable views share one handler, so onViewClicked receives the clicked view as p0
    // to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyUserLayout = Utils.findRequiredViewAsType(source, R.id.buyUserLayout, "field 'buyUserLayout'", RelativeLayout.class);
    // For expressLayout only the View type is required, so it is fetched without a cast.
    target.expressLayout = Utils.findRequiredView(source, R.id.expressLayout, "field 'expressLayout'");
    target.textExpress = Utils.findRequiredViewAsType(source, R.id.order_details_textExpress, "field 'textExpress'", TextView.class);
    target.textExpressNumber = Utils.findRequiredViewAsType(source, R.id.order_details_textExpressNumber, "field 'textExpressNumber'", TextView.class);
    target.textExpressTime = Utils.findRequiredViewAsType(source, R.id.order_details_textExpressTime, "field 'textExpressTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws before touching anything.
    this.target = null;

    // Every field set in the constructor is nulled, including the four clickable ones, so the
    // activity no longer holds these views after unbinding.
    target.toolbar = null;
    target.orderDetailsTextTitle = null;
    target.orderDetailsDesc = null;
    target.orderDetailsOperate = null;
    target.expressView = null;
    target.orderProgressView = null;
    target.orderDetailsTextAuthTitle = null;
    target.orderDetailsTextNick = null;
    target.orderDetailsTextChat = null;
    target.orderDetailsTextNumber = null;
    target.orderDetailsTextPayWay = null;
    target.orderDetailsTextTime = null;
    target.orderDetailsTextPrice = null;
    target.stateView = null;
    target.operateLayout = null;
    target.orderDetailsTextAddress = null;
    target.orderDetailsTextNickAndPhone = null;
    target.orderDetailsImageCover = null;
    target.buyUserLayout = null;
    target.expressLayout = null;
    target.textExpress = null;
    target.textExpressNumber = null;
    target.textExpressTime = null;

    // Listener removal uses the views stored here, not the activity's fields, which were just
    // nulled above.
    orderDetailsTextTitleView.setOnClickListener(null);
    orderDetailsTextTitleView = null;
    orderDetailsOperateView.setOnClickListener(null);
    orderDetailsOperateView = null;
    orderDetailsTextChatView.setOnClickListener(null);
    orderDetailsTextChatView = null;
    orderDetailsImageCoverView.setOnClickListener(null);
    orderDetailsImageCoverView = null;
  }
}
