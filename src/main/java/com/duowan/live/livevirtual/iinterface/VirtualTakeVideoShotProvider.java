/*
 * Requests a video frame capture of the given size and region, with the result going to the
 * callback.
 */
package com.duowan.live.livevirtual.iinterface;

import android.graphics.RectF;

import com.duowan.live.virtual.listener.IVirtualTakeVideoShotCallback;

public interface VirtualTakeVideoShotProvider {

    void requestTakeVideoShot(long time, int width, int height, RectF region, IVirtualTakeVideoShotCallback callback);

}
