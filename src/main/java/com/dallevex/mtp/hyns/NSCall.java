package com.dallevex.mtp.hyns;

/**
 * One call of an NS api method: sent when enqueued (answer on a network thread) or executed.
 */
public interface NSCall<T> {
    void enqueue(NSCallback<T> callback);

    NSResponse<T> execute() throws NSException;
}
