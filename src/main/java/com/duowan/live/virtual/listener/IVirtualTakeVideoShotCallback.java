package com.duowan.live.virtual.listener;

import android.graphics.Bitmap;

/**
 * Receives the frame that a video shot request took.
 */
public interface IVirtualTakeVideoShotCallback {
    void onTakeVideoShotCallback(Bitmap bmp);
}
