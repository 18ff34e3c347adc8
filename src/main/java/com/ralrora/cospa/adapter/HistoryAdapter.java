/*
 * Shows HistoryBean items by handing the view type, holder creation and binding back to
 * BaseRecyclerAdapter, so all row behavior comes from the base class.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.HistoryBean;

import java.util.ArrayList;

public class HistoryAdapter extends BaseRecyclerAdapter<HistoryBean> {
    public HistoryAdapter(Context context, ArrayList<HistoryBean> data) {
        super(context, data);
    }

    /**
     * Each of the three overrides only calls the superclass version with the same arguments.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
