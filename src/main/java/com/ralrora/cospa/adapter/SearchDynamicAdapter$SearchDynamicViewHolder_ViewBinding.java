/*
 * Connects the six views of one search-result card to a
 * SearchDynamicAdapter.SearchDynamicViewHolder, and later disconnects them. The constructor finds
 * each view by id in the inflated item and stores it in the matching holder field. unbind releases
 * the holder and sets every field to null. unbind works once: a second call finds target already
 * null and throws.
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

public class SearchDynamicAdapter$SearchDynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after unbind.
   */
  private SearchDynamicAdapter.SearchDynamicViewHolder target;

  @UiThread
  public SearchDynamicAdapter$SearchDynamicViewHolder_ViewBinding(SearchDynamicAdapter.SearchDynamicViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the message names the field. A layout change therefore fails at bind time instead
    // of showing up later as a null field.
    target.searchDynamicImageCover = Utils.findRequiredViewAsType(source, R.id.search_dynamic_imageCover, "field 'searchDynamicImageCover'", ImageView.class);
    target.searchDynamicImageHead = Utils.findRequiredViewAsType(source, R.id.search_dynamic_imageHead, "field 'searchDynamicImageHead'", ImageView.class);
    target.searchDynamicTextName = Utils.findRequiredViewAsType(source, R.id.search_dynamic_textName, "field 'searchDynamicTextName'", TextView.class);
    target.searchDynamicTextTitle = Utils.findRequiredViewAsType(source, R.id.search_dynamic_textTitle, "field 'searchDynamicTextTitle'", TextView.class);
    target.searchDynamicTextContent = Utils.findRequiredViewAsType(source, R.id.search_dynamic_textContent, "field 'searchDynamicTextContent'", TextView.class);
    target.textTag = Utils.findRequiredViewAsType(source, R.id.search_dynamic_textTag, "field 'textTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDynamicAdapter.SearchDynamicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails the check above instead of working on a
    // holder that was already released.
    this.target = null;

    target.searchDynamicImageCover = null;
    target.searchDynamicImageHead = null;
    target.searchDynamicTextName = null;
    target.searchDynamicTextTitle = null;
    target.searchDynamicTextContent = null;
    target.textTag = null;
  }
}
