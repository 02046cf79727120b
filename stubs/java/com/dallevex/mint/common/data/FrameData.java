/*
 * Stand-in for the media engine's video frame: a texture with its transform, size and time.
 */
package com.dallevex.mint.common.data;

import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.gles.FullFrameRect;

import android.opengl.GLES11Ext;

public class FrameData {
    public int textureId;
    public int textureTarget;
    public int frameBufferId;
    public int width;
    public int height;
    public float[] transform;
    public long timestamp;
    public int frameId;
    public int enableDetectFlg;
    public boolean isDualCameraMode;
    public boolean isExtra;
    public VideoCollect videoCollect;
    public IDetectResultInfoWrapper detectResultInfoWrapper;

    public FrameData() {
    }

    public FrameData(int textureId, int textureTarget, int width, int height, float[] transform, long timestamp) {
        this.textureId = textureId;
        this.textureTarget = textureTarget;
        this.width = width;
        this.height = height;
        this.transform = transform;
        this.timestamp = timestamp;
    }

    /** The drawer for this frame's texture: the external one for camera (OES) textures. */
    public FullFrameRect drawer(FullFrameRect drawExt, FullFrameRect draw2d) {
        return textureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES ? drawExt : draw2d;
    }
}
