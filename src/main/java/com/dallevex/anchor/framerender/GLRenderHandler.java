/*
 * Runs on the render thread's Looper and turns each message into work on one EGL context.
 * WHAT_INIT builds the context, a window surface and two full-frame drawers, one for 2D textures
 * and one for external textures. The render-object messages add, update or remove entries in a
 * RenderManager. Drawing is a chain of WHAT_RUN messages: each frame queues the next one 1000 /
 * fps ms ahead, then clears, draws the objects that need a refresh and swaps. The chain stops when
 * isRendering is cleared, and any object update starts it again. WHAT_RELEASE quits the looper,
 * and the GL teardown in release() is called by GLRenderThread after the loop ends.
 */
package com.dallevex.anchor.framerender;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.anchor.gles.EglCore;
import com.dallevex.anchor.gles.FullFrameRect;
import com.dallevex.anchor.gles.GlHelper;
import com.dallevex.anchor.gles.Texture2dProgram;
import com.dallevex.anchor.gles.WindowSurface;
import com.dallevex.anchor.render.RenderData;
import com.dallevex.anchor.render.RenderObject;
import com.dallevex.anchor.render.log.RenderLog;

/**
 * Handler for GLRenderThread. Used to send message to EGL thread to perform
 * rendering.
 */
public class GLRenderHandler extends Handler {
    private static final String TAG = "GLRenderHandler";
    private static final int DEFAULT_FPS = 30;
    
    private static final boolean LOGGING = RenderLog.enableDebug();

    public static final int WHAT_INIT                    = 0;
    public static final int WHAT_RELEASE                 = 1;
    public static final int WHAT_START_PLAY              = 3;
    public static final int WHAT_STOP_PLAY               = 4;
    public static final int WHAT_UPDATE_SURFACE_SIZE     = 5;

    /** 添加一个渲染对象 */
    public static final int WHAT_ADD_RENDER              = 7;
    /** 更新一个渲染对象 */
    public static final int WHAT_UPDATE_RENDER           = 8;
    /** 移除一个渲染对象 */
    public static final int WHAT_REMOVE_RENDER           = 9;
    public static final int WHAT_RUN                     = 10;
    public static final int WHAT_CLEAR_SURFACE           = 11;
    public static final int WHAT_SET_FPS                 = 12;

    private static final float[] mTransform = GlHelper.Y_FLIP_TRANSFORM;
    
    private EglCore mEglCore;
    private FullFrameRect mDrawer2d;
    private FullFrameRect mDrawerExt;
    private WindowSurface mEglSurface;
    /**
     * Zero until WHAT_UPDATE_SURFACE_SIZE arrives, and runImpl draws nothing while either side is
     * zero.
     */
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;

    private RenderManager mRenderManager = new RenderManager();

    /**
     * Sets the WHAT_RUN delay with integer division; the default 30 gives 1000 / 30 = 33 ms
     * between frames.
     */
    private int fps = DEFAULT_FPS;
    /**
     * True while a WHAT_RUN chain is meant to continue. startRender sets it, while stopRender and
     * a frame with nothing to draw clear it.
     */
    private boolean isRendering = false;

    private volatile boolean mLooperValid = false;

