/*
 * Turns camera frames delivered into an OES SurfaceTexture into a 2D texture of fixed output size
 * and sends each one downstream as FrameData. start runs on a thread that has a Looper and a
 * current GL context. It creates the OES texture, the SurfaceTexture, a Handler for that thread
 * and an offscreen framebuffer. Each frame is handled on that thread: the image is latched, drawn
 * through drawExt into the framebuffer within the viewport that updateSize computed, and passed to
 * the listener. stop clears the handler and the config before releasing the GL objects.
 */
package com.dallevex.mint.capture.api.video.surface;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.draw.DrawUtil;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;
import com.duowan.live.one.util.SystemUI;

import java.io.IOException;

public class SurfaceTextureImpl extends ISurface implements SurfaceTexture.OnFrameAvailableListener {
    public static final String TAG = "SurfaceTextureImpl";
    /**
     * Bound to the looper of the thread that called start; it is null after stop, which makes
     * onFrameAvailable drop frames.
     */
    private Handler mHandler;

    private SurfaceTexture mSurfaceTexture;
    private SurfaceConfig mConfig;

    private int mOESTextureId = -1;
    private int m2DTextureId = -1;
    private int m2DFrameBufferId = -1;

    private int mSrcWidth = 0;
    private int mSrcHeight = 0;
    /**
     * Target size taken from SurfaceConfig; it is also the size of the 2D texture and of every
     * FrameData.
     */
    private int mOutputWidth = 0;
    private int mOutputHeight = 0;

    private Rect mViewPortRect;
    /**
     * Defaults to true, so on a portrait device the camera buffer's width and height are swapped
     * unless a caller turns this off.
     */
    private boolean mNeedSwitchSizeForCamera = true;

    @Override
    public void start(SurfaceConfig config) {
        this.mConfig = config;
        if (this.mConfig != null) {
            mOutputWidth = mConfig.width;
            mOutputHeight = mConfig.height;
        }
        // new Handler() takes the current thread's Looper and throws if the thread has none, so
        // start must be called on a looper thread that also owns the GL context.
        mHandler = new Handler();
        mOESTextureId = OpenGlUtils.createOESTextureId();
        mSurfaceTexture = new SurfaceTexture(mOESTextureId);
        mSurfaceTexture.setOnFrameAvailableListener(this);
        initFrameBuffer();
    }

    public void setNeedSwitchSizeForCamera(boolean needSwitchSizeForCamera) {
        this.mNeedSwitchSizeForCamera = needSwitchSizeForCamera;
    }

    @Override
    public void updateSize(int w, int h) {
        if (mSurfaceTexture == null) {
            MintLog.error(TAG, "mSurfaceTexture == null");
            return;
        }
        // A zero output size means start had no config; the method then returns without changing
        // anything, including the buffer size.
        if (mOutputWidth == 0 || mOutputHeight == 0) {
            MintLog.error(TAG, "mOutputWidth == 0 || mOutputHeight == 0");
            return;
        }
        mSurfaceTexture.setDefaultBufferSize(w, h);
        Context context = null;
        if (mConfig.weakContext != null) {
            context = mConfig.weakContext.get();
        }
        boolean isSwap = false;
        boolean isPortrait = SystemUI.isPortrait(context);
        //竖屏且需要时交换宽高
        if (mNeedSwitchSizeForCamera && isPortrait) {
            isSwap = true;
        }
        // Example: a 1280 by 720 buffer on a portrait device with the flag set gives a source size
        // of 720 by 1280.
        mSrcWidth = isSwap ? h : w;
        mSrcHeight = isSwap ? w : h;
        // DrawUtil computes a rectangle from the output and source sizes, and draw4Fix later
        // applies it as the viewport when rendering into the framebuffer.
        mViewPortRect = DrawUtil.calculateViewport(mOutputWidth, mOutputHeight, mSrcWidth, mSrcHeight, 6, null);
        MintLog.info(TAG, "glViewport needSwitchSize=%b,textureWidth=%d,textureHeight=%d,x=%d, y=%d,w=%d, h=%d, isPortrait=%b, context="+context,
                isSwap, mSrcWidth, mSrcHeight, mViewPortRect.left, mViewPortRect.top, mViewPortRect.width(),
                mViewPortRect.height(), isPortrait);
    }

