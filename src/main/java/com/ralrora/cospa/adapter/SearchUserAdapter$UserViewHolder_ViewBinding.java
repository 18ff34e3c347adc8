/*
 * Connects the avatar, name and author-badge views of a user search result to a
 * SearchUserAdapter.UserViewHolder, and later disconnects them. The constructor finds each view by
 * id and stores it on the holder. unbind releases the holder and sets the three fields to null,
 * and it throws if the bindings were already cleared.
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

public class SearchUserAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private SearchUserAdapter.UserViewHolder target;

  @UiThread
  public SearchUserAdapter$UserViewHolder_ViewBinding(SearchUserAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.userHeader = Utils.findRequiredViewAsType(source, R.id.userHeader, "field 'userHeader'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // The lookup also checks that the view is an AuthorImageView and throws, naming the field, if
    // it is not.
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.authorImage, "field 'authorImage'", AuthorImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above.
    this.target = null;

    target.userHeader = null;
    target.userName = null;
    target.authorImage = null;
  }
}
