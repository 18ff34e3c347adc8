package com.ralrora.cospa.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of RecyclerAdapter: finds its views once in bindView and fills them per item.
 */
public abstract class RecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        // Runs before subclass field initializers, so a subclass field with an initializer would
        // overwrite what bindView set.
        bindView(itemView);
    }

    public abstract void bindView(View itemView);

    public abstract void bindItemData(int position, T itemData);
}
