/*
 * Pads the cells of a staggered-grid RecyclerView. Items from adapter position 3 onward get space
 * on top and right, and items whose span index modulo column is 0 also get it on the left.
 */
package com.ralrora.cospa.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class MascotFragmentItemDecoration extends RecyclerView.ItemDecoration {

    private int column;
    private int space;
    public MascotFragmentItemDecoration(int columnCount,int spaceDp) {
        this.column = columnCount;
        this.space = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first three adapter positions get no offsets
        int position = parent.getChildAdapterPosition(view);
        // Items without a position report NO_POSITION (-1), so they also get no offsets.
        if (position > 2){

            // The cast requires a StaggeredGridLayoutManager; getSpanIndex gives the item's
            // column.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();


            // With column 2 and space 10, span 0 gets 10 on the left, top and right, and span 1
            // gets 10 on the top and right. The outer edges and the gap between columns are
            // therefore all 10. Other remainders get no offsets.
            if ((params.getSpanIndex())%column==0){
                outRect.left = space;
                outRect.top = space;
                outRect.right = space;
            }else if((params.getSpanIndex())%column==1){
                outRect.top = space;
                outRect.right = space;
            }

        }
    }
}
