/*
 * Collects Android helpers for density conversion, installed-package checks, showing and hiding
 * the soft keyboard, foreground detection and the debuggable flag. Each call gets its system
 * service or resources from the given Context. Methods that cast that Context to Activity need an
 * Activity.
 */
package com.ralrora.cospa.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

public class SystemUtil {
  public static int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adds 0.5 before truncating, to round to the nearest pixel: at density 2.0, 10.3 dp gives
    // 20.6 + 0.5 = 21.1, so 21.
    return (int) (dpValue * scale + 0.5f);
  }

  public static int px2dip(Context context, float pxValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Same rounding in reverse: at density 3.0, 50 px gives 16.67 + 0.5, so 17.
    return (int) (pxValue / scale + 0.5f);
  }

  public static boolean isPkgInstalled(Activity context, String pkgName) {
    PackageInfo pi = null;
    try {
      PackageManager pm = context.getPackageManager();
      pi = pm.getPackageInfo(pkgName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    // A missing package throws NameNotFoundException and leaves pi null, so the result is false.
    return pi != null;
  }

  public static boolean hiddenSoftKeyboard (Context context, View v){
    try {
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      // Hides only if the keyboard was shown implicitly; any exception is swallowed and reported
      // as false.
      return imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    } catch (Exception e) {
      return false;
    }
  }

  public static void hiddenSoftKeyboard (Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Compares the whole softInputMode value, which can also carry adjust flags, so only an exact
    // SOFT_INPUT_STATE_HIDDEN value skips hiding. With no focused view, nothing is done.
    if(((Activity) context).getWindow().getAttributes().softInputMode
        != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {

      if(((Activity) context).getCurrentFocus() != null)
        imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  public static void hiddenSoftKeyboard (Context context, EditText e) {
    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides only when the context is an Activity with a focused view, but uses the EditText's own
    // window token.
    if(context != null
        && context instanceof Activity
        && ((Activity) context).getCurrentFocus() != null) {
      manager.hideSoftInputFromWindow(e.getWindowToken(),0);
    }
  }

  public static boolean showSoftKeyboard(Context context, View v) {
    try {
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      // Forces the keyboard open; returns false if the call throws.
      return imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    } catch (Exception e) {
      return  false;
    }

  }

  public static void toggleKeyboard (View v) {

    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flips the keyboard's visibility; the view is used only to reach the input service.
    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
  }

  public static boolean appIsBackGround (Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> tasks = manager.getRunningAppProcesses();
    // Finds the process whose name equals the package name; that process counts as background when
    // its importance is not foreground. If no process matches, the result is false.
    for (ActivityManager.RunningAppProcessInfo task : tasks) {
      if (task.processName.equals(context.getPackageName())) {
        return task.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
      }
    }
    return false;
  }

  public static boolean isDebug(Context context) {

    // True only when the application info exists and has the FLAG_DEBUGGABLE bit set.
    return context.getApplicationInfo() != null
        && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }


}
