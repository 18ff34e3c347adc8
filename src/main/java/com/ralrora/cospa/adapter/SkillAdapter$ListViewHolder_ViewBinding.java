/*
 * Binds the views of a skill list item holder and connects two of them, the main image and the
 * collection icon, to the holder's click handler. The constructor resolves each id in the source
 * view and stores the two clickable views so their listeners can be removed later. Unbind nulls
 * every holder field, detaches both listeners, and may be called only once.
 */
package com.ralrora.cospa.adapter;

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

public class SkillAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private SkillAdapter.ListViewHolder target;

  /**
   * Kept only so that unbind can remove the listener it set, because the holder's own fields are
   * nulled before the listeners are detached.
   */
  private View listImageClick;
  private View imageCollectClick;

  @UiThread
  public SkillAdapter$ListViewHolder_ViewBinding(final SkillAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so that the same view both fills the holder field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.list_image, "field 'listImage' and method 'onViewClicked'");
    target.listImage = Utils.castView(view, R.id.list_image, "field 'listImage'", ImageView.class);
    listImageClick = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listTvTitle = Utils.findRequiredViewAsType(source, R.id.list_tv_title, "field 'listTvTitle'", TextView.class);
    target.listTvContent = Utils.findRequiredViewAsType(source, R.id.list_tv_content, "field 'listTvContent'", TextView.class);
    target.listIvHead = Utils.findRequiredViewAsType(source, R.id.list_iv_head, "field 'listIvHead'", ImageView.class);
    target.listTvName = Utils.findRequiredViewAsType(source, R.id.list_tv_name, "field 'listTvName'", TextView.class);
    // The view with id list_iv_skill must be a TextView, or binding throws.
    target.listTvSkill = Utils.findRequiredViewAsType(source, R.id.list_iv_skill, "field 'listTvSkill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_collection, "field 'imageCollect' and method 'onViewClicked'");
    target.imageCollect = Utils.castView(view, R.id.image_collection, "field 'imageCollect'", ImageView.class);
    imageCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.list_location_layout, "field 'locationLayout'", LinearLayout.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.list_tv_location, "field 'locationText'", TextView.class);
    target.listPrice = Utils.findRequiredViewAsType(source, R.id.list_tv_price, "field 'listPrice'", TextView.class);
    target.listUnit = Utils.findRequiredViewAsType(source, R.id.list_tv_unit, "field 'listUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listImage = null;
    target.listTvTitle = null;
    target.listTvContent = null;
    target.listIvHead = null;
    target.listTvName = null;
    target.listTvSkill = null;
    target.imageCollect = null;
    target.locationLayout = null;
    target.locationText = null;
    target.listPrice = null;
    target.listUnit = null;

    // Detaching works after the fields are cleared because the views are held by this binding
    // rather than read back from the holder.
    listImageClick.setOnClickListener(null);
    listImageClick = null;
    imageCollectClick.setOnClickListener(null);
    imageCollectClick = null;
  }
}
