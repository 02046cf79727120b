package com.dallevex.live.utils;

import android.os.SystemClock;

/**
 * Guards against quick repeated clicks: a click counts only when the last one that counted was at
 * least half a second ago. The two guards keep their own times, so one does not block the other.
 */
public class ClickViewDelayHelper {

    private static final long MIN_INTERVAL = 500;

    private static long sLastClick;
    private static long sLastClick3;

    public static synchronized boolean enableClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClick < MIN_INTERVAL) {
            return false;
        }
        sLastClick = now;
        return true;
    }

    public static synchronized boolean enableClick3() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClick3 < MIN_INTERVAL) {
            return false;
        }
        sLastClick3 = now;
        return true;
    }
}
