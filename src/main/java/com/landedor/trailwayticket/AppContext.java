/*
 * Application subclass that runs once per process: it records itself for static access and
 * initialises Hawk, Realm, RxPaparazzo and TCAgent before any screen runs.
 */
package com.landedor.trailwayticket;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.miguelbcr.ui.rx_paparazzo.RxPaparazzo;
import com.orhanobut.hawk.Hawk;
import com.tendcloud.tenddata.TCAgent;

import io.realm.Realm;

/**
 * Application：初始化Hawk、Realm、统计等
 */

public class AppContext extends Application {

    /**
     * Set in onCreate, so get() returns null if called before the Application is created.
     */
    private static AppContext sInstance;

    private Tracker mTracker;

    public static AppContext get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Hawk.init(this).build();
        Realm.init(this);
        RxPaparazzo.register(this);
        TCAgent.init(this);
    }

    /**
     * 获取默认的Tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // Built on the first call and reused after; synchronized so concurrent first calls cannot
        // create two trackers.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        }
        return mTracker;
    }
}
