/*
 * Shows an order's progress as three stages (shipped, received, reviewed), each with an icon, a
 * marker image and a label from include_view_order_details_mascot_layout. The one- and
 * two-argument constructors chain into the three-argument one, which inflates the layout into this
 * view and lets ButterKnife fill the annotated fields. setStatus then marks stages done by tinting
 * icons, relabelling text and selecting markers. It uses those bound fields, so it works only
 * after construction has finished.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;

public class ExpressView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in the constructor and null until then; the fields are
     * package-private so the binding class can assign them.
     */
    @BindView(R.id.imageWaitSend)
    ImageView imageWaitSend;
    @BindView(R.id.waitSendImage)
    ImageView waitSendImage;
    @BindView(R.id.imageWaitReceiving)
    ImageView imageWaitReceiving;
    @BindView(R.id.waitReceivingImage)
    ImageView waitReceivingImage;
    @BindView(R.id.imageWaitComment)
    ImageView imageWaitComment;
    @BindView(R.id.waitCommentImage)
    ImageView waitCommentImage;

    @BindView(R.id.textSend)
    TextView textSend;
    @BindView(R.id.textReceiving)
    TextView textReceiving;
    @BindView(R.id.textComment)
    TextView textComment;
    /**
     * Kept only for resolving colors in setStatus.
     */
    private Context context;


    public ExpressView(Context context) {
        this(context, null);
    }

    public ExpressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.include_view_order_details_mascot_layout, this, true);
        // The returned Unbinder is not kept, so the fields stay bound for the life of the view.
        ButterKnife.bind(this,view);
    }

    /**
     * 设置订单状态
     * @param status
     */
    public void setStatus(int status) {
        // Status values are cumulative: 2 marks shipping, 3 to 5 add receiving, and 6, 12 and 13
        // add reviewing as well; 1 and any other value change nothing. Marks are only ever
        // applied, never cleared, so a later call with a lower status leaves earlier stages
        // marked.
        switch (status) {
            case 1:
                break;
            case 2:
                // A completed stage is shown by a pink icon tint, a black label and a selected
                // marker.
                imageWaitSend.setColorFilter(context.getResources().getColor(R.color.pink));
                textSend.setText("已发货");
                textSend.setTextColor(ContextCompat.getColor(context,R.color.black));
                waitSendImage.setSelected(true);
                // The marker's existing layout params are changed in place to WRAP_CONTENT, so the
                // marker takes its natural size.
                ViewGroup.LayoutParams layoutParams = waitSendImage.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            case 3:
            case 4:
            case 5:
                imageWaitSend.setColorFilter(context.getResources().getColor(R.color.pink));
                textSend.setText("已发货");
                textSend.setTextColor(ContextCompat.getColor(context,R.color.black));
                waitSendImage.setSelected(true);
                ViewGroup.LayoutParams layoutParams2 = waitSendImage.getLayoutParams();
                layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Statuses 3 to 5 repeat the shipping steps, then apply the same pattern to the
                // receiving stage.
                imageWaitReceiving.setColorFilter(context.getResources().getColor(R.color.pink));
                textReceiving.setText("已收货");
                textReceiving.setTextColor(ContextCompat.getColor(context,R.color.black));
                waitReceivingImage.setSelected(true);
                ViewGroup.LayoutParams layoutParams3 = waitReceivingImage.getLayoutParams();
                layoutParams3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            case 6:
            case 12:
            case 13:
                imageWaitSend.setColorFilter(context.getResources().getColor(R.color.pink));
                textSend.setText("已发货");
                textSend.setTextColor(ContextCompat.getColor(context,R.color.black));
                waitSendImage.setSelected(true);
                ViewGroup.LayoutParams layoutParams4 = waitSendImage.getLayoutParams();
                layoutParams4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageWaitReceiving.setColorFilter(context.getResources().getColor(R.color.pink));
                textReceiving.setText("已收货");
                textReceiving.setTextColor(ContextCompat.getColor(context,R.color.black));
                waitReceivingImage.setSelected(true);
                ViewGroup.LayoutParams layoutParams5 = waitReceivingImage.getLayoutParams();
                layoutParams5.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams5.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // Only statuses 6, 12 and 13 reach this review stage, e.g. setStatus(12) marks all
                // three stages done.
                imageWaitComment.setColorFilter(context.getResources().getColor(R.color.pink));
                textComment.setText("已评价");
                textComment.setTextColor(ContextCompat.getColor(context,R.color.black));
                waitCommentImage.setSelected(true);
                ViewGroup.LayoutParams layoutParams6 = waitCommentImage.getLayoutParams();
                layoutParams6.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams6.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }
    }
}
