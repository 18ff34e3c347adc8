/*
 * An image view that plays a spin-and-grow entrance each time it is attached to a window, and
 * again whenever reStartAnim is called. It is a view animation, so it changes only how the view is
 * drawn and not its layout size or position.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.AnimationSet;

/**
 * 发布按钮：显示时转一圈并从小弹到原大，提醒用户可以发布。
 */
public class ReleaseImageView extends AppCompatImageView {

    public ReleaseImageView(Context context) {
        this(context, null);
    }

    public ReleaseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attachment happens again when the view is detached and added back, so each re-add
        // replays the animation.
        reStartAnim();
    }

    /**
     * Plays the entrance animation again from the start; a running one is replaced.
     */
    public void reStartAnim() {
        clearAnimation();
        // false lets each part keep its own interpolator: the spin uses the default one and the
        // scale overshoots.
        AnimationSet set = new AnimationSet(false);
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(600);
        // Scales from 60% about the centre; the overshoot interpolator carries it briefly past
        // full size before it settles at 1.
        ScaleAnimation scale = new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(600);
        scale.setInterpolator(new OvershootInterpolator());
        set.addAnimation(rotate);
        set.addAnimation(scale);
        startAnimation(set);
    }
}
