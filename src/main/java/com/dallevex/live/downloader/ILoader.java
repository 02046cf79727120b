package com.dallevex.live.downloader;

/**
 * A download job that can be queued, cancelled and asked how far it got (0 to 100).
 */
public interface ILoader {

    float getProgress();

    boolean isSuccess();

    boolean isProcessing();

    void cancel();

    void queue();
}
