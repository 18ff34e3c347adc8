/*
 * Shows each string of the list as one thumbnail with 5dp rounded corners: each row inflates the
 * item layout, the holder binds its image view, and binding loads the string at that position
 * through QAQGlide.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * A row of small image thumbnails, e.g. the pictures of a comment.
 */
public class DynamicImageAdapter extends BaseRecyclerAdapter<String> {

    public DynamicImageAdapter(Context context, ArrayList<String> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's size attributes apply.
        View view = mLayoutInflater.inflate(R.layout.view_dynamic_image_item_layout, parent, false);
        return new DynamicImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        DynamicImageViewHolder imageHolder = (DynamicImageViewHolder) holder;
        QAQGlide.loadRoundedImage(context, imageHolder.dynamicImage, data.get(position));
        // The base adapter reports the tapped position to onItemClickListener.
        super.onBindViewHolder(holder, position);
    }

    public class DynamicImageViewHolder extends BaseViewHolder {
        @BindView(R.id.dynamic_image)
        ImageView dynamicImage;

        public DynamicImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
