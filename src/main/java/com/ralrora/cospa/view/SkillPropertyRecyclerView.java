/*
 * Shows a vertical list of priced properties, one row per TanPropertyBean, inside a list that does
 * not scroll by itself. onFinishInflate creates and attaches the adapter. setItemList and the
 * click setter forward to that adapter, so both need the view to have finished inflating from
 * layout XML. Each row shows a name, price and unit. It shows the original price struck through,
 * and the description, only when that text is non-empty.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.OnItemClickListener;
import com.ralrora.cospa.base.RecyclerAdapter;
import com.ralrora.cospa.base.RecyclerViewHolder;
import com.ralrora.cospa.bean.TanPropertyBean;

import java.util.List;

public class SkillPropertyRecyclerView extends RecyclerView {

    /**
     * Null until onFinishInflate creates it; every public method here dereferences it.
     */
    private SkillPropertyAdapter adapter;

    public SkillPropertyRecyclerView(Context context) {
        this(context, null);
    }

    public SkillPropertyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkillPropertyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        adapter = new SkillPropertyAdapter(getContext());
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so that an enclosing scrolling parent handles scroll gestures
        // instead of this list.
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    /**
     * Hands the list and reset flag to the adapter, then redraws every row, since no finer change
     * information is passed on.
     */
    public void setItemList(List<TanPropertyBean> itemList, boolean needReset) {
        adapter.setItemList(itemList, needReset);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemClickListener itemClickListener) {
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Row adapter that takes its inflater and item storage from RecyclerAdapter and only supplies
     * the row layout and holder.
     */
    class SkillPropertyAdapter extends RecyclerAdapter<TanPropertyBean, SkillPropertyAdapter.SkillPropertyViewHolder> {

        public SkillPropertyAdapter(Context context) {
            super(context);
        }

        @Override
        public SkillPropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView itself adds the row view to the list.
            return new SkillPropertyViewHolder(mInflater.inflate(R.layout.item_skill_property_layout, parent, false));
        }

        public class SkillPropertyViewHolder extends RecyclerViewHolder<TanPropertyBean> {

            private AppCompatTextView skillPropertyName;
            private AppCompatTextView skillPropertyOldPrice;
            private AppCompatTextView skillPropertyPrice;
            private AppCompatTextView skillPropertyUnit;
            private AppCompatTextView skillPropertyDescription;

            public SkillPropertyViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bindView(View itemView) {
                // Caches the row's five text views in fields that bindItemData writes to.
                skillPropertyName = (AppCompatTextView) itemView.findViewById(R.id.skill_property_name);
                skillPropertyOldPrice = (AppCompatTextView) itemView.findViewById(R.id.skill_property_old_price);
                skillPropertyPrice = (AppCompatTextView) itemView.findViewById(R.id.skill_property_price);
                skillPropertyUnit = (AppCompatTextView) itemView.findViewById(R.id.skill_property_unit);
                skillPropertyDescription = (AppCompatTextView) itemView.findViewById(R.id.skill_property_description);
            }

            @Override
            public void bindItemData(int position, TanPropertyBean itemData) {
                skillPropertyName.setText(itemData.getName());

                // Both branches set visibility because a recycled holder may still carry a
                // previous row's state. For example, a row without an origin price shown after one
                // with it would otherwise keep the old struck-through price. TextUtils.isEmpty
                // treats null as empty.
                if (TextUtils.isEmpty(itemData.getOriginPrice())) {
                    skillPropertyOldPrice.setVisibility(GONE);
                } else {
                    skillPropertyOldPrice.setVisibility(VISIBLE);
                    skillPropertyOldPrice.setText(itemData.getOriginPrice());
                    skillPropertyOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                }

                skillPropertyPrice.setText(itemData.getPrice());
                skillPropertyUnit.setText(itemData.getUnit());

                // Same reasoning as the origin price: a null or empty description hides the view,
                // and anything else shows it.
                if (TextUtils.isEmpty(itemData.getDesc())) {
                    skillPropertyDescription.setVisibility(GONE);
                } else {
                    skillPropertyDescription.setVisibility(VISIBLE);
                    skillPropertyDescription.setText(itemData.getDesc());
                }
            }
        }
    }
}
