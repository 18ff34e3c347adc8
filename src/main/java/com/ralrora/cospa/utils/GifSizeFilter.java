/*
 * Checks GIFs only, returning null to accept a file and a message to refuse it. Dimensions come
 * from a bounds-only decode of the file, and the byte size comes from the caller.
 */
package com.ralrora.cospa.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

/**
 * Refuses GIFs that are smaller than the minimum size or larger than the maximum file size.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, MimeType type, String path, long size) {
        if (type != MimeType.GIF) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only width and height are read; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight) {
            return "GIF图片尺寸不能小于" + mMinWidth + "x" + mMinHeight;
        }
        if (size > mMaxSize) {
            // The limit is shown divided twice by Filter.K with integer division, so the figure is
            // rounded down.
            return "GIF图片不能超过" + mMaxSize / Filter.K / Filter.K + "M";
        }
        return null;
    }
}
