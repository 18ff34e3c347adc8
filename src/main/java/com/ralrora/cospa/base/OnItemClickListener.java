package com.ralrora.cospa.base;

/**
 * Reports the position of the clicked row of a RecyclerAdapter.
 */
public interface OnItemClickListener {
    /**
     * position is read at click time and may be RecyclerView.NO_POSITION.
     */
    void itemClick(int position);
}
