/*
 * Shows CityBean rows with the city name, and shows a catalog header with the sort letter on the
 * first row of each letter group. A row's section is the first char of its sortLetters. The header
 * appears only when getPositionForSection, scanning from the top, finds this row to be the first
 * whose upper-cased first char equals that section. A tap on the name passes the current adapter
 * position to onItemClickListener.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.CityBean;

import java.util.ArrayList;

public class CityAdapter extends BaseRecyclerAdapter<CityBean> {

    public CityAdapter(Context context, ArrayList<CityBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_item_city_layout, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        CityBean cityBean = data.get(position);
        viewHolder.cityItemTvName.setText(cityBean.getCity());
        // For example, with sort letters A, B, B at positions 0 to 2, position 2 has section 'B'.
        // The first 'B' row is 1, so position 2 hides its header and position 1 shows "B".
        int sortCount = getSectionForPosition(position);
        //找到位置
        int catalogPosition = getPositionForSection(sortCount);
        if (position == catalogPosition) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            //设置字母内容
            viewHolder.catalog.setText(cityBean.getSortLetters());
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }
        viewHolder.cityItemTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemClickListener is used without a null check, so it must be set before a
                // city name is tapped.
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    class CityViewHolder extends BaseViewHolder {

        @BindView(R.id.city_item_tv_catalog)
        TextView catalog;
        @BindView(R.id.city_item_tv_name)
        TextView cityItemTvName;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 根据列表的当前位置获取分类的首字母的　char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first char widened to an int, so 'B' gives 66. sortLetters must be
        // non-empty, or charAt(0) throws.
        return data.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // A linear scan that runs on every bind, so each bind costs time in proportion to the list
        // length. The earliest match wins.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = data.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
