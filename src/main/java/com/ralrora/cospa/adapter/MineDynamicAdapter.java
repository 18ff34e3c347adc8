/*
 * Shows the user's posts as a mixed list of two row kinds, chosen by each entity's item type. Code
 * 10001 rows show a DynamicBean with its image, first tag and title. Code 10002 rows show a
 * DreamBean with its image, funding progress, backer count and percent. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all key on the same two codes, and each holder casts its
 * item to the matching bean. In dynamic rows, edit opens ReleaseDynamicActivity for the current
 * item, and delete reports the row's position to an optional OnItemDeleteListener.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.release.ReleaseDynamicActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnItemDeleteListener;

import java.util.ArrayList;
import java.util.List;

public class MineDynamicAdapter extends BaseRecyclerAdapter<BaseCircleEntity> {
    /**
     * Optional; delete taps are ignored while it is null.
     */
    private OnItemDeleteListener deleteListener;

    public void setDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public MineDynamicAdapter(Context context, ArrayList<BaseCircleEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own type code becomes the view type, so an entity must report 10001 or
        // 10002 to get one of the holders below.
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view;
        switch (viewType){
            case 10001:
                view = mLayoutInflater.inflate(R.layout.view_mine_dynamic_item_layout, parent, false);
                holder = new MineDynamicViewHolder(view);
                break;
            case 10002:
                view = mLayoutInflater.inflate(R.layout.view_mine_dream_item_layout, parent, false);
                holder = new MineDreamViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The view type is recomputed from data rather than read from the holder. The casts rely
        // on a 10001 entity being a DynamicBean and a 10002 entity being a DreamBean.
        switch (getItemViewType(position)){
            case 10001:
                ((MineDynamicViewHolder) holder).bindData((DynamicBean)data.get(position));
                break;
            case 10002:
                ((MineDreamViewHolder) holder).bindData((DreamBean)data.get(position));
                break;
        }
        // Set after the switch so that both row kinds report taps, using the position passed to
        // this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    public class MineDynamicViewHolder extends BaseViewHolder {

        @BindView(R.id.dynamicImage)
        ImageView dynamicImage;
        @BindView(R.id.dynamicType)
        TextView dynamicType;
        @BindView(R.id.dynamicContent)
        TextView dynamicContent;

        @BindView(R.id.editDynamic)
        TextView editDynamic;
        @BindView(R.id.deleteDynamic)
        TextView deleteDynamic;

        public MineDynamicViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.editDynamic, R.id.deleteDynamic})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.editDynamic:
                    // topicType 2, resId 0 and the title are the same for every edit; only the
                    // bean's type and id vary between rows.
                    int topicType = 2;
                    // The position is read at click time so the edit opens the item currently
                    // shown; a NO_POSITION result (-1) while the layout is pending is ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0) break;
                    DynamicBean bean = (DynamicBean) data.get(adapterPosition);
                    int resId = 0;
                    String title = "圈圈更新";
                    ReleaseDynamicActivity.startThis(context, topicType, bean.getType(), resId,
                            title, bean.getId());
                    break;
                case R.id.deleteDynamic:
                    if (deleteListener != null) {
                        // The listener receives whatever getAdapterPosition returns, including -1
                        // (NO_POSITION) while a layout is pending.
                        deleteListener.onItemDeleteListener(getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * Only the first image and the first tag are shown. The image is cleared when there is
         * none, so a recycled row does not keep an old picture.
         */
        public void bindData(DynamicBean bean) {
            //图片
            if (bean.getImage() != null && bean.getImage().size() > 0) {
                QAQGlide.loadRoundedImage(context, dynamicImage, bean.getImage().get(0));
            } else {
                dynamicImage.setImageDrawable(null);
            }
            //标签
            List<String> tags = bean.getTag();
            if (tags != null && tags.size() > 0) {
                dynamicType.setText(tags.get(0));
                dynamicType.setVisibility(View.VISIBLE);
            }else{
                // The tag view is hidden when there are no tags and shown again when an item
                // has tags.
                dynamicType.setVisibility(View.GONE);
            }
            //描述
            dynamicContent.setText(bean.getTitle());
        }
    }

    public class MineDreamViewHolder extends BaseViewHolder {
        @BindView(R.id.dreamImage)
        ImageView dreamImage;//梦想图片
        @BindView(R.id.dreamType)
        ImageView dreamType;
        @BindView(R.id.dreamContent)
        TextView dreamContent;
        @BindView(R.id.dreamProgress)
        ProgressBar dreamProgress;
        @BindView(R.id.currentPositive)
        TextView currentPositive;
        @BindView(R.id.positiveCount)
        TextView positiveCount;
        @BindView(R.id.dreamPercent)
        TextView dreamPercent;

        /**
         * These ids match the edit and delete views of the dynamic layout, so both holder kinds
         * bind them the same way.
         */
        @BindView(R.id.editDynamic)
        TextView editDynamic;
        @BindView(R.id.deleteDynamic)
        TextView deleteDynamic;

        public MineDreamViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.editDynamic, R.id.deleteDynamic})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.editDynamic:
                    break;
                case R.id.deleteDynamic:
                    break;
            }
        }

        /**
         * Fills one dream row from price strings. The target and collected amounts are parsed as
         * doubles and truncated to int for the progress bar, and the collected string is also
         * shown unchanged. A string that is not a number makes parseDouble throw
         * NumberFormatException.
         */
        public void bindData(DreamBean bean) {
            //图片
            if (bean.getImage() != null && bean.getImage().size() > 0) {
                QAQGlide.loadRoundedImage(context, dreamImage, bean.getImage().get(0));
            } else {
                dreamImage.setImageDrawable(null);
            }
            //图标
            dreamType.setImageResource(R.mipmap.ic_tip_dream);

            //描述
            dreamContent.setText(bean.getContent());
            //进度条
            dreamProgress.setMax((int) Double.parseDouble(bean.getTargetPrice()));
            // Progress is truncated in the same way as max: a target of "99.9" and a collected
            // amount of "50.5" give max 99 and progress 50.
            dreamProgress.setProgress((int) Double.parseDouble(bean.getHadPrice()));
            //当前集资额
            currentPositive.setText(bean.getHadPrice());
            //多少人参加(集资人数)
            positiveCount.setText(String.valueOf(bean.getAttendNum()));

            //百分比
            if(Double.parseDouble(bean.getTargetPrice())>0){
                // Reached only with a positive target, which keeps zero out of the division. For
                // example, collected "25" of target "80" gives 0.3125, shown as 31%. The int cast
                // truncates, so 99.9% appears as 99%.
                double percent = Double.parseDouble(bean.getHadPrice())/Double.parseDouble(bean.getTargetPrice());
                dreamPercent.setText((int)(percent*100)+"%");
            }else{
                dreamPercent.setText("0%");
            }
        }
    }
}
