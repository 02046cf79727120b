package com.duowan.live.one.util;

import android.os.SystemClock;

import com.duowan.auk.util.L;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs a message that recurs every frame or every notice at most once per interval per key.
 */
public class TimeLogUtil {

    private static final Map<String, Long> sLastTimes = new HashMap<>();

    public static void info(String key, long intervalMs, String tag, String format, Object... args) {
        long now = SystemClock.elapsedRealtime();
        synchronized (sLastTimes) {
            Long last = sLastTimes.get(key);
            if (last != null && now - last < intervalMs) {
                return;
            }
            sLastTimes.put(key, now);
        }
        L.info(tag, format, args);
    }
}
