/*
 * A ViewPager page transformer that shrinks and fades pages linearly with their distance from the
 * centre, down to 80% size and 60% opacity one page away.
 */
package com.ralrora.cospa.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊效果：当前页原大，两侧的页按离中间的距离缩小并变淡。
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page, -1 / 1 for its neighbours.
        float offset = Math.min(1f, Math.abs(position));
        // Example: position 0.5 gives offset 0.5, scale 0.9 and alpha 0.8; pages further than one
        // page away stay at the minimum.
        float scale = 1f - offset * (1f - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - offset * (1f - MIN_ALPHA));
    }
}
