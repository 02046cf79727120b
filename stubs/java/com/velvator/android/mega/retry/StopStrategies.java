// Stand-in for the retry library the comet SDK uses, which is not served.
package com.velvator.android.mega.retry;

public final class StopStrategies {
    public static StopStrategy stopAfterAttempt(final int attemptNumber) {
        return new StopStrategy() {
            @Override
            public boolean shouldStop(int failedAttempts) {
                return failedAttempts >= attemptNumber;
            }
        };
    }
}
