/*
 * Adds gaps between cells of a staggered grid. Cells whose span index modulo column is 0 get space
 * on the right and bottom; those with remainder 1 get space only at the bottom.
 */
package com.ralrora.cospa.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int column;
    private int space;
    public SpacesItemDecoration(int column, int space) {
        this.column = column;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //瀑布流布局
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Needs a StaggeredGridLayoutManager. With column 2 and space 10, span 0 gets right 10 and
        // bottom 10, and span 1 gets bottom 10. Other remainders leave outRect as passed in.
        if (layoutParams.getSpanIndex() % column == 0) {//左列
            outRect.right = space;
            outRect.bottom = space;
        } else if (layoutParams.getSpanIndex() % column == 1) {//右列
            outRect.bottom = space;
        }
    }
}
