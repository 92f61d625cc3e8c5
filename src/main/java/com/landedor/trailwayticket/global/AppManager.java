/*
 * Process-wide singleton that keeps a stack of registered activities, so one can be finished and
 * dropped from it.
 */
package com.landedor.trailwayticket.global;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity堆栈管理
 */

public class AppManager {

    private static final AppManager sInstance = new AppManager();

    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * 结束Activity&从堆栈中移除
     */
    public void finishActivity(Activity activity) {
        // Only an activity found and removed from the stack is finished, and only if it is not
        // already finishing; one never added is left running.
        if (activity != null && mActivityStack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
