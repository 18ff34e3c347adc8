/*
 * Butter Knife view binding for one system-message row. The constructor looks up the four text
 * views in the row view and stores them in the holder's fields, and unbind clears them again. The
 * instance keeps the holder in target between the two calls, so each binding can be unbound only
 * once.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class SystemLetterAdapter$SystemLetterViewHolder_ViewBinding implements Unbinder {
  private SystemLetterAdapter.SystemLetterViewHolder target;

  @UiThread
  public SystemLetterAdapter$SystemLetterViewHolder_ViewBinding(  SystemLetterAdapter.SystemLetterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the row lacks this id or the view
    // there is not a TextView.
    target.letterTime = Utils.findRequiredViewAsType(source, R.id.letter_time, "field 'letterTime'", TextView.class);
    target.letterTitle = Utils.findRequiredViewAsType(source, R.id.letter_title, "field 'letterTitle'", TextView.class);
    target.letterDate = Utils.findRequiredViewAsType(source, R.id.letter_date, "field 'letterDate'", TextView.class);
    target.letterContent = Utils.findRequiredViewAsType(source, R.id.letter_content, "field 'letterContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemLetterAdapter.SystemLetterViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterTime = null;
    target.letterTitle = null;
    target.letterDate = null;
    target.letterContent = null;
  }
}
