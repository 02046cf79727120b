// Stand-in for the retry library the comet SDK uses, which is not served.
package com.velvator.android.mega.retry;

public interface WaitStrategy {
    long computeSleepTime(int failedAttempts);
}
