/*
 * Declares the operations a linked stream processor offers, without implementing them: keyed start
 * and update with a frame size, stop, key/value commands, two ways of feeding frame data (a
 * surface handle with pixel format, or a texture with plane strides, offsets and bytes), a draw
 * hook that takes crop rectangles, and setters for a script callback and detection timing.
 */
package com.dallevex.mint.client.base.video.link;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.filter.api.beatuty.BkLuaCallback;

public interface ILinkStreamProcess {
    void start(String key, int width, int height);

    void update(String key, int width, int height);

    void stop();

    void pushCommand(String key, String value);

    void setHardData(long surface, int width, int height, int pixelFormat, int mode, int cameraId, String key);

    void setSoftData(long textureId, int width, int height, int textureMode, int[] strides, int[] offsets, byte[] data, String key);

    void onDraw(FullFrameRect drawer, FrameData frameData, Rect rect, RectF lastCropRect, RectF currentCropRect);

    void setLuaCallback(BkLuaCallback luaCallback);

    void drawInSilentRenderMode();

    void setAIDetectWhenTime(boolean isFront);
}
