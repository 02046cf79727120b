/*
 * Stand-in for the feedback SDK: told whether the SDK has started.
 */
package com.dallevex.mtp.feedback.api;

public interface IFeedbackInitListener {
    void onInitResult(boolean success);
}
