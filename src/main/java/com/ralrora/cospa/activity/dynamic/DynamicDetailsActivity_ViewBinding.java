/*
 * Attaches a DynamicDetailsActivity to its view tree. The constructor fills the activity's view
 * fields from the layout and installs nine click listeners, all of which forward to the activity's
 * onClick. Four clickable views (img_go_top, img_share, img_thumb_up and attention_user) are also
 * stored as ImageView fields on the activity. The other five exist only as listener holders here.
 * unbind clears every activity field, detaches each listener and refuses a second call.
 */
package com.ralrora.cospa.activity.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the annotated views and click handlers of DynamicDetailsActivity; unbind may run only once.
 */
public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind; the null check in unbind relies on that to refuse a second release.
   */
  private DynamicDetailsActivity target;

  /**
   * Each of these nine fields keeps the view whose listener was set, so unbind can remove the
   * listener even from views the activity holds no field for.
   */
  private View imgGoTopView;

  private View imgShareView;

  private View imgThumbUpView;

  private View attentionUserView;

  private View tvSendView;

  private View imgCommentView;

  private View imgFeedView;

  private View imgShootingView;

  private View imgMoreView;

  @UiThread
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    // Views are searched from the window's decor view, so the activity's content view must already
    // be set or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw IllegalStateException with
    // the quoted field name, so layout and field types must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", FrameLayout.class);
    target.dynamicCountText = Utils.findRequiredViewAsType(source, R.id.dynamic_count_text, "field 'dynamicCountText'", TextView.class);
    // A view that is both a field and a click target is found once without a type. castView then
    // converts it to ImageView, throwing if the class differs, and that same instance receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_go_top, "field 'imgGoTop' and method 'onClick'");
    target.imgGoTop = Utils.castView(view, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
    imgGoTopView = view;
    // Every listener here is debounced, so rapid repeat taps are dropped. Each one passes the
    // tapped view to the shared target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
    // The view under img_share is stored in the activity's collectionImage field, so activity code
    // using collectionImage acts on that view.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'collectionImage' and method 'onClick'");
    target.collectionImage = Utils.castView(view, R.id.img_share, "field 'collectionImage'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_thumb_up, "field 'thumbUpImage' and method 'onClick'");
    target.thumbUpImage = Utils.castView(view, R.id.img_thumb_up, "field 'thumbUpImage'", ImageView.class);
    imgThumbUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userInfoLayout = Utils.findRequiredView(source, R.id.user_info_layout, "field 'userInfoLayout'");
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", HeadView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention_user, "field 'attentionUser' and method 'onClick'");
    target.attentionUser = Utils.castView(view, R.id.attention_user, "field 'attentionUser'", ImageView.class);
    attentionUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'authorImage'", AuthorImageView.class);
    // From here on the clickable views have no activity field; only this object references them.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment, "method 'onClick'");
    imgCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_feed, "method 'onClick'");
    imgFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shooting, "method 'onClick'");
    imgShootingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    imgMoreView = view;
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
    // The target is copied and this.target nulled before the cleanup, so any later call hits the
    // null check and throws.
    DynamicDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; code reading them after
    // unbind gets null.
    target.toolbar = null;
    target.rootView = null;
    target.multiStateView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.commentLayout = null;
    target.editComment = null;
    target.bottomLayout = null;
    target.dynamicCountText = null;
    target.imgGoTop = null;
    target.shareLayout = null;
    target.collectionImage = null;
    target.thumbUpImage = null;
    target.userInfoLayout = null;
    target.userHead = null;
    target.userName = null;
    target.attentionUser = null;
    target.authorImage = null;

    // The anonymous listeners capture the activity. Removing them keeps views that outlive the
    // activity from holding it reachable.
    imgGoTopView.setOnClickListener(null);
    imgGoTopView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgThumbUpView.setOnClickListener(null);
    imgThumbUpView = null;
    attentionUserView.setOnClickListener(null);
    attentionUserView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    imgCommentView.setOnClickListener(null);
    imgCommentView = null;
    imgFeedView.setOnClickListener(null);
    imgFeedView = null;
    imgShootingView.setOnClickListener(null);
    imgShootingView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
  }
}
