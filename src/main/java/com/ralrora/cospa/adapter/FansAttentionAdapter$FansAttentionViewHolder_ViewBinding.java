/*
 * Binds the four views of a FansAttentionAdapter.FansAttentionViewHolder row by id and releases
 * them again through the ButterKnife Unbinder interface, whose unbind may run only once per
 * binding.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;

public class FansAttentionAdapter$FansAttentionViewHolder_ViewBinding implements Unbinder {
  private FansAttentionAdapter.FansAttentionViewHolder target;

  @UiThread
  public FansAttentionAdapter$FansAttentionViewHolder_ViewBinding(FansAttentionAdapter.FansAttentionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change that drops one of these ids breaks row creation.
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.userHeader, "field 'userHeader'", ImageView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.authorImage, "field 'authorImage'", AuthorImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAttentionAdapter.FansAttentionViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeader = null;
    target.deleteIcon = null;
    target.userName = null;
    target.authorImage = null;
  }
}
