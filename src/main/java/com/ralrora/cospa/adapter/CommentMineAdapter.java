/*
 * Shows the user's comments in a RecyclerView and mixes divider rows with comment rows according
 * to each MineCommentBean's type. getItemViewType returns the bean's type. onCreateViewHolder
 * inflates the divider layout for COMMENT_DIVIDER and the comment layout for any other value.
 * Comment rows show the avatar, author badges, name, time, like state and count, content, an
 * optional reply, the first image and the title. Tapping the thumb calls requestThumbUp, which
 * posts the comment id and type and then updates the bean and the thumb view from the reply.
 * Tapping the avatar opens that user's page.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.MineCommentBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.utils.DateUtil;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

public class CommentMineAdapter extends BaseRecyclerAdapter<MineCommentBean> {


    /**
     * These are view types taken from each bean's getType(). Every value except COMMENT_DIVIDER
     * uses the comment row layout.
     */
    public static final int COMMENT_DYNAMIC = 1;
    public static final int COMMENT_DREAM = 2;
    public static final int COMMENT_DIVIDER = 100;

    public CommentMineAdapter(Context context, ArrayList<MineCommentBean> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // A position past data.size() falls back to COMMENT_DYNAMIC instead of indexing data.
        return position < data.size() ? data.get(position).getType() : COMMENT_DYNAMIC;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == COMMENT_DIVIDER) {
            View view = mLayoutInflater.inflate(R.layout.view_comment_mine_item_divider_layout, parent, false);
            holder = new CommentDividerViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.view_comment_mine_item_layout, parent, false);
            holder = new CommentMineViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Divider rows have nothing to bind.
        if (type != COMMENT_DIVIDER) {
            MineCommentBean bean = data.get(position);
            // The cast holds because onCreateViewHolder creates a CommentMineViewHolder for every
            // type other than COMMENT_DIVIDER.
            CommentMineViewHolder viewHolder = (CommentMineViewHolder) holder;
            viewHolder.userAvatar.loadHead(bean.getAvatar());
            viewHolder.userAvatar.setHeadOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherUserCenterActivity.startThis(context, bean.getUserId());
                }
            });
            // A null or empty author list hides the badge view, which also resets a recycled row.
            if (bean.getSAuth() != null && bean.getSAuth().size() > 0) {
                viewHolder.commentAuthorImage.setAuthorList(bean.getSAuth());
                viewHolder.commentAuthorImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.commentAuthorImage.setVisibility(View.GONE);
            }
            viewHolder.commentUserName.setText(bean.getName());
            viewHolder.commentTime.setTextSrc(DateUtil.getPopularTime(Long.valueOf(bean.getItime())));
            // An isUpvote of 1 selects the thumb and any other value clears it. Both branches run
            // so a recycled row never keeps the old state.
            if (bean.getIsUpvote() == 1) {
                viewHolder.commentThumbUp.setSelected(true);
            } else {
                viewHolder.commentThumbUp.setSelected(false);
            }
            viewHolder.commentThumbUp.setTextSrc(String.valueOf(bean.getLikeCount()));
            viewHolder.commentContent.setText(bean.getCommentContent());
            // A null or empty reply hides the reply view.
            if (TextUtils.isEmpty(bean.getReplyContent())) {
                viewHolder.replyComment.setVisibility(View.GONE);
            } else {
                viewHolder.replyComment.setVisibility(View.VISIBLE);
                viewHolder.replyComment.setText(bean.getReplyContent());
            }
            // A recycled row with no image has its old image cleared.
            if (bean.getImage() != null && bean.getImage().size() > 0) {
                QAQGlide.load(context, viewHolder.commentImage, bean.getImage().get(0));
            } else {
                viewHolder.commentImage.setImageDrawable(null);
            }
            viewHolder.commentTitle.setText(bean.getTitle());
            viewHolder.commentThumbUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder is passed, so requestThumbUp reads the adapter position at tap
                    // time.
                    requestThumbUp(viewHolder);
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // This uses the position captured at bind time, unlike the thumb tap,
                        // which reads the adapter position when tapped.
                        onItemClickListener.itemClick(position);
                    }
                }
            });
        }
    }

    public class CommentMineViewHolder extends BaseViewHolder {

        @BindView(R.id.user_avatar)
        HeadView userAvatar;
        @BindView(R.id.comment_author_image)
        AuthorImageView commentAuthorImage;
        @BindView(R.id.comment_user_name)
        TextView commentUserName;
        @BindView(R.id.comment_thumb_up)
        ImageTextItem commentThumbUp;
        @BindView(R.id.comment_time)
        ImageTextItem commentTime;
        @BindView(R.id.comment_content)
        TextView commentContent;
        @BindView(R.id.reply_comment)
        TypeTextView replyComment;
        @BindView(R.id.comment_image)
        ImageView commentImage;
        @BindView(R.id.comment_title)
        TextView commentTitle;

        public CommentMineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a divider row and has no bound fields.
     */
    public class CommentDividerViewHolder extends BaseViewHolder {
        public CommentDividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 请求点赞
     */
    private void requestThumbUp(final CommentMineViewHolder viewHolder) {
        // The position is read when the tap happens, so the bean matches what the row shows now.
        int position = viewHolder.getAdapterPosition();
        final MineCommentBean commentBean = data.get(position);
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", commentBean.getId());
        // The comment's type, the same value used as its view type, is sent as the type parameter.
        params.put("type", commentBean.getType());
        addDisposable(HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).postCommentZan(params), new GetResponseListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean bean) {
                // The count is adjusted locally by one rather than read from the response. For
                // example, with likeCount 4, an isZan of 1 selects the thumb and shows 5, and an
                // isZan of 0 clears it and shows 3.
                commentBean.setIsUpvote(bean.getIsZan());
                if (bean.getIsZan() == 1) {
                    viewHolder.commentThumbUp.setSelected(true);
                    commentBean.setLikeCount(commentBean.getLikeCount() + 1);
                } else {
                    viewHolder.commentThumbUp.setSelected(false);
                    commentBean.setLikeCount(commentBean.getLikeCount() - 1);
                }
                viewHolder.commentThumbUp.setTextSrc(String.valueOf(commentBean.getLikeCount()));
            }

            @Override
            public void getDataFail(String message) {
                // On failure only the message is shown, and the bean's upvote flag and count are
                // left unchanged.
                Toast.showToast(QaqApplication.getInstance(), message);
            }
        }));
    }
}
