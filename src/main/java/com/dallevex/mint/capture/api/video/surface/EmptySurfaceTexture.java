/*
 * Gives a camera an output SurfaceTexture backed by a fresh OES texture, without drawing its
 * frames anywhere. start creates the texture and the SurfaceTexture, and updateSize sets the
 * buffer size the producer writes. getSurface or setCamera1Preview then hand that texture to a
 * producer. No frame listener is registered, so this class never latches images. stop frees both
 * objects and must run on the thread that holds the GL context start used.
 */
package com.dallevex.mint.capture.api.video.surface;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.view.Surface;

import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.logutils.MintLog;

import java.io.IOException;

public class EmptySurfaceTexture extends ISurface {
    public static final String TAG = "EmptySurfaceTexture";
    private int mTextureId = -1;
    private SurfaceTexture mSurfaceTexture;

    @Override
    public void start(SurfaceConfig config) {
        // Needs a current GL context on this thread, because the texture id comes from GL.
        mTextureId = OpenGlUtils.createOESTextureId();
        mSurfaceTexture = new SurfaceTexture(mTextureId);
    }

    @Override
    public void updateSize(int w, int h) {
        if (mSurfaceTexture == null) {
            MintLog.error(TAG, "mSurfaceTexture == null");
            return;
        }
        MintLog.info(TAG, "updateSize width=%d, height=%d", w, h);
        mSurfaceTexture.setDefaultBufferSize(w, h);
    }

    @Override
    public void stop() {
        // The -1 sentinel makes a repeated stop skip the delete.
        if (mTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = -1;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.detachFromGLContext();
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }


    @Override
    public Surface getSurface() {
        return new Surface(mSurfaceTexture);
    }

    @Override
    public Class getOutputClass() {
        return SurfaceTexture.class;
    }

    @Override
    public void setCamera1Preview(Camera camera) {
        if (camera != null) {
            try {
                camera.setPreviewTexture(mSurfaceTexture);
            } catch (IOException e) {
                MintLog.error(TAG, "setCamera1Preview IOException e=%s", e.toString());
                e.printStackTrace();
            }
        } else {
            MintLog.error(TAG, "setCamera1Preview camera == null");
        }
    }
}
