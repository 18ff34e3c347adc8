/*
 * Builds an Intent step by step: of sets the source and destination, the with methods add optional
 * extras, and start sends the Intent to CropImageActivity, which reads the same keys. Calling a
 * with method twice keeps the last values.
 */
package com.ralrora.cospa.utils.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts a crop of a local image; the result comes back to the activity for REQUEST_CROP with the
 * cropped File under EXTRA_OUTPUT.
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;
    /**
     * Reuses the MediaStore key; the request carries the destination Uri under it.
     */
    public static final String EXTRA_OUTPUT = MediaStore.EXTRA_OUTPUT;
    /**
     * These package-private keys are shared only with CropImageActivity, which ignores an aspect
     * or a max size unless both values of the pair are above zero.
     */
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_MAX_X = "max_x";
    static final String EXTRA_MAX_Y = "max_y";

    private final Intent cropIntent = new Intent();

    private Crop(Uri source, Uri destination) {
        cropIntent.setData(source);
        cropIntent.putExtra(EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    public Crop withAspect(int x, int y) {
        cropIntent.putExtra(EXTRA_ASPECT_X, x);
        cropIntent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public Crop asSquare() {
        return withAspect(1, 1);
    }

    public Crop withMaxSize(int width, int height) {
        cropIntent.putExtra(EXTRA_MAX_X, width);
        cropIntent.putExtra(EXTRA_MAX_Y, height);
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }
}
