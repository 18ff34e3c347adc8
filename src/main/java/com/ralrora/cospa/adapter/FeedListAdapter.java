/*
 * Adapts FeedListBean items into rows that show a circular avatar, a name, an image with a count
 * and a type label. onCreateViewHolder inflates the feed item layout into FeedItemViewHolder.
 * onBindViewHolder fills it from the bean at the position and chooses the image and label by the
 * bean's type. Tapping the avatar opens OtherUserCenterActivity for that bean's user.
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
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.FeedListBean;

import java.util.ArrayList;

public class FeedListAdapter extends BaseRecyclerAdapter<FeedListBean> {

    public FeedListAdapter(Context context, ArrayList<FeedListBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_feed_item_layout, parent, false);

        return new FeedItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        FeedItemViewHolder viewHolder = (FeedItemViewHolder) holder;
        // bean is final so that the avatar click listener below can read this row's user id when
        // it is tapped.
        final FeedListBean bean = data.get(position);

        QAQGlide.loadCircular(context, viewHolder.feedUserAvatar, bean.getAvatar());
        // 10001: gift item, shows the gift image instead of the default icon
        if (bean.getType() == 10001) {
            QAQGlide.load(context, viewHolder.feedGiftImg, bean.getTipShowImage());
            viewHolder.feedTypeText.setText("投喂");
        } else {
            // Every type other than 10001 gets the fixed wallet icon and the second label. Because
            // both branches set both the image and the text, a recycled row never keeps the
            // previous item's values.
            QAQGlide.load(context, viewHolder.feedGiftImg, R.mipmap.ic_wallet_yaowan);
            viewHolder.feedTypeText.setText("支持");
        }
        viewHolder.feedUserName.setText(bean.getName());
        // String.valueOf turns the number into text; a bare int passed to setText would instead be
        // looked up as a string resource id.
        viewHolder.feedGiftCount.setText(String.valueOf(bean.getNum()));
        viewHolder.feedUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherUserCenterActivity.startThis(context, bean.getUserId());
            }
        });
    }

    public class FeedItemViewHolder extends BaseViewHolder {
        @BindView(R.id.feed_user_avatar)
        ImageView feedUserAvatar;
        @BindView(R.id.feed_user_name)
        TextView feedUserName;
        @BindView(R.id.feed_gift_img)
        ImageView feedGiftImg;
        @BindView(R.id.feed_gift_count)
        TextView feedGiftCount;
        @BindView(R.id.feed_type_text)
        TextView feedTypeText;

        public FeedItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
