/*
 * Binds the views of a ShootShareActivity layout to the activity's fields and sends clicks on
 * eleven layouts plus the container to the activity's one onClick(View), which has to tell them
 * apart by view id. The two-argument constructor does every lookup against a given root view, and
 * the one-argument form uses the window's decor view as that root. The private View fields are
 * kept only so unbind() can later detach the twelve listeners it set. unbind() may run once: it
 * nulls the activity's bound fields and drops the listeners, and a second call throws.
 */
package com.ralrora.cospa.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ShootShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind(), and that null is how a
   * repeated unbind() is detected.
   */
  private ShootShareActivity target;

  /**
   * Each of these views got a click listener in the constructor and is kept only so unbind() can
   * clear it; containerView is the sole reference to the container, which has no field on the
   * activity.
   */
  private View copyLinkLayoutView;
  private View shieldLayoutView;
  private View chatLayoutView;
  private View tipOffsLayoutView;
  private View shareQqLayoutView;
  private View shareQqZoneLayoutView;
  private View shareWbLayoutView;
  private View shareWxZoneLayoutView;
  private View shareWxLayoutView;
  private View shootQqLayoutView;
  private View shootWxLayoutView;
  private View containerView;

  @UiThread
  public ShootShareActivity_ViewBinding(ShootShareActivity target) {
    // Looking ids up from the decor view searches the whole window, so the activity's content view
    // must already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShootShareActivity_ViewBinding(final ShootShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string goes
    // into that error, so every id bound here must exist in the layout; castView then requires the
    // view to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.operate_copy_link_layout, "field 'operateCopyLinkLayout' and method 'onClick'");
    target.operateCopyLinkLayout = Utils.castView(view, R.id.operate_copy_link_layout, "field 'operateCopyLinkLayout'", LinearLayout.class);
    copyLinkLayoutView = view;
    // Every listener in this constructor forwards to the same target.onClick, wrapped in
    // ButterKnife's debouncing listener so rapid repeated taps are collapsed into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operate_shield_layout, "field 'operateShieldLayout' and method 'onClick'");
    target.operateShieldLayout = Utils.castView(view, R.id.operate_shield_layout, "field 'operateShieldLayout'", LinearLayout.class);
    shieldLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operate_chat_layout, "field 'operateChatLayout' and method 'onClick'");
    target.operateChatLayout = Utils.castView(view, R.id.operate_chat_layout, "field 'operateChatLayout'", LinearLayout.class);
    chatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operate_tip_offs_layout, "field 'operateTipOffsLayout' and method 'onClick'");
    target.operateTipOffsLayout = Utils.castView(view, R.id.operate_tip_offs_layout, "field 'operateTipOffsLayout'", LinearLayout.class);
    tipOffsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // operateLayout, shareLayout and shootLayout are bound as fields only, with no listener, so
    // they need no entry among the View fields cleared in unbind().
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operate_layout, "field 'operateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_qq_layout, "field 'shareQqLayout' and method 'onClick'");
    target.shareQqLayout = Utils.castView(view, R.id.share_qq_layout, "field 'shareQqLayout'", LinearLayout.class);
    shareQqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_zone_layout, "field 'shareQqZoneLayout' and method 'onClick'");
    target.shareQqZoneLayout = Utils.castView(view, R.id.share_qq_zone_layout, "field 'shareQqZoneLayout'", LinearLayout.class);
    shareQqZoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wb_layout, "field 'shareWbLayout' and method 'onClick'");
    target.shareWbLayout = Utils.castView(view, R.id.share_wb_layout, "field 'shareWbLayout'", LinearLayout.class);
    shareWbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_zone_layout, "field 'shareWxZoneLayout' and method 'onClick'");
    target.shareWxZoneLayout = Utils.castView(view, R.id.share_wx_zone_layout, "field 'shareWxZoneLayout'", LinearLayout.class);
    shareWxZoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_layout, "field 'shareWxLayout' and method 'onClick'");
    target.shareWxLayout = Utils.castView(view, R.id.share_wx_layout, "field 'shareWxLayout'", LinearLayout.class);
    shareWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same field-only binding as operateLayout: no listener is attached, so nothing for this
    // layout is kept for unbind().
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shoot_qq_layout, "field 'shootQqLayout' and method 'onClick'");
    target.shootQqLayout = Utils.castView(view, R.id.shoot_qq_layout, "field 'shootQqLayout'", LinearLayout.class);
    shootQqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_wx_layout, "field 'shootWxLayout' and method 'onClick'");
    target.shootWxLayout = Utils.castView(view, R.id.shoot_wx_layout, "field 'shootWxLayout'", LinearLayout.class);
    shootWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shootLayout and the shield image and text below are fields only; the activity reads or
    // changes them, but clicks on them are not routed here.
    target.shootLayout = Utils.findRequiredViewAsType(source, R.id.shoot_layout, "field 'shootLayout'", LinearLayout.class);
    target.operateShieldImage = Utils.findRequiredViewAsType(source, R.id.operate_shield_image, "field 'operateShieldImage'", ImageView.class);
    target.operateShieldText = Utils.findRequiredViewAsType(source, R.id.operate_shield_text, "field 'operateShieldText'", TextView.class);
    // The container is the reverse case: it gets a click listener but no field on the activity,
    // which is why its description names only the method.
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    containerView = view;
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
    ShootShareActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind() call hit
    // this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no references to views from the layout it
    // had when bound.
    target.operateCopyLinkLayout = null;
    target.operateShieldLayout = null;
    target.operateChatLayout = null;
    target.operateTipOffsLayout = null;
    target.operateLayout = null;
    target.shareQqLayout = null;
    target.shareQqZoneLayout = null;
    target.shareWbLayout = null;
    target.shareWxZoneLayout = null;
    target.shareWxLayout = null;
    target.shareLayout = null;
    target.shootQqLayout = null;
    target.shootWxLayout = null;
    target.shootLayout = null;
    target.operateShieldImage = null;
    target.operateShieldText = null;

    // The anonymous listeners capture the final target parameter, so clearing them removes the
    // views' path back to the activity; this assumes the constructor completed and all twelve
    // fields are non-null.
    copyLinkLayoutView.setOnClickListener(null);
    copyLinkLayoutView = null;
    shieldLayoutView.setOnClickListener(null);
    shieldLayoutView = null;
    chatLayoutView.setOnClickListener(null);
    chatLayoutView = null;
    tipOffsLayoutView.setOnClickListener(null);
    tipOffsLayoutView = null;
    shareQqLayoutView.setOnClickListener(null);
    shareQqLayoutView = null;
    shareQqZoneLayoutView.setOnClickListener(null);
    shareQqZoneLayoutView = null;
    shareWbLayoutView.setOnClickListener(null);
    shareWbLayoutView = null;
    shareWxZoneLayoutView.setOnClickListener(null);
    shareWxZoneLayoutView = null;
    shareWxLayoutView.setOnClickListener(null);
    shareWxLayoutView = null;
    shootQqLayoutView.setOnClickListener(null);
    shootQqLayoutView = null;
    shootWxLayoutView.setOnClickListener(null);
    shootWxLayoutView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
