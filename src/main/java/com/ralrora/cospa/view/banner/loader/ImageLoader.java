/*
 * Strategy for Banner pages: subclasses fill an ImageView from one images entry, and
 * createImageView may be overridden, defaulting to a centre-cropped view.
 */
package com.ralrora.cospa.view.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner 每页图片的加载方式：path 是传给 Banner.setImages 的列表中的一项。
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
