package com.ralrora.cospa.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * The app's version name, or "" when the package has none.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is treated the same as a missing version name.
            return "";
        }
    }
}
