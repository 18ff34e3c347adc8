/*
 * Drives a detail screen whose rows are skill entities of mixed kinds. Each entity reports its own
 * item type, which picks a comment, image or detail holder when the holder is created.
 * SkillDetailViewHolder finds its six child views in bindView and fills them in bindItemData from
 * a DemandDetailsBean. It shows the author tags, location and property list only when their source
 * lists hold at least one entry, and hides them otherwise.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.RecyclerAdapter;
import com.ralrora.cospa.base.RecyclerViewHolder;
import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.holder.DetailImageViewHolder;
import com.ralrora.cospa.holder.TanCommentViewHolder;
import com.ralrora.cospa.view.AuthorTagView;
import com.ralrora.cospa.view.SkillPropertyRecyclerView;

public class SkillDetailAdapter extends RecyclerAdapter<BaseSkillEntity, RecyclerViewHolder<BaseSkillEntity>> {

    public SkillDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout choice rests entirely on each entity's getItemType value, so a new entity
        // kind needs a matching case below.
        return getItems().get(position).getItemType();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view types: 1003 comment, 1005 image, 1006 detail
        switch (viewType) {
            case 1003:
                return new TanCommentViewHolder(mInflater.inflate(R.layout.item_tan_comment_layout, parent, false));
            case 1005:
                return new DetailImageViewHolder(mInflater.inflate(R.layout.item_detail_image_layout, parent, false));
            case 1006:
                return new SkillDetailViewHolder(mInflater.inflate(R.layout.item_skill_detail_infomation_layout, parent, false));

        }

        // Any type outside the three handled codes, such as 1004, falls back to the comment layout
        // instead of failing.
        return new TanCommentViewHolder(mInflater.inflate(R.layout.item_tan_comment_layout, parent, false));
    }


    public class SkillDetailViewHolder extends RecyclerViewHolder<DemandDetailsBean> {

        private AppCompatImageView skillUserAvatar;
        private AppCompatTextView skillContent;
        private AppCompatTextView skillUserName;
        private AppCompatTextView skillUserLocation;
        private AuthorTagView skillUserAuthor;
        private SkillPropertyRecyclerView skillPropertyRecycler;

        public SkillDetailViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View itemView) {
            // These fields stay null until this lookup runs, and bindItemData uses them without
            // null checks, so it must run after bindView.
            skillUserAvatar = itemView.findViewById(R.id.skill_user_avatar);
            skillContent = itemView.findViewById(R.id.skill_content);
            skillUserName = itemView.findViewById(R.id.skill_user_name);
            skillUserLocation = itemView.findViewById(R.id.skill_user_location);
            skillUserAuthor = itemView.findViewById(R.id.skill_user_author);
            skillPropertyRecycler = itemView.findViewById(R.id.skill_property_recycler);
        }

        @Override
        public void bindItemData(int pos, DemandDetailsBean entity) {
            QAQGlide.loadRoundedImage10(itemView.getContext(), skillUserAvatar, entity.getAvatar());
            skillContent.setText(entity.getContent());
            // Setting GONE on the empty branch matters because holders are recycled; without it, a
            // row with no tags would keep showing the previous row's tags.
            if(entity.getsAuth() != null && entity.getsAuth().size() > 0){
                skillUserAuthor.setVisibility(View.VISIBLE);
                skillUserAuthor.setAuthorList(entity.getsAuth());
            }else{
                skillUserAuthor.setVisibility(View.GONE);
            }
            skillUserName.setText(entity.getName());
            if(entity.getCity() != null && entity.getCity().size() > 0){
                skillUserLocation.setVisibility(View.VISIBLE);
                // Only the first city is shown, so a list of two cities displays just its first
                // entry.
                skillUserLocation.setText(entity.getCity().get(0));
            }else {
                skillUserLocation.setVisibility(View.GONE);
            }

            // A null or empty property list hides the nested list entirely rather than showing an
            // empty one.
            if(entity.getProperty() != null && entity.getProperty().size() > 0){
                skillPropertyRecycler.setVisibility(View.VISIBLE);
                skillPropertyRecycler.setItemList(entity.getProperty(), true);
            }else {
                skillPropertyRecycler.setVisibility(View.GONE);
            }

        }
    }
}
