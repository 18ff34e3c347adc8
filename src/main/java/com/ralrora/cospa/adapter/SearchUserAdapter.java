/*
 * Shows user search results of type UserBean, one card per user, in a RecyclerView. Each card
 * shows the avatar and name. It shows an author badge when the user's sAuth list has entries. A
 * click opens OtherUserCenterActivity for that user's id. Every position uses the same layout and
 * holder.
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
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.view.AuthorImageView;

import java.util.ArrayList;

public class SearchUserAdapter extends BaseRecyclerAdapter<UserBean> {
    public SearchUserAdapter(Context context, ArrayList<UserBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_search_user_item_layout, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        UserViewHolder userHolder = (UserViewHolder) holder;
        final UserBean bean = data.get(position);
        // The radius 40 is passed without conversion through DisplayUtil.dip2px, whereas other
        // adapters convert their radius that way.
        QAQGlide.loadRoundedImage(context, userHolder.userHeader, 40, bean.getAvatar());
        userHolder.userName.setText(bean.getName());
        // A null or empty sAuth list hides the badge with INVISIBLE, which keeps its space in the
        // layout. Setting it in both branches keeps a recycled view from showing another user's
        // badge.
        if (bean.getsAuth() != null && bean.getsAuth().size() > 0) {
            userHolder.authorImage.setVisibility(View.VISIBLE);
            userHolder.authorImage.setAuthorList(bean.getsAuth());
        } else {
            userHolder.authorImage.setVisibility(View.INVISIBLE);
        }
        userHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured at bind time, so the click opens the user this view
                // currently shows.
                OtherUserCenterActivity.startThis(context, bean.getUserId());
            }
        });
    }

    /**
     * Views of one user card, found by id when the holder is constructed.
     */
    public class UserViewHolder extends BaseViewHolder {
        @BindView(R.id.userHeader)
        ImageView userHeader;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.authorImage)
        AuthorImageView authorImage;

        UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
