/*
 * Turns FeedMeBean items into compact rows built from the other-feed layout: the post's first
 * image, its title or content, a tip image with its count, an icon shown when isFirst equals 1,
 * and a time. onCreateViewHolder wraps the inflated layout in this adapter's own FeedMeViewHolder.
 * onBindViewHolder fills it from the bean at the given position and clears any image that has no
 * source, so recycled rows don't keep old pictures.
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
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.FeedMeBean;
import com.ralrora.cospa.utils.DateUtil;

import java.util.ArrayList;

/**
 * This uses FeedMeBean like FeedMeAdapter, but the row has no avatar, name or badges; a row click
 * goes to the item click listener.
 */
public class FeedOtherAdapter extends BaseRecyclerAdapter<FeedMeBean> {
    public FeedOtherAdapter(Context context, ArrayList<FeedMeBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_feed_other_item_layout, parent, false);

        return new FeedMeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        FeedMeViewHolder viewHolder = (FeedMeViewHolder) holder;
        FeedMeBean itemData = data.get(position);

        // Only the first post image is loaded. When the image list is null or empty, the view is
        // cleared.
        if (itemData.getImage() != null && itemData.getImage().size() > 0) {
            QAQGlide.load(context, viewHolder.dynamicImage, itemData.getImage().get(0));
        } else {
            viewHolder.dynamicImage.setImageDrawable(null);
        }
        // Only null counts as absent here; any non-null value is handed to QAQGlide.load as it is.
        if (itemData.getTipShowImage() != null) {
            QAQGlide.load(context, viewHolder.feedGoods, itemData.getTipShowImage());
        } else {
            viewHolder.feedGoods.setImageDrawable(null);
        }
        // TextUtils.isEmpty covers both null and an empty string, so a title of "" also falls back
        // to the content.
        if (TextUtils.isEmpty(itemData.getTitle())) {
            viewHolder.dynamicContent.setText(itemData.getContent());
        } else {
            viewHolder.dynamicContent.setText(itemData.getTitle());
        }
        // Both visibilities are set on every bind because the holder may have shown the icon for
        // an earlier item.
        if (itemData.getIsFirst() == 1) {
            viewHolder.feedUserIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.feedUserIcon.setVisibility(View.GONE);
        }
        viewHolder.feedGoodsCount.setText(String.valueOf(itemData.getNum()));
        // The raw itime value is converted to Long, and the text returned by
        // DateUtil.getPopularTime is displayed.
        viewHolder.feedTime.setText(DateUtil.getPopularTime(Long.valueOf(itemData.getItime())));
    }

    public class FeedMeViewHolder extends BaseViewHolder {
        @BindView(R.id.feedUserIcon)
        ImageView feedUserIcon;
        @BindView(R.id.dynamicImage)
        ImageView dynamicImage;
        @BindView(R.id.dynamicContent)
        TextView dynamicContent;
        @BindView(R.id.feedGoods)
        ImageView feedGoods;
        @BindView(R.id.feedGoodsCount)
        TextView feedGoodsCount;
        @BindView(R.id.feedTime)
        TextView feedTime;

        public FeedMeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
