/*
 * Row of equal-width TextView tabs mirroring a ViewPager's adapter, with an indicator bar drawn
 * under them. setupWithViewPager moves the page listener and the adapter observer from any
 * previous pager to the new one, then populateFromPagerAdapter builds the tabs. An adapter data
 * change rebuilds them again. The pager drives selectedPosition and scrollOffset through
 * TabLayoutOnPageChangeListener, dispatchDraw reads them to place the bar, and tab clicks drive
 * the pager back.
 */
package com.ralrora.cospa.view.tabLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.DisplayUtil;

/**
 * 顶部标签栏：每个 ViewPager 页一个等宽标签，标题取自 adapter 的 getPageTitle；
 * 选中的标签变色，下方指示条跟随翻页滑动，点击标签切换到对应页。
 */
public class TabLayout extends LinearLayout {

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private TabLayoutOnPageChangeListener pageChangeListener;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar size in pixels, set in the constructor: 2dp tall and 20dp wide.
     */
    private int indicatorHeight;
    private int indicatorWidth;
    /**
     * Tab the bar is anchored to; during a drag it is the left page that onPageScrolled reports,
     * which may differ from the coloured tab.
     */
    private int selectedPosition;
    /**
     * Fraction of the way from that tab's centre to the next tab's centre; selectTab resets it to
     * 0.
     */
    private float scrollOffset;

    /**
     * Registered only on the current adapter, so a data change there rebuilds the tabs.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.pink));
        indicatorHeight = DisplayUtil.dip2px(context, 2);
        indicatorWidth = DisplayUtil.dip2px(context, 20);
    }

    /**
     * Builds one tab per page of the pager's adapter and keeps tabs and pager in step both ways.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // The old pager and adapter are unhooked first, so a replaced pager no longer moves these
        // tabs.
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.viewPager = viewPager;
        pagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            // One listener object is reused across pagers.
            if (pageChangeListener == null) {
                pageChangeListener = new TabLayoutOnPageChangeListener(this);
            }
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(dataSetObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllViews();
        if (pagerAdapter == null) {
            return;
        }
        // Builds one tab per page; a null title shows as empty text.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pagerAdapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly; e.g. 4 tabs in a 400px row are 100px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Without a pager the first tab is marked.
        selectTab(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        selectedPosition = position;
        // Zeroing the offset snaps the bar to the chosen tab's centre.
        scrollOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.pink : R.color.text_color2));
        }
        invalidate();
    }

    /**
     * Only moves the bar; the tab colours change in selectTab.
     */
    private void setScrollPosition(int position, float positionOffset) {
        selectedPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn when there are no tabs or selectedPosition is past the last tab.
        if (getChildCount() == 0 || selectedPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(selectedPosition);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        // While scrolling the bar moves toward the next tab's centre.
        if (scrollOffset > 0 && selectedPosition + 1 < getChildCount()) {
            View next = getChildAt(selectedPosition + 1);
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            // Example: centres at 50 and 150 with scrollOffset 0.25 put the bar at 50 + 100×0.25 =
            // 75.
            center += (nextCenter - center) * scrollOffset;
        }
        // The bar sits flush with the bottom edge, centred on that point.
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }

    /**
     * Pager listener that moves the indicator while scrolling and selects the tab of the new page.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Drag progress only moves the bar.
            tabLayout.setScrollPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // When the pager picks a new page, this recolours the tabs and snaps the bar.
            tabLayout.selectTab(position);
        }

        /**
         * Scroll state changes need no handling here.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
