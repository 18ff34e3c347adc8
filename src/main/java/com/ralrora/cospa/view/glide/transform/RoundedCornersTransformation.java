/*
 * Glide transformation that redraws the source bitmap into a pooled ARGB bitmap of the same size.
 * It paints through a path inset by margin on every side, with only the corners that CornerType
 * names rounded, and leaves the rest transparent. equals, hashCode and updateDiskCacheKey all
 * derive from radius, margin and cornerType, so Glide treats instances with equal settings as the
 * same transformation.
 */
package com.ralrora.cospa.view.glide.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：只把 CornerType 指定的角切成半径 radius 的圆角，图片四周留出 margin。
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Prefix of the cache key, which keeps this transformation's keys apart from others built from
     * the same numbers.
     */
    private static final String ID = "com.ralrora.cospa.view.glide.transform.RoundedCornersTransformation";

    public enum CornerType {
        /**
         * LEFT rounds both left corners; each of the other two rounds one corner.
         */
        LEFT, TOP_RIGHT, BOTTOM_RIGHT
    }

    private int radius;
    private int margin;
    private CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output has the source's own size, and the margin is taken from within it.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed because everything outside the path stays transparent.
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader maps the source at its own coordinates, so the path only decides which
        // pixels are drawn.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 100×80 bitmap with margin 4 gives the rect (4,4)-(96,76).
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        // Radii in the order top-left, top-right, bottom-right, bottom-left, two values each.
        float[] radii = new float[8];
        switch (cornerType) {
            case LEFT:
                setCorner(radii, 0);
                setCorner(radii, 3);
                break;
            case TOP_RIGHT:
                setCorner(radii, 1);
                break;
            case BOTTOM_RIGHT:
                setCorner(radii, 2);
                break;
        }
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Detaches the bitmap from the canvas before it is returned.
        canvas.setBitmap(null);
        return bitmap;
    }

    private void setCorner(float[] radii, int corner) {
        // Example: corner 2 (bottom-right) fills radii[4] and radii[5], its x and y radius.
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return (ID + radius + margin + cornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The same string as hashCode, as UTF-8 bytes, so the disk-cache key and in-memory
        // equality agree on the same three settings.
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
