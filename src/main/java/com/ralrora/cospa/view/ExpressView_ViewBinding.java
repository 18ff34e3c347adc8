/*
 * Connects ExpressView's annotated fields to its child views. The constructor looks up each id
 * inside a source view and casts it to the field's type, and unbind later clears those fields.
 * ButterKnife.bind in ExpressView creates an instance with the inflated layout as the source.
 */
package com.ralrora.cospa.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ExpressView_ViewBinding implements Unbinder {
  private ExpressView target;

  @UiThread
  public ExpressView_ViewBinding(ExpressView target) {
    // Uses the target view itself as the place to search for the children.
    this(target, target);
  }

  @UiThread
  public ExpressView_ViewBinding(ExpressView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error message.
    target.imageWaitSend = Utils.findRequiredViewAsType(source, R.id.imageWaitSend, "field 'imageWaitSend'", ImageView.class);
    target.waitSendImage = Utils.findRequiredViewAsType(source, R.id.waitSendImage, "field 'waitSendImage'", ImageView.class);
    target.imageWaitReceiving = Utils.findRequiredViewAsType(source, R.id.imageWaitReceiving, "field 'imageWaitReceiving'", ImageView.class);
    target.waitReceivingImage = Utils.findRequiredViewAsType(source, R.id.waitReceivingImage, "field 'waitReceivingImage'", ImageView.class);
    target.imageWaitComment = Utils.findRequiredViewAsType(source, R.id.imageWaitComment, "field 'imageWaitComment'", ImageView.class);
    target.waitCommentImage = Utils.findRequiredViewAsType(source, R.id.waitCommentImage, "field 'waitCommentImage'", ImageView.class);
    target.textSend = Utils.findRequiredViewAsType(source, R.id.textSend, "field 'textSend'", TextView.class);
    target.textReceiving = Utils.findRequiredViewAsType(source, R.id.textReceiving, "field 'textReceiving'", TextView.class);
    target.textComment = Utils.findRequiredViewAsType(source, R.id.textComment, "field 'textComment'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ExpressView target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the child views; setStatus would fail on the null views if
    // called after this.
    target.imageWaitSend = null;
    target.waitSendImage = null;
    target.imageWaitReceiving = null;
    target.waitReceivingImage = null;
    target.imageWaitComment = null;
    target.waitCommentImage = null;
    target.textSend = null;
    target.textReceiving = null;
    target.textComment = null;
  }
}
