/*
 * Backs a RecyclerView with a list the adapter owns. setItemList resets or extends that list and
 * sends the matching change notice. onBindViewHolder passes each position's item to the holder's
 * bindItemData, and a click on a row reports the holder's current position to the listener.
 */
package com.ralrora.cospa.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over its own item list; each holder fills itself through bindItemData.
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerViewHolder<T>> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list, so edits made through it send no change notice to the view;
     * setItemList is the method that keeps the two in step.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * needReset replaces the list; otherwise the new items are appended.
     */
    public void setItemList(List<T> itemList, boolean needReset) {
        if (needReset) {
            items.clear();
        }
        // start is read after the optional clear: appending 2 items to 3 gives start 3 and
        // notifyItemRangeInserted(3, 2), while a null list inserts a range of 0.
        int start = items.size();
        if (itemList != null) {
            items.addAll(itemList);
        }
        if (needReset) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size() - start);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.bindItemData(position, items.get(position));
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when the click happens, so the reported index
                    // follows any inserts made after the row was bound.
                    onItemClickListener.itemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
