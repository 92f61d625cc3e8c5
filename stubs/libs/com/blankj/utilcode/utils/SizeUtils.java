// Stand-in for AndroidUtilCode 1.x SizeUtils: dp to pixels with the display density, rounded.
package com.blankj.utilcode.utils;

import android.content.Context;

/**
 * Stand-in for AndroidUtilCode 1.x SizeUtils: dp to pixels with the display density, rounded.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
