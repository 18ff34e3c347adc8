/*
 * Binds eight views of the layout into ReleaseEmbroiderActivity's fields and wires the release
 * button to its no-argument onViewClicked. The constructor finds each id under the root view and
 * throws when an id is missing or the view has another type. It keeps the button so unbind can
 * detach its listener, and unbind clears everything and may run only once.
 */
package com.ralrora.cospa.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ReleaseEmbroiderActivity_ViewBinding implements Unbinder {
  private ReleaseEmbroiderActivity target;

  /**
   * Has no activity field; it is stored only so unbind can remove its listener.
   */
  private View releaseEmbroiderReleaseView;

  /**
   * Searches the whole window by using its decor view as the root.
   */
  @UiThread
  public ReleaseEmbroiderActivity_ViewBinding(ReleaseEmbroiderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseEmbroiderActivity_ViewBinding(final ReleaseEmbroiderActivity target, View source) {
    this.target = target;

    View view;
    target.imageEmbroiderIcon = Utils.findRequiredViewAsType(source, R.id.release_embroider_icon, "field 'imageEmbroiderIcon'", ImageView.class);
    target.textEmbroiderName = Utils.findRequiredViewAsType(source, R.id.release_embroider_name, "field 'textEmbroiderName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.exitTitle = Utils.findRequiredViewAsType(source, R.id.release_embroider_et_title, "field 'exitTitle'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.release_embroider_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.release_embroider_pressingCheckBox, "field 'checkBox'", CheckBox.class);
    target.editType = Utils.findRequiredViewAsType(source, R.id.release_embroider_et_type, "field 'editType'", EditText.class);
    target.editReplenish = Utils.findRequiredViewAsType(source, R.id.release_embroider_et_replenish, "field 'editReplenish'", EditText.class);
    view = Utils.findRequiredView(source, R.id.release_embroider_release, "method 'onViewClicked'");
    releaseEmbroiderReleaseView = view;
    // The clicked view is not passed on, since onViewClicked takes no arguments. A repeat click is
    // dropped until the main thread runs the listener's re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseEmbroiderActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageEmbroiderIcon = null;
    target.textEmbroiderName = null;
    target.toolbar = null;
    target.exitTitle = null;
    target.recyclerView = null;
    target.checkBox = null;
    target.editType = null;
    target.editReplenish = null;

    // Removing the listener drops its captured reference to the activity.
    releaseEmbroiderReleaseView.setOnClickListener(null);
    releaseEmbroiderReleaseView = null;
  }
}
