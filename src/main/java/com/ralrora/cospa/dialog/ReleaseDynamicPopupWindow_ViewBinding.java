/*
 * Implements ButterKnife's Unbinder for ReleaseDynamicPopupWindow. The constructor finds each
 * required view in the inflated source and assigns it to the popup's fields, and for seven
 * clickable views installs a DebouncingOnClickListener that forwards to onViewClicked. Each
 * clickable view is also kept in a private field so that unbind() can detach its listener.
 * unbind() clears the popup's nine view fields and every listener, and calling it a second time
 * throws.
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

public class ReleaseDynamicPopupWindow_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which marks the bindings as cleared.
     */
    private ReleaseDynamicPopupWindow target;

    /**
     * These hold only the views that received a click listener, so unbind() can remove the
     * listeners later.
     */
    private View cosLayoutView;
    private View dreamLayoutView;
    private View recruitLayoutView;
    private View buyLayoutView;
    private View skillHintView;
    private View mascotHintView;
    private View cancelView;

    @UiThread
    public ReleaseDynamicPopupWindow_ViewBinding(final ReleaseDynamicPopupWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.release_cosLayout, "field 'cosLayout' and method 'onViewClicked'");
        target.cosLayout = view;
        cosLayoutView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the clicked
        // view to onViewClicked, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_dreamLayout, "field 'dreamLayout' and method 'onViewClicked'");
        target.dreamLayout = view;
        dreamLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_recruitLayout, "field 'recruitLayout' and method 'onViewClicked'");
        target.recruitLayout = view;
        recruitLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_buyLayout, "field 'buyLayout' and method 'onViewClicked'");
        target.buyLayout = view;
        buyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the two logo images get no listener, so no private field keeps them.
        target.cosRecyclerView = Utils.findRequiredViewAsType(source, R.id.release_cos_recycleView,
                "field 'cosRecyclerView'", RecyclerView.class);
        target.releaseIvSkillLog = Utils.findRequiredViewAsType(source, R.id.release_iv_cosLog,
                "field 'releaseIvSkillLog'", ImageView.class);
        // Looked up as a plain View first and then cast to ImageView, because the same view serves
        // both as the field and as a click source.
        view = Utils.findRequiredView(source, R.id.release_iv_cosHint, "field 'releaseIvSkillHint' and method 'onViewClicked'");
        target.releaseIvSkillHint = Utils.castView(view, R.id.release_iv_cosHint, "field 'releaseIvSkillHint'", ImageView.class);
        skillHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.releaseIvMascotLog = Utils.findRequiredViewAsType(source, R.id.release_iv_dreamLog,
                "field 'releaseIvMascotLog'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.release_iv_dreamHint, "field 'releaseIvMascotHint' and method 'onViewClicked'");
        target.releaseIvMascotHint = Utils.castView(view, R.id.release_iv_dreamHint, "field 'releaseIvMascotHint'", ImageView.class);
        mascotHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cancel button is assigned to no popup field; only its listener is kept, and that
        // listener leads onViewClicked to dismiss().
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
        // The target is copied to a local and the field is cleared before any other work, so a
        // second unbind() always reaches the exception.
        ReleaseDynamicPopupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All nine view fields are nulled, matching every popup field assigned in the constructor.
        target.cosLayout = null;
        target.dreamLayout = null;
        target.recruitLayout = null;
        target.buyLayout = null;
        target.cosRecyclerView = null;
        target.releaseIvSkillLog = null;
        target.releaseIvSkillHint = null;
        target.releaseIvMascotLog = null;
        target.releaseIvMascotHint = null;

        // Removing each listener drops the views' reference back to the popup through the
        // forwarding listener.
        cosLayoutView.setOnClickListener(null);
        cosLayoutView = null;
        dreamLayoutView.setOnClickListener(null);
        dreamLayoutView = null;
        recruitLayoutView.setOnClickListener(null);
        recruitLayoutView = null;
        buyLayoutView.setOnClickListener(null);
        buyLayoutView = null;
        skillHintView.setOnClickListener(null);
        skillHintView = null;
        mascotHintView.setOnClickListener(null);
        mascotHintView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
