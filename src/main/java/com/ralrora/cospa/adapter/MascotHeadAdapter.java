/*
 * Shows a row of category cells, each with an icon loaded through GlideApp and a name taken from a
 * CategoryBean. Every cell is fixed to one fifth of the screen width minus a fixed margin, which
 * is computed once in the constructor and applied as each holder is created. Taps are passed to
 * the inherited item click listener with the cell's adapter position at the moment of the tap.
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
import com.ralrora.cospa.app.GlideApp;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.CategoryBean;
import com.ralrora.cospa.view.DisplayUtil;

import java.util.ArrayList;

public class MascotHeadAdapter extends BaseRecyclerAdapter<CategoryBean> {
    private int itemLayoutWidth;
    /**
     * Holds only the most recently inflated item view; each onCreateViewHolder call overwrites it.
     */
    private View view;
    public MascotHeadAdapter(Context context, ArrayList<CategoryBean> data) {
        super(context, data);
        // Computed once per adapter with integer division. For example, a 1080-pixel-wide screen
        // where dip2px returns 90 for 30.0F gives (1080 - 90) / 5 = 198 pixels per cell, and any
        // remainder is dropped.
        itemLayoutWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 30.0F))/5;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mLayoutInflater.inflate(R.layout.view_tantan_item_mascot_category_layout, parent, false);
        MascotHeadViewHolder holder = new MascotHeadViewHolder(view);
        // The params exist because inflate was given the parent, which supplies layout params
        // without attaching the view. Only the width is forced; the height follows the content.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = itemLayoutWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MascotHeadViewHolder mascotHeadViewHolder = (MascotHeadViewHolder) holder;
        CategoryBean bean = data.get(position);
        GlideApp.with(context).load(bean.getIcon()).centerInside().into(mascotHeadViewHolder.image);
        mascotHeadViewHolder.name.setText(bean.getName());
        mascotHeadViewHolder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public class MascotHeadViewHolder extends BaseViewHolder {
        @BindView(R.id.classify_image)
        ImageView image;
        @BindView(R.id.classify_name)
        TextView name;
        public MascotHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
