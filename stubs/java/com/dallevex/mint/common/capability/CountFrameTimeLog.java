/*
 * Stand-in for the media engine's frame time log.
 */
package com.dallevex.mint.common.capability;

import com.dallevex.mint.common.logutils.TimeLog;

public class CountFrameTimeLog extends TimeLog {
    public CountFrameTimeLog(String tag, long intervalMs) {
        super(tag, intervalMs);
    }
}
