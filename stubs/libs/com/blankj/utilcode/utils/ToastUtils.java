// Stand-in for AndroidUtilCode 1.x ToastUtils.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for AndroidUtilCode 1.x ToastUtils: the "Safe" calls may come from any thread, so the toast is posted
 * to the main looper and shown there.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToastSafe(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToastSafe(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final CharSequence text, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), text, duration).show();
            }
        });
    }
}
