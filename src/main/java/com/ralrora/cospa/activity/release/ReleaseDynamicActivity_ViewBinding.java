/*
 * Binds views of the activity's layout into the fields of a ReleaseDynamicActivity and routes
 * eight clickable views to its single onViewClicked(View) handler. The constructor looks up every
 * id under one root view and casts each view to the type of its field. It also keeps each
 * clickable view in a private field. unbind reverses this by clearing the activity's fields and
 * then detaching each stored listener, and it may be called only once per binding.
 */
package com.ralrora.cospa.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.TypeTextView;
import com.ralrora.cospa.view.photopicker.MediaPicker;

import snqu.autolabellibrary.AutoLabelUI;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private ReleaseDynamicActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it; the other View fields below serve
   * the same purpose.
   */
  private View releaseDynamicEditAddressView;

  private View releaseDynamicIvMoreView;

  private View releaseDynamicTextAttentionView;

  private View releaseDynamicTextFeedView;

  private View releaseDynamicTextQuestionView;

  private View releaseDynamicOperateView;

  private View errorRefreshView;

  private View releaseMoreTextAddView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's whole window.
   */
  @UiThread
  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source. Utils.findRequiredView throws IllegalStateException when an id
   * is absent, naming the field or method from the description string. castView and
   * findRequiredViewAsType throw when the found view has another type. The listeners capture
   * target, so they keep the activity reachable until unbind detaches them.
   */
  @UiThread
  public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, stored
    // for unbind and then given a listener.
    View view;
    target.releaseDynamicIcon = Utils.findRequiredViewAsType(source, R.id.release_dynamic_icon, "field 'releaseDynamicIcon'", ImageView.class);
    target.releaseDynamicTitle = Utils.findRequiredViewAsType(source, R.id.release_dynamic_title, "field 'releaseDynamicTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.releaseDynamicEditTitle = Utils.findRequiredViewAsType(source, R.id.release_dynamic_editTitle, "field 'releaseDynamicEditTitle'", EditText.class);
    target.mediaPicker = Utils.findRequiredViewAsType(source, R.id.media_picker, "field 'mediaPicker'", MediaPicker.class);
    view = Utils.findRequiredView(source, R.id.release_dynamic_editAddress, "field 'releaseDynamicEditAddress' and method 'onViewClicked'");
    target.releaseDynamicEditAddress = Utils.castView(view, R.id.release_dynamic_editAddress, "field 'releaseDynamicEditAddress'", TextView.class);
    releaseDynamicEditAddressView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable, posted to the
    // main thread after the previous click, has run. All eight listeners pass the clicked view to
    // the one handler, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_dynamic_iv_more, "field 'releaseDynamicIvMore' and method 'onViewClicked'");
    target.releaseDynamicIvMore = Utils.castView(view, R.id.release_dynamic_iv_more, "field 'releaseDynamicIvMore'", ImageView.class);
    releaseDynamicIvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkMoreLayout = Utils.findRequiredViewAsType(source, R.id.checkMoreLayout, "field 'checkMoreLayout'", RelativeLayout.class);
    target.releaseMoreEditTitle = Utils.findRequiredViewAsType(source, R.id.release_more_editTitle, "field 'releaseMoreEditTitle'", EditText.class);
    target.releaseMoreEditContent = Utils.findRequiredViewAsType(source, R.id.release_more_editContent, "field 'releaseMoreEditContent'", EditText.class);
    target.releaseMoreResultAutoLabelLayout = Utils.findRequiredViewAsType(source, R.id.release_more_resultAutoLabelLayout, "field 'releaseMoreResultAutoLabelLayout'", AutoLabelUI.class);
    target.releaseMoreEditLabel = Utils.findRequiredViewAsType(source, R.id.release_more_editLabel, "field 'releaseMoreEditLabel'", EditText.class);
    target.releaseMoreSystemAutoLabelLayout = Utils.findRequiredViewAsType(source, R.id.release_more_systemAutoLabelLayout, "field 'releaseMoreSystemAutoLabelLayout'", AutoLabelUI.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.releaseDynamicPublicSwitch = Utils.findRequiredViewAsType(source, R.id.release_dynamic_publicSwitch, "field 'releaseDynamicPublicSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.release_dynamic_textAttention, "field 'releaseDynamicTextAttention' and method 'onViewClicked'");
    target.releaseDynamicTextAttention = Utils.castView(view, R.id.release_dynamic_textAttention, "field 'releaseDynamicTextAttention'", TypeTextView.class);
    releaseDynamicTextAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_dynamic_textFeed, "field 'releaseDynamicTextFeed' and method 'onViewClicked'");
    target.releaseDynamicTextFeed = Utils.castView(view, R.id.release_dynamic_textFeed, "field 'releaseDynamicTextFeed'", TypeTextView.class);
    releaseDynamicTextFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_dynamic_textQuestion, "field 'releaseDynamicTextQuestion' and method 'onViewClicked'");
    target.releaseDynamicTextQuestion = Utils.castView(view, R.id.release_dynamic_textQuestion, "field 'releaseDynamicTextQuestion'", TypeTextView.class);
    releaseDynamicTextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseDynamicTextContent = Utils.findRequiredViewAsType(source, R.id.release_dynamic_textContent, "field 'releaseDynamicTextContent'", EditText.class);
    target.releaseDynamicPermissionSwitch = Utils.findRequiredViewAsType(source, R.id.release_dynamic_permissionSwitch, "field 'releaseDynamicPermissionSwitch'", Switch.class);
    target.editAnswerQuestion = Utils.findRequiredViewAsType(source, R.id.editAnswerQuestion, "field 'editAnswerQuestion'", EditText.class);
    target.editAnswer = Utils.findRequiredViewAsType(source, R.id.editAnswer, "field 'editAnswer'", EditText.class);
    target.editFeedPrice = Utils.findRequiredViewAsType(source, R.id.editFeedPrice, "field 'editFeedPrice'", EditText.class);
    target.editFeedContent = Utils.findRequiredViewAsType(source, R.id.editFeedContent, "field 'editFeedContent'", EditText.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted; cosNameLayout
    // below is bound the same way.
    target.conditionLayout = Utils.findRequiredView(source, R.id.conditionLayout, "field 'conditionLayout'");
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.release_dynamic_operate, "field 'releaseOperate' and method 'onViewClicked'");
    target.releaseOperate = Utils.castView(view, R.id.release_dynamic_operate, "field 'releaseOperate'", TypeTextView.class);
    releaseDynamicOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cosNameLayout = Utils.findRequiredView(source, R.id.cos_name_layout, "field 'cosNameLayout'");
    // Has no activity field and only its listener is bound, so this view is reachable only through
    // errorRefreshView; release_more_textAdd below is handled the same way.
    view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onViewClicked'");
    errorRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_more_textAdd, "method 'onViewClicked'");
    releaseMoreTextAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The activity's bound fields are null once this returns, so any code that runs later, such as a
   * late callback, must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a second unbind fails at the check above instead of
    // repeating the work.
    this.target = null;

    target.releaseDynamicIcon = null;
    target.releaseDynamicTitle = null;
    target.toolbar = null;
    target.releaseDynamicEditTitle = null;
    target.mediaPicker = null;
    target.releaseDynamicEditAddress = null;
    target.releaseDynamicIvMore = null;
    target.checkMoreLayout = null;
    target.releaseMoreEditTitle = null;
    target.releaseMoreEditContent = null;
    target.releaseMoreResultAutoLabelLayout = null;
    target.releaseMoreEditLabel = null;
    target.releaseMoreSystemAutoLabelLayout = null;
    target.moreLayout = null;
    target.releaseDynamicPublicSwitch = null;
    target.releaseDynamicTextAttention = null;
    target.releaseDynamicTextFeed = null;
    target.releaseDynamicTextQuestion = null;
    target.releaseDynamicTextContent = null;
    target.releaseDynamicPermissionSwitch = null;
    target.editAnswerQuestion = null;
    target.editAnswer = null;
    target.editFeedPrice = null;
    target.editFeedContent = null;
    target.conditionLayout = null;
    target.stateView = null;
    target.releaseOperate = null;
    target.cosNameLayout = null;

    // Detaching each listener breaks the reference from the view to the anonymous listener that
    // captured the activity.
    releaseDynamicEditAddressView.setOnClickListener(null);
    releaseDynamicEditAddressView = null;
    releaseDynamicIvMoreView.setOnClickListener(null);
    releaseDynamicIvMoreView = null;
    releaseDynamicTextAttentionView.setOnClickListener(null);
    releaseDynamicTextAttentionView = null;
    releaseDynamicTextFeedView.setOnClickListener(null);
    releaseDynamicTextFeedView = null;
    releaseDynamicTextQuestionView.setOnClickListener(null);
    releaseDynamicTextQuestionView = null;
    releaseDynamicOperateView.setOnClickListener(null);
    releaseDynamicOperateView = null;
    errorRefreshView.setOnClickListener(null);
    errorRefreshView = null;
    releaseMoreTextAddView.setOnClickListener(null);
    releaseMoreTextAddView = null;
  }
}
