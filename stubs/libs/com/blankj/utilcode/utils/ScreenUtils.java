// Stand-in for AndroidUtilCode 1.x ScreenUtils: the screen height in pixels.
package com.blankj.utilcode.utils;

import android.content.Context;

/**
 * Stand-in for AndroidUtilCode 1.x ScreenUtils: the screen height in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
