/*
 * An item decoration for a single-direction list that reserves a gap after each item except the
 * last and paints the divider drawable into it, beneath the items. The orientation decides whether
 * the gap lies below the item or to its right, and which intrinsic dimension gives its size.
 * getItemOffsets and onDraw share dividerSize and the same last-item test, so the lines fill
 * exactly the reserved gaps.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 单列分割线：在相邻两项之间画出 drawable，方向为 LinearLayoutManager 的 VERTICAL 或 HORIZONTAL；
 * 间隔取 drawable 的固有高（宽），没有固有尺寸时为 1px。
 */
public class SingleLineDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Only compared with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private int orientation;

    public SingleLineDecoration(Context context, int drawableRes, int orientation) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
    }

    private int dividerSize() {
        int size = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // Drawables such as plain colours report no intrinsic size and fall back to 1px.
        return size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items being removed have no adapter position and get no gap.
        int position = parent.getChildAdapterPosition(view);
        // No line after the last item.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize());
        } else {
            outRect.set(0, 0, dividerSize(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = dividerSize();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The same skip as in getItemOffsets, so no line is drawn where no gap was reserved.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin;
                // The line runs across the list's inner width rather than the child's, starting
                // right under the child's bottom margin.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                // Lines in a horizontal list span the list's inner height, just past the child's
                // right margin.
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
