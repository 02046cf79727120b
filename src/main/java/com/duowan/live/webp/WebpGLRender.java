/*
 * Draws frames from a WebpDecoder onto a GLSurfaceView. onSurfaceCreated builds the rectangle,
 * draw order and program that every frame reuses, and onSurfaceChanged builds the camera and
 * coordinate system for the surface size. On each onDrawFrame the renderer clears the surface and
 * polls the decoder. It turns new frame data into a Bitmap, wraps it in a KGLDensityBitmap by
 * reflection and uploads it as a texture, then draws it through a KGLUnit2D scaled to the
 * configured width. open and close flip mRequestOpen, which onDrawFrame reads, and switch the
 * render mode between continuous and on demand; a frame marked last closes the renderer. GL
 * objects are only touched on the GL thread, which is why release queues its work there.
 */
package com.duowan.live.webp;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.gl.camera.KGLCamera2D;
import com.dallevex.mtp.utils.gl.core.KGLCoordinate;
import com.dallevex.mtp.utils.gl.program.KGLProgram2D;
import com.dallevex.mtp.utils.gl.texture.KGLDensityBitmap;
import com.dallevex.mtp.utils.gl.texture.KGLDrawOrder2D;
import com.dallevex.mtp.utils.gl.texture.KGLTexture2D;
import com.dallevex.mtp.utils.gl.texture.KGLTextureRect2D;
import com.dallevex.mtp.utils.gl.unit.KGLUnit2D;
import com.dallevex.mtp.utils.gl.utils.KGLGetError;
import com.dallevex.webp.WebpFrameData;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WebpGLRender implements GLSurfaceView.Renderer {
    private static final String TAG = WebpGLRender.class.getSimpleName();

    private KGLCamera2D mCamera;
    /**
     * Held weakly; callers of get() assume the view is still alive.
     */
    private WeakReference<GLSurfaceView> mGLSurfaceView;
    private int mHeight = 0;
    private int mWidth = 0;
    private KGLUnit2D mUnit2D;
    private KGLTextureRect2D mTextureRect2D;
    private KGLDrawOrder2D mDrawOrder2D;
    private KGLProgram2D mProgram;
    private KGLCoordinate mCoordinate;


    /**
     * Written from the caller's thread by open and close, read on the GL thread in onDrawFrame.
     */
    private AtomicBoolean mRequestOpen = new AtomicBoolean(true);
    private AtomicBoolean mRequestClear = new AtomicBoolean(false);
    private WebpDecoder mWebpDecoder;


    /**
     * Note the argument order: height comes before width.
     */
    public WebpGLRender(GLSurfaceView surfaceView, WebpDecoder decoder, int height, int width) {
        mGLSurfaceView = new WeakReference<>(surfaceView);
        mWebpDecoder = decoder;
        mHeight = height;
        mWidth = width;
    }

    public void release() {
        // queueEvent runs releaseGLRes on the GL thread, where the GL context is current.
        mGLSurfaceView.get().queueEvent(new Runnable() {
            @Override
            public void run() {
                releaseGLRes();
            }
        });
    }

    public void open() {
        mRequestOpen.set(true);
        // Continuous mode calls onDrawFrame every frame, which is what polls the decoder for new
        // frames.
        mGLSurfaceView.get().setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    public void close() {
        mRequestOpen.set(false);
        // The single requestRender forces one more onDrawFrame with the flag cleared, which clears
        // the surface and disposes the current unit.
        mGLSurfaceView.get().setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mGLSurfaceView.get().requestRender();
    }

    public void cleanScreen() {
        close();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        L.info(TAG, "onSurfaceCreated");
        // Drops objects left from an earlier surface before creating new ones, since
        // onSurfaceCreated runs again when the surface is recreated.
        releaseGLRes();

        mCamera = KGLCamera2D.create();

        mTextureRect2D = KGLTextureRect2D.createRect2D();
        if (mTextureRect2D == null) {
            throw new RuntimeException("create rect vbo error");
        }
        mTextureRect2D.retain();

        mDrawOrder2D = KGLDrawOrder2D.createDrawOrder2D();
        if (mDrawOrder2D == null) {
            throw new RuntimeException("create draw order vbo error");
        }
        mDrawOrder2D.retain();

        mProgram = KGLProgram2D.create();
        if (mProgram == null) {
            throw new RuntimeException("create program error");
        }
        L.info(TAG, "mProgram valid:%b", mProgram.isValid());
        mProgram.retain();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        L.info(TAG, "onSurfaceChanged w:%d,h:%d", width, height);

        setCamera(width, height);
    }

    private void setCamera(int width, int height) {
        L.info(TAG, "setCamera w:%d h:%d", width, height);

        // The vertical extent follows the aspect ratio while the horizontal one stays fixed, e.g.
        // 1080 by 1920 gives top 1.78 and bottom -1.78.
        float ratio = height * 1.0f / width;

        float eyeLeft = 1.0f;
        float eyeRight = 0;
        float eyeTop = ratio;
        float eyeBottom = -eyeTop;

        mCoordinate = KGLCoordinate.create(eyeTop, eyeBottom, eyeLeft, eyeLeft * 2, -eyeLeft, eyeRight,
                -eyeLeft, eyeLeft, eyeLeft * 2, 1, 1, 1);
        mCoordinate.setWorldSize(width, height);
        mCoordinate.setWorldUnit(width);
        mCamera.setViewPort(0, 0, width, height);
        mCamera.lookAt(mCoordinate);
        mCamera.sharp(mCoordinate);
    }

    private void clear() {
        GLES20.glClearColor(0.0f, 0.0f, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The clear colour has zero alpha, so a closed renderer leaves the surface transparent.
        clear();

        if (!mRequestOpen.get()) {
            if (mUnit2D != null) {
                mUnit2D.dispose();
                mUnit2D = null;
            }
            return;
        }

        long startTime = System.currentTimeMillis();
        WebpFrameData frameData = mWebpDecoder.getFrameData();
        // With no new frame, the previous unit is drawn again; the buffer was just cleared, so
        // skipping this would blank the view between frames.
        if (null == frameData) {
            if (mUnit2D != null && mUnit2D.isValid()) {
                mUnit2D.render(mCoordinate, mCamera);
            }
            return;
        }

        // The last frame is still drawn here; the render queued by close then clears the surface
        // on the next draw.
        if (frameData.mIsLastFrame) {
            close();
        }

        frameData.mImageHeight = frameData.mFrameHeight;
        frameData.mImageWidth = frameData.mFrameWidth;

        long generateWebpBitmapStartTime = System.currentTimeMillis();
        Bitmap webpFrameBitmap = WebpUtils.generateWebpFrameBitmap(frameData);
        long generateWebpBitmapEndTime = System.currentTimeMillis();

        KGLDensityBitmap bitmap;
        try {
            bitmap = createBitmap(webpFrameBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            L.error(TAG, "createBitmap exception");
            return;
        }
        if (null == bitmap) {
            L.error(TAG, "bitmap is null");
            return;
        }

        KGLTexture2D source = KGLTexture2D.create(bitmap);
        if (null == source) {
            L.error(TAG, "texture is null");
            return;
        }

        // Only one unit, with its texture, is kept at a time; the old one is disposed before it is
        // replaced.
        if (mUnit2D != null) {
            mUnit2D.dispose();
            mUnit2D = null;
        }
        mUnit2D = KGLUnit2D.create(null, source, mTextureRect2D, mDrawOrder2D);
        mUnit2D.setProgram(mProgram);
        // Uniform scale from the bitmap width to the target width, e.g. 720 over 360 gives 2.0 on
        // both axes, keeping the aspect ratio.
        float ratio = mWidth * 1.0f / bitmap.getWidth();
        mUnit2D.setScaleX(ratio);
        mUnit2D.setScaleY(ratio);
        mUnit2D.render(mCoordinate, mCamera);

        long drawBitmapTime = System.currentTimeMillis();

        // The first interval includes the time spent in getFrameData.
        L.debug(TAG, "decodeWebpAnimNextFrame time = " + (generateWebpBitmapStartTime - startTime) + " , generateWebpFrameBitmap time = " + (generateWebpBitmapEndTime - generateWebpBitmapStartTime) + " , drawBitmap time = " + (drawBitmapTime - generateWebpBitmapEndTime));


        KGLGetError.error(TAG);
    }

    // The density bitmap constructor is not public, so it is reached through reflection
    private KGLDensityBitmap createBitmap(Bitmap bitmap) throws Exception {
        // Any reflection failure is thrown to onDrawFrame, which logs it and skips that frame.
        KGLDensityBitmap mBitmap = null;
        Class clazz = Class.forName("com.duowan.auk.gl.texture.KGLDensityBitmap");
        Constructor constructor = clazz.getDeclaredConstructor(Bitmap.class);
        constructor.setAccessible(true);
        mBitmap = (KGLDensityBitmap) constructor.newInstance(bitmap);
        return mBitmap;
    }

    /**
     * Each field is nulled after dispose, so repeated calls from release and onSurfaceCreated do
     * nothing more.
     */
    private void releaseGLRes() {
        L.info(TAG, "releaseGLRes");
        if (mUnit2D != null) {
            mUnit2D.dispose();
            mUnit2D = null;
        }

        if (mProgram != null) {
            mProgram.dispose();
            mProgram = null;
        }

        if (mTextureRect2D != null) {
            mTextureRect2D.dispose();
            mTextureRect2D = null;
        }

        if (mDrawOrder2D != null) {
            mDrawOrder2D.dispose();
            mDrawOrder2D = null;
        }

    }

}
