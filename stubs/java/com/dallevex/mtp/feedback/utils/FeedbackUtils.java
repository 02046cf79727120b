/*
 * Stand-in for the feedback SDK: where the log files that feedback sends are (the app's log folder).
 */
package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.logwrapper.KLog;

public class FeedbackUtils {

    public static String getLogDirectory() {
        return KLog.getLogPath();
    }
}
