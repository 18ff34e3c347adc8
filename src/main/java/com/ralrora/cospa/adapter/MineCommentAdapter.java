/*
 * Lists the user's own comments. onBindViewHolder fills each row from a MineCommentBean with the
 * time, like state and count, content, optional reply, first image and title, and wires two click
 * paths. Tapping the like item calls requestThumbUp, which posts the comment's id and type with
 * the user parameters. On success it writes the server's like flag back into the same bean and
 * moves the count by one, so a later rebind shows the new state. A failure only shows a toast. The
 * request is registered through addDisposable.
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
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

public class MineCommentAdapter extends BaseRecyclerAdapter<MineCommentBean> {
    public MineCommentAdapter(Context context, ArrayList<MineCommentBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_mine_comment_item_layout, parent, false);
        return new MineCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MineCommentBean bean = data.get(position);
        MineCommentViewHolder viewHolder = (MineCommentViewHolder) holder;
        viewHolder.commentTime.setTextSrc(DateUtil.getPopularTime(Long.valueOf(bean.getItime())));

        // Both branches set the selected state because holders are recycled. Without the else, a
        // reused row would keep the previous comment's highlighted like icon.
        if(bean.getIsUpvote() == 1){
            viewHolder.commentThumbUp.setSelected(true);
        }else{
            viewHolder.commentThumbUp.setSelected(false);
        }

        viewHolder.commentThumbUp.setTextSrc(String.valueOf(bean.getLikeCount()));
        viewHolder.commentThumbUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder is passed instead of the bound position, so the request reads the
                // row's current position when the tap happens.
                requestThumbUp(viewHolder);
            }
        });
        //评论内容
        viewHolder.commentContent.setText(bean.getCommentContent());
        //评论回复
        if(TextUtils.isEmpty(bean.getReplyContent())){
            // GONE rather than INVISIBLE means an absent reply takes no space. The other branch
            // makes the view visible again for recycled rows.
            viewHolder.replyComment.setVisibility(View.GONE);
        }else{
            viewHolder.replyComment.setVisibility(View.VISIBLE);
            viewHolder.replyComment.setText(bean.getReplyContent());
        }
        //评论图片
        if(bean.getImage()!=null && bean.getImage().size()>0){
            QAQGlide.load(context,viewHolder.commentImage,bean.getImage().get(0));
        }else{
            // Clearing the drawable stops a recycled row from showing the picture of a previous
            // comment.
            viewHolder.commentImage.setImageDrawable(null);
        }
        viewHolder.commentTitle.setText(bean.getTitle());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // This uses the position captured at bind time, whereas the like button reads
                    // the adapter position when tapped.
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }


    public class MineCommentViewHolder extends BaseViewHolder {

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

        public MineCommentViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The bean is fetched by the holder's adapter position at tap time. It is the same object held
     * in data, so the success callback's changes persist in the list.
     */
    private void requestThumbUp(final MineCommentViewHolder viewHolder) {
        final int position = viewHolder.getAdapterPosition();
        final MineCommentBean commentBean = data.get(position);

        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id",commentBean.getId());
        params.put("type", commentBean.getType());

        addDisposable(HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).postCommentZan(params), new GetResponseListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean bean) {
                // The count moves by one in the direction of the returned flag: with 5 likes,
                // isZan 1 makes the bean and label show 6, and isZan 0 makes them show 4. The new
                // count is calculated locally and is not read from the response.
                commentBean.setIsUpvote(bean.getIsZan());
                if(bean.getIsZan() == 1){
                    viewHolder.commentThumbUp.setSelected(true);
                    commentBean.setLikeCount(commentBean.getLikeCount()+1);
                }else{
                    viewHolder.commentThumbUp.setSelected(false);
                    commentBean.setLikeCount(commentBean.getLikeCount()-1);
                }
                viewHolder.commentThumbUp.setTextSrc(String.valueOf(commentBean.getLikeCount()));
            }

            @Override
            public void getDataFail(String msg) {
                Toast.showToast(QaqApplication.getInstance(),msg);
            }
        }));
    }
}
