/*
 * Connects ReleasePopupWindow's annotated fields and click handler to views in the inflated
 * layout. The constructor looks each id up in the source view and assigns it to the target's
 * field. For the five clickable ids it installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and keeps its own reference to each such view so unbind can remove the
 * listeners. unbind can run once; it clears every field and listener.
 */
package com.ralrora.cospa.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class ReleasePopupWindow_ViewBinding implements Unbinder {
  private ReleasePopupWindow target;

  /**
   * Kept only to detach click listeners in unbind; the cancel view has no field on the target and
   * is reachable only here.
   */
  private View skillLayoutView;
  private View mascotLayoutView;
  private View skillHintView;
  private View mascotHintView;
  private View cancelView;

  @UiThread
  public ReleasePopupWindow_ViewBinding(final ReleasePopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.release_skillLayout, "field 'skillLayout' and method 'onViewClicked'");
    target.skillLayout = view;
    skillLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click passes the clicked view to onViewClicked, which branches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_mascotLayout, "field 'mascotLayout' and method 'onViewClicked'");
    target.mascotLayout = view;
    mascotLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recruitLayout = Utils.findRequiredView(source, R.id.release_recruitLayout, "field 'recruitLayout'");
    target.buyLayout = Utils.findRequiredView(source, R.id.release_buyLayout, "field 'buyLayout'");
    target.skillRecyclerView = Utils.findRequiredViewAsType(source, R.id.release_skill_recycleView, "field 'skillRecyclerView'", RecyclerView.class);
    target.mascotRecycleView = Utils.findRequiredViewAsType(source, R.id.release_mascot_recycleView, "field 'mascotRecycleView'", RecyclerView.class);
    target.releaseIvSkillLog = Utils.findRequiredViewAsType(source, R.id.release_iv_skillLog, "field 'releaseIvSkillLog'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.release_iv_skillHint, "field 'releaseIvSkillHint' and method 'onViewClicked'");
    // The hint view is first found as a plain View for its listener, then castView checks and
    // casts it to ImageView for the field.
    target.releaseIvSkillHint = Utils.castView(view, R.id.release_iv_skillHint, "field 'releaseIvSkillHint'", ImageView.class);
    skillHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseIvMascotLog = Utils.findRequiredViewAsType(source, R.id.release_iv_mascotLog, "field 'releaseIvMascotLog'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.release_iv_mascotHint, "field 'releaseIvMascotHint' and method 'onViewClicked'");
    target.releaseIvMascotHint = Utils.castView(view, R.id.release_iv_mascotHint, "field 'releaseIvMascotHint'", ImageView.class);
    mascotHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel gets only a click listener; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.release_dialog_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePopupWindow target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the view tree.
    target.skillLayout = null;
    target.mascotLayout = null;
    target.recruitLayout = null;
    target.buyLayout = null;
    target.skillRecyclerView = null;
    target.mascotRecycleView = null;
    target.releaseIvSkillLog = null;
    target.releaseIvSkillHint = null;
    target.releaseIvMascotLog = null;
    target.releaseIvMascotHint = null;

    // Listeners are removed from the views themselves so the views stop referencing the target
    // through the forwarding listener.
    skillLayoutView.setOnClickListener(null);
    skillLayoutView = null;
    mascotLayoutView.setOnClickListener(null);
    mascotLayoutView = null;
    skillHintView.setOnClickListener(null);
    skillHintView = null;
    mascotHintView.setOnClickListener(null);
    mascotHintView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
