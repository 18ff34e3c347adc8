/*
 * Binds PayOrderActivity's annotated fields to views found under a root view and connects the
 * clickable ones to onViewClicked; unbind undoes all of it. Each required lookup fails, naming the
 * field in its description, when the id is missing or the view has the wrong type. Clickable views
 * are also kept in private fields so their listeners can be removed later. unbind works once only:
 * a second call finds target null and throws.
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
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.TypeTextView;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private PayOrderActivity target;

  /**
   * One reference per clicked view, kept only so unbind can detach its listener; rightClick and
   * confirmClick have no matching activity field.
   */
  private View textNameClick;
  private View textAddressClick;
  private View checkBoxWeiPlayClick;
  private View checkBoxYaoWanClick;
  private View checkBoxAliPlayClick;
  private View addressLayoutClick;
  private View yaoWanLayoutClick;
  private View wxPayLayoutClick;
  private View aliPayLayoutClick;
  private View rightClick;
  private View confirmClick;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: findRequiredView first, then castView assigns the field,
    // so the description names both the field and the click method.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.payOrder_coverImage, "field 'coverImage'", ImageView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.payOrder_headImage, "field 'headImage'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.payOrder_textTitle, "field 'textTitle'", TextView.class);
    target.textNick = Utils.findRequiredViewAsType(source, R.id.textNick, "field 'textNick'", TextView.class);
    target.priceImageTextItem = Utils.findRequiredViewAsType(source, R.id.payOrder_price, "field 'priceImageTextItem'", ImageTextItem.class);
    target.pledgeImageTextItem = Utils.findRequiredViewAsType(source, R.id.payOrder_pledge, "field 'pledgeImageTextItem'", ImageTextItem.class);
    target.pledgeLayout = Utils.findRequiredViewAsType(source, R.id.pledgeLayout, "field 'pledgeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.payOrder_textName, "field 'textName' and method 'onViewClicked'");
    target.textName = Utils.castView(view, R.id.payOrder_textName, "field 'textName'", TypeTextView.class);
    textNameClick = view;
    // The debouncing listener ignores clicks that arrive before its reset runs on the main thread,
    // so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payOrder_textAddress, "field 'textAddress' and method 'onViewClicked'");
    target.textAddress = Utils.castView(view, R.id.payOrder_textAddress, "field 'textAddress'", TextView.class);
    textAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without clicks use findRequiredViewAsType, which finds and casts in one call and sets
    // no listener.
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.payOrder_textPrice, "field 'textPrice'", TypeTextView.class);
    view = Utils.findRequiredView(source, R.id.payOrder_checkBoxWeiPlay, "field 'checkBoxWeiPlay' and method 'onViewClicked'");
    target.checkBoxWeiPlay = Utils.castView(view, R.id.payOrder_checkBoxWeiPlay, "field 'checkBoxWeiPlay'", ImageView.class);
    checkBoxWeiPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payOrder_checkBoxYaoWan, "field 'checkBoxYaoWan' and method 'onViewClicked'");
    target.checkBoxYaoWan = Utils.castView(view, R.id.payOrder_checkBoxYaoWan, "field 'checkBoxYaoWan'", ImageView.class);
    checkBoxYaoWanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payOrder_checkBoxAliPlay, "field 'checkBoxAliPlay' and method 'onViewClicked'");
    target.checkBoxAliPlay = Utils.castView(view, R.id.payOrder_checkBoxAliPlay, "field 'checkBoxAliPlay'", ImageView.class);
    checkBoxAliPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textFinallyPat = Utils.findRequiredViewAsType(source, R.id.payOrder_textFinallyPat, "field 'textFinallyPat'", TypeTextView.class);
    view = Utils.findRequiredView(source, R.id.payOrder_addressLayout, "field 'addressLayout' and method 'onViewClicked'");
    // addressLayout is declared as View, so the found view is assigned without a cast.
    target.addressLayout = view;
    addressLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateView = Utils.findRequiredViewAsType(source, R.id.payOrder_stateView, "field 'stateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.yao_wan_layout, "field 'yaoWanLayout' and method 'onViewClicked'");
    target.yaoWanLayout = Utils.castView(view, R.id.yao_wan_layout, "field 'yaoWanLayout'", RelativeLayout.class);
    yaoWanLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_xin_layout, "field 'wxPayLayout' and method 'onViewClicked'");
    target.wxPayLayout = Utils.castView(view, R.id.wei_xin_layout, "field 'wxPayLayout'", RelativeLayout.class);
    wxPayLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay_layout, "field 'aliPayLayout' and method 'onViewClicked'");
    target.aliPayLayout = Utils.castView(view, R.id.ali_pay_layout, "field 'aliPayLayout'", RelativeLayout.class);
    aliPayLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is only clicked, never stored on the activity.
    view = Utils.findRequiredView(source, R.id.payOrder_right, "method 'onViewClicked'");
    rightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view that starts the payment steps in onViewClicked.
    view = Utils.findRequiredView(source, R.id.payOrder_textConfirm, "method 'onViewClicked'");
    confirmClick = view;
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
    // Copied to a local and cleared before the fields, so a second call fails at the check instead
    // of touching nulled fields.
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads any bound field sees null.
    target.toolbar = null;
    target.coverImage = null;
    target.headImage = null;
    target.textTitle = null;
    target.textNick = null;
    target.priceImageTextItem = null;
    target.pledgeImageTextItem = null;
    target.pledgeLayout = null;
    target.textName = null;
    target.textAddress = null;
    target.textPrice = null;
    target.checkBoxWeiPlay = null;
    target.checkBoxYaoWan = null;
    target.checkBoxAliPlay = null;
    target.textFinallyPat = null;
    target.addressLayout = null;
    target.stateView = null;
    target.yaoWanLayout = null;
    target.wxPayLayout = null;
    target.aliPayLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    textNameClick.setOnClickListener(null);
    textNameClick = null;
    textAddressClick.setOnClickListener(null);
    textAddressClick = null;
    checkBoxWeiPlayClick.setOnClickListener(null);
    checkBoxWeiPlayClick = null;
    checkBoxYaoWanClick.setOnClickListener(null);
    checkBoxYaoWanClick = null;
    checkBoxAliPlayClick.setOnClickListener(null);
    checkBoxAliPlayClick = null;
    addressLayoutClick.setOnClickListener(null);
    addressLayoutClick = null;
    yaoWanLayoutClick.setOnClickListener(null);
    yaoWanLayoutClick = null;
    wxPayLayoutClick.setOnClickListener(null);
    wxPayLayoutClick = null;
    aliPayLayoutClick.setOnClickListener(null);
    aliPayLayoutClick = null;
    rightClick.setOnClickListener(null);
    rightClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
  }
}
