/*
 * Connects CategoryListActivity's view fields and click handlers to views found under a root view,
 * and clears them again. The constructor looks up each required view by id, casts it where the
 * field has a specific type, and gives the search, filter and back views debouncing click
 * listeners that all forward to onViewClicked. Those three views are kept in fields so unbind can
 * detach their listeners. unbind clears the target first, so a second call throws instead of
 * running twice.
 */
package com.ralrora.cospa.activity.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.viewpager.ClipViewPager;

public class CategoryListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which treats null as the already-unbound
     * marker.
     */
    private CategoryListActivity target;

    /**
     * Search view, kept so unbind can remove its listener.
     */
    private View view2131296466;
    @UiThread
    public CategoryListActivity_ViewBinding(CategoryListActivity target) {
        // With only an activity given, its window's decor view is the root searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.category_iv_search, "field 'imageSearch' and method 'onViewClicked'");
        target.imageSearch = Utils.castView(view, R.id.category_iv_search, "field 'imageSearch'", ImageView.class);
        view2131296466 = view;
        // All three click targets go to the same onViewClicked, which branches on the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headLayout = Utils.findRequiredView(source, R.id.category_headLayout, "field 'headLayout'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.category_viewPager, "field 'viewPager'", ClipViewPager.class);
        target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.category_contentViewPager, "field 'contentViewPager'", ViewPager.class);
        target.containerView = Utils.findRequiredView(source, R.id.category_page_container, "field 'containerView'");
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.category_tv_address, "field 'textAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.category_choiceLayout, "field 'choiceLayout' and method 'onViewClicked'");
        target.choiceLayout = view;
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view has no field in the activity, so only its listener is bound.
        view = Utils.findRequiredView(source, R.id.category_iv_back, "method 'onViewClicked'");
        view2131296464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Filter bar and back views, kept so unbind can remove their listeners.
     */
    private View view2131296447;
    private View view2131296464;

    @Override
    @CallSuper
    public void unbind() {
        CategoryListActivity target = this.target;
        // Clearing target before anything else makes a repeated call fail here rather than null
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageSearch = null;
        target.headLayout = null;
        target.viewPager = null;
        target.contentViewPager = null;
        target.containerView = null;
        target.textAddress = null;
        target.choiceLayout = null;

        // Removing the listeners keeps the views from reaching the activity through the captured
        // target after unbinding.
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
    }
}
