// Stand-in for the retry library the comet SDK uses, which is not served.
package com.velvator.android.mega.retry;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/** Calls a task until it succeeds, throws an exception not retried on, or the stop strategy ends it. */
public final class Retryer<V> {
    private final StopStrategy mStopStrategy;
    private final WaitStrategy mWaitStrategy;
    private final List<Class<? extends Throwable>> mRetryOn;

    Retryer(StopStrategy stopStrategy, WaitStrategy waitStrategy, List<Class<? extends Throwable>> retryOn) {
        mStopStrategy = stopStrategy;
        mWaitStrategy = waitStrategy;
        mRetryOn = retryOn;
    }

    public V call(Callable<V> callable) throws ExecutionException, RetryException {
        for (int attempt = 1; ; attempt++) {
            try {
                return callable.call();
            } catch (Throwable t) {
                if (!isRetried(t)) {
                    throw new ExecutionException(t);
                }
                if (mStopStrategy.shouldStop(attempt)) {
                    throw new RetryException(attempt, t);
                }
                try {
                    Thread.sleep(mWaitStrategy.computeSleepTime(attempt));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new RetryException(attempt, t);
                }
            }
        }
    }

    private boolean isRetried(Throwable t) {
        for (Class<? extends Throwable> type : mRetryOn) {
            if (type.isInstance(t)) {
                return true;
            }
        }
        return false;
    }
}
