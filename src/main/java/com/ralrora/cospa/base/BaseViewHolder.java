package com.ralrora.cospa.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of BaseRecyclerAdapter; subclasses bind their own fields.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns the row's root view, the same one passed to the constructor.
     */
    public View getView() {
        return itemView;
    }
}
