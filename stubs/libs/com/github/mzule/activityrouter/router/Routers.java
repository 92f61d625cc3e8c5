// Stand-in for ActivityRouter's Routers.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.github.mzule.activityrouter.annotation.Router;

import java.util.Arrays;

/**
 * Stand-in for ActivityRouter's Routers: opens "scheme://path" by matching the path against the @Router values of
 * the activities declared in the app's manifest.
 */
public class Routers {

    /**
     * @return true when an activity matched and was started; false for an unknown url, and nothing is started.
     */
    public static boolean open(Context context, String url) {
        if (url == null) {
            return false;
        }
        int schemeEnd = url.indexOf("://");
        String path = schemeEnd >= 0 ? url.substring(schemeEnd + 3) : url;
        String[] segments = path.split("/", -1);

        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (activities == null) {
            return false;
        }
        for (ActivityInfo info : activities) {
            Class<?> cls;
            try {
                cls = Class.forName(info.name, false, Routers.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            Router router = cls.getAnnotation(Router.class);
            if (router == null) {
                continue;
            }
            for (String route : router.value()) {
                Intent intent = match(route.split("/", -1), segments, router);
                if (intent != null) {
                    intent.setClass(context, cls);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return an Intent holding the captured params, or null when the route does not match
     */
    private static Intent match(String[] route, String[] segments, Router router) {
        if (route.length != segments.length) {
            return null;
        }
        Intent intent = new Intent();
        for (int i = 0; i < route.length; i++) {
            if (route[i].startsWith(":")) {
                String name = route[i].substring(1);
                if (Arrays.asList(router.intParams()).contains(name)) {
                    try {
                        intent.putExtra(name, Integer.parseInt(segments[i]));
                    } catch (NumberFormatException e) {
                        return null;
                    }
                } else {
                    intent.putExtra(name, segments[i]);
                }
            } else if (!route[i].equals(segments[i])) {
                return null;
            }
        }
        return intent;
    }
}
