/*
 * Wires the gift popup's views and its three click targets. Five view fields are filled by
 * required id lookups. The recharge label, the cancel button and the feed button each get a
 * listener that forwards to target.onClick, which switches on the view id. The three clickable
 * views are kept in fields so that unbind can detach their listeners as well as clear the target's
 * fields.
 */
package com.ralrora.cospa.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class GiftListPopWindow_ViewBinding implements Unbinder {
  private GiftListPopWindow target;

  /**
   * The current_pill view, kept so that unbind can remove its listener.
   */
  private View view2131296610;

  /**
   * The feed_now view, kept so that unbind can remove its listener.
   */
  private View view2131296785;

  /**
   * The pop_cancel view, kept so that unbind can remove its listener.
   */
  private View view2131297372;

  @UiThread
  public GiftListPopWindow_ViewBinding(final GiftListPopWindow target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // current_pill is both a bound field and a click target, so one lookup serves both: the view
    // is found once, cast to TextView, and then given a listener.
    view = Utils.findRequiredView(source, R.id.current_pill, "field 'currentPill' and method 'onClick'");
    target.currentPill = Utils.castView(view, R.id.current_pill, "field 'currentPill'", TextView.class);
    view2131296610 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.giveGiftImage = Utils.findRequiredViewAsType(source, R.id.give_gift_image, "field 'giveGiftImage'", ImageView.class);
    target.giveGiftCount = Utils.findRequiredViewAsType(source, R.id.give_gift_count, "field 'giveGiftCount'", TextView.class);
    target.giveGiftLayout = Utils.findRequiredViewAsType(source, R.id.give_gift_layout, "field 'giveGiftLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.pop_cancel, "method 'onClick'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_now, "method 'onClick'");
    view2131296785 = view;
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
    GiftListPopWindow target = this.target;
    // Unbinding works only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.currentPill = null;
    target.giveGiftImage = null;
    target.giveGiftCount = null;
    target.giveGiftLayout = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // back into the popup.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
  }
}
