/*
 * Shows one image at full screen width inside a recycler item, scaling its height from the bean's
 * size before loading it with Glide.
 */
package com.ralrora.cospa.holder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.GlideApp;
import com.ralrora.cospa.base.RecyclerViewHolder;
import com.ralrora.cospa.entity.ImageBean;
import com.ralrora.cospa.view.DisplayUtil;

public class DetailImageViewHolder extends RecyclerViewHolder<ImageBean>{
    private AppCompatImageView imageCover;
    /**
     * This is computed once per holder, after the superclass constructor has stored itemView.
     */
    private int screenWidth = DisplayUtil.getScreenWidth(itemView.getContext());
    public DetailImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(View itemView) {
        imageCover = itemView.findViewById(R.id.image_cover);
    }

    @Override
    public void bindItemData(int position, ImageBean data) {
//        设置固定宽度 因为宽度为屏幕宽度 所以高度能够保持图片原比例
        if(data.getWidth()==0 || data.getHeight()==0){
            data.setWidth(screenWidth);
            data.setHeight(screenWidth);
        }else{
            // Height is computed before width is overwritten because it needs the original width.
            // Example: a 1000x500 image on a 1080-wide screen gives 1080*500/1000 = 540. The bean
            // is changed in place, and binding it again gives the same values.
            data.setHeight(screenWidth*data.getHeight()/data.getWidth());
            data.setWidth(screenWidth);
        }

        GlideApp.with(itemView.getContext())
                .load(data.getImageUrl())
                .override(data.getWidth(), data.getHeight())
                .thumbnail(0.5f)
                .into(imageCover);
    }
}
