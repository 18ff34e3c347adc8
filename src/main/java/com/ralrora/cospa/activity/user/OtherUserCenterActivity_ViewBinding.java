/*
 * Connects OtherUserCenterActivity's view fields to views found under a root view and routes
 * clicks on four views to its onViewClicked; unbind reverses all of it. Each lookup is required,
 * so a missing id or a wrong view type fails at once, and the quoted description names the field
 * or method that expected it. Views that carry a click listener are also held in this class so
 * unbind can detach their listeners.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.TypeTextView;
import com.ralrora.cospa.view.tabLayout.TabLayout;

public class OtherUserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private OtherUserCenterActivity target;

  /**
   * These four view fields hold the views that have click listeners, kept only so unbind can
   * remove those listeners.
   */
  private View view2131297322;

  private View view2131297573;

  private View view2131297320;

  private View view2131296344;

  @UiThread
  public OtherUserCenterActivity_ViewBinding(OtherUserCenterActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set before
    // this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserCenterActivity_ViewBinding(final OtherUserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.imageBackGround = Utils.findRequiredViewAsType(source, R.id.other_user_center_backGround, "field 'imageBackGround'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'blurView'", RealtimeBlurView.class);
    target.otherUserCenterImageSex = Utils.findRequiredViewAsType(source, R.id.other_user_center_imageSex, "field 'otherUserCenterImageSex'", ImageView.class);
    target.otherUserCenterTextName = Utils.findRequiredViewAsType(source, R.id.other_user_center_textName, "field 'otherUserCenterTextName'", TextView.class);
    target.otherUserCenterTextContent = Utils.findRequiredViewAsType(source, R.id.other_user_center_textContent, "field 'otherUserCenterTextContent'", TextView.class);
    target.otherUserCenterContentLayout = Utils.findRequiredViewAsType(source, R.id.other_user_center_contentLayout, "field 'otherUserCenterContentLayout'", RelativeLayout.class);
    target.otherUserCenterImageHead = Utils.findRequiredViewAsType(source, R.id.other_user_center_imageHead, "field 'otherUserCenterImageHead'", ImageView.class);
    target.otherUserCenterTextFansNumber = Utils.findRequiredViewAsType(source, R.id.other_user_center_textFansNumber, "field 'otherUserCenterTextFansNumber'", TextView.class);
    target.otherUserCenterTextAttentionNumber = Utils.findRequiredViewAsType(source, R.id.other_user_center_textAttentionNumber, "field 'otherUserCenterTextAttentionNumber'", TextView.class);
    // The follow and chat views are both fields and click targets. Each is looked up untyped
    // first, kept for unbind, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.other_user_center_textAttention, "field 'otherUserCenterTextAttention' and method 'onViewClicked'");
    target.otherUserCenterTextAttention = Utils.castView(view, R.id.other_user_center_textAttention, "field 'otherUserCenterTextAttention'", TypeTextView.class);
    view2131297320 = view;
    // DebouncingOnClickListener suppresses a repeat click that comes in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_user_center_textChat, "field 'otherUserCenterTextChat' and method 'onViewClicked'");
    target.otherUserCenterTextChat = Utils.castView(view, R.id.other_user_center_textChat, "field 'otherUserCenterTextChat'", TextView.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherUserCenterFlowLayout = Utils.findRequiredViewAsType(source, R.id.other_user_center_flow_layout, "field 'otherUserCenterFlowLayout'", AuthorImageView.class);
    target.otherUserCenterTabLayout = Utils.findRequiredViewAsType(source, R.id.other_user_center_tabLayout, "field 'otherUserCenterTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.other_user_center_viewpager, "field 'viewpager'", ViewPager.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.other_user_center_stateView, "field 'stateView'", MultiStateView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.other_user_center_appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // back and right_icon are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    view2131297573 = view;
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
    OtherUserCenterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imageBackGround = null;
    target.toolbar = null;
    target.blurView = null;
    target.otherUserCenterImageSex = null;
    target.otherUserCenterTextName = null;
    target.otherUserCenterTextContent = null;
    target.otherUserCenterContentLayout = null;
    target.otherUserCenterImageHead = null;
    target.otherUserCenterTextFansNumber = null;
    target.otherUserCenterTextAttentionNumber = null;
    target.otherUserCenterTextAttention = null;
    target.otherUserCenterTextChat = null;
    target.otherUserCenterFlowLayout = null;
    target.otherUserCenterTabLayout = null;
    target.viewpager = null;
    target.stateView = null;
    target.appBarLayout = null;

    // Each listener is removed because the anonymous listener holds the activity through target;
    // after this the views no longer reach it.
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131297573.setOnClickListener(null);
    view2131297573 = null;
  }
}
