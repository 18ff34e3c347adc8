/*
 * Shows a mixed list of circle entries as RecyclerView rows, picking one of two row layouts for
 * each position from the entry's item type. Type 10001 gets a dynamic row and type 10002 a dream
 * row; other types go to the base adapter. onCreateViewHolder inflates the row and its holder
 * binds the child views. onBindViewHolder then casts both holder and entry to the matching
 * classes, so an entry's item type must agree with its class. Every bound row, of any type, gets a
 * click listener that reports its position to onItemClickListener when one is set.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.view.FlowLayout;
import com.ralrora.cospa.view.ProgressBar;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

public class OtherCircleAdapter extends BaseRecyclerAdapter<BaseCircleEntity> {

    /**
     * One instance is shared by every tag after the first in all rows, so changing it changes them
     * all. The constructor sets margins of 20 left and 10 top, in pixels.
     */
    private LinearLayout.LayoutParams layoutParams;

    public OtherCircleAdapter(Context context, ArrayList<BaseCircleEntity> data) {
        super(context, data);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 20;
        layoutParams.topMargin = 10;
    }


    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the entry, and the values 10001 and 10002 select layouts
        // below.
        return data.get(position).getItemType();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // dynamic item
            case 10001:
                return new LikeDynamicViewHolder(mLayoutInflater.inflate(R.layout.view_other_dynamic_item_layout, parent, false));

            // dream item
            case 10002:
                return new LikeDreamViewHolder(mLayoutInflater.inflate(R.layout.view_other_dream_item_layout, parent, false));

            default:
                // Any type other than the two row types is left to the base adapter.
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, final int position) {
        // Switches on the entry's type again rather than on the holder, so entry and holder must
        // have been created for the same type.
        switch (getItemViewType(position)) {

            case 10001:
                final LikeDynamicViewHolder dynamicViewHolder = (LikeDynamicViewHolder) viewHolder;
                // Assumes that every entry of type 10001 is a DynamicBean.
                final DynamicBean dynamicBean = (DynamicBean) data.get(position);

                // Only the first image is shown; with no images the cover is cleared.
                if (dynamicBean.getImage() != null && dynamicBean.getImage().size() > 0) {
                    QAQGlide.loadPriorityLow(context, dynamicViewHolder.dynamicItemIvCover, dynamicBean.getImage().get(0));
                } else {
                    // Rows are recycled, so without this the previous entry's cover would stay
                    // visible.
                    dynamicViewHolder.dynamicItemIvCover.setImageDrawable(null);
                }

                // TextUtils.isEmpty is true for both null and "", and either one hides the whole
                // title layout.
                if (TextUtils.isEmpty(dynamicBean.getTitle())) {
                    dynamicViewHolder.dynamicItemTitleLayout.setVisibility(View.GONE);
                } else {
                    dynamicViewHolder.dynamicItemTitleLayout.setVisibility(View.VISIBLE);
                    dynamicViewHolder.dynamicItemTitle.setText(dynamicBean.getTitle());
                }

                if (TextUtils.isEmpty(dynamicBean.getContent())) {
                    dynamicViewHolder.dynamicItemContent.setVisibility(View.GONE);
                } else {
                    dynamicViewHolder.dynamicItemContent.setVisibility(View.VISIBLE);
                    dynamicViewHolder.dynamicItemContent.setText(dynamicBean.getContent());
                }

                // A recycled row still holds the previous entry's tag views, and without this they
                // would pile up.
                dynamicViewHolder.dynamicItemFlowLayout.removeAllViews();
                if (dynamicBean.getTag() != null && dynamicBean.getTag().size() > 0) {
                    dynamicViewHolder.dynamicItemFlowLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < dynamicBean.getTag().size(); i++) {
                        String text = dynamicBean.getTag().get(i);
                        // The first tag uses the inflated pink_line_textview with its own 10px top
                        // margin. Later tags are built in code. For example, tags ["a","b","c"]
                        // give an inflated "a", then "b" and "c" with a gray rounded background.
                        if (i == 0) {
                            TypeTextView typeTextView = (TypeTextView) LayoutInflater.from(context).inflate(R.layout.pink_line_textview, null);
                            typeTextView.setText(text);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.topMargin = 10;
                            dynamicViewHolder.dynamicItemFlowLayout.addView(typeTextView, params);
                        } else {
                            TypeTextView typeTextView = new TypeTextView(context);
                            typeTextView.setTextColor(context.getResources().getColor(R.color.text_color2));
                            // setTextSize(float) takes the value in scaled pixels, here 12sp.
                            typeTextView.setTextSize(12);
                            typeTextView.setGravity(Gravity.CENTER);
                            typeTextView.setBackgroundResource(R.drawable.gray_5_round);
                            typeTextView.setText(text);
                            // Every such tag gets the same shared params object built in the
                            // constructor.
                            typeTextView.setLayoutParams(layoutParams);
                            dynamicViewHolder.dynamicItemFlowLayout.addView(typeTextView);
                        }
                    }
                } else {
                    dynamicViewHolder.dynamicItemFlowLayout.setVisibility(View.GONE);
                }
                break;

            case 10002:
                LikeDreamViewHolder dreamViewHolder = (LikeDreamViewHolder) viewHolder;
                DreamBean dreamBean = (DreamBean) data.get(position);

                if (dreamBean.getImage() != null && dreamBean.getImage().size() > 0) {
                    QAQGlide.loadPriorityLow(context, dreamViewHolder.dreamItemImageCover, dreamBean.getImage().get(0));
                } else {
                    dreamViewHolder.dreamItemImageCover.setImageDrawable(null);
                }

                // Both prices are parsed from strings. For example, hadPrice "50" and targetPrice
                // "200" give 0.25, which is passed to the dream_progress format string.
                double progress = Double.parseDouble(dreamBean.getHadPrice()) / Double.parseDouble(dreamBean.getTargetPrice());
                // Html.fromHtml lets the string resources carry markup for styling.
                dreamViewHolder.dreamItemTextProgress.setText(Html.fromHtml(context.getString(R.string.dream_progress, progress)));
                dreamViewHolder.dreamItemTextTarget.setText(Html.fromHtml(context.getString(R.string.dream_target, dreamBean.getTargetPrice())));
                dreamViewHolder.dreamItemTextSupport.setText(Html.fromHtml(context.getString(R.string.dream_support, String.valueOf(dreamBean.getAttendNum()))));
                dreamViewHolder.dreamItemTextContent.setText(dreamBean.getContent());

                // The int casts truncate toward zero, so "199.9" becomes 199. The maximum is set
                // before the progress.
                dreamViewHolder.dreamItemProgressBar.setMax((int) Double.parseDouble(dreamBean.getTargetPrice()));
                dreamViewHolder.dreamItemProgressBar.setAliveProgress((int) Double.parseDouble(dreamBean.getHadPrice()));

                break;
            default:
                break;


        }
        // The listener is replaced on every bind and captures the position as it was at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    /**
     * Holds the dream-row views. ButterKnife.bind fills the fields through the matching binding
     * class.
     */
    public class LikeDreamViewHolder extends BaseViewHolder {

        @BindView(R.id.dream_item_imageCover)
        ImageView dreamItemImageCover;
        @BindView(R.id.dream_item_progressBar)
        ProgressBar dreamItemProgressBar;
        @BindView(R.id.dream_item_textProgress)
        TextView dreamItemTextProgress;
        @BindView(R.id.dream_item_textTarget)
        TextView dreamItemTextTarget;
        @BindView(R.id.dream_item_textSupport)
        TextView dreamItemTextSupport;
        @BindView(R.id.dream_item_textContent)
        TypeTextView dreamItemTextContent;

        public LikeDreamViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before onBindViewHolder reads any of these fields.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the dynamic-row views, filled by ButterKnife in the constructor.
     */
    public class LikeDynamicViewHolder extends BaseViewHolder {

        @BindView(R.id.dynamic_item_iv_cover)
        ImageView dynamicItemIvCover;
        @BindView(R.id.dynamic_item_title)
        TypeTextView dynamicItemTitle;
        @BindView(R.id.dynamic_item_content)
        TypeTextView dynamicItemContent;
        @BindView(R.id.dynamic_item_flowLayout)
        FlowLayout dynamicItemFlowLayout;

        /**
         * Held as a plain View because only its visibility is changed.
         */
        @BindView(R.id.dynamic_item_title_layout)
        View dynamicItemTitleLayout;

        public LikeDynamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
