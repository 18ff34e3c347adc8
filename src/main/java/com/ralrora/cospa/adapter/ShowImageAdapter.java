/*
 * Shows a list of image strings as RecyclerView rows, each holding one rounded image.
 * onCreateViewHolder inflates the row layout into a ViewHolder that binds its image view through
 * ButterKnife, and onBindViewHolder passes the string at that position to QAQGlide to load it.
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

public class ShowImageAdapter extends BaseRecyclerAdapter<String> {

    public ShowImageAdapter(Context context,ArrayList<String> data){
        super(context,data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.view_show_image_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each string is passed as given with no empty check, so every bound row starts a load for
        // its own entry.
        QAQGlide.loadRoundedImage(context,viewHolder.showImage,data.get(position));
    }

    /**
     * Its constructor binds showImage immediately, so the field is ready before the first bind.
     */
    public class ViewHolder extends BaseViewHolder{

        @BindView(R.id.show_image)
        ImageView showImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
