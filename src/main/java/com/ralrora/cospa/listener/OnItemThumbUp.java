package com.ralrora.cospa.listener;

/**
 * Reports the position of the item to thumb up.
 */
public interface OnItemThumbUp {
    /**
     * 点赞
     *
     * @param position
     */
    void onItemThumbUp(int position);
}
