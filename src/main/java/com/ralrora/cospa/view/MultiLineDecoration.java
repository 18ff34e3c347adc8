/*
 * An item decoration that reserves a gap to the right of and below every item and paints the
 * divider drawable into both gaps, beneath the items. Both getItemOffsets and onDraw take the gap
 * sizes from dividerWidth and dividerHeight, so the painted lines fill exactly the reserved space.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 多列（瀑布流/网格）分割线：每项右侧和下方各画一条 drawable，宽高取 drawable 的固有尺寸，
 * 没有固有尺寸时为 1px。
 */
public class MultiLineDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable is reused for every line; its bounds are reset before each draw.
     */
    private Drawable divider;

    public MultiLineDecoration(Context context, int drawableRes) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
    }

    private int dividerWidth() {
        return divider.getIntrinsicWidth() > 0 ? divider.getIntrinsicWidth() : 1;
    }

    private int dividerHeight() {
        return divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same right and bottom gaps, including items in the last row and
        // column.
        outRect.set(0, 0, dividerWidth(), dividerHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int width = dividerWidth();
        int height = dividerHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Line below the item, running under the right-hand line too.
            int left = child.getLeft() - params.leftMargin;
            // Adding the line width carries the bottom line under the right-hand line and fills
            // the corner square where they meet; a 2px divider adds a 2 by 2 corner.
            int right = child.getRight() + params.rightMargin + width;
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
            // Line to the right of the item.
            int lineLeft = child.getRight() + params.rightMargin;
            // Spans the item's height plus its top and bottom margins, so it joins the bottom line
            // below.
            divider.setBounds(lineLeft, child.getTop() - params.topMargin, lineLeft + width, child.getBottom() + params.bottomMargin);
            divider.draw(c);
        }
    }
}
