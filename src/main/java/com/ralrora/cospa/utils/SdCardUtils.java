/*
 * Resolves paths on external storage. getSdCardRoot returns the root only when storage is mounted.
 * getQaqDirectory and getSaveDirectory build a qaq folder and a QAQ folder inside it, creating
 * each when absent. Each method returns null when the level below it did. getFileName extracts the
 * last path segment.
 */
package com.ralrora.cospa.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class SdCardUtils {

    public static boolean isSdcardExist () {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getSdCardRoot() {
        if (isSdcardExist()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    public static String getQaqDirectory() {
        if (TextUtils.isEmpty(getSdCardRoot())) {
            return null;
        }
        File qaq = new File(getSdCardRoot(), "qaq");
        if (!qaq.exists()) {
            qaq.mkdirs();
        }
        return qaq.getAbsolutePath();
    }

    public static String getSaveDirectory() {
        if (TextUtils.isEmpty(getQaqDirectory())) {
            return null;
        }

        File secondDirectory = new File(getQaqDirectory(), "QAQ");
        if (!secondDirectory.exists()) {
            secondDirectory.mkdirs();
        }
        return secondDirectory.getAbsolutePath();
    }

    public static String getFileName (String path) {
        if(TextUtils.isEmpty(path)){
            return null;
        }
        // Null or empty input returns null. With no slash, lastIndexOf gives -1 and the whole
        // string is returned; "a/b.jpg" gives "b.jpg", and a trailing slash gives an empty string.
        return path.substring(path.lastIndexOf("/")+1);
    }

}
