/*
 * Lists conversations in a RecyclerView with one row layout, showing the avatar, name, last
 * message and an unread count badge. Clicks on a row's chat area go to the base adapter's item
 * click listener with the row's current position.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.LetterBean;

import java.util.ArrayList;

public class LetterAdapter extends BaseRecyclerAdapter<LetterBean> {

    public LetterAdapter(Context context, ArrayList<LetterBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.view_letter_item_layout, parent, false);
        return new LetterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        LetterViewHolder vh = (LetterViewHolder) holder;
        LetterBean bean = data.get(position);
        QAQGlide.loadCircular(context, vh.imageHead, bean.getAvatar());
        vh.textNick.setText(bean.getName());
        vh.textContent.setText(bean.getMessage());
        // A new listener is set on every bind, replacing the one from the row's previous item. It
        // reads getAdapterPosition at click time, so the reported position follows later inserts
        // or removals rather than the position bound here.
        vh.chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });

        //设置新消息提示
        if (!bean.isHasNewMessage() && bean.getIsNoAskedNumber() != 0) {
            // Reached when isHasNewMessage is false and the count is non-zero. The else branch
            // hides the badge so a recycled row does not keep an old count.
            vh.textNewMessage.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text, e.g. 150 shows "99+" while 42 is formatted
            // through the int_string resource.
            if (bean.getIsNoAskedNumber() > 99) {
                vh.textNewMessage.setText("99+");
            } else {
                vh.textNewMessage.setText(context.getString(R.string.int_string, bean.getIsNoAskedNumber()));
            }
        } else {
            vh.textNewMessage.setVisibility(View.GONE);
        }
    }

    class LetterViewHolder extends BaseViewHolder {

        @BindView(R.id.chatLayout)
        View chatLayout;
        @BindView(R.id.view_item_letter_iv_head)
        ImageView imageHead;
        @BindView(R.id.view_item_letter_infoLayout)
        LinearLayout infoLayout;
        @BindView(R.id.view_item_letter_tv_nick)
        TextView textNick;
        @BindView(R.id.view_item_letter_tv_content)
        TextView textContent;
        @BindView(R.id.view_item_letter_tv_time)
        TextView textTime;
        @BindView(R.id.view_item_letter_tv_newMessageHint)
        TextView textNewMessage;

        public LetterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
