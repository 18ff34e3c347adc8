/*
 * Finds the views of a mascot release screen inside a root view, stores them in the activity's
 * fields, and attaches click listeners that all forward to the activity's single onViewClicked
 * method. The one-argument constructor uses the window's decor view as the root, so the layout
 * must already be set; the two-argument form searches any given view tree. Seven clicked views are
 * also kept in this object so unbind can detach their listeners later. unbind works once: it nulls
 * the activity's view fields, removes the listeners, and throws if called again.
 */
package com.ralrora.cospa.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.TypeTextView;

public class ReleaseMascotActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null means unbind has already run, which is how a repeated call is detected.
   */
  private ReleaseMascotActivity target;

  /**
   * Views carrying click listeners, held only so unbind can remove them; addressIconClick and
   * releaseClick have no matching field on the activity.
   */
  private View editCityClick;
  private View addressClick;
  private View newLayoutClick;
  private View idleLayoutClick;
  private View rentLayoutClick;
  private View addressIconClick;
  private View releaseClick;

  @UiThread
  public ReleaseMascotActivity_ViewBinding(ReleaseMascotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseMascotActivity_ViewBinding(final ReleaseMascotActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.releaseMascotIcon = Utils.findRequiredViewAsType(source, R.id.release_mascot_icon, "field 'releaseMascotIcon'", ImageView.class);
    target.releaseMascotName = Utils.findRequiredViewAsType(source, R.id.release_mascot_name, "field 'releaseMascotName'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.release_mascot_et_title, "field 'editTitle'", EditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.release_mascot_et_desc, "field 'editDesc'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.release_mascot_recycleView, "field 'recyclerView'", RecyclerView.class);
    // Views that are both a field and a click target are fetched once as a plain View, cast for
    // the field, then remembered for unbind.
    view = Utils.findRequiredView(source, R.id.release_mascot_et_city, "field 'editCity' and method 'onViewClicked'");
    target.editCity = Utils.castView(view, R.id.release_mascot_et_city, "field 'editCity'", TextView.class);
    editCityClick = view;
    // Every listener calls the same onViewClicked with the clicked view, so the activity must
    // branch on the view id; the debouncing base class drops clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editNowPrice = Utils.findRequiredViewAsType(source, R.id.release_mascot_now_price, "field 'editNowPrice'", EditText.class);
    target.editOriginalPrice = Utils.findRequiredViewAsType(source, R.id.release_mascot_original_price, "field 'editOriginalPrice'", EditText.class);
    target.editPledgePrice = Utils.findRequiredViewAsType(source, R.id.release_mascot_pledge_price, "field 'editPledgePrice'", EditText.class);
    target.pledgeLayout = Utils.findRequiredViewAsType(source, R.id.pledgeLayout, "field 'pledgeLayout'", RelativeLayout.class);
    target.editSendPrice = Utils.findRequiredViewAsType(source, R.id.release_mascot_send_price, "field 'editSendPrice'", EditText.class);
    target.editTime = Utils.findRequiredViewAsType(source, R.id.release_mascot_et_time, "field 'editTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.release_mascot_tv_address, "field 'textAddress' and method 'onViewClicked'");
    target.textAddress = Utils.castView(view, R.id.release_mascot_tv_address, "field 'textAddress'", TypeTextView.class);
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_mascot_newLayout, "field 'newLayout' and method 'onViewClicked'");
    target.newLayout = Utils.castView(view, R.id.release_mascot_newLayout, "field 'newLayout'", RelativeLayout.class);
    newLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_mascot_idleLayout, "field 'idleLayout' and method 'onViewClicked'");
    target.idleLayout = Utils.castView(view, R.id.release_mascot_idleLayout, "field 'idleLayout'", RelativeLayout.class);
    idleLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_mascot_rentLayout, "field 'rentLayout' and method 'onViewClicked'");
    target.rentLayout = Utils.castView(view, R.id.release_mascot_rentLayout, "field 'rentLayout'", RelativeLayout.class);
    rentLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nowUnit = Utils.findRequiredViewAsType(source, R.id.release_mascot_now_unit, "field 'nowUnit'", TextView.class);
    target.originalUnit = Utils.findRequiredViewAsType(source, R.id.release_mascot_original_unit, "field 'originalUnit'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.release_mascot_timeUnit, "field 'textUnit'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.release_mascot_timeTitle, "field 'textTitle'", TextView.class);
    // unitLayout and addressLayout are stored as plain View, so no type check happens for them.
    target.unitLayout = Utils.findRequiredView(source, R.id.release_mascot_timeLayout, "field 'unitLayout'");
    target.addressLayout = Utils.findRequiredView(source, R.id.release_mascot_addressLayout, "field 'addressLayout'");
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.release_mascot_addressTitle, "field 'addressTitle'", TextView.class);
    // Click-only view: the error text mentions just the method because no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.release_mascot_iv_address, "method 'onViewClicked'");
    addressIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_mascot_release, "method 'onViewClicked'");
    releaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared first, so a second call sees null and throws
    // IllegalStateException instead of nulling the fields twice.
    ReleaseMascotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the view tree be released while the activity object
    // lives on; reading these fields after unbind gives null.
    target.toolbar = null;
    target.releaseMascotIcon = null;
    target.releaseMascotName = null;
    target.editTitle = null;
    target.editDesc = null;
    target.recyclerView = null;
    target.editCity = null;
    target.editNowPrice = null;
    target.editOriginalPrice = null;
    target.editPledgePrice = null;
    target.pledgeLayout = null;
    target.editSendPrice = null;
    target.editTime = null;
    target.textAddress = null;
    target.newLayout = null;
    target.idleLayout = null;
    target.rentLayout = null;
    target.nowUnit = null;
    target.originalUnit = null;
    target.textUnit = null;
    target.textTitle = null;
    target.unitLayout = null;
    target.addressLayout = null;
    target.addressTitle = null;

    // These fields are non-null here because the constructor either set all seven or threw; each
    // listener is removed before its reference is dropped, so the view stops calling back into the
    // activity.
    editCityClick.setOnClickListener(null);
    editCityClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
    newLayoutClick.setOnClickListener(null);
    newLayoutClick = null;
    idleLayoutClick.setOnClickListener(null);
    idleLayoutClick = null;
    rentLayoutClick.setOnClickListener(null);
    rentLayoutClick = null;
    addressIconClick.setOnClickListener(null);
    addressIconClick = null;
    releaseClick.setOnClickListener(null);
    releaseClick = null;
  }
}
