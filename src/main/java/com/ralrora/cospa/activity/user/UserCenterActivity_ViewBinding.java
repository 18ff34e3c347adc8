/*
 * Links UserCenterActivity's annotated fields to views found under a given root view and routes
 * clicks on four views to its onViewClicked. The constructor fills every field and keeps each
 * clickable view so that unbind can later remove its listener. unbind clears the fields and
 * listeners exactly once and throws if it is called again, which is why the target field is nulled
 * first.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.FlowLayout;
import com.ralrora.cospa.view.MultiStateView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private UserCenterActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener.
   */
  private View view7f090058;

  private View view7f090525;

  private View view7f0906a1;

  private View view7f0906a0;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout and field must stay in step.
    target.userCenterImageSex = Utils.findRequiredViewAsType(source, R.id.user_center_imageSex, "field 'userCenterImageSex'", ImageView.class);
    target.userCenterTextName = Utils.findRequiredViewAsType(source, R.id.user_center_textName, "field 'userCenterTextName'", TextView.class);
    target.userCenterTextContent = Utils.findRequiredViewAsType(source, R.id.user_center_textContent, "field 'userCenterTextContent'", TextView.class);
    target.userCenterImageHead = Utils.findRequiredViewAsType(source, R.id.user_center_imageHead, "field 'userCenterImageHead'", ImageView.class);
    target.userCenterTextFansNumber = Utils.findRequiredViewAsType(source, R.id.user_center_textFansNumber, "field 'userCenterTextFansNumber'", TextView.class);
    target.userCenterTextAttentionNumber = Utils.findRequiredViewAsType(source, R.id.user_center_textAttentionNumber, "field 'userCenterTextAttentionNumber'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.user_center_infoLayout, "field 'infoLayout'", FlowLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.user_center_stateView, "field 'stateView'", MultiStateView.class);
    target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurringView, "field 'blurringView'", RealtimeBlurView.class);
    target.imageBackGround = Utils.findRequiredViewAsType(source, R.id.user_center_imageBackGround, "field 'imageBackGround'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090058 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled; all four listeners forward to the same onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    view7f090525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_textChangeData, "method 'onViewClicked'");
    view7f0906a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_textChangeBg, "method 'onViewClicked'");
    view7f0906a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // List order must stay text1, text2, text3, because getUserInfoSuccess fills the views by
    // position.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.user_center_item_text1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_center_item_text2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_center_item_text3, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second call fails here instead of hitting the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCenterImageSex = null;
    target.userCenterTextName = null;
    target.userCenterTextContent = null;
    target.userCenterImageHead = null;
    target.userCenterTextFansNumber = null;
    target.userCenterTextAttentionNumber = null;
    target.infoLayout = null;
    target.stateView = null;
    target.blurringView = null;
    target.imageBackGround = null;
    target.textViews = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0906a1.setOnClickListener(null);
    view7f0906a1 = null;
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
  }
}
