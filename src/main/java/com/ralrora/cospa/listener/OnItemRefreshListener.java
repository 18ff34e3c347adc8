/*
 * Argument-free callback invoked when an item needs refreshing.
 */
package com.ralrora.cospa.listener;

public interface OnItemRefreshListener {

    void onItemRefresh();
}
