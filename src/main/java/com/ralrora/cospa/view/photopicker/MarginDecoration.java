package com.ralrora.cospa.view.photopicker;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration that insets every item by fixed pixel margins; the values are used as given,
 * with no density conversion.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int marginStart;
    private int marginEnd;
    private int marginTop;
    private int marginBottom;

    /**
     * Same margin on all four sides.
     *
     * @param margin margin in px
     */
    public MarginDecoration(Context context, int margin) {

        this.marginStart = margin;
        this.marginEnd = margin;
        this.marginTop = margin;
        this.marginBottom = margin;
    }

    /**
     * @param marginStart 设置左边距
     * @param marginEnd 设置右边距
     * @param marginTop 设置上边距
     * @param marginBottom 设置下边距
     */
    public MarginDecoration(Context context, int marginStart, int marginEnd, int marginTop, int marginBottom) {

        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets on all sides, so two neighbours are spaced by the sum
        // of their facing margins, e.g. 1px end plus 1px start gives 2px.
        outRect.set(marginStart, marginTop, marginEnd, marginBottom);
    }
}
