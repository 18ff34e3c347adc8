/*
 * Binds one comment row: the author's circular avatar, an optional author tag, name, time text and
 * content. At most one reply is also shown, taken from the comment's children. Each optional part
 * has its visibility set in both branches, so a recycled row never keeps a tag or reply from an
 * earlier comment.
 */
package com.ralrora.cospa.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.RecyclerViewHolder;
import com.ralrora.cospa.bean.TanCommentBean;
import com.ralrora.cospa.view.AuthorTagView;

public class TanCommentViewHolder extends RecyclerViewHolder<TanCommentBean> {
    private AppCompatImageView commentAvatar;
    private AppCompatImageView commentChildAvatar;
    private AppCompatTextView commentUserName;
    private AppCompatTextView commentTime;
    private AppCompatTextView commentContent;
    private AppCompatTextView commentChildContent;
    private AuthorTagView commentAuthorTag;
    private LinearLayoutCompat commentChildLayout;

    public TanCommentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(View itemView) {
        commentAvatar = itemView.findViewById(R.id.comment_avatar);
        commentChildAvatar = itemView.findViewById(R.id.comment_child_avatar);
        commentUserName = itemView.findViewById(R.id.comment_user_name);
        commentTime = itemView.findViewById(R.id.comment_time);
        commentContent = itemView.findViewById(R.id.comment_content);
        commentChildContent = itemView.findViewById(R.id.comment_child_content);
        commentAuthorTag = itemView.findViewById(R.id.comment_author_tag);
        commentChildLayout = itemView.findViewById(R.id.comment_child_layout);
    }

    @Override
    public void bindItemData(int position, TanCommentBean data) {
        QAQGlide.loadCircular(itemView.getContext(), commentAvatar, data.getAvatar());
        // A null or empty list hides the tag; otherwise the whole list is handed to the tag view.
        if(data.getSAuth() != null && data.getSAuth().size() > 0){
            commentAuthorTag.setVisibility(View.VISIBLE);
            commentAuthorTag.setAuthorList(data.getSAuth());
        }else{
            commentAuthorTag.setVisibility(View.GONE);
        }
        commentUserName.setText(data.getName());
        // The time text is a fixed literal, not a value from the bean.
        commentTime.setText("一秒前");
        commentContent.setText(data.getContent());
        if(data.getChildren() != null && data.getChildren().size() > 0){
            commentChildLayout.setVisibility(View.VISIBLE);
            // Only the first child is shown, and any further replies are not displayed in this
            // row. The reply avatar goes through QAQGlide.load rather than loadCircular.
            TanCommentBean commentChild = data.getChildren().get(0);
            QAQGlide.load(itemView.getContext(), commentChildAvatar, commentChild.getAvatar());
            commentChildContent.setText(commentChild.getContent());
        }else{
            // GONE rather than INVISIBLE, so a comment without replies takes no space for them.
            commentChildLayout.setVisibility(View.GONE);
        }
    }
}
