package com.ralrora.cospa.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 画廊式 ViewPager：页面比容器窄，两侧露出相邻页（容器需 clipChildren=false，并把触摸转给它）。
 * A tap, not a swipe, on a neighbour page that shows outside the pager's own bounds selects that
 * page. Screen coordinates are used because the touches may be forwarded from other views.
 */
public class ClipViewPager extends ViewPager {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;

    public ClipViewPager(Context context) {
        this(context, null);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap is a release within touch slop of the down point on both axes. A swipe
                // goes to the pager as usual.
                if (Math.abs(ev.getRawX() - downRawX) < touchSlop && Math.abs(ev.getRawY() - downRawY) < touchSlop
                        && selectTappedPage(ev.getRawX())) {
                    // The up is consumed; the pager got a cancel instead.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Works out which page lies under the screen x from the page width and margin; returns true
     * when that is another page and it was selected.
     */
    private boolean selectTappedPage(float rawX) {
        // Before layout the width is 0 and no page step can be worked out.
        if (getAdapter() == null || getWidth() == 0) {
            return false;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        int pageStep = getWidth() + getPageMargin();
        // floor rather than truncation, so taps left of the pager give negative steps. With left
        // 60, width 600 and margin 20, rawX 20 gives -1 and rawX 700 gives 1.
        int delta = (int) Math.floor((rawX - location[0]) / pageStep);
        // 0 means the tap is on the current page, which handles it as normal.
        if (delta == 0) {
            return false;
        }
        int target = getCurrentItem() + delta;
        // No page lies in that direction.
        if (target < 0 || target >= getAdapter().getCount()) {
            return false;
        }
        setCurrentItem(target);
        // Let the pager see the gesture end so it does not stay in a half-dragged state.
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        super.dispatchTouchEvent(cancel);
        // Events from obtain() go back to the pool.
        cancel.recycle();
        return true;
    }
}
