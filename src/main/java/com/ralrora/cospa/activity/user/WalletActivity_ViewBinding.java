/*
 * Connects the wallet screen's views to WalletActivity's fields and click handler through
 * ButterKnife. The constructor looks up four display views and assigns them to the activity. It
 * then attaches a click listener to five more views, and each listener forwards to the activity's
 * single onViewClicked method, which tells them apart by the view it receives. The five clickable
 * views are kept in fields so unbind can detach their listeners. unbind may run only once, after
 * construction.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind call is
   * detected.
   */
  private WalletActivity target;

  private View incomeHistoryView;
  private View withdrawView;
  private View convertPillLayoutView;
  private View rechargeHistoryView;
  private View rechargeYaoWanView;

  /**
   * Searches from the activity's window decor view, so the activity's content view must already be
   * set before this constructor runs.
   */
  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source or the view has another type,
    // so a layout missing any of these ids fails here at binding rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backGroundImage = Utils.findRequiredViewAsType(source, R.id.backGroundImage, "field 'backGroundImage'", ImageView.class);
    target.walletTextPrice = Utils.findRequiredViewAsType(source, R.id.wallet_textPrice, "field 'walletTextPrice'", TextView.class);
    target.walletTextYaoWanNumber = Utils.findRequiredViewAsType(source, R.id.wallet_textYaoWanNumber, "field 'walletTextYaoWanNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_imageIncomeHistory, "method 'onViewClicked'");
    incomeHistoryView = view;
    // The debounced listener suppresses rapid repeat clicks. The same forwarding pattern repeats
    // for the four views below, so every clickable view reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_textWithdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.convertPillLayout, "method 'onViewClicked'");
    convertPillLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_imageRechargeHistory, "method 'onViewClicked'");
    rechargeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_textRechargeYaoWan, "method 'onViewClicked'");
    rechargeYaoWanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind stops at the check above instead of
    // running again.
    this.target = null;

    target.toolbar = null;
    target.backGroundImage = null;
    target.walletTextPrice = null;
    target.walletTextYaoWanNumber = null;

    // Removing each listener drops that anonymous class's reference to the activity; the view
    // fields are then nulled too.
    incomeHistoryView.setOnClickListener(null);
    incomeHistoryView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    convertPillLayoutView.setOnClickListener(null);
    convertPillLayoutView = null;
    rechargeHistoryView.setOnClickListener(null);
    rechargeHistoryView = null;
    rechargeYaoWanView.setOnClickListener(null);
    rechargeYaoWanView = null;
  }
}
