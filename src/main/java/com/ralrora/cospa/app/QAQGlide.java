/*
 * Wraps GlideApp requests for ImageViews, each variant choosing the crop, corner radius, size or
 * priority before loading into the view. The dp-based variants convert through dp with the screen
 * density, and the rounded ones crop to the view first so the corners cut the final picture.
 */
package com.ralrora.cospa.app;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading for the whole app. src is a url, a resource id or anything else Glide can load.
 */
public class QAQGlide {

    public static void load(Context context, ImageView imageView, Object src) {
        GlideApp.with(context).load(src).into(imageView);
    }

    public static void loadCircular(Context context, ImageView imageView, Object src) {
        GlideApp.with(context).load(src).circleCrop().into(imageView);
    }

    /**
     * Corners of 5dp.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, Object src) {
        loadRoundedImage(context, imageView, dp(context, 5), src);
    }

    public static void loadRoundedImage10(Context context, ImageView imageView, Object src) {
        loadRoundedImage(context, imageView, dp(context, 10), src);
    }

    /**
     * radius is in pixels.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, int radius, Object src) {
        // RoundedCorners needs a radius above zero, so Math.max lifts 0 or a negative radius to 1
        // pixel; CenterCrop runs first so the corners are cut from the cropped picture.
        GlideApp.with(context).load(src)
                .transforms(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                .into(imageView);
    }

    public static void loadRoundedImageOverride(Context context, ImageView imageView, Object src, int width, int height) {
        // override fixes the decoded size in pixels before the crop, so the 5dp corners are cut at
        // that size.
        GlideApp.with(context).load(src)
                .override(width, height)
                .transforms(new CenterCrop(), new RoundedCorners(dp(context, 5)))
                .into(imageView);
    }

    public static void loadCircleList(Context context, ImageView imageView, Object src, int width, int height) {
        // Decodes at exactly width by height pixels and center-crops, without rounding the
        // corners.
        GlideApp.with(context).load(src).override(width, height).centerCrop().into(imageView);
    }

    public static void loadPriorityLow(Context context, ImageView imageView, Object src) {
        GlideApp.with(context).load(src).priority(Priority.LOW).into(imageView);
    }

    /**
     * Not cropped, so the view's bounds follow the whole picture.
     */
    public static void loadDetails(Context context, ImageView imageView, Object src) {
        GlideApp.with(context).load(src).dontTransform().into(imageView);
    }

    /**
     * Decoded at a twentieth of the view's size and stretched back, which blurs it.
     */
    public static void loadBlurImage(Context context, ImageView imageView, Object src) {
        GlideApp.with(context).load(src).sizeMultiplier(0.05f).centerCrop().into(imageView);
    }

    private static int dp(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 5dp at density 2.75 gives 13.75
        // + 0.5 = 14.25, so 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
