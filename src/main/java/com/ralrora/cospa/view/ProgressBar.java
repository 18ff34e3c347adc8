/*
 * A custom View that draws a rounded grey track and a pink rounded fill whose width is progress
 * divided by max. setProgress sets the value at once, while setAliveProgress animates it from 0 to
 * the target over one second. Both cancel any running animation first, so only one animator writes
 * progress. Targets are clamped to 0..max using the max current at the call, so setMax belongs
 * before the progress calls. onDraw reads the fields again on each invalidate.
 */
package com.ralrora.cospa.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ralrora.cospa.R;

/**
 * 圆梦进度条：圆角底条上画出已筹进度；setAliveProgress 让进度从0动画增长到目标值。
 */
public class ProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private int max = 100;
    /**
     * A float so that the fractional values from the animator draw smoothly; directly set values
     * are whole numbers clamped to 0..max.
     */
    private float progress;
    private ValueAnimator animator;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.pink));
    }

    /**
     * A max below 1 is treated as 1, so a zero target never divides by zero.
     */
    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // cancel leaves progress at whatever the animation had reached, and the next line
        // overwrites it.
        cancelAnimator();
        this.progress = clamp(progress);
        invalidate();
    }

    public void setAliveProgress(int progress) {
        cancelAnimator();
        // Always starts from 0, not from the current progress, so each call replays the whole
        // fill.
        animator = ValueAnimator.ofFloat(0, clamp(progress));
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ProgressBar.this.progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float clamp(int value) {
        // Example with max 100: -5 gives 0, 150 gives 100 and 40 gives 40.
        return Math.max(0, Math.min(value, max));
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Jump to the end value so a recycled row does not keep a half-drawn bar.
        if (animator != null) {
            // Unlike cancel, end sends the final value to the update listener, so progress ends at
            // the target.
            animator.end();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn until the view has room inside its padding.
        if (width <= 0 || height <= 0) {
            return;
        }
        // A corner radius of half the height makes both ends semicircles.
        float radius = height / 2;
        rectF.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        canvas.drawRoundRect(rectF, radius, radius, backgroundPaint);
        // Example: 200px wide, max 100 and progress 5 give 10px, which is then widened to the
        // height, for instance 16px.
        float progressWidth = width * progress / max;
        if (progressWidth > 0) {
            // Keep the filled part at least as wide as it is high so its rounded ends stay round.
            rectF.right = getPaddingLeft() + Math.max(progressWidth, height);
            canvas.drawRoundRect(rectF, radius, radius, progressPaint);
        }
    }
}
