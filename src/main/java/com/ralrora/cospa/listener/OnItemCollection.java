/*
 * Single-method callback invoked with the position of the item to act on.
 */
package com.ralrora.cospa.listener;

public interface OnItemCollection {
    /**
     * 收藏动态
     *
     * @param position
     */
    void onItemCollection(int position);
}
