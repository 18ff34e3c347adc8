/*
 * Provides a SmartRefreshLayout pull-to-refresh header that shows a centred frame animation. The
 * header view is this layout itself, holding one ImageView with the refresh_animation drawable.
 * The refresh layout calls onStartAnimator when refreshing begins, which starts the frames, and
 * onFinish, which stops them and returns the delay before the header springs back. The drag,
 * colour and state callbacks are empty, so the image ignores pull distance.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.ralrora.cospa.R;

public class CatRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView mLoadingImage;

    private AnimationDrawable animationDrawable;

    public CatRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public CatRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CatRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Centre gravity keeps the image in the middle of the full-width header.
        setGravity(Gravity.CENTER);
        mLoadingImage = new ImageView(context);
        mLoadingImage.setImageResource(R.drawable.refresh_animation);
        // The cast requires refresh_animation to be an animation-list drawable; any other drawable
        // type throws a ClassCastException here.
        animationDrawable = (AnimationDrawable) mLoadingImage.getDrawable();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mLoadingImage, params);
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header slides into view together with the pulled content rather than
        // staying fixed behind it.
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(int... colors) {//获取主题色
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {//初始化，此时已经取得了Kernel，可以做更高级的交互。
    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int maxDragHeight) {//手指拖动下
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {//手指释放
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {//刷新开始，此时可以更新一些UI内容
        if(animationDrawable != null){
            animationDrawable.start();
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {//结束刷新，此处可以隐藏一些UI内容　
        if(animationDrawable != null){
            // Stopping here means the animation runs only between the start and finish of a
            // refresh, not while the user is merely dragging.
            animationDrawable.stop();
        }
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public boolean isSupportHorizontalDrag() {//是否支持水平方向拖动
        // Returning false keeps the refresh layout from reporting horizontal drags, which
        // onHorizontalDrag would ignore anyway.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
