/*
 * Outcome of an enqueued NSCall: a response, a failure, or cancellation.
 */
package com.dallevex.mtp.hyns;

public interface NSCallback<T> {
    void onResponse(NSResponse<T> response);

    void onError(NSException e);

    void onCancelled();
}
