/*
 * Shows FansAttentionBean items as RecyclerView rows with an avatar, a name and optional auth
 * badges. onCreateViewHolder inflates the simple-user layout into FansAttentionViewHolder, which
 * binds its views and hides the delete icon. onBindViewHolder fills those views from the bean at
 * the position and sends row taps to the inherited item click listener.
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
import com.ralrora.cospa.bean.FansAttentionBean;
import com.ralrora.cospa.view.AuthorImageView;

import java.util.ArrayList;

/**
 * 粉丝和关注的适配器
 */

public class FansAttentionAdapter extends BaseRecyclerAdapter<FansAttentionBean> {

    public FansAttentionAdapter(Context context, ArrayList<FansAttentionBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_simple_user_item_layout, parent, false);

        return new FansAttentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final FansAttentionViewHolder viewHolder = (FansAttentionViewHolder) holder;
        FansAttentionBean bean = data.get(position);

        // A null or empty avatar falls back to the default avatar resource; both branches pass 30,
        // so only the image source differs.
        if (TextUtils.isEmpty(bean.getAvatar())) {
            QAQGlide.loadRoundedImage(context, viewHolder.userHeader, 30, R.mipmap.img_default_avatar);
        } else {
            QAQGlide.loadRoundedImage(context, viewHolder.userHeader, 30, bean.getAvatar());
        }
        viewHolder.userName.setText(bean.getName());
        // A null or empty auth list hides the badge view. The other branch sets it visible again
        // explicitly because a recycled holder may have been hidden by an earlier item.
        if (bean.getSAuth() == null || bean.getSAuth().size() <= 0) {
            viewHolder.authorImage.setVisibility(View.GONE);
        } else {
            viewHolder.authorImage.setVisibility(View.VISIBLE);
            viewHolder.authorImage.setAuthorList(bean.getSAuth());
        }
        // The listener reports the position captured at bind time and does nothing when no
        // listener has been set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    public class FansAttentionViewHolder extends BaseViewHolder {

        @BindView(R.id.userHeader)
        ImageView userHeader;
        @BindView(R.id.deleteIcon)
        ImageView deleteIcon;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.authorImage)
        AuthorImageView authorImage;

        public FansAttentionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Nothing in this adapter shows the delete icon again, so it stays hidden for every
            // row.
            deleteIcon.setVisibility(View.GONE);
        }
    }
}
