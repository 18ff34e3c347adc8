/*
 * Callback that reports which item position was clicked.
 */
package com.ralrora.cospa.listener;

public interface OnItemClickListener {
     void itemClick(int position);
}
