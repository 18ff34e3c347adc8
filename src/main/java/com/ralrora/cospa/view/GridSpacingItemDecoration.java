/*
 * An item decoration for a grid of spanCount columns that splits spacing between the two sides of
 * each cell by its column, taken as the adapter position modulo spanCount. Rows get spacing on top
 * from the second row on, or, when includeEdge is set, on top of the first row and below every
 * row.
 */
package com.ralrora.cospa.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格等间距：每列分到相同的间距；includeEdge 为 true 时四周也留出 spacing。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items being removed have no adapter position and get no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // The per-column shares add up so every cell keeps the same width.
        if (includeEdge) {
            // Example with 3 columns and 30px: the columns get left/right 30/10, 20/20 and 10/30,
            // so each gap is 30 and each cell gives up 40.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same 3 columns and 30px: left/right 0/20, 10/10 and 20/0, so the gaps stay 30 while
            // the outer edges get none.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
