/*
 * Drives a profile header from the scroll position of the AppBarLayout it depends on. Each time
 * that layout moves, it computes how much of the scroll range is still left. From that fraction it
 * sets the child's Y and scale, the alpha of mine_iv_cat, the scales of mine_iv_toolbarHead and
 * mine_iv_sex, and the alpha of mineUserLayout. init captures the starting Y, the scroll range and
 * the sibling views, and the first callback does only that capture. Every later callback also
 * reports the scroll direction to an optional OnStateChangedListener.
 */
package com.ralrora.cospa.view.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrora.cospa.R;
import com.ralrora.cospa.utils.Snail;
import com.ralrora.cospa.view.BlurredView;

public class HeadBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Set by init: the child's Y before any scrolling, and the AppBarLayout's total scroll range,
     * which divides every offset below.
     */
    private float mStartAvatarY, mTotalHeight;
    private float sexY;
    private ImageView imageSex;
    private ImageView imageCat;
    private ImageView topHeadView;
    private BlurredView blurredView;
    private RelativeLayout mineUserLayout;
    private float sexHeight, headHeight;
    /**
     * Last child scale from the branch where percentage is 0.7 or more. Below 0.7 the child
     * shrinks from this value, and it stays 0 until that branch has run once.
     */
    private float reduceValue;
    /**
     * Last scale reached while the toolbar head grows; the settle-back step subtracts from it.
     */
    private float topHeadScaleValue;
    /**
     * The absolute AppBarLayout offset from the previous callback, compared with the new offset to
     * tell the direction. It starts at 0.
     */
    private float offset;
    private OnStateChangedListener mOnStateChangedListener;
    private boolean isFirst = true;

    public HeadBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == R.id.mine_appBarLayout;  //search for AppBarLayout with the id
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // init only does its work while mStartAvatarY is 0, so a child whose starting Y is 0 is
        // captured again on every call.
        init(parent,child,dependency);
        if (isFirst){
            isFirst=false;
            return false;
        }
        if (dependency instanceof AppBarLayout) {
            float currentOffset = Math.abs(dependency.getY());
            // With a scroll range of 400 and the AppBarLayout at Y -100, scrolled is 0.25 and
            // percentage is 0.75.
            float scrolled = currentOffset / mTotalHeight; //fraction of the scroll range already scrolled
            float percentage = 1 - scrolled; //fraction of the scroll range still left

            /**
             * 头像.y
             */
            float childPosition = mStartAvatarY * percentage;
            // Below 70 px the child is no longer moved. With a start Y of 200, updates stop once
            // percentage falls under 0.35.
            if (childPosition >= 70) {
                child.setY(childPosition); //set the child's Y value
            }
            /**
             * 猫.Alpha
             */
            imageCat.setAlpha(percentage);

            // The toolbar head grows only in the last 30% of the scroll, where value maps
            // percentage 0.3 to 0 and percentage 0 to 1. Until value reaches 0.6 the scale climbs
            // toward 1.1: percentage 0.18 gives value 0.4 and scale about 0.73. After that it
            // settles back from the last scale by up to 0.1, and is applied only while it stays at
            // or above 1.
            if (percentage <= 0.3f) {
                float value = 1 - percentage / 3 * 10;
                if (value < 0.6f) {
                    topHeadScaleValue = value * 1.1f / 0.6f;
                    topHeadView.setScaleX(topHeadScaleValue);
                    topHeadView.setScaleY(topHeadScaleValue);
                } else {
                    value = topHeadScaleValue - (0.1f - (1 - value) / 4);
                    if (value >= 1) {
                        topHeadView.setScaleX(value);
                        topHeadView.setScaleY(value);
                    }
                }
            } else {
                // The toolbar head is scaled to 0 while more than 30% of the range is left.
                if (topHeadView.getScaleX() != 0) {
                    topHeadView.setScaleX(0);
                    topHeadView.setScaleY(0);
                }
            }

            /**
             * 性别
             */
            if (percentage >= 0.7f) {
                // Between fully open and 70% left, the child grows to 1.1 while the sex icon
                // shrinks from 1 to 0. At percentage 0.85 the child scale is 1.05 and the sex icon
                // scale is 0.5.
                reduceValue = (1 - percentage) / 3 + 1;
                child.setScaleX(reduceValue);
                child.setScaleY(reduceValue);

                float scale = 1 - ((1 - percentage) * 10) / 3;
                imageSex.setScaleX(scale);
                imageSex.setScaleY(scale);

                Snail.i("  sex  == " + (childPosition + headHeight - sexHeight / 2));
            } else {
                if (imageSex.getScaleX() != 0) {
                    imageSex.setScaleX(0);
                    imageSex.setScaleY(0);
                }
                // Below 70% left, the child shrinks linearly from the last reduceValue to 0. At
                // percentage 0.35 with reduceValue 1.1, the scale is 0.55.
                child.setScaleX(reduceValue * percentage / 7 * 10);
                child.setScaleY(reduceValue * percentage / 7 * 10);
            }

            /**
             * 个人信息
             */
            if (percentage >= 0.9f) {
                // Both branches use 10 × percentage − 9: alpha 1 when fully open, 0.5 at 0.95 and
                // 0 at 0.9. Below 0.8 the alpha is set to 0.
                mineUserLayout.setAlpha(1 - ((1 - percentage) * 10));
            } else if (percentage >= 0.8) {
                mineUserLayout.setAlpha(1 - ((1 - percentage) * 10));
            } else {
                mineUserLayout.setAlpha(0);
            }

            // The exact end points override the formulas: fully open forces the info layout to be
            // opaque, and fully collapsed forces the toolbar head to scale 1.
            if (scrolled == 0) {
                mineUserLayout.setAlpha(1);
            } else if (scrolled == 1) {
                topHeadView.setScaleX(1);
                topHeadView.setScaleY(1);
            }
            if (mOnStateChangedListener != null) {
                mOnStateChangedListener.onChanged(offset > currentOffset);
            }
            // Stored after the listener is notified, so the next callback compares against this
            // offset.
            offset = currentOffset;
        }
        return false;
    }

    /**
     * Casts the dependency to AppBarLayout to get its scroll range and finds the sibling views by
     * id in the parent. It also resets AnimatorUtil's shared flags each time it captures.
     */
    private void init(CoordinatorLayout parent, View child, View dependency) {
        if (mStartAvatarY == 0) {
            AnimatorUtil.restore();
            mStartAvatarY = child.getY();
            mTotalHeight = ((AppBarLayout) dependency).getTotalScrollRange();
            imageSex = (ImageView) parent.findViewById(R.id.mine_iv_sex);
            imageCat = (ImageView) parent.findViewById(R.id.mine_iv_cat);
            mineUserLayout = (RelativeLayout) parent.findViewById(R.id.mineUserLayout);
            topHeadView = (ImageView) parent.findViewById(R.id.mine_iv_toolbarHead);
            sexHeight = imageSex.getHeight();
            sexY = imageSex.getY();
            headHeight = child.getHeight();
            Snail.i("  sexY  == " + (sexY));
        }
    }

    /**
     * Returns the HeadBehavior attached through the view's CoordinatorLayout.LayoutParams. It
     * throws IllegalArgumentException when the view is not a CoordinatorLayout child or has
     * another behavior. Callers use it to reach setOnStateChangedListener.
     */
    public static <V extends View> HeadBehavior from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        } else {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (!(behavior instanceof HeadBehavior)) {
                throw new IllegalArgumentException("The view is not associated with ScaleDownShowBehavior");
            } else {
                return (HeadBehavior) behavior;
            }
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener stateChangedListener) {
        this.mOnStateChangedListener = stateChangedListener;
    }

    public interface OnStateChangedListener {
        /**
         * 当依赖View变化
         *
         * @param scrollUp 依赖View的滚动偏移减小时为true，增大时为false
         */
        void onChanged(boolean scrollUp);
    }
}
