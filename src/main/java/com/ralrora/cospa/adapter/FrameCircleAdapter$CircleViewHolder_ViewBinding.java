/*
 * Connects the views of one circle list row to the fields of a CircleViewHolder and routes taps on
 * the collect icon and the like counter to the holder's onClick. The constructor looks up each
 * view by id inside the row and fails at once if a view is missing or has the wrong type. It also
 * keeps the two clickable views, so that unbind can later detach their listeners. unbind clears
 * every field and listener, and it may run only once for each binding.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.FlowLayout;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.TypeTextView;

public class FrameCircleAdapter$CircleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private FrameCircleAdapter.CircleViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener from the collect icon.
   */
  private View collectClickView;

  /**
   * Kept only so that unbind can remove the click listener from the like counter.
   */
  private View zanClickView;

  @UiThread
  public FrameCircleAdapter$CircleViewHolder_ViewBinding(
      final FrameCircleAdapter.CircleViewHolder target, View source) {
    this.target = target;

    View view;
    target.permission = Utils.findRequiredViewAsType(source, R.id.circle_item_tv_permission, "field 'permission'", TextView.class);
    // The lookup and the cast are separate steps here, unlike the plain fields, so that the same
    // view can be stored in collectClickView and given a listener.
    view = Utils.findRequiredView(source, R.id.circle_item_iv_collect, "field 'imageCollect' and method 'onClick'");
    target.imageCollect = Utils.castView(view, R.id.circle_item_iv_collect, "field 'imageCollect'", ImageView.class);
    collectClickView = view;
    // ButterKnife's debouncing listener ignores repeat taps that arrive before the next frame, so
    // a double tap sends one onClick to the holder, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.circle_item_iv_cover, "field 'imageCover'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.circle_item_headView, "field 'headView'", HeadView.class);
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.circle_item_iv_sex, "field 'imageSex'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.circle_item_flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.circle_item_tv_name, "field 'textName'", TextView.class);
    target.imageTag = Utils.findRequiredViewAsType(source, R.id.circle_item_iv_tag, "field 'imageTag'", ImageView.class);
    target.contentNumber = Utils.findRequiredViewAsType(source, R.id.circle_item_contentNumber, "field 'contentNumber'", ImageTextItem.class);
    // Same split lookup and cast as the collect icon, because the like counter needs both a field
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.circle_item_zanNumber, "field 'zanNumber' and method 'onClick'");
    target.zanNumber = Utils.castView(view, R.id.circle_item_zanNumber, "field 'zanNumber'", ImageTextItem.class);
    zanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.circle_item_title, "field 'textTitle'", TypeTextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.circle_item_content, "field 'textContent'", TypeTextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.circle_item_author, "field 'authorImageView'", AuthorImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameCircleAdapter.CircleViewHolder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding counts as unbound even while the fields below
    // are being reset.
    this.target = null;

    target.permission = null;
    target.imageCollect = null;
    target.imageCover = null;
    target.headView = null;
    target.imageSex = null;
    target.flowLayout = null;
    target.textName = null;
    target.imageTag = null;
    target.contentNumber = null;
    target.zanNumber = null;
    target.textTitle = null;
    target.textContent = null;
    target.authorImageView = null;

    // Removing the listeners drops the anonymous classes that hold the holder, so the row views no
    // longer point back at the unbound holder.
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    zanClickView.setOnClickListener(null);
    zanClickView = null;
  }
}
