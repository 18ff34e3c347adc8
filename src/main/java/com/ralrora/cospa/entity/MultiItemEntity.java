package com.ralrora.cospa.entity;

/**
 * Row of the tan lists: the view type picks the row layout, the size is its span.
 */
public class MultiItemEntity {

    private int viewType;
    private int spanSize;

    public int getViewType() {
        return viewType;
    }

    /**
     * The only setter, so a row's view type and span are always set together.
     */
    public void setTypeAndSize(int viewType, int spanSize) {
        this.viewType = viewType;
        this.spanSize = spanSize;
    }
}
