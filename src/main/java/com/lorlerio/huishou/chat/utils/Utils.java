/*
 * Reads the screen size in pixels from the default display's metrics, feeding the picture
 * animation math.
 */
package com.lorlerio.huishou.chat.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class Utils {

  public static int getScreenWidth(Context context) {
    WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics disp = new DisplayMetrics();
    manager.getDefaultDisplay().getMetrics(disp);
    return disp.widthPixels;
  }

  public static int getScreenHeight(Context context) {
    WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics disp = new DisplayMetrics();
    manager.getDefaultDisplay().getMetrics(disp);
    // From KitKat on, heightPixels is returned unchanged. On older versions the status bar height
    // is subtracted, e.g. 1920 − 75 = 1845.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      return disp.heightPixels;
    }
    return disp.heightPixels - getStatusBarHeight(context);
  }

  public static int getStatusBarHeight(Context context) {
    // Stays 0 when the platform has no status_bar_height dimension or the lookup throws, so
    // callers then get the full height.
    int height = 0;
    try {
      int resourceId = context.getResources().getIdentifier(
              "status_bar_height", "dimen", "android");
      if (resourceId > 0) {
        height = context.getResources().getDimensionPixelSize(resourceId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return height;
  }

}
