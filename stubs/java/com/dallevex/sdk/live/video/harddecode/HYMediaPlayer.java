/*
 * Stand-in for the live media SDK's media player callbacks.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.graphics.Bitmap;

/**
 * Holds only listener interfaces for screenshot, video size and SEI callbacks.
 */
public class HYMediaPlayer {

    public interface OnScreenshotListener {
        void onScreenshot(Bitmap bitmap);
    }

    public interface OnVideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }

    public interface OnSeiDataListener {
        void onSeiData(byte[] seiData, int seiDataLen, int ptsFlag, int pad0, int pad1);

        void onSeiDataAndType(byte[] seiData, int seiDataLen, int type, int pad0, int pad1);

        void onSeiDataEx(byte[] seiData);
    }
}
