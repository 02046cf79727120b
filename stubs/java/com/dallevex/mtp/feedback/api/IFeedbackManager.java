/*
 * Stand-in for the feedback SDK: sending one feedback.
 */
package com.dallevex.mtp.feedback.api;

public interface IFeedbackManager {

    void init(IFeedbackInitListener listener);

    /**
     * @param logType  what is attached: "log" for the app's log files
     * @param filePath a further file to attach (a zip of pictures), or ""
     */
    void sendFeedback(String description, String contact, String logType, String filePath, IProgressListener listener);
}
