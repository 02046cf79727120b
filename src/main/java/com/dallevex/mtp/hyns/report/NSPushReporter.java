/*
 * Deduplicates push ids process-wide through one shared synchronized set: the first check of an id
 * returns true, later checks return false, and id 0 never returns true.
 */
package com.dallevex.mtp.hyns.report;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Which pushes to report: each push id once.
 */
public class NSPushReporter {
    private static final NSPushReporter sInstance = new NSPushReporter();
    private final Set<Long> mReported = Collections.synchronizedSet(new HashSet<>());

    public static NSPushReporter getInstance() {
        return sInstance;
    }

    public boolean isNeedReport(long msgId) {
        return msgId != 0 && mReported.add(msgId);
    }
}
