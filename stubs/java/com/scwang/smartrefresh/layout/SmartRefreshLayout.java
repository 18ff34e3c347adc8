// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh 1.0.x), written from the app's callers: a vertical
// layout of header, content and a load-more footer. The header is a child that implements RefreshHeader, else the
// one setDefaultRefreshHeaderCreater makes (e.g. view.CatRefreshHeader), else a spinner; the first other child is
// the content. Pulling the content down past its top (or up past its end) or calling autoRefresh() runs the
// listeners on the main looper.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout, RefreshKernel {
    private static DefaultRefreshHeaderCreater headerCreater;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int threshold;
    private final int touchSlop;
    private RefreshHeader header;
    private View headerView;
    private View footerView;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null && headerCreater != null) {
            header = headerCreater.createRefreshHeader(getContext(), this);
        }
        if (header != null) {
            headerView = header.getView();
            removeView(headerView);
        } else {
            headerView = new ProgressBar(getContext());
        }
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerView.setVisibility(GONE);
        // The footer is always a small ProgressBar here; the library takes a RefreshFooter child
        // or a footer from its default footer creator.
        footerView = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerView.setVisibility(GONE);
        if (content != null && content.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
        if (header != null) {
            header.onInitialized(this, threshold, threshold * 2);
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    @Override
    public void autoRefresh() {
        if (enableRefresh && state == RefreshState.None) {
            // In this stub the refresh starts at once with no header animation; the library first
            // animates the header open before the listener runs.
            startRefresh();
        }
    }

    @Override
    public void finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return;
        }
        int delay = header != null ? header.onFinish(this, true) : 0;
        setState(RefreshState.RefreshFinish);
        setState(RefreshState.None);
        handler.postDelayed(() -> {
            if (state != RefreshState.Refreshing && state != RefreshState.PullDownToRefresh) {
                headerView.setVisibility(GONE);
            }
        }, delay);
    }

    @Override
    public void finishLoadmore() {
        if (state == RefreshState.Loading) {
            footerView.setVisibility(GONE);
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        headerView.setVisibility(VISIBLE);
        if (header != null) {
            header.onStartAnimator(this, threshold, threshold * 2);
        }
        handler.post(() -> {
            if (state == RefreshState.Refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        footerView.setVisibility(VISIBLE);
        handler.post(() -> {
            if (state == RefreshState.Loading && loadmoreListener != null) {
                loadmoreListener.onLoadmore(this);
            }
        });
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null && old != newState) {
            header.onStateChanged(this, old, newState);
        }
    }

    private boolean canPullDown() {
        return enableRefresh && (state == RefreshState.None || state == RefreshState.PullDownToRefresh)
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return enableLoadmore && state == RefreshState.None && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            dragging = dy > touchSlop && canPullDown() || dy < -touchSlop && canPullUp();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && canPullDown()) {
                    setState(RefreshState.PullDownToRefresh);
                    // In this stub, pulling only shows the header and reports progress to it,
                    // while the content stays in place; the library moves the header and content
                    // down with the finger by the drag distance.
                    headerView.setVisibility(VISIBLE);
                    if (header != null) {
                        header.onPullingDown(dy / threshold, (int) dy, threshold, threshold * 2);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.PullDownToRefresh) {
                    if (header != null) {
                        header.onReleasing(dy / threshold, (int) dy, threshold, threshold * 2);
                    }
                    if (dy >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        headerView.setVisibility(GONE);
                        setState(RefreshState.None);
                    }
                } else if (-dy >= threshold && canPullUp()) {
                    startLoadmore();
                }
                break;
        }
        return true;
    }
}
