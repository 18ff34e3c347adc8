/*
 * Shows a single-choice list of DynamicFilterBean filters, each with an icon, a name, a selected
 * marker and a divider. onBindViewHolder draws each row from its bean. A row whose typeUi is 1
 * shows fixed text and no divider. Tapping a normal row calls updateSelect, which marks only that
 * bean as selected and refreshes the whole list. The outside item listener is told the position
 * afterwards. The selection state lives in the beans themselves, so it survives rebinding and
 * scrolling.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.DynamicFilterBean;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

public class DynamicFilterAdapter extends BaseRecyclerAdapter<DynamicFilterBean> {

    public DynamicFilterAdapter(Context context, ArrayList<DynamicFilterBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_dynamic_filter_item_layout, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        FilterViewHolder filterHolder = (FilterViewHolder) holder;
        DynamicFilterBean bean = data.get(position);
        // A null icon clears the image, so a recycled row does not keep the previous filter's
        // icon.
        if(bean.getIcon()!=null) {
            QAQGlide.load(context, filterHolder.filterImage, bean.getIcon());
        }else {
            filterHolder.filterImage.setImageDrawable(null);
        }
        // typeUi 1 rows show a fixed text instead of the bean's name and hide the divider.
        if(bean.getTypeUi()==1){
            filterHolder.filterName.setText(" 。");
            filterHolder.filterDivider.setVisibility(View.GONE);
        }else{
            filterHolder.filterName.setText(bean.getName());
            filterHolder.filterDivider.setVisibility(View.VISIBLE);
        }
        // The marker follows the bean's flag on every bind, so updateSelect only needs to change
        // the flags and redraw.
        if(bean.isSelected()) {
            filterHolder.filterStatus.setVisibility(View.VISIBLE);
        }else {
            filterHolder.filterStatus.setVisibility(View.GONE);
        }
        // Placeholder rows and lists without a listener get no click handler; the one the base
        // adapter sets on every row is removed.
        if(onItemClickListener!=null && bean.getTypeUi()!=1) {
            filterHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the listener runs, so the listener already
                    // sees the new selected bean.
                    updateSelect(position);
                    onItemClickListener.itemClick(position);
                }
            });
        }else {
            filterHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Sets the selected flag on the bean at position and clears it on every other bean. For
     * position 2 of 4 items, only index 2 ends up true. A position outside the list clears all
     * flags. notifyDataSetChanged then redraws every row.
     */
    public void updateSelect(int position) {
        for (int i = 0; i < data.size(); i++) {
            if(position == i) {
                data.get(i).setSelected(true);
            }else {
                data.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public class FilterViewHolder extends BaseViewHolder {
        @BindView(R.id.filterImage)
        ImageView filterImage;
        @BindView(R.id.filterName)
        TypeTextView filterName;
        @BindView(R.id.filterStatus)
        ImageView filterStatus;
        @BindView(R.id.filterDivider)
        View filterDivider;
        public FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
