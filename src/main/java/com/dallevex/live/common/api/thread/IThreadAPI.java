package com.dallevex.live.common.api.thread;

/**
 * Runs work off the main thread.
 */
public interface IThreadAPI {

    void executorAsync(Runnable runnable);
}
