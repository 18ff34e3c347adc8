/*
 * Lays out a row or column of CheckBox stars whose checked state shows the rating. The stars are
 * configured from XML attributes, and every setter rebuilds them through initView. The stars are
 * the only children, so child index i is star i; setCountRating, getCheckNumber and the click
 * listener all rely on that. A click checks the tapped star and all stars before it, then reports
 * the 1-based rating to the optional OnRatingChangeListener. Clicks only reach stars when isEnable
 * is true, because each CheckBox is disabled otherwise.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ralrora.cospa.R;

/**
 * 自定义的星级评分控件。
 * 1，两种显示方式，可设置水平或竖直方向显示，默认为水平；
 * 2，设置星星显示的大小和间距。默认为WRAP_CONTENT;
 * 3, 设置是否可改变星级，默认不可改变；
 * 4, 设置最大星数,若不设置,默认为5
 * 5, 星星的src资源文件。
 * 6,已写成动态星级可以改变的。
 */
public class SnailRatingBar extends LinearLayout {

    private boolean isEnable;// 能否改变背景
    private int maxRating;// 控制星级的最大个数,默认为5
    private int countRating;// 当前的显示星级，小于等于最大星级
    private int progressSrc;// 设置用的是哪一种背景图片。
    private float offset;// 偏移量
    private int defaultOrientation;// 放入View的方向。默认为水平方向
    private int width;// 控件的宽度，若无，则为Java代码设置大小
    private int height;// 控件的高度，若无宽高，取决于Java代码设置的大小；
    private Context context;

    public SnailRatingBar(Context context) {
        this(context, null);
    }

    public SnailRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnailRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Values are read by index into the SnailRatingBar styleable array, so each index must
        // line up with that array's attribute order. Width and height are read as plain ints, not
        // as dimensions.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SnailRatingBar);
        //读取是否可以改变
        isEnable = typedArray.getBoolean(1, false);
        //读取方向
        defaultOrientation = typedArray.getInt(5, HORIZONTAL);
        //读取最大星数
        maxRating = typedArray.getInt(3, 5);
        //读取源
        progressSrc = typedArray.getResourceId(6, R.drawable.rating_bar_selector);
        //读取当前星数，默认为0
        countRating = typedArray.getInt(0, 0);
        //读取宽度
        width = typedArray.getInt(7, 0);
        //读取高度
        height = typedArray.getInt(2, 0);
        //读取偏移量，默认为5dp
        offset = typedArray.getDimension(4,
                DisplayUtil.dip2px(context, 5.0F));
        // Recycled once every value is read; the TypedArray must not be touched after this.
        typedArray.recycle();
        //设置方向,默认水平
        setOrientation(defaultOrientation);
        //初始化view
        initView();
    }

    /**
     * 初始化view。
     */
    private void initView() {
        // Clears the old stars first so that a rebuild replaces them instead of appending a second
        // set.
        removeAllViews();
        LayoutParams params;

        //在XML中若无设置宽高，则以Java代码设置宽高为准
        if (width == 0 && height == 0) {
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new LayoutParams(width, height);
        }
        //将星星放入LinearLayout中
        for (int i = 0; i < maxRating; i++) {
            CheckBox button = new CheckBox(context);
            // Removing the button drawable leaves only the background selector, whose checked
            // state draws the star as filled or empty.
            button.setButtonDrawable(null);

            button.setLayoutParams(params);
            //设置星星间距
            if (defaultOrientation == HORIZONTAL) {
                if (i != 0) params.rightMargin = (int) offset;
            } else if (defaultOrientation == VERTICAL) {
                if (i != 0) params.topMargin = (int) offset;
            }

            //将是否可改变放入CheckBox中
            button.setEnabled(isEnable);
            //设置选中,默认为false
            if (i < countRating) {
                // Stars with an index below countRating start checked; e.g. countRating 3 checks
                // stars 0, 1 and 2.
                button.setChecked(true);
            } else {
                button.setChecked(false);
            }
            //设置背景选中效果，默认为R.drawable.rating_bar_selector
            button.setBackground(
                    ContextCompat.getDrawable(context, progressSrc));
            addView(button, params);
            //设置监听
            button.setOnClickListener(new MyOnClickListener(i));
        }
    }

    /**
     * 设置是否可以改变星级
     *
     * @param enable 设置是否可改变
     */
    public void setEnable(boolean enable) {
        // These setters store the value and rebuild the stars with it.
        isEnable = enable;
        initView();
    }

    /**
     * 设置方向
     * <p>
     * &nbsp;&nbsp;&nbsp;&nbsp; value可设置的int有： 0,水平方向
     * 1，垂直方向
     *
     * @param orientation 方向
     */
    public void setDefaultOrientation(int orientation) {
        // The field decides which margin the stars get, and setOrientation lays the LinearLayout
        // out in that direction before initView rebuilds.
        defaultOrientation = orientation;
        setOrientation(orientation);
        initView();
    }

    /**
     * 设置最大的星数
     *
     * @param maxRating 星数的最大个数
     */
    public void setMaxRating(int maxRating) {
        this.maxRating = maxRating;
        initView();
    }

    public int getMaxRating() {
        return maxRating;
    }

    /**
     * 设置点击时显示的图片
     *
     * <p>
     * &nbsp;&nbsp;&nbsp;&nbsp; 这里不设置的话，默认为
     * R.drawable.rating_bar_selector
     * </p>
     *
     * @param src 图片资源文件
     */
    public void setProgressSrc(int src) {
        this.progressSrc = src;
        initView();
    }

    /**
     * 设置显示的星级，小于等于最大星级
     *
     * @param count 当前的星级
     */
    public void setCountRating(int count) {
        // Counts above maxRating are ignored and leave the stars unchanged. Zero or negative
        // counts uncheck every star.
        if (count > maxRating) return;
        countRating = count;

        for (int i = 0; i < maxRating; i++) {
            CheckBox button = (CheckBox) getChildAt(i);
            // Checks the first count stars: count 3 with five stars checks indices 0 to 2 and
            // clears 3 and 4.
            if (i <= count - 1) {//如果在星级范围内
                button.setChecked(true);
            } else {//不在星级内
                button.setChecked(false);
            }
        }
    }

    //获取当前选择星数
    public int getCheckNumber() {
        // Derives the rating from the checked children rather than from countRating.
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            CheckBox button = (CheckBox) getChildAt(i);
            if (button.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 设置星星间的偏移量
     *
     * @param offset 偏移量
     */
    public void setOffset(float offset) {
        this.offset = offset;
        initView();
    }


    /**
     * 星级变化监听
     */
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onChange(int rating);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Same values as LinearLayout's HORIZONTAL and VERTICAL, so they can be passed straight to
     * setOrientation.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * 点击监听
     */
    private class MyOnClickListener implements OnClickListener {
        /**
         * Zero-based index of the star this listener belongs to.
         */
        private int position;

        public MyOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            countRating = position;
            // Tapping the star at position 2 checks stars 0 to 2, clears the rest and reports 3 to
            // the listener.
            for (int i = 0; i < maxRating; i++) {
                CheckBox button = (CheckBox) getChildAt(i);
                if (i <= countRating) {//如果在星级范围内
                    button.setChecked(true);
                } else {//不在星级内
                    button.setChecked(false);
                }
            }
            // The listener is optional; without one, a click only updates the stars.
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onChange(position + 1);
            }
        }
    }
}
