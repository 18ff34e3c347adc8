/*
 * Item decoration for a LinearLayoutManager list that draws one title band, showing the first
 * string of the given list, above the item at layout position 1. getItemOffsets reserves
 * mTitleHeight above that item, and onDraw paints the band into that gap. Once position 1 or later
 * is the first visible item, onDrawOver pins the same band at the top of the list. The text is
 * centred horizontally on half the screen width and vertically inside the band.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.ralrora.cospa.utils.ScreenUtil;

import java.util.List;

public class SuspensionIndexBar extends RecyclerView.ItemDecoration {

    /**
     * Band background and text colours, shared by every instance.
     */
    private static int COLOR_TITLE_BG = Color.parseColor("#EEEEEE");
    private static int COLOR_TITLE_FONT = Color.parseColor("#c2c2c2");
    private static int mTitleFontSize;

    private int mTitleHeight;
    private int textStart;
    private Paint mPaint;
    private List<String> mDates;
    private Rect mBounds;

    public SuspensionIndexBar(Context context, List<String> datas) {
        mDates = datas;
        mPaint = new Paint();
        mBounds = new Rect();
        // A 40dp band and 14sp text, converted to pixels for the current display.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        mTitleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(mTitleFontSize);
        mPaint.setAntiAlias(true);
        // Horizontal centre for the title text; it is taken from the screen width, not the list
        // width.
        textStart = ScreenUtil.getScreenWidth(context) / 2;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // Views without a valid layout position get no band.
            if (position > -1) {
                if (position == 1) {
                    drawTitleArea(c, left, right, view, params, position);
                }
            }
        }
    }

    private void drawTitleArea(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {

        mPaint.setColor(COLOR_TITLE_BG);
        // Fills the gap reserved by getItemOffsets, running from mTitleHeight above the child's
        // top margin down to that margin.
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight,
                right, child.getTop() - params.topMargin, mPaint);

        mPaint.setColor(COLOR_TITLE_FONT);
        String date = mDates.get(0);
        mPaint.getTextBounds(date, 0, date.length(), mBounds);
        // The baseline sits half a band minus half the text height above the band's bottom. For
        // example, an 80px band and 20px-high text put the baseline 30px above the child's top
        // margin, which centres the text.
        c.drawText(date, textStart - mBounds.width() / 2, child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    /**
     * 滚过第一项后，在列表顶部绘制悬停的标题
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        // At position 0 the in-list band is still on screen, so the pinned copy only appears after
        // scrolling past the first item.
        if (position >= 1) {
            String date = mDates.get(0);
            View child = parent.findViewHolderForLayoutPosition(position).itemView;
            mPaint.setColor(COLOR_TITLE_BG);
            // Drawn in onDrawOver so that it covers the item views scrolling underneath.
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                    parent.getPaddingTop() + mTitleHeight, mPaint);
            mPaint.setColor(COLOR_TITLE_FONT);
            mPaint.getTextBounds(date, 0, date.length(), mBounds);
            c.drawText(date, textStart - mBounds.width() / 2, parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position > -1) {
            if (position== 1) {//第二项上方留出标题高度
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