    public GLRenderHandler(Looper looper) {
        super(looper);
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_INIT: {
                // msg.obj must be the Surface to render into.
                init((Surface) msg.obj);
            }
            break;

            case WHAT_RELEASE: {
                dealInvalidMessageQueue();
                // quit ends the loop without handling any messages still queued. The loop's return
                // then lets GLRenderThread call release() on this thread.
                Looper.myLooper().quit();

                if (mRenderManager != null) {
                    mRenderManager.release();
                }
            }
            break;

            case WHAT_START_PLAY: {
                startRender();
            }
            break;

            case WHAT_STOP_PLAY: {
                stopRender();
            }
            break;

            case WHAT_UPDATE_SURFACE_SIZE: {
                updateSurfaceSize(msg.arg1, msg.arg2);
            }
            break;
            
            
            case WHAT_ADD_RENDER: {
                // For add and update, arg1 carries the id. For remove, the id comes boxed in obj
                // instead.
                addRender(msg.arg1, (RenderObject) msg.obj);
            }
            break;
            
            case WHAT_UPDATE_RENDER: {
                updateRender(msg.arg1, (RenderData) msg.obj);
            }
            break;

            case WHAT_REMOVE_RENDER: {
                removeRender((Integer) msg.obj);
            }
            break;
                
            case WHAT_RUN: {
                runImpl();
            }
            break;

            case WHAT_CLEAR_SURFACE: {
                clearSurface();
            }
            break;

            case WHAT_SET_FPS: {
                setFps((Integer) msg.obj);
            }
            break;

            default:
                break;
        }
    }

    private void init(Surface surface) {
        RenderLog.i(TAG, "init");
        initEgl(surface);
        mLooperValid = true;
    }

    private void initEgl(Surface surface) {
        // A second WHAT_INIT is logged and ignored, so the first surface stays in use.
        if (mEglCore != null) {
            RenderLog.e(TAG, "initEgl, mEglCore is exist.");
            return;
        }

        RenderLog.i(TAG, "initEgl");
        mEglCore = new EglCore();
        mEglSurface = new WindowSurface(mEglCore, surface, false);
        // The context must be current before the programs are built, because their GL calls need
        // it.
        mEglSurface.makeCurrent();

        mDrawer2d = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        mDrawerExt = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
    }
    
    public void release() {
        RenderLog.i(TAG, "release");
        // stopRender only clears the flag. The queued messages that could continue the chain are
        // gone because the looper has quit.
        stopRender();

        mRenderManager.removeAll();
        
        if (mDrawer2d != null) {
            mDrawer2d.release(false);
            mDrawer2d = null;
        }
        
        if (mDrawerExt != null) {
            mDrawerExt.release(false);
            mDrawerExt = null;
        }
        
        if (mEglCore != null) {
            // Nothing is made current before the window surface and then the context are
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

    private void addRender(int id, RenderObject renderObject) {
        RenderLog.i(TAG, "addRender");
        renderObject.setHandler(this);
        mRenderManager.add(id, renderObject);
    }

    private void updateRender(int id, RenderData data) {
        RenderLog.i(TAG, "updateRender:" + id);
        mRenderManager.update(id, data);
        // A data change restarts a stopped chain so the new data is drawn; if a chain is running,
        // startRender does nothing.
        startRender();
    }

    private void removeRender(int id) {
        RenderLog.i(TAG, "removeRender:" + id);
        mRenderManager.remove(id);
    }

    private void updateSurfaceSize(int width, int height) {
        RenderLog.i(TAG, "updateSurfaceSize, width=%d, height=%d", Integer.valueOf(width), Integer.valueOf(height));
        
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        // A render started before the first size stopped at runImpl's size check, still marked as
        // rendering; the chain starts again here, and a running one is replaced, not doubled.
        if (isRendering) {
            removeMessages(WHAT_RUN);
            sendEmptyMessage(WHAT_RUN);
        }
    }

    private void dealInvalidMessageQueue() {
        RenderLog.i(TAG, "dealInvalidMessageQueue");
        mLooperValid = false;
    }
    
    private void startRender() {
        // This guard and the removal of a frame still queued from a stopped chain keep a second
        // WHAT_RUN chain from starting, which would multiply the frame rate.
        if (isRendering) {
            RenderLog.i(TAG, "startRender: is rendering");
            return;
        }
        isRendering = true;
        removeMessages(WHAT_RUN);
        sendEmptyMessage(WHAT_RUN);
    }

    private void stopRender() {
        isRendering = false;
    }

    private void runImpl() {
        // Until a size arrives, frames are skipped and no further WHAT_RUN is scheduled here;
        // updateSurfaceSize starts the chain again.
        if (mSurfaceWidth == 0 || mSurfaceHeight == 0) {
            RenderLog.e(TAG, "mSurfaceWidth or mSurfaceWidth  is 0");
            return ;
        }

        if (LOGGING) RenderLog.d(TAG, "runImpl");

        // A frame queued before stopRender ends the chain here, without drawing or scheduling
        // another frame.
        if (!isRendering) {
            if (LOGGING) RenderLog.d(TAG, "render has stopped");
            stopRender();
            return;
        }

        // The next frame is queued before drawing, so draw time does not lengthen the interval
        // between frames.
        sendEmptyMessageDelayed(WHAT_RUN, 1000 / fps);

        mEglSurface.makeCurrent();

        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The viewport comes from the stored size on every frame, so a size change takes effect on
        // the next frame.
        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);

        // When no object needs a refresh, isRendering is cleared. The frame already queued then
        // returns at the check above, unless startRender replaces it first, and this frame is
        // still swapped.
        if (!mRenderManager.draw(mDrawer2d, mDrawerExt, mSurfaceWidth, mSurfaceHeight)) {
            RenderLog.i(TAG, "stop render because there is no render Object need to render");
            isRendering = false;
        }

        // The buffers are swapped even when nothing was drawn, so the cleared, transparent frame
        // is shown.
        mEglSurface.swapBuffers();
    }

    private void clearSurface() {
        // Before WHAT_INIT, or after release, there is no surface to clear.
        if (mEglSurface == null) {
            RenderLog.i(TAG, "clearSurface, mEglSurface == null");
            return;
        }

        RenderLog.i(TAG, "clearSurface");

        mEglSurface.makeCurrent();
        // This single transparent frame is separate from the WHAT_RUN chain and does not change
        // isRendering.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT
                | GLES20.GL_DEPTH_BUFFER_BIT);
        mEglSurface.swapBuffers();
    }

    private void setFps(int fps) {
        this.fps = fps;
    }
}
