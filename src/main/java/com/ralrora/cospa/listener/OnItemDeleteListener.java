/*
 * Callback that passes the position of the item to delete.
 */
package com.ralrora.cospa.listener;

public interface OnItemDeleteListener {

    void onItemDeleteListener(int position);
}
