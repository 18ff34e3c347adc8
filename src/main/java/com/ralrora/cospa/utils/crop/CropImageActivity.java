package com.ralrora.cospa.utils.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops without asking: the centre of the source at the requested aspect, scaled down to the
 * maximum size, written as JPEG beside the destination. Cancels when the source cannot be read.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getData();
        Uri destination = intent.getParcelableExtra(Crop.EXTRA_OUTPUT);
        // The Uri path is read as a file path, so a Uri that does not name a local file decodes to
        // null and cancels.
        Bitmap bitmap = source == null ? null : BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null || destination == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int aspectX = intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            // Cross-multiplied to compare width/height with aspectX/aspectY without floats. For
            // example, a 400x300 source at 1:1 has 400 > 300, so width becomes 300.
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        // The offsets centre the crop, and Math.max keeps each side at least 1 pixel.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, Math.max(width, 1), Math.max(height, 1));
        int maxX = intent.getIntExtra(Crop.EXTRA_MAX_X, 0);
        int maxY = intent.getIntExtra(Crop.EXTRA_MAX_Y, 0);
        // Scales only when both limits are positive and one of them is exceeded.
        if (maxX > 0 && maxY > 0 && (cropped.getWidth() > maxX || cropped.getHeight() > maxY)) {
            // The smaller ratio fits both limits and keeps the aspect: 1200x800 into 600x600
            // scales by 0.5 to 600x400.
            float scale = Math.min(maxX / (float) cropped.getWidth(), maxY / (float) cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        // Callers pass one destination for every crop and keep each picture by its path, so each
        // crop is written beside it under a name of its own.
        File output = new File(destination.getPath() + "_" + System.currentTimeMillis() + ".jpg");
        // The stream is closed even if compress throws.
        try (FileOutputStream out = new FileOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The result holds the written File, not the destination Uri.
        setResult(RESULT_OK, new Intent().putExtra(Crop.EXTRA_OUTPUT, output));
        finish();
    }
}
