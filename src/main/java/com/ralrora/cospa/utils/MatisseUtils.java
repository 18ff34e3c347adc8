/*
 * Opens the Matisse picture picker with a fixed configuration and returns the selection to the
 * caller's result callback under requestCode. Both versions allow camera capture through the app
 * file provider, lock the picker to portrait and load thumbnails with the Glide engine.
 */
package com.ralrora.cospa.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;

import com.ralrora.cospa.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.EnumSet;

public class MatisseUtils {
    public static void goToChoicePicture(Activity activity, int requestCode, int maxSelectable) {
        // Limits types to JPEG, PNG and GIF and hides selection numbers. It passes 320, 320 and 15
        // * Filter.K * Filter.K to GifSizeFilter and scales thumbnails by 0.75.
        Matisse.from(activity)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .theme(R.style.Matisse_QAQ)
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.ralrora.cospa.fileprovider"))
                .maxSelectable(maxSelectable)
                .addFilter(new GifSizeFilter(320, 320, 15 * Filter.K * Filter.K))
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.75f)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    public static void goToChoicePicture(Activity activity, int requestCode) {
        // Allows up to 9 selections.
        goToChoicePicture(activity, requestCode, 9);
    }

    public static void goToChoicePicture(Fragment fragment, int requestCode) {
        // Unlike the Activity version, this one allows every image type, numbers the selections
        // and always allows 9. It passes 5 * Filter.K * Filter.K to GifSizeFilter and uses a 0.85
        // thumbnail scale.
        Matisse.from(fragment)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_QAQ)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.ralrora.cospa.fileprovider"))
                .maxSelectable(9)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(fragment.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }
}
