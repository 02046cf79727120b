// Stand-in for the retry library the comet SDK uses, which is not served.
package com.velvator.android.mega.retry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RetryerBuilder<V> {
    private StopStrategy mStopStrategy = StopStrategies.stopAfterAttempt(1);
    private WaitStrategy mWaitStrategy = WaitStrategies.fixedWait(0, TimeUnit.MILLISECONDS);
    private final List<Class<? extends Throwable>> mRetryOn = new ArrayList<>();

    public static <V> RetryerBuilder<V> newBuilder() {
        return new RetryerBuilder<>();
    }

    public RetryerBuilder<V> withWaitStrategy(WaitStrategy waitStrategy) {
        mWaitStrategy = waitStrategy;
        return this;
    }

    public RetryerBuilder<V> withStopStrategy(StopStrategy stopStrategy) {
        mStopStrategy = stopStrategy;
        return this;
    }

    public RetryerBuilder<V> retryIfExceptionOfType(Class<? extends Throwable> exceptionClass) {
        mRetryOn.add(exceptionClass);
        return this;
    }

    public Retryer<V> build() {
        return new Retryer<>(mStopStrategy, mWaitStrategy, mRetryOn);
    }
}
