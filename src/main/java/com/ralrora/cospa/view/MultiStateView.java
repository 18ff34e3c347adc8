/*
 * A FrameLayout that shows one page at a time by toggling visibility: either all the content
 * children together, or a single loading, empty, error or custom page. buildStates sorts the
 * children once, on inflation or at the first setViewState, whichever comes first. It adds the
 * missing default pages after the XML children, so they are drawn above them. applyState then sets
 * every known view from viewState. Because of the built flag, views added after the first build
 * are never sorted and no state change touches them.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrora.cospa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态布局：内容、空、错误、加载、自定义。
 * The children declared in XML are the content; a child whose android:tag is "loading", "empty",
 * "error" or "custom" is used as that state's page instead. Pages not given in XML are built here:
 * a spinner, "暂无数据" (id empty_refresh) and "加载失败" (id error_refresh), so screens can bind
 * their retry clicks to those ids.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, EMPTY, ERROR, LOADING, CUSTOM
    }

    /**
     * Every child without a page tag; all of them share the content state.
     */
    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View customView;
    /**
     * Set before sorting, so the children are sorted at most once.
     */
    private boolean built;
    /**
     * Starts at CONTENT, so an inflated view shows its content until a state is set.
     */
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        buildStates();
        applyState();
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        // Building here covers a view created in code, where onFinishInflate does not run.
        buildStates();
        viewState = state;
        applyState();
    }

    private void buildStates() {
        if (built) {
            return;
        }
        built = true;
        // Sort the inflated children first, then add the missing pages on top of them.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Tags are matched with equals on the tag object, so only a string tag with exactly
            // one of these words selects a page.
            Object tag = child.getTag();
            if ("loading".equals(tag)) {
                loadingView = child;
            } else if ("empty".equals(tag)) {
                emptyView = child;
            } else if ("error".equals(tag)) {
                errorView = child;
            } else if ("custom".equals(tag)) {
                customView = child;
            } else {
                contentViews.add(child);
            }
        }
        // Default pages are added only after the loop, so they never land in contentViews.
        if (loadingView == null) {
            android.widget.ProgressBar progressBar = new android.widget.ProgressBar(getContext());
            loadingView = progressBar;
            // The default spinner is centred at its own size, while the text pages fill the whole
            // frame.
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (emptyView == null) {
            emptyView = createTextPage("暂无数据", R.id.empty_refresh);
        }
        if (errorView == null) {
            errorView = createTextPage("加载失败", R.id.error_refresh);
        }
    }

    private View createTextPage(String text, int id) {
        TextView textView = new TextView(getContext());
        textView.setId(id);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color3));
        // The new page is visible until applyState runs, and both callers of buildStates run it
        // next.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Every call sets every known view, so the result depends only on viewState and not on the
     * previous state.
     */
    private void applyState() {
        // CUSTOM without its own page keeps the content showing.
        boolean showContent = viewState == ViewState.CONTENT
                || (viewState == ViewState.CUSTOM && customView == null);
        for (View content : contentViews) {
            content.setVisibility(showContent ? VISIBLE : GONE);
        }
        setPageVisible(loadingView, viewState == ViewState.LOADING);
        setPageVisible(emptyView, viewState == ViewState.EMPTY);
        setPageVisible(errorView, viewState == ViewState.ERROR);
        // With no custom page this call does nothing, and the content stays visible as set above.
        setPageVisible(customView, viewState == ViewState.CUSTOM);
    }

    private void setPageVisible(View page, boolean visible) {
        if (page != null) {
            page.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
