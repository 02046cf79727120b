// Stand-in for the retry library the comet SDK uses, which is not served.
package com.velvator.android.mega.retry;

import java.util.concurrent.TimeUnit;

public final class WaitStrategies {
    public static WaitStrategy fixedWait(long sleepTime, TimeUnit timeUnit) {
        final long millis = timeUnit.toMillis(sleepTime);
        return new WaitStrategy() {
            @Override
            public long computeSleepTime(int failedAttempts) {
                return millis;
            }
        };
    }
}
