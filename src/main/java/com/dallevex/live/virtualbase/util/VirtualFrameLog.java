/*
 * Throttles per-frame logging so that only one call in every COUNT_LIMIT calls is written.
 */
package com.dallevex.live.virtualbase.util;

import com.dallevex.live.virtualbase.delegate.VirtualLog;

/**
 * Description: 帧率频率统计
 */
public class VirtualFrameLog {

    private static final String TAG = "VirtualFrameLog";
    private int count = 0;
    private int COUNT_LIMIT = 5;

    public void onFrame(String content) {
        // With the default limit of 5, calls 1, 6, 11 and so on are logged; a limit of 1 or less
        // logs every call.
        if (count == 0) {
            VirtualLog.info(TAG, "onFrame content=" + content);
        }
        count++;
        if (count >= COUNT_LIMIT) {
            count = 0;
        }
    }

    public void setFrameLimit(int limit) {
        COUNT_LIMIT = limit;
    }
}
