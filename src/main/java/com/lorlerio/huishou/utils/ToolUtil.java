/*
 * Reads the pixel width of the default display through the window service.
 */
package com.lorlerio.huishou.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 窗口尺寸工具
 */
public class ToolUtil {

    private ToolUtil() {
    }

    /**
     * 屏幕（窗口）宽度，单位像素
     */
    public static int getWindowWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The value follows the current orientation, so it changes when the device rotates.
        return metrics.widthPixels;
    }
}
