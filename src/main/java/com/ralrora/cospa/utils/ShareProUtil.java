/*
 * Wraps the app's private shared preferences file named qaq behind a singleton created on first
 * use. Every value is stored as a string. The putValue overloads convert numbers and booleans with
 * String.valueOf and commit synchronously. The typed getters read the string and parse it back,
 * falling back to the default as text when the key is absent. cleanData clears the whole file
 * asynchronously through apply.
 */
package com.ralrora.cospa.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.ralrora.cospa.app.QaqApplication;

public class ShareProUtil {

    private static ShareProUtil instance;

    private SharedPreferences share;
    private ShareProUtil() {
        // Requires QaqApplication.getInstance() to be available when the singleton is first
        // created.
        share = QaqApplication.getInstance().getSharedPreferences("qaq", Activity.MODE_PRIVATE);
    }
    public static ShareProUtil getInstance () {
        if (instance == null) {
            instance = new ShareProUtil();
        }
        return instance;
    }

    public void cleanData () {
        // Reads the field through instance, which is this object, because the private constructor
        // runs only from getInstance.
        SharedPreferences.Editor editor = instance.share.edit();
        editor.clear();
        editor.apply();
    }

    public String getStringValue (String key, String def) {
        // As with SharedPreferences in general, a key stored under a non-string type makes
        // getString throw ClassCastException.
        return share.getString(key, def);
    }

    public String getStringValue(String key) {
        return getStringValue(key, null);
    }

    public int getIntValue(String key, int def) {
        // A stored value that is not an integer string makes parseInt throw NumberFormatException;
        // for example, "1.5" written by the float putValue.
        return Integer.parseInt(share.getString(key, String.valueOf(def)));
    }

    public int getIntValue(String key) {
        return getIntValue(key, 0);
    }

    public float getFloatValue(String key, float def) {
        return Float.parseFloat(share.getString(key, String.valueOf(def)));
    }

    public float getFloatValue(String key) {
        return getFloatValue(key, 0f);
    }

    public double getDoubleValue(String key, double def) {
        return Double.parseDouble(share.getString(key, String.valueOf(def)));
    }

    public double getDoubleValue(String key) {
        return getDoubleValue(key, 0d);
    }

    public long getLongValue(String key, long def) {
        return Long.parseLong(share.getString(key, String.valueOf(def)));
    }

    public long getLongValue(String key) {
        return getLongValue(key, 0L);
    }

    public boolean getBooleanValue(String key, boolean def) {
        // Only text equal to true, ignoring case, gives true; any other stored text gives false.
        return Boolean.parseBoolean(share.getString(key, String.valueOf(def)));
    }

    public boolean getBooleanValue(String key) {
        return getBooleanValue(key, false);
    }

    public boolean putValue(String key, String value) {
        SharedPreferences.Editor editor = share.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public boolean putValue(String key, int value) {
        return putValue(key, String.valueOf(value));
    }

    public boolean putValue(String key, long value) {
        return putValue(key, String.valueOf(value));
    }

    public boolean putValue(String key, float value) {
        return putValue(key, String.valueOf(value));
    }

    public boolean putValue(String key, double value) {
        return putValue(key, String.valueOf(value));
    }

    public boolean putValue(String key, boolean value) {
        return putValue(key, String.valueOf(value));
    }
}
