// Stand-in for Matisse's Filter (com.zhihu.matisse): a rule the picker applies before it lets an image be selected.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;

/**
 * Matisse's filter takes an Item and returns an IncapableCause, not a String.
 */
public abstract class Filter {
    public static final int K = 1024;

    /**
     * Returns null when the image may be selected, otherwise the message the picker shows.
     * size is in bytes.
     */
    public abstract String filter(Context context, MimeType type, String path, long size);
}
