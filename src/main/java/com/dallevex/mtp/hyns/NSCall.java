package com.dallevex.mtp.hyns;

/**
 * One call of an NS api method: sent when enqueued (answer on a network thread) or executed.
 */
public interface NSCall<T> {
    void enqueue(NSCallback<T> callback);

    /** The call with these settings (channel, time-out, retries) for this call only. */
    void enqueue(NSCallback<T> callback, NSSettings settings);

    NSResponse<T> execute() throws NSException;
}
