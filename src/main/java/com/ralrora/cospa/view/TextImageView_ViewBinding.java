/*
 * Connects the image and text fields of a TextImageView to the views with ids image and text found
 * under a source view, and clears them again in unbind. The one-argument constructor uses the
 * target itself as the source, which works because TextImageView is a View. The stored target
 * doubles as the bound flag that unbind checks.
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

/**
 * Binds the annotated views of TextImageView; unbind may run only once.
 */
public class TextImageView_ViewBinding implements Unbinder {
  private TextImageView target;

  @UiThread
  public TextImageView_ViewBinding(TextImageView target) {
    this(target, target);
  }

  @UiThread
  public TextImageView_ViewBinding(TextImageView target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or has another type, and the quoted field
    // name goes into the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
