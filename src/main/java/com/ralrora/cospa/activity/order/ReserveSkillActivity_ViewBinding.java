/*
 * Connects a ReserveSkillActivity to its layout. The constructor looks up four views from a root
 * view and stores them in the activity's fields. It also gives four more views debounced click
 * listeners that all call the activity's onViewClicked. unbind undoes both steps and may run only
 * once per binding.
 */
package com.ralrora.cospa.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.MultiStateView;

public class ReserveSkillActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, which uses a null here to detect a
     * second call.
     */
    private ReserveSkillActivity target;

    private View view2131297554;
    private View view2131297556;
    private View view2131296765;
    private View view2131296756;

    @UiThread
    public ReserveSkillActivity_ViewBinding(ReserveSkillActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveSkillActivity_ViewBinding(final ReserveSkillActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.stateView = Utils.findRequiredViewAsType(source, R.id.reserve_stateView, "field 'stateView'", MultiStateView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.reserve_iv_image, "field 'image'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.reserve_iv_text, "field 'textTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reserve_recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.reserve_iv_back, "method 'onViewClicked'");
        // Kept so unbind can remove the listener from this same view.
        view2131297554 = view;
        // Drops repeat clicks until the listener re-enables itself on the main thread, then hands
        // the view to onViewClicked, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_iv_next, "method 'onViewClicked'");
        view2131297556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The error and empty refresh views share the same handler as the back and next buttons.
        view = Utils.findRequiredView(source, R.id.error_refresh, "method 'onViewClicked'");
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.empty_refresh, "method 'onViewClicked'");
        view2131296756 = view;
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
        ReserveSkillActivity target = this.target;
        // A second unbind fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateView = null;
        target.image = null;
        target.textTitle = null;
        target.recyclerView = null;

        // Each listener is removed before its stored view is released, so that view no longer
        // calls into the activity.
        view2131297554.setOnClickListener(null);
        view2131297554 = null;
        view2131297556.setOnClickListener(null);
        view2131297556 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
    }
}
