package com.dallevex.downloadmanager.speedlimit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caps download speed, in bytes per second, for all downloads together (global) and per url.
 * Download threads call {@link #limit} after each read; it sleeps until the bytes read fit the
 * tightest cap that applies.
 */
public class SpeedLimitManager {

    private static class InstanceHolder {
        private static final SpeedLimitManager instance = new SpeedLimitManager();
    }

    public static SpeedLimitManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A cap and the time at which the bytes granted so far have been "paid for".
     */
    private static class Limiter {
        final long maxSpeed;
        long nextFreeNanos = System.nanoTime();

        Limiter(long maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        /**
         * Returns how long the caller must wait for these bytes.
         */
        synchronized long acquire(long bytes) {
            long now = System.nanoTime();
            // Idle time earns no credit beyond the present moment.
            nextFreeNanos = Math.max(nextFreeNanos, now) + bytes * 1_000_000_000L / Math.max(1, maxSpeed);
            return nextFreeNanos - now;
        }
    }

    private volatile Limiter globalLimiter;
    private final Map<String, Limiter> taskLimiters = new ConcurrentHashMap<>();

    private SpeedLimitManager() {
    }

    public void setGlobalSpeedLimit(long maxSpeed) {
        globalLimiter = new Limiter(maxSpeed);
    }

    public void stopGlobalSpeedLimit() {
        globalLimiter = null;
    }

    public void setTaskSpeedLimit(String url, long maxSpeed) {
        if (url != null) {
            taskLimiters.put(url, new Limiter(maxSpeed));
        }
    }

    public void stopTaskSpeedLimit(String url) {
        if (url != null) {
            taskLimiters.remove(url);
        }
    }

    /**
     * Blocks the calling download thread long enough that bytes just read from url stay under the
     * caps. Returns at once when no cap applies.
     */
    public void limit(String url, long bytes) throws InterruptedException {
        long waitNanos = 0;
        Limiter global = globalLimiter;
        if (global != null) {
            waitNanos = global.acquire(bytes);
        }
        Limiter task = url != null ? taskLimiters.get(url) : null;
        if (task != null) {
            waitNanos = Math.max(waitNanos, task.acquire(bytes));
        }
        if (waitNanos > 0) {
            Thread.sleep(waitNanos / 1_000_000L, (int) (waitNanos % 1_000_000L));
        }
    }
}
