/*
 * Starts image cropping for a source file through the Crop builder, either as a square, at a fixed
 * aspect, or at an aspect with a maximum size. The result always goes to a file named cropped in
 * the app cache directory. Each start call casts the given Context to Activity, so callers must
 * pass an Activity or the cast throws. The static path fields build an image cache location under
 * external storage.
 */
package com.ralrora.cospa.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.ralrora.cospa.utils.crop.Crop;

import java.io.File;

public class CameraUtil {
    private static final String _ROOT_PATH = Environment.getExternalStorageDirectory() + File.separator + "qaq" + File.separator;
    private static final String _IMAGE_CACHE = "imageCache" + File.separator;
    /**
     * Built once when the class is loaded, so the millisecond timestamp in the name stays the same
     * for the whole process lifetime.
     */
    public static String cropFailPath = _ROOT_PATH + _IMAGE_CACHE + "qaq_corp_" + System.currentTimeMillis() + ".jpg";

    public static void beginCrop(Context context, File src) {
        // Every crop variant writes to this same cache file, so a new crop replaces the previous
        // output.
        Uri destination = Uri.fromFile(new File(context.getCacheDir(), "cropped"));
        Crop.of(Uri.fromFile(src), destination).asSquare().start((Activity) context);
    }

    public static void beginRatioCrop(Context context, File src) {
        // Defaults to 9 as ratioSelf and 16 as ratioParent.
        beginRatioCrop(context, src, 9, 16);
    }

    public static void beginRatioCrop(Context context, File src, int ratioSelf, int ratioParent) {
        Uri destination = Uri.fromFile(new File(context.getCacheDir(), "cropped"));
        Crop.of(Uri.fromFile(src), destination).withAspect(ratioSelf, ratioParent).start((Activity) context);
    }

    public static void beginMaxCrop(Context context, File src, int ratioSelf, int ratioParent, int maxX, int maxY) {
        Uri destination = Uri.fromFile(new File(context.getCacheDir(), "cropped"));
        Crop.of(Uri.fromFile(src), destination).withAspect(ratioSelf, ratioParent).withMaxSize(maxX, maxY).start((Activity) context);
    }
}
