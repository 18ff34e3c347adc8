/*
 * Adapts FeedMeBean items into rows showing the user's avatar, name, auth badges and an icon shown
 * when isFirst is 1, next to the post's first image, its title or content, the tip image, a count
 * and a time. onCreateViewHolder inflates the feed-me layout into FeedMeViewHolder.
 * onBindViewHolder then resets or fills every view from the bean at the position, so recycled rows
 * carry no stale state. Tapping the avatar opens OtherUserCenterActivity for the bean's user.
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
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.FeedMeBean;
import com.ralrora.cospa.utils.DateUtil;
import com.ralrora.cospa.view.AuthorImageView;

import java.util.ArrayList;

public class FeedMeAdapter extends BaseRecyclerAdapter<FeedMeBean> {
    public FeedMeAdapter(Context context, ArrayList<FeedMeBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_feed_me_item_layout, parent, false);

        return new FeedMeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        FeedMeViewHolder viewHolder = (FeedMeViewHolder) holder;
        // itemData is final so that the avatar listener can read this row's user id when it is
        // tapped.
        final FeedMeBean itemData = data.get(position);

        // Images and the auth list are only loaded when present. When a field is absent, the view
        // is cleared or hidden so a recycled row does not keep the previous item's content.
        if (itemData.getAvatar() != null) {
            QAQGlide.loadCircular(context, viewHolder.feedUserImage, itemData.getAvatar());
        } else {
            viewHolder.feedUserImage.setImageDrawable(null);
        }
        if (itemData.getImage() != null && itemData.getImage().size() > 0) {
            QAQGlide.load(context, viewHolder.dynamicImage, itemData.getImage().get(0));
        } else {
            viewHolder.dynamicImage.setImageDrawable(null);
        }
        if (itemData.getTipShowImage() != null) {
            QAQGlide.load(context, viewHolder.feedGoods, itemData.getTipShowImage());
        } else {
            viewHolder.feedGoods.setImageDrawable(null);
        }
        // Only a null list hides the badges; a non-null but empty list still leaves the view
        // visible and passes the empty list to setAuthorList.
        if (itemData.getSAuth() != null) {
            viewHolder.feedUserAuthor.setVisibility(View.VISIBLE);
            viewHolder.feedUserAuthor.setAuthorList(itemData.getSAuth());
        } else {
            viewHolder.feedUserAuthor.setVisibility(View.GONE);
        }
        viewHolder.feedUserName.setText(itemData.getName());
        // A null or empty title falls back to the content, so a post that has a title shows only
        // the title.
        if (TextUtils.isEmpty(itemData.getTitle())) {
            viewHolder.dynamicContent.setText(itemData.getContent());
        } else {
            viewHolder.dynamicContent.setText(itemData.getTitle());
        }
        // Only the value 1 shows the icon; any other value, such as 0 or 2, hides it.
        if (itemData.getIsFirst() == 1) {
            viewHolder.feedUserIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.feedUserIcon.setVisibility(View.GONE);
        }

        viewHolder.feedGoodsCount.setText(String.valueOf(itemData.getNum()));
        // getItime is converted to a Long and passed to DateUtil.getPopularTime, whose result is
        // the displayed time text.
        viewHolder.feedTime.setText(DateUtil.getPopularTime(Long.valueOf(itemData.getItime())));

        // A new listener replaces any one left on a recycled avatar view, so a tap always opens
        // the user of the row currently bound.
        viewHolder.feedUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherUserCenterActivity.startThis(context, itemData.getUserId());
            }
        });
    }

    public class FeedMeViewHolder extends BaseViewHolder {
        @BindView(R.id.feedUserImage)
        ImageView feedUserImage;
        @BindView(R.id.feedUserIcon)
        ImageView feedUserIcon;
        @BindView(R.id.feedUserAuthor)
        AuthorImageView feedUserAuthor;
        @BindView(R.id.feedUserName)
        TextView feedUserName;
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
