package com.dallevex.mtp.hyns.api;

/**
 * The time of the server: the local clock corrected by the offset measured against the server's
 * clock over the link.
 */
public interface NSTimeSyncApi {

    /** The server's time now, formatted with the pattern (null: "yyyy-MM-dd HH:mm:ss.SSS"). */
    String getFormattedTime(String pattern);

    /** The largest error of the correction in ms (half the round trip it was measured over); -1 before one. */
    long getCurrentMaxOffset();

    void addTimeAdjustListener(TimeAdjustListener listener);

    /** Measures the offset now (blocking); false when the server doesn't answer. */
    boolean sync();

    interface TimeAdjustListener {
        /** The local time was corrected; timeStamp is the server's time then. */
        void onTime(long timeStamp);
    }
}
