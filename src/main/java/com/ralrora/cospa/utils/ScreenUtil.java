/*
 * Both methods pass the context straight to DisplayUtil and return its result unchanged.
 */
package com.ralrora.cospa.utils;

import android.content.Context;

import com.ralrora.cospa.view.DisplayUtil;

/**
 * Screen size in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtil.getScreenHeight(context);
    }
}
