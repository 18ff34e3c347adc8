/*
 * Lists collected items as cards of cover, title, text, avatar and name, and opens a details
 * screen on tap. onCreateViewHolder inflates the card layout, the holder binds its views, and
 * onBindViewHolder fills them from the CollectionBean at that position. Each visibility is set in
 * both branches because recycled rows keep the state of the item they showed before.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.dynamic.DreamDetailsActivity;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.CollectionBean;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

/**
 * 我喜欢的圈圈: collected dynamics (10001) and dreams (10002); a row opens its details.
 */
public class LikeDynamicAdapter extends BaseRecyclerAdapter<CollectionBean> {

    public LikeDynamicAdapter(Context context, ArrayList<CollectionBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_like_dynamic_item_layout, parent, false);
        return new LikeDynamicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        LikeDynamicViewHolder viewHolder = (LikeDynamicViewHolder) holder;
        final CollectionBean bean = data.get(position);
        // Only the first picture is used as cover; a null or empty image list hides the cover view
        // so no picture from a reused row stays visible.
        if (bean.getImage() != null && bean.getImage().size() > 0) {
            viewHolder.likeItemIvCover.setVisibility(View.VISIBLE);
            QAQGlide.loadRoundedImage(context, viewHolder.likeItemIvCover, bean.getImage().get(0));
        } else {
            viewHolder.likeItemIvCover.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getTitle())) {
            viewHolder.likeItemTitle.setVisibility(View.GONE);
        } else {
            viewHolder.likeItemTitle.setVisibility(View.VISIBLE);
            viewHolder.likeItemTitle.setText(bean.getTitle());
        }
        viewHolder.likeItemContent.setText(bean.getContent());
        // An empty or null avatar falls back to the default avatar resource id, which QAQGlide
        // accepts because it loads any Object.
        QAQGlide.loadCircular(context, viewHolder.likeItemIvHead, TextUtils.isEmpty(bean.getAvatar()) ? R.mipmap.img_default_avatar : bean.getAvatar());
        viewHolder.likeItemTvName.setText(bean.getName());
        // This listener replaces the one the base adapter set on the same row view, and this
        // method does not call super, so a tap opens details rather than reaching
        // onItemClickListener.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item type 10002 opens the dream details; any other type, 10001 included, opens
                // the dynamic details, both given the bean's id.
                if (bean.getItemType() == 10002) {
                    DreamDetailsActivity.startThis(context, bean.getId());
                } else {
                    DynamicDetailsActivity.startThis(context, bean.getId());
                }
            }
        });
    }

    public class LikeDynamicViewHolder extends BaseViewHolder {
        @BindView(R.id.like_item_iv_cover)
        ImageView likeItemIvCover;
        @BindView(R.id.like_item_title)
        TypeTextView likeItemTitle;
        @BindView(R.id.like_item_content)
        TypeTextView likeItemContent;
        @BindView(R.id.like_item_iv_head)
        ImageView likeItemIvHead;
        @BindView(R.id.like_item_tv_name)
        TextView likeItemTvName;

        public LikeDynamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
