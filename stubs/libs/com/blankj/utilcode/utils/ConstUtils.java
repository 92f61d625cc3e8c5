// Stand-in for AndroidUtilCode 1.x ConstUtils: the time units TimeUtils.getIntervalTime reports in.
package com.blankj.utilcode.utils;

/**
 * Stand-in for AndroidUtilCode 1.x ConstUtils: the time units TimeUtils.getIntervalTime reports in.
 */
public final class ConstUtils {

    private ConstUtils() {
    }

    public enum TimeUnit {
        MSEC(1L), SEC(1000L), MIN(60000L), HOUR(3600000L), DAY(86400000L);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
