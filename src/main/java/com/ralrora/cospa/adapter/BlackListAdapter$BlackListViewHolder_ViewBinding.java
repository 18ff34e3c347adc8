/*
 * Assigns the avatar, delete icon, name and badge views of one blacklist item to its view holder,
 * including the app's AuthorImageView, and clears them on unbind. Each lookup throws if the id is
 * missing or the view has another type.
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

public class BlackListAdapter$BlackListViewHolder_ViewBinding implements Unbinder {
  private BlackListAdapter.BlackListViewHolder target;

  @UiThread
  public BlackListAdapter$BlackListViewHolder_ViewBinding(
      BlackListAdapter.BlackListViewHolder target, View source) {
    this.target = target;

    target.userHeader = Utils.findRequiredViewAsType(source, R.id.userHeader, "field 'userHeader'", ImageView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.authorImage, "field 'authorImage'", AuthorImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListAdapter.BlackListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means calling unbind twice throws at the check above.
    this.target = null;

    target.userHeader = null;
    target.deleteIcon = null;
    target.userName = null;
    target.authorImage = null;
  }
}
