// Stand-in for the retry library the comet SDK uses, which is not served.
package com.velvator.android.mega.retry;

/** Thrown when the stop strategy ends the retries; the cause is the last attempt's exception. */
public class RetryException extends Exception {
    private final int mNumberOfFailedAttempts;

    public RetryException(int numberOfFailedAttempts, Throwable lastFailure) {
        super("Retrying failed to complete successfully after " + numberOfFailedAttempts + " attempts.", lastFailure);
        mNumberOfFailedAttempts = numberOfFailedAttempts;
    }

    public int getNumberOfFailedAttempts() {
        return mNumberOfFailedAttempts;
    }
}
