// Stand-in for Matisse's GlideEngine (com.zhihu.matisse): loads the picker's thumbnails with Glide.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideEngine {
    /**
     * Takes a path, no placeholder; Matisse's takes a Uri and placeholder.
     */
    public void loadThumbnail(Context context, int resize, ImageView imageView, String path) {
        Glide.with(context)
                .load(new File(path))
                .apply(new RequestOptions().override(resize, resize).centerCrop())
                .into(imageView);
    }
}
