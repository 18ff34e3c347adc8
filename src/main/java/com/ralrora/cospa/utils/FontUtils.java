/*
 * Applies custom typefaces to views. loadFont creates a Typeface from an asset and stores it in a
 * shared static field, and the setFont methods apply whatever that field holds, so loadFont must
 * run first. getTypefaceFromRaw builds a Typeface from a raw resource by copying it to a temporary
 * file. setTitle styles an action bar title with a typeface span.
 */
package com.ralrora.cospa.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FontUtils {

    /**
     * Read by every setFont call and replaced on each loadFont call.
     */
    public static Typeface sTypeface;

    public static Typeface loadFont(Context context, String assetsFontRes) {
        sTypeface = Typeface.createFromAsset(context.getAssets(),   assetsFontRes);

        return sTypeface;
    }

    public static void setFont(ViewGroup group) {
        int count = group.getChildCount();
        View v;
        // Walks the tree depth first. TextView children get the font, including subclasses such as
        // EditText and Button, and nested groups are handled recursively.
        for (int i = 0; i < count; i++) {
            v = group.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(sTypeface);
            }
            else if (v instanceof ViewGroup) {
                setFont((ViewGroup) v);
            }
        }
    }

    public static void setFont(View v) {

        if (v instanceof TextView) {
            ((TextView) v).setTypeface(sTypeface);
        }

    }

    public static void setTitle (ActionBar actionBar, String titleRes) {
        SpannableString s = new SpannableString(titleRes);
        // The span covers the whole title, from index 0 to its length.
        s.setSpan(new TypefaceSpan("Roboto-Light.ttf"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Update the action bar title with the TypefaceSpan instance
        actionBar.setTitle(s);
    }

    public static Typeface getTypefaceFromRaw(Context context, int resource) {
        InputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        FileOutputStream fileOutputStream = null;
        Typeface typeface = null;
        try {
            inputStream = context.getResources().openRawResource(resource);

            // Typeface.createFromFile needs a file path, so the resource is copied to a uniquely
            // named file in the cache directory.
            String tmpFontFile = context.getCacheDir() + "/tmp" + System.currentTimeMillis() + ".raw";
            fileOutputStream = new FileOutputStream(tmpFontFile);
            outputStream = new BufferedOutputStream(fileOutputStream);

            // The buffer is sized from available(), and the loop writes each chunk until read
            // returns no more bytes.
            final byte[] buffer = new byte[inputStream.available()];
            int l = 0;
            while ((l = inputStream.read(buffer)) > 0){
                outputStream.write(buffer, 0, l);
            }

            typeface = Typeface.createFromFile(tmpFontFile);

            File tempFontFile = new File(tmpFontFile);
            // The temporary file is deleted once the Typeface has been created from it.
            tempFontFile.delete();
        }
        catch (IOException e) {
            e.printStackTrace();
        }  finally {
            // Each stream is closed through tryClose, so a null stream or a failing close does not
            // stop the others from closing.
            tryClose(outputStream);
            tryClose(fileOutputStream);
            tryClose(inputStream);
        }
        // Null when reading or writing threw an IOException before the Typeface was created.
        return typeface;
    }

    /**
     * Ignores null and logs, rather than throws, an IOException from close.
     */
    private static void tryClose (Closeable closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
