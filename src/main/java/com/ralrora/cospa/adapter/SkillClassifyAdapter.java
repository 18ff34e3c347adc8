/*
 * Shows category beans as fixed-width cells, each holding an icon and a name, with six cells
 * fitting across the screen after a 30dp allowance. The width is computed once in the constructor
 * and applied to each newly created holder. Each bind loads the icon and sets the name. It also
 * forwards taps to the base class's click listener by adapter position.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.CategoryBean;
import com.ralrora.cospa.view.DisplayUtil;

import java.util.ArrayList;

public class SkillClassifyAdapter extends BaseRecyclerAdapter<CategoryBean> {
    /**
     * Overwritten on every onCreateViewHolder, so it only ever refers to the most recently
     * inflated item.
     */
    private View          itemView;
    private int itemLayoutWidth;

    public SkillClassifyAdapter(Context context, ArrayList<CategoryBean> data) {
        super(context, data);
        // Integer division truncates. For a 1080px screen where 30dp comes to 90px, each cell is
        // (1080 - 90) / 6 = 165px.
        this.itemLayoutWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 30F)) / 6;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = mLayoutInflater.inflate(R.layout.view_tantan_item_skill_category_layout, parent, false);
        SkillCategoryViewHolder categoryViewHolder = new SkillCategoryViewHolder(itemView);
        ViewGroup.LayoutParams layoutParams = categoryViewHolder.itemView.getLayoutParams();
        layoutParams.width = itemLayoutWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder1, int position) {
        final SkillCategoryViewHolder holder = (SkillCategoryViewHolder) holder1;
        final CategoryBean bean = data.get(position);
        QAQGlide.load(context, holder.image, bean.getIcon());
        holder.name.setText(bean.getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    // The position is read at click time, so a row that has moved since binding
                    // still reports its current index.
                    onItemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public class SkillCategoryViewHolder extends BaseViewHolder {
        @BindView(R.id.classify_image)
        ImageView image;
        @BindView(R.id.classify_name)
        TextView name;

        public SkillCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
