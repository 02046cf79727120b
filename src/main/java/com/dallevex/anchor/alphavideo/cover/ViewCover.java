/*
 * Renders an Android View over the video frame by drawing it through a Canvas onto a Surface
 * backed by a SurfaceTexture, then drawing the resulting external OES texture into a sub-rectangle
 * with the alpha-mask FullFrameRect. updateData recreates the Surface when the requested width or
 * height changes and repaints the view. onFrameAvailable latches each posted frame, and draw maps
 * the stored rect to a GL viewport. mSurfaceLock guards the Surface, the SurfaceTexture and the
 * current data, while the volatile fields let onFrameAvailable read them without taking the lock.
 */
package com.dallevex.anchor.alphavideo.cover;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.SystemClock;
import android.view.Surface;

import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.gles.FullFrameRect;
import com.dallevex.anchor.gles.GlHelper;
import com.dallevex.anchor.gles.OpenGlUtils;

public class ViewCover extends IVideoCover implements SurfaceTexture.OnFrameAvailableListener {

    private static final String TAG = "ViewCover";

    /**
     * Java monitors are reentrant, so updateData can hold this lock while createTexture,
     * updateTexture and destroyTexture take it again.
     */
    private final Object mSurfaceLock = new Object();
    private volatile Surface mSurface;
    private volatile SurfaceTexture mSurfaceTexture;

    private ViewCoverData mViewCoverData;

    private int mTextureId = -1;
    private int mTextureWidth = 0;
    private int mTextureHeight = 0;
    private RectF mRectF = new RectF();

    @Override
    public void updateData(CoverData coverData) {
        if (!(coverData instanceof ViewCoverData)) {
            ALog.e(TAG, "updateData, coverData is not a ViewCoverData.");
            return;
        }

        mRectF = coverData.rect;
        long drawStartMs = SystemClock.uptimeMillis();
        ViewCoverData textCoverData = (ViewCoverData) coverData;
        synchronized (mSurfaceLock) {
            mViewCoverData = textCoverData;
            if (mViewCoverData.view != null) {
                // The size comes from the data's width and height rather than from the view, and
                // it sets the SurfaceTexture buffer size.
                if (mTextureWidth != textCoverData.width || mTextureHeight != textCoverData.height) {
                    destroyTexture();
                    createTexture(textCoverData.width, textCoverData.height);
                }
                mTextureWidth = textCoverData.width;
                mTextureHeight = textCoverData.height;
                updateTexture();
            } else {
                // A null view tears everything down, so draw skips this cover until a view
                // arrives.
                destroyTexture();
            }
        }
        ALog.d(TAG, "updateData, draw time=" + (SystemClock.uptimeMillis() - drawStartMs));
    }

    private void createTexture(int width, int height) {
        // The Surface is checked once without the lock and again inside it, so only one Surface is
        // built. mSurfaceTexture is assigned before mSurface, so a non-null mSurface means its
        // texture is already set.
        if (mSurface == null) {
            synchronized (mSurfaceLock) {
                if (mSurface == null) {
                    mTextureId = OpenGlUtils.createOESTextureId();
                    SurfaceTexture surfaceTexture = new SurfaceTexture(mTextureId);
                    surfaceTexture.setDefaultBufferSize(width, height);
                    surfaceTexture.setOnFrameAvailableListener(this);
                    mSurfaceTexture = surfaceTexture;
                    mSurface = new Surface(mSurfaceTexture);
                }
            }
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        ALog.d(TAG, "onFrameAvailable");
        // The field is copied into a local so that a concurrent destroyTexture nulling it cannot
        // cause a null dereference between the check and the call.
        SurfaceTexture currentTexture = mSurfaceTexture;
        if (currentTexture != null) {
            currentTexture.updateTexImage();
        }
    }

    private void updateTexture() {
        synchronized (mSurfaceLock) {
            Surface surface = mSurface;
            ViewCoverData viewCoverData = mViewCoverData;
            if (surface != null && viewCoverData != null) {
                Canvas canvas;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    canvas = surface.lockHardwareCanvas();
                } else {
                    canvas = surface.lockCanvas(null);
                }
                // The canvas is cleared to transparent first so that pixels left in the buffer
                // don't show through transparent parts of the view.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                viewCoverData.view.draw(canvas);
                try {
                    surface.unlockCanvasAndPost(canvas);
                } catch (IllegalArgumentException e) {
                    ALog.e(TAG, "unlockCanvasAndPost failed: " + e.getMessage());
                }
            }
        }
    }

    private void destroyTexture() {
        ALog.i(TAG, "destroyTexture");
        synchronized (mSurfaceLock) {
            Surface surface = mSurface;
            if (surface != null) {
                surface.release();
                mSurface = null;
            }
            SurfaceTexture surfaceTexture = mSurfaceTexture;
            if (surfaceTexture != null) {
                surfaceTexture.detachFromGLContext();
                surfaceTexture.release();
                mSurfaceTexture = null;
            }
        }
        // The texture is deleted outside the lock. The returned id is stored, and isEmpty treats
        // -1 as no texture.
        mTextureId = GlHelper.deleteTexture(mTextureId);
        mTextureWidth = 0;
        mTextureHeight = 0;
    }

    private boolean isEmpty() {
        return mTextureId == -1;
    }

    @Override
    public void draw(FullFrameRect oesFullFrameRect, FullFrameRect alphaMaskFullFrameRect, int frameWidth, int frameHeight) {
        if (isEmpty()) {
            return;
        }

        // The y value is flipped for GL's bottom-left origin. For example, rect (0, 0.5, 1, 1) on
        // a 720x1280 frame gives y=640, right=720 and bottom=1280, so the viewport is (0, 0, 720,
        // 640), the bottom half of the frame.
        int x = (int) (mRectF.left * frameWidth);
        int y = (int) (mRectF.top * frameHeight);
        int right = (int) (mRectF.right * frameWidth);
        int bottom = (int) (mRectF.bottom * frameHeight);
        GLES20.glViewport(x, frameHeight - bottom, right - x, bottom - y);

        alphaMaskFullFrameRect.drawFrameWithAlpha(mTextureId, GlHelper.Y_FLIP_TRANSFORM, -1);
    }

    @Override
    public void release() {
        ALog.i(TAG, "release");
        destroyTexture();
    }

}
