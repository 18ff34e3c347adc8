/*
 * Static helpers that read the screen size and the status bar height from the context's display
 * metrics and resources; dp conversion is passed on to SystemUtil.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.util.DisplayMetrics;

import com.ralrora.cospa.utils.SystemUtil;

/**
 * dp/px 换算与屏幕尺寸
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return SystemUtil.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Sizes are in pixels as reported for the current configuration at call time.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Height of the system status bar from the framework dimension; 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework defines no such dimension, and the check
        // below turns that into a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
