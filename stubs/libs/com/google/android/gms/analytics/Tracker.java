// Stand-in for Google Analytics' Tracker: logs each hit with the current screen name, sends nothing.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker: logs each hit with the current screen name, sends nothing.
 */
public class Tracker {

    private static final String TAG = "Tracker";

    private final String mTrackingId;
    private String mScreenName;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.d(TAG, mTrackingId + " " + mScreenName + " " + params);
    }
}
