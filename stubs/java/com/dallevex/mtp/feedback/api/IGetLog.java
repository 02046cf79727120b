/*
 * Stand-in for the feedback SDK: further log files the app wants sent with each feedback.
 */
package com.dallevex.mtp.feedback.api;

import java.util.List;

public interface IGetLog {
    List<String> getCustomFiles();
}
