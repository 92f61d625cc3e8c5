// Stand-in for Google Analytics' HitBuilders: builds the parameters of a hit for Tracker.send.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' HitBuilders: builds the parameters of a hit for Tracker.send.
 */
public class HitBuilders {

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put("hitType", "screenview");
            return params;
        }
    }
}
