/*
 * Shows PropertyBean entries in one item layout with an icon and a name. The icon field to load is
 * chosen by the releaseType passed at construction: CIRCLE_TYPE loads getIconResource, and any
 * other value loads getTransparentIcon. Row clicks forward the holder's current adapter position
 * to the base class item listener.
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
import com.ralrora.cospa.bean.PropertyBean;

import java.util.ArrayList;

public class ReleasePopupAdapter extends BaseRecyclerAdapter<PropertyBean> {

    public static final int CIRCLE_TYPE = 1;

    public static final int TAN_TYPE = 2;

    /**
     * Fixed at construction and compared only with CIRCLE_TYPE, so TAN_TYPE and every other value
     * take the transparent-icon branch.
     */
    private int releaseType;

    public ReleasePopupAdapter(Context context, ArrayList<PropertyBean> data, int releaseType) {
        super(context, data);

        this.releaseType = releaseType;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_release_itme_layout, parent, false);

        return new ReleaseSkillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        ReleaseSkillViewHolder viewHolder = (ReleaseSkillViewHolder) holder;

        final PropertyBean bean = data.get(position);

        // The image is loaded through QAQGlide into the holder's ImageView, with the icon field
        // chosen by releaseType.
        if (releaseType == CIRCLE_TYPE) {
            QAQGlide.load(context, viewHolder.itemReleaseIvImage, bean.getIconResource());
        } else {
            QAQGlide.load(context, viewHolder.itemReleaseIvImage, bean.getTransparentIcon());
        }

        viewHolder.itemReleaseTvName.setText(bean.getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than bind time, so it follows
                    // moves made after binding; it is -1 (NO_POSITION) while the holder has no
                    // adapter position.
                    onItemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    public class ReleaseSkillViewHolder extends BaseViewHolder {

        @BindView(R.id.item_release_iv_image)
        ImageView itemReleaseIvImage;
        @BindView(R.id.item_release_tv_name)
        TextView itemReleaseTvName;

        public ReleaseSkillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
