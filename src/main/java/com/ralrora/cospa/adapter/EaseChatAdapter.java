/*
 * Shows chat entries in a RecyclerView and uses each entity's item type as the view type. Type 1
 * inflates a text layout and shows the content as text. Type 2 inflates an image layout and loads
 * the content as a rounded image through QAQGlide. Both kinds use the plain BaseViewHolder and
 * reach their view through getView.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.entity.BaseChatEntity;

import java.util.ArrayList;

public class EaseChatAdapter extends BaseRecyclerAdapter<BaseChatEntity> {

    public EaseChatAdapter(Context context, ArrayList<BaseChatEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Whatever number the entity holds is used unchanged as the RecyclerView view type.
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view;
        // Only types 1 and 2 get a holder; any other type returns null from this method.
        switch (viewType) {
            case 1: // text message
                view = mLayoutInflater.inflate(R.layout.ease_view_chat_item_text_layout, parent, false);
                holder = new BaseViewHolder(view);
                break;
            case 2: // image message
                view = mLayoutInflater.inflate(R.layout.ease_view_chat_item_image_layout, parent, false);
                holder = new BaseViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BaseChatEntity entity = data.get(position);
        switch (getItemViewType(position)) {
            case 1:
                // The cast requires the view that holder.getView returns to be a TextView for type
                // 1 rows.
                TextView textView = (TextView) holder.getView();
                textView.setText(entity.getContent());
                break;
            case 2:
                ImageView imageView = (ImageView) holder.getView();
                // For image rows the content string is passed to QAQGlide as the image source.
                QAQGlide.loadRoundedImage10(context, imageView, entity.getContent());
                break;
        }
    }
}
