package com.duowan.live.webp;

import android.graphics.Bitmap;

/**
 * Callbacks of a webp animation: the decoder thread reports the start, each decoded frame and
 * the end; the views report loading.
 */
public interface Listener {
    void onData(Bitmap bitmap);

    void onLoadSuccess(int frame, int totalTime);

    void onLoadFail();

    void onStart(int maxProgress);

    void onWebpAnimationEnd();
}
