/*
 * Stand-in for the feedback SDK: what the app hands in for each feedback.
 */
package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.feedback.api.IGetLog;

public class FeedbackTransfer {

    private static final FeedbackTransfer sInstance = new FeedbackTransfer();
    private volatile IGetLog mCustomLogs;

    public static FeedbackTransfer getInstance() {
        return sInstance;
    }

    public void setCustomLogs(IGetLog customLogs) {
        mCustomLogs = customLogs;
    }

    public IGetLog getCustomLogs() {
        return mCustomLogs;
    }
}