    @Override
    public void stop() {
        // Clearing the handler first makes new frame signals return early, and clearing the config
        // makes draw4Fix return without drawing.
        mHandler = null;
        mConfig = null;
        // Any GL or release failure is logged, so stop returns normally instead of throwing.
        try {
            if (mSurfaceTexture != null) {
                mSurfaceTexture.detachFromGLContext();
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }
            mOESTextureId = GlHelper.deleteTexture(mOESTextureId);
            destroyFrameBuffer();
        } catch (Exception e) {
            MintLog.error(TAG, e);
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

    private boolean isEglThread() {
        return mHandler != null && mHandler.getLooper() == Looper.myLooper();
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        if (!mValid) {
            MintLog.error(TAG, "onFrameAvailable !mValid");
            return;
        }
        if (mHandler == null) {
            MintLog.error(TAG, "onFrameAvailable mHandler == null");
            return;
        }
        if (isEglThread()) {
            onFrameAvailableImpl(surfaceTexture);
        } else {
            // SurfaceTexture can signal on another thread, so the work moves to the GL thread
            // where the texture is attached.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFrameAvailableImpl(surfaceTexture);
                }
            });
        }
    }

    private void onFrameAvailableImpl(SurfaceTexture surfaceTexture) {
        // A runnable posted before stop can still run afterwards; the null check and the identity
        // check skip it once the texture has been released or replaced by a later start.
        if (mSurfaceTexture == null) {
            MintLog.error(TAG, "onFrameAvailable mSurfaceTexture == null");
            return;
        } else if (mSurfaceTexture != surfaceTexture) {
            MintLog.error(TAG, "onFrameAvailable mSurfaceTexture != surfaceTexture");
            return;
        }

        if (mListener != null) {
            // Called before updateTexImage, which must run while the texture's GL context is
            // current.
            mListener.makePreviewCurrent();
        }
        try {
            mSurfaceTexture.updateTexImage();
            float[] transform;
            // A transform set on the base class overrides the one the SurfaceTexture reports for
            // this frame; the array is sized like GlUtil.IDENTITY_MATRIX.
            if (mTransform == null) {
                transform = new float[GlUtil.IDENTITY_MATRIX.length];
                mSurfaceTexture.getTransformMatrix(transform);
            } else {
                transform = mTransform;
            }
            //3、回调数据
            long timestamp = System.nanoTime();
            if (mListener != null) {
                //4、fix要绘制到2D纹理
                int textureId = draw4Fix(transform);
                //5.通知后续流水线
                FrameData frameData = new FrameData(textureId, GLES20.GL_TEXTURE_2D, mOutputWidth, mOutputHeight, GlHelper.newIdentityTransform(), timestamp);
                frameData.frameBufferId = m2DFrameBufferId;
                VideoCollect videoCollect = new VideoCollect();
                videoCollect.captureTs = SystemClock.uptimeMillis();
                frameData.videoCollect = videoCollect;
                mListener.onFrameAvailable(frameData);
            }
        } catch (Exception e) {
            MintLog.error(TAG, e);
        }
    }

    private int draw4Fix(float[] transform) {
        if (mConfig == null) {
            MintLog.error(TAG, "drawToTextureId, config is null");
            return -1;
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m2DFrameBufferId);
        // Until updateSize has run there is no rectangle, so whatever viewport is currently set
        // stays in effect.
        if (mViewPortRect != null) {
            GLES20.glViewport(mViewPortRect.left, mViewPortRect.top, mViewPortRect.width(), mViewPortRect.height());
        }
        //绘制纹理，到2D纹理
        mConfig.drawExt.drawFrame(mOESTextureId, GlUtil.IDENTITY_MATRIX, transform);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return m2DTextureId;
    }

    private void initFrameBuffer() {
        // If either id is already set the framebuffer exists, so a second call creates nothing.
        if (m2DTextureId != -1 || m2DFrameBufferId != -1) {
            return;
        }
        //1、创建FBO、FBOTexture
        m2DTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, mOutputWidth, mOutputHeight);
        m2DFrameBufferId = GlHelper.createFrameBuffer();
        //2、绑定Texture到FrameBuffer
        GlHelper.bindFrameBufferWidthTexture(GLES20.GL_FRAMEBUFFER, m2DFrameBufferId, GLES20.GL_TEXTURE_2D, m2DTextureId);
    }

    private void destroyFrameBuffer() {
        m2DTextureId = GlHelper.deleteTexture(m2DTextureId);
        GlUtil.checkGlError("SurfaceTextureImpl stop deleteTexture");
        m2DFrameBufferId = GlHelper.deleteFrameBuffer(m2DFrameBufferId);
        GlUtil.checkGlError("SurfaceTextureImpl stop deleteFrameBuffer");
    }
}
