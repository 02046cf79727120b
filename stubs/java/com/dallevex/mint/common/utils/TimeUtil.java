/*
 * Stand-in for the media engine's clock.
 */
package com.dallevex.mint.common.utils;

import android.os.SystemClock;

public class TimeUtil {
    public static long getTickCountLong() {
        return SystemClock.uptimeMillis();
    }
}
