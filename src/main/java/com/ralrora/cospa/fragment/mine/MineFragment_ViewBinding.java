/*
 * Binds MineFragment's toolbar, scroll view, profile images, name, status view and counter
 * TextViews to its fields, and sends clicks on seventeen views to onViewClicked. Each clickable
 * view is kept in its own field here, since only the head image is also a fragment field, and
 * unbind needs all of them to remove the listeners. unbind nulls the twenty fragment fields,
 * detaches and drops the seventeen kept views, and throws if run a second time.
 */
package com.ralrora.cospa.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;

/**
 * Binds the annotated views and click handlers of MineFragment; unbind may run only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private MineFragment target;

  /**
   * Head image view, also stored in the fragment as imageNextHead; kept here so unbind can still
   * reach it after clearing that field.
   */
  private View mineIvHeadView;

  /**
   * Settings button; the fragment has no field for it, so this is the only reference to it here.
   */
  private View mineIvSetView;

  /**
   * Fans row, kept only to remove its listener; its number is shown by the separate mineFansNumber
   * field.
   */
  private View mineFansLayoutView;

  private View mineAttentionLayoutView;

  private View mineAuthorLayoutView;

  /**
   * Invitation code row; like the convert and address rows, it has no number or count TextView
   * bound here.
   */
  private View mineInvitationCodeLayoutView;

  private View mineTanLayoutView;

  private View mineWalletLayoutView;

  private View mineLikeTanLayoutView;

  private View mineSellLayoutView;

  private View mineBuyLayoutView;

  private View mineConvertLayoutView;

  private View mineAddressLayoutView;

  private View mineDynamicLayoutView;

  private View mineLikeDynamicLayoutView;

  private View mineReceiveLayoutView;

  private View mineSendLayoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws when its id is missing, so the layout must contain all listed
    // ids for the fragment to bind at all.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mine_toolbar, "field 'toolbar'", Toolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The head view is looked up once and used twice: cast to ImageView for the fragment field and
    // kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.mine_iv_head, "field 'imageNextHead' and method 'onViewClicked'");
    target.imageNextHead = Utils.castView(view, R.id.mine_iv_head, "field 'imageNextHead'", ImageView.class);
    mineIvHeadView = view;
    // All seventeen listeners call the same onViewClicked with the clicked view, so the fragment
    // must tell them apart by id; DebouncingOnClickListener ignores a click that follows another
    // before its re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar head image only displays; no listener is attached, unlike mine_iv_head.
    target.toolbarImageHead = Utils.findRequiredViewAsType(source, R.id.mine_iv_toolbarHead, "field 'toolbarImageHead'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'textName'", TextView.class);
    // Typed as AuthorImageView, so the layout must declare that class for the type check to pass.
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.mine_iv_status, "field 'imageStatus'", AuthorImageView.class);
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.mine_iv_sex, "field 'imageSex'", ImageView.class);
    // Number and count TextViews only display values; the tap targets are the matching layout
    // views bound further down.
    target.mineFansNumber = Utils.findRequiredViewAsType(source, R.id.mineFansNumber, "field 'mineFansNumber'", TextView.class);
    target.mineAttentionNumber = Utils.findRequiredViewAsType(source, R.id.mineAttentionNumber, "field 'mineAttentionNumber'", TextView.class);
    target.mineAuthorNumber = Utils.findRequiredViewAsType(source, R.id.mineAuthorNumber, "field 'mineAuthorNumber'", TextView.class);
    target.mineWalletNumber = Utils.findRequiredViewAsType(source, R.id.mineWalletNumber, "field 'mineWalletNumber'", TextView.class);
    target.mineTanCount = Utils.findRequiredViewAsType(source, R.id.mineTanCount, "field 'mineTanCount'", TextView.class);
    target.mineLikeTanCount = Utils.findRequiredViewAsType(source, R.id.mineLikeTanCount, "field 'mineLikeTanCount'", TextView.class);
    target.mineSellCount = Utils.findRequiredViewAsType(source, R.id.mineSellCount, "field 'mineSellCount'", TextView.class);
    target.mineBuyCount = Utils.findRequiredViewAsType(source, R.id.mineBuyCount, "field 'mineBuyCount'", TextView.class);
    target.mineDynamicCount = Utils.findRequiredViewAsType(source, R.id.mineDynamicCount, "field 'mineDynamicCount'", TextView.class);
    target.mineLikeDynamicCount = Utils.findRequiredViewAsType(source, R.id.mineLikeDynamicCount, "field 'mineLikeDynamicCount'", TextView.class);
    target.mineReceiveCount = Utils.findRequiredViewAsType(source, R.id.mineReceiveCount, "field 'mineReceiveCount'", TextView.class);
    target.mineSendCount = Utils.findRequiredViewAsType(source, R.id.mineSendCount, "field 'mineSendCount'", TextView.class);
    // The wallpaper image only displays; no listener is attached.
    target.userWallpaper = Utils.findRequiredViewAsType(source, R.id.user_wallpaper, "field 'userWallpaper'", ImageView.class);
    // No fragment field takes this view; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.mine_iv_set, "method 'onViewClicked'");
    mineIvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each row from here on follows the same steps: find the view, keep it in this class, attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.mineFansLayout, "method 'onViewClicked'");
    mineFansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAttentionLayout, "method 'onViewClicked'");
    mineAttentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAuthorLayout, "method 'onViewClicked'");
    mineAuthorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineInvitationCodeLayout, "method 'onViewClicked'");
    mineInvitationCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineTanLayout, "method 'onViewClicked'");
    mineTanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wallet row takes the click while mineWalletNumber above only shows the value.
    view = Utils.findRequiredView(source, R.id.mineWalletLayout, "method 'onViewClicked'");
    mineWalletLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineLikeTanLayout, "method 'onViewClicked'");
    mineLikeTanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineSellLayout, "method 'onViewClicked'");
    mineSellLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineBuyLayout, "method 'onViewClicked'");
    mineBuyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineConvertLayout, "method 'onViewClicked'");
    mineConvertLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAddressLayout, "method 'onViewClicked'");
    mineAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineDynamicLayout, "method 'onViewClicked'");
    mineDynamicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineLikeDynamicLayout, "method 'onViewClicked'");
    mineLikeDynamicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineReceiveLayout, "method 'onViewClicked'");
    mineReceiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view; unbind must detach it as well, along with the sixteen before it.
    view = Utils.findRequiredView(source, R.id.mineSendLayout, "method 'onViewClicked'");
    mineSendLayoutView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first; the views stay reachable through the kept references for
    // the listener removal below.
    target.toolbar = null;
    target.nestedScrollView = null;
    target.imageNextHead = null;
    target.toolbarImageHead = null;
    target.textName = null;
    target.imageStatus = null;
    target.imageSex = null;
    target.mineFansNumber = null;
    target.mineAttentionNumber = null;
    target.mineAuthorNumber = null;
    target.mineWalletNumber = null;
    target.mineTanCount = null;
    target.mineLikeTanCount = null;
    target.mineSellCount = null;
    target.mineBuyCount = null;
    target.mineDynamicCount = null;
    target.mineLikeDynamicCount = null;
    target.mineReceiveCount = null;
    target.mineSendCount = null;
    target.userWallpaper = null;

    // setOnClickListener(null) removes the forwarding listener, which refers to the fragment,
    // before the reference here is dropped.
    mineIvHeadView.setOnClickListener(null);
    mineIvHeadView = null;
    mineIvSetView.setOnClickListener(null);
    mineIvSetView = null;
    mineFansLayoutView.setOnClickListener(null);
    mineFansLayoutView = null;
    mineAttentionLayoutView.setOnClickListener(null);
    mineAttentionLayoutView = null;
    mineAuthorLayoutView.setOnClickListener(null);
    mineAuthorLayoutView = null;
    mineInvitationCodeLayoutView.setOnClickListener(null);
    mineInvitationCodeLayoutView = null;
    mineTanLayoutView.setOnClickListener(null);
    mineTanLayoutView = null;
    mineWalletLayoutView.setOnClickListener(null);
    mineWalletLayoutView = null;
    mineLikeTanLayoutView.setOnClickListener(null);
    mineLikeTanLayoutView = null;
    mineSellLayoutView.setOnClickListener(null);
    mineSellLayoutView = null;
    mineBuyLayoutView.setOnClickListener(null);
    mineBuyLayoutView = null;
    mineConvertLayoutView.setOnClickListener(null);
    mineConvertLayoutView = null;
    mineAddressLayoutView.setOnClickListener(null);
    mineAddressLayoutView = null;
    mineDynamicLayoutView.setOnClickListener(null);
    mineDynamicLayoutView = null;
    mineLikeDynamicLayoutView.setOnClickListener(null);
    mineLikeDynamicLayoutView = null;
    mineReceiveLayoutView.setOnClickListener(null);
    mineReceiveLayoutView = null;
    mineSendLayoutView.setOnClickListener(null);
    // From here on the binder holds no views and no target.
    mineSendLayoutView = null;
  }
}
