/*
 * Runs on the render thread and owns all GL state: the EGL context and window surface, an OES
 * texture whose SurfaceTexture receives decoded frames, the alpha-video and 2D/external drawers,
 * the cover manager and the current VideoDecoder. Commands arrive as Messages from
 * AlphaVideoPlayer and are dispatched in handleMessage. Each decoded frame arrives through
 * onFrameAvailable and is drawn with the covers on top, and decode end clears the surface and
 * notifies the listener. WHAT_INIT must be handled before playback can start, and release() is
 * called by RenderThread after the looper quits, not from a message.
 */
package com.dallevex.anchor.alphavideo.player;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.anchor.alphavideo.cover.CoverData;
import com.dallevex.anchor.alphavideo.cover.CoverManager;
import com.dallevex.anchor.alphavideo.cover.IVideoCover;
import com.dallevex.anchor.alphavideo.decode.DecodeCallback;
import com.dallevex.anchor.alphavideo.decode.SpeedControlCallback;
import com.dallevex.anchor.alphavideo.decode.VideoDecoder;
import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.alphavideo.utils.FpsCounter;
import com.dallevex.anchor.alphavideo.utils.TagConst;
import com.dallevex.anchor.gles.AlphaVideoProgram;
import com.dallevex.anchor.gles.EglCore;
import com.dallevex.anchor.gles.FullFrameRect;
import com.dallevex.anchor.gles.GlHelper;
import com.dallevex.anchor.gles.Texture2dProgram;
import com.dallevex.anchor.gles.WindowSurface;

import java.io.File;
import java.io.IOException;
import java.nio.FloatBuffer;

/**
 * 渲染Handler，所有收到的消息，均在RenderThread处理
 */
class RenderHandler extends Handler implements SurfaceTexture.OnFrameAvailableListener, DecodeCallback {
    private static final String TAG = TagConst.parentTag("RenderHandler");
    /**
     * Read once when the class loads, so ALog.setEnableDebug affects per-frame logging only if
     * called before that.
     */
    private static final boolean LOGGING = ALog.enableDebug();

    /**
     * Message codes shared with AlphaVideoPlayer; each sender must place its payload where the
     * matching case below reads it.
     */
    static final int WHAT_INIT = 0;
    static final int WHAT_RELEASE = 1;
    static final int WHAT_SET_PLAYER_LISTENER = 2;
    static final int WHAT_START_PLAY = 3;
    static final int WHAT_STOP_PLAY = 4;
    static final int WHAT_UPDATE_SURFACE_SIZE = 5;
    static final int WHAT_SET_LOOP_COUNT = 6;
    static final int WHAT_ADD_VIDEO_COVER = 7;
    static final int WHAT_UPDATE_VIDEO_COVER = 8;
    static final int WHAT_REMOVE_VIDEO_COVER = 9;

    private AlphaVideoProgram mDrawer;
    private FullFrameRect mDrawer2d;
    private FullFrameRect mDrawerExt;
    private EglCore mEglCore;
    private WindowSurface mEglSurface;
    // 默认是YFlip Transform.
    private final static float[] mTransform = GlHelper.Y_FLIP_TRANSFORM;
    // 由于是左右各一半的alpha video，所以我们只需要使用一半的纹理即可。
    private FloatBuffer mTextureBuffer;
    /**
     * Touched only on this thread; set by WHAT_SET_PLAYER_LISTENER and cleared in release().
     */
    private PlayerListener mPlayerListener;
    // cover
    private CoverManager mCoverManager = new CoverManager();

    // 从mediaCodec中获取渲染数据的SurfaceTexture
    private SurfaceTexture mOesSurfaceTexture;
    // OES纹理ID，用于渲染Video的
    private int mOesTextureId = -1;
    /**
     * Zero until WHAT_UPDATE_SURFACE_SIZE arrives; frames are dropped while either value is zero.
     */
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;
    private VideoDecoder mVideoDecoder;
    /**
     * Copied into each new decoder in startPlay.
     */
    private int mLoopCount = 1;

    private FpsCounter mFpsCounter = new FpsCounter(TAG);

    /**
     * Volatile because onDecodeEnd may read it off this thread; true from init until WHAT_RELEASE.
     */
    private volatile boolean mLooperValid = false;

    RenderHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case WHAT_INIT:
                init((Surface) msg.obj);
                break;
            case WHAT_RELEASE:
                // Stops frame callbacks and onDecodeEnd posting before the looper goes away; the
                // resources themselves are freed later by RenderThread through release().
                dealInvalidMessageQueue();
                // 退出Looper，使渲染线程结束
                Looper.myLooper().quit();
                break;
            case WHAT_SET_PLAYER_LISTENER:
                setPlayerListener((PlayerListener) msg.obj);
                break;
            case WHAT_START_PLAY:
                Object[] obj = (Object[]) msg.obj;
                startPlay((String) obj[0], (VideoCallback) obj[1]);
                break;
            case WHAT_STOP_PLAY:
                stopPlay();
                break;
            case WHAT_UPDATE_SURFACE_SIZE:
                updateSurfaceSize(msg.arg1, msg.arg2);
                break;
            case WHAT_SET_LOOP_COUNT:
                // Loop count and the remove position come boxed in obj, not in arg1.
                setLoopCount((int) msg.obj);
                break;
            case WHAT_ADD_VIDEO_COVER:
                addVideoCover(msg.arg1, (IVideoCover) msg.obj);
                break;
            case WHAT_UPDATE_VIDEO_COVER:
                updateVideoCover(msg.arg1, (CoverData) msg.obj);
                break;
            case WHAT_REMOVE_VIDEO_COVER:
                removeVideoCover((int) msg.obj);
                break;
            default:
                break;
        }

    }

    /**
     * 在渲染线程中初始化相关资源
     */
    private void init(Surface surface) {
        ALog.i(TAG, "init");
        // initEgl makes the window surface current, which the texture creation on the next line
        // needs.
        initEgl(surface);
        mOesTextureId = GlHelper.createOESTextureId();
        mOesSurfaceTexture = new SurfaceTexture(mOesTextureId);
        mOesSurfaceTexture.setOnFrameAvailableListener(this);
        // From here on, onDecodeEnd may post work to this thread.
        mLooperValid = true;
    }

    private void setPlayerListener(PlayerListener playerListener) {
        this.mPlayerListener = playerListener;
    }

    private void startPlay(String filePath, VideoCallback videoCallback) {
        // Null means WHAT_INIT has not been handled yet; reported as error 3.
        if (mOesSurfaceTexture == null) {
            ALog.e(TAG, "no gl context");
            if (mPlayerListener != null) {
                mPlayerListener.onPlayerError(3);
            }
            return;
        }
        File videoFile = new File(filePath);
        // A missing file is error 1, the same code as an IOException from the decoder below.
        if (!videoFile.exists()) {
            ALog.e(TAG, "filePath is not exist");
            if (mPlayerListener != null) {
                mPlayerListener.onPlayerError(1);
            }
            return;
        }
        ALog.i(TAG, "startPlay, filePath=%s", filePath);
        // Any previous decoder is stopped before a new one targets the same SurfaceTexture.
        stopPlay();
        // A fresh Surface wraps the shared SurfaceTexture, so decoded frames land in mOesTextureId
        // and trigger onFrameAvailable.
        Surface surface = new Surface(mOesSurfaceTexture);
        SpeedControlCallback speedControlCallback = new SpeedControlCallback();
        try {
            mVideoDecoder = new VideoDecoder(videoFile, surface, speedControlCallback, this);
        } catch (IOException | RuntimeException e) {
            ALog.e(TAG, "startPlay, unable to play video, e=" + e);
            surface.release();
            // IOException maps to error 1 and any RuntimeException to error 2; mVideoDecoder stays
            // null from the stopPlay above.
            if (e instanceof IOException) {
                if (mPlayerListener != null) {
                    mPlayerListener.onPlayerError(1);
                }
            } else {
                if (mPlayerListener != null) {
                    mPlayerListener.onPlayerError(2);
                }
            }
            return;
        }
        if (videoCallback != null) {
            // Reported on this thread before decoding starts, so the caller learns the video
            // dimensions up front.
            videoCallback.onVideoSize(mVideoDecoder.getVideoWidth(), mVideoDecoder.getVideoHeight());
        }
        mVideoDecoder.setLoopCount(mLoopCount);
        mVideoDecoder.start();
    }

    private void stopPlay() {
        ALog.i(TAG, "stopPlay");
        // Does nothing when no decoder exists, so startPlay and release can call it
        // unconditionally.
        if (mVideoDecoder != null) {
            mVideoDecoder.stop();
            mVideoDecoder = null;
        }
    }

    private void updateSurfaceSize(int width, int height) {
        ALog.i(TAG, "updateSurfaceSize, width=%d, height=%d", width, height);
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    private void setLoopCount(int loopCount) {
        ALog.i(TAG, "setLoopCount, loopCount=" + loopCount);
        // Only decoders created later see it.
        mLoopCount = loopCount;
    }

    private void addVideoCover(int position, IVideoCover coverProvider) {
        // Cover calls pass straight to CoverManager, whose covers are drawn after the video on
        // every frame.
        mCoverManager.add(position, coverProvider);
    }

    private void updateVideoCover(int position, CoverData coverData) {
        mCoverManager.update(position, coverData);
    }

    private void removeVideoCover(int position) {
        mCoverManager.remove(position);
    }

    /**
     * 释放渲染线程资源
     */
    public void release() {
        // Runs on the render thread from RenderThread's finally block after the looper stops. The
        // decoder is stopped first so no new frames arrive, drawers, SurfaceTexture and texture
        // are freed while the context still exists, and the EGL context goes last.
        ALog.i(TAG, "release");
        mPlayerListener = null;
        stopPlay();
        mCoverManager.removeAll();
        if (mDrawer != null) {
            mDrawer.release();
            mDrawer = null;
        }
        if (mDrawer2d != null) {
            mDrawer2d.release(false);
            mDrawer2d = null;
        }
        if (mDrawerExt != null) {
            mDrawerExt.release(false);
            mDrawerExt = null;
        }
        if (mOesSurfaceTexture != null) {
            mOesSurfaceTexture.release();
            mOesSurfaceTexture = null;
        }
        if (mOesTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{mOesTextureId}, 0);
            mOesTextureId = -1;
        }
        if (mEglCore != null) {
            // Detaches the context from this thread before the window surface and the context are
            // destroyed.
            mEglCore.makeNothingCurrent();
            if (mEglSurface != null) {
                mEglSurface.release();
                mEglSurface = null;
            }
            mEglCore.release();
            mEglCore = null;
        }
    }

    private void dealInvalidMessageQueue() {
        ALog.i(TAG, "dealInvalidMessageQueue");
        // Makes onDecodeEnd stop posting once shutdown has begun.
        mLooperValid = false;
        if (mOesSurfaceTexture != null) {
            // 不再接收新的帧回调
            mOesSurfaceTexture.setOnFrameAvailableListener(null);
        }
    }

    private void initEgl(Surface surface) {
        // Keeps a second WHAT_INIT from creating another context.
        if (mEglCore != null) {
            ALog.e(TAG, "initEgl, mEglCore is exist.");
            return;
        }
        ALog.i(TAG, "initEgl");
        mEglCore = new EglCore();
        mEglSurface = new WindowSurface(mEglCore, surface, false);
        // The context must be current before any program or texture is created below.
        mEglSurface.makeCurrent();
        mDrawer = new AlphaVideoProgram();
        // Y翻转后的右半部分纹理视图。
        mTextureBuffer = GlHelper.textureBuffer(0.5f, 0f, 1f, 1f);
        // Both drawers are handed to CoverManager.draw for the covers.
        mDrawer2d = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        mDrawerExt = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        // Delivered here because AlphaVideoPlayer queues the listener message ahead of WHAT_INIT.
        if (mPlayerListener != null) {
            mPlayerListener.onPlayerPrepare();
        }
    }

    /**
     * 收到了来自Media的一帧可以渲染的数据。
     */
    @Override
    public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        // The SurfaceTexture may call back on another thread; the frame is then reposted so GL
        // calls run only on the looper thread that holds the context.
        if (getLooper() != Looper.myLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    onFrameAvailableImpl(surfaceTexture);
                }
            });
        } else {
            onFrameAvailableImpl(surfaceTexture);
        }
    }

    private void onFrameAvailableImpl(SurfaceTexture surfaceTexture) {
        // Ignores any SurfaceTexture other than the one created in init.
        if (surfaceTexture != mOesSurfaceTexture) {
            ALog.e(TAG, "surfaceTexture != mOesSurfaceTexture");
            return;
        }
        // Returns before updateTexImage, so no frame is latched until a size is known.
        if (mSurfaceWidth == 0 || mSurfaceHeight == 0) {
            ALog.e(TAG, "mSurfaceWidth or mSurfaceWidth  is 0");
            return;
        }
        if (LOGGING) {
            ALog.i(TAG, "onFrameAvailableImpl");
        }
        // Latches the newest decoded frame into mOesTextureId.
        surfaceTexture.updateTexImage();
        mFpsCounter.addFrame();
        mEglSurface.makeCurrent();
        // 清空画布
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // Clearing to zero colour and zero alpha each frame keeps the previous frame from showing
        // where the new one draws nothing opaque.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // 始终渲染到屏幕上
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        // The alpha-video program samples the OES texture through mTextureBuffer and the shared
        // Y-flip transform.
        mDrawer.draw(mOesTextureId, mTextureBuffer, mTransform);
        // 画图标
        mCoverManager.draw(mDrawer2d, mDrawerExt, mSurfaceWidth, mSurfaceHeight);
        // Presents the frame, with the covers drawn just before it on top of the video.
        mEglSurface.swapBuffers();
    }

    /**
     * Used at decode end so the last frame does not stay on screen; does nothing before initEgl.
     */
    private void clearSurface() {
        if (mEglSurface == null) {
            ALog.i(TAG, "clearSurface, mEglSurface == null");
            return;
        }
        ALog.i(TAG, "clearSurface");
        mEglSurface.makeCurrent();
        // 清空画布
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        mEglSurface.swapBuffers();
    }

    @Override
    public void onDecodeEnd() {
        // After WHAT_RELEASE the looper is quitting, so no work is posted.
        if (!mLooperValid) {
            ALog.e(TAG, "onDecodeEnd, RenderThread has stop.");
            return;
        }
        // Clearing and the end callback run on the render thread, where the EGL context and
        // listener live.
        post(new Runnable() {
            @Override
            public void run() {
                ALog.i(TAG, "onDecodeEnd");
                clearSurface();
                if (mPlayerListener != null) {
                    mPlayerListener.onPlayerEnd();
                }
            }
        });

    }
}
