/*
 * Generic click callback that passes the clicked view, its position and the bound item.
 */
package com.ralrora.cospa.listener;

import android.view.View;

public interface OnViewClickListener<T> {

    void onViewClick(View view, int position, T bean);
}
