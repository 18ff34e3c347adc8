/*
 * A horizontal row of four equal-width step labels that shows how far an order has gone by
 * colouring the reached steps pink and the rest grey. setStatus maps the order status code to a
 * step count and recolours every label, so it can be called any number of times. The constructor
 * calls it with 1, so a new view shows only the first step as reached.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrora.cospa.R;

/**
 * 技能订单进度：已付款、已接单、服务结束、已评价四步，按订单状态点亮已走到的步骤。
 */
public class OrderProgressView extends LinearLayout {

    private static final String[] STEPS = {"已付款", "已接单", "服务结束", "已评价"};
    /**
     * Filled in the constructor in the same order as STEPS, so index i holds step i+1.
     */
    private TextView[] stepViews = new TextView[STEPS.length];

    public OrderProgressView(Context context) {
        this(context, null);
    }

    public OrderProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int padding = DisplayUtil.dip2px(context, 10);
        for (int i = 0; i < STEPS.length; i++) {
            TextView step = new TextView(context);
            step.setText(STEPS[i]);
            step.setGravity(Gravity.CENTER);
            step.setPadding(0, padding, 0, padding);
            step.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Zero width with weight 1 gives the four labels equal shares of the row.
            addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            stepViews[i] = step;
        }
        setStatus(1);
    }

    /**
     * 设置订单状态: 1 paid, 2 accepted, 3 to 5 service ended (reviews pending), 6, 12 and 13
     * reviewed. Other values light the first step only.
     */
    public void setStatus(int status) {
        // The number of steps, counted from the left, to colour as reached.
        int reached;
        switch (status) {
            case 2:
                reached = 2;
                break;
            case 3:
            case 4:
            case 5:
                reached = 3;
                break;
            case 6:
            case 12:
            case 13:
                reached = 4;
                break;
            default:
                reached = 1;
                break;
        }
        // Example: status 4 gives reached 3, so the first three labels turn pink and the last
        // stays grey.
        for (int i = 0; i < stepViews.length; i++) {
            stepViews[i].setTextColor(ContextCompat.getColor(getContext(),
                    i < reached ? R.color.pink : R.color.text_color3));
        }
    }
}
