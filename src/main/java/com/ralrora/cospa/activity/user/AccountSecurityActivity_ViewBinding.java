/*
 * Binds the account security screen's toolbar and phone text view into fields of the given
 * activity, and sends clicks on the modify-phone and modify-password layouts to the activity's
 * single onClick, which tells them apart by view id. The constructor does all the lookups and
 * listener wiring at once, and unbind undoes it. Each binding object may be unbound only once.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View modifyPhoneLayoutView;

  private View modifyPasswordLayoutView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Looks views up under the window's decor view, so the activity's content layout must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modifyPhoneLayout, "method 'onClick'");
    // Kept only so unbind can detach the listener from this view later.
    modifyPhoneLayoutView = view;
    // The debouncing listener lets one click through and ignores rapid repeats until the main
    // thread's next cycle, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPasswordLayout, "method 'onClick'");
    modifyPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A null target marks this binding as already unbound, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.userPhone = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity.
    modifyPhoneLayoutView.setOnClickListener(null);
    modifyPhoneLayoutView = null;
    modifyPasswordLayoutView.setOnClickListener(null);
    modifyPasswordLayoutView = null;
  }
}
