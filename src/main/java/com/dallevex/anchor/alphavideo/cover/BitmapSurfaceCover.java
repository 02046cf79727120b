/*
 * Draws a Bitmap over the video frame by painting it onto a Surface backed by a SurfaceTexture,
 * then rendering that external OES texture into a sub-rectangle with the alpha-mask FullFrameRect.
 * updateData keeps the Surface sized to the bitmap, recreating it when the size changes, and
 * paints the bitmap. onFrameAvailable latches each posted frame into the texture, and draw maps
 * the stored rect to a GL viewport. release tears down the Surface, the SurfaceTexture and the
 * texture together.
 */
package com.dallevex.anchor.alphavideo.cover;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.gles.FullFrameRect;
import com.dallevex.anchor.gles.GlHelper;
import com.dallevex.anchor.gles.OpenGlUtils;

public class BitmapSurfaceCover extends IVideoCover implements SurfaceTexture.OnFrameAvailableListener {

    private static final String TAG = "BitmapSurfaceCover";

    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;

    private int mTextureId = -1;
    private int mTextureWidth = 0;
    private int mTextureHeight = 0;
    private RectF mRectF = new RectF();

    @Override
    public void updateData(CoverData coverData) {
        if (!(coverData instanceof BitmapCoverData)) {
            ALog.e(TAG, "updateData, coverData is not a BitmapCoverData.");
            return;
        }

        mRectF = coverData.rect;
        long drawStartMs = SystemClock.uptimeMillis();
        BitmapCoverData bitmapCoverData = (BitmapCoverData) coverData;
        Bitmap drawBitmap = bitmapCoverData.bitmap;
        mRectF = coverData.rect;
        boolean valid = drawBitmap != null && (!drawBitmap.isRecycled());
        if (valid) {
            // The buffer size is set only when the SurfaceTexture is created, so a new bitmap size
            // needs a fresh Surface and texture.
            if (drawBitmap.getWidth() != mTextureWidth || drawBitmap.getHeight() != mTextureHeight) {
                destroyTexture();
                createTexture(drawBitmap.getWidth(), drawBitmap.getHeight());
            }
            mTextureWidth = drawBitmap.getWidth();
            mTextureHeight = drawBitmap.getHeight();
            updateTexture(drawBitmap);
        } else {
            destroyTexture();
        }
        ALog.d(TAG, "updateData, draw time=" + (SystemClock.uptimeMillis() - drawStartMs));
    }

    private void createTexture(int width, int height) {
        // Builds only when no Surface exists; updateData destroys the old one first so that the
        // new size takes effect.
        if (mSurface == null) {
            ALog.i(TAG, "createTexture, width=%d, height=%d", width, height);
            mTextureId = OpenGlUtils.createOESTextureId();
            mSurfaceTexture = new SurfaceTexture(mTextureId);
            mSurfaceTexture.setDefaultBufferSize(width, height);
            mSurfaceTexture.setOnFrameAvailableListener(this);
            mSurface = new Surface(mSurfaceTexture);
        }
    }

    private void destroyTexture() {
        ALog.i(TAG, "destroyTexture");
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.detachFromGLContext();
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        // Runs even when no Surface exists. The returned id is stored, and isEmpty treats -1 as no
        // texture.
        mTextureId = GlHelper.deleteTexture(mTextureId);
        mTextureWidth = 0;
        mTextureHeight = 0;
    }

    private void updateTexture(Bitmap bitmap) {
        if (mSurface != null) {
            Canvas canvas;
            // lockHardwareCanvas exists from API 23 (M); older releases fall back to a software
            // canvas.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                canvas = mSurface.lockHardwareCanvas();
            } else {
                canvas = mSurface.lockCanvas(null);
            }
            // The bitmap is drawn unscaled at the origin, and it fills the buffer because
            // updateData sized the Surface to it.
            canvas.drawBitmap(bitmap, 0, 0, null);
            try {
                mSurface.unlockCanvasAndPost(canvas);
            } catch (IllegalArgumentException e) {
                ALog.e(TAG, "unlockCanvasAndPost failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Log.d(TAG, "onFrameAvailable");
        // updateTexImage latches the latest posted buffer into mTextureId, so draw samples the
        // bitmap painted in updateTexture.
        mSurfaceTexture.updateTexImage();
    }

    private boolean isEmpty() {
        return mTextureId == -1;
    }

    @Override
    public void draw(FullFrameRect oesFullFrameRect, FullFrameRect alphaMaskFullFrameRect, int frameWidth, int frameHeight) {
        if (isEmpty()) {
            return;
        }

        // The rect is a fraction of the frame, with y flipped for GL's bottom-left origin. For
        // example, rect (0.25, 0, 0.75, 0.5) on a 1080x1920 frame gives x=270, right=810 and
        // bottom=960, so the viewport is (270, 960, 540, 960), the top half of the frame.
        int x = (int) (mRectF.left * frameWidth);
        int y = (int) (mRectF.top * frameHeight);
        int right = (int) (mRectF.right * frameWidth);
        int bottom = (int) (mRectF.bottom * frameHeight);
        GLES20.glViewport(x, frameHeight - bottom, right - x, bottom - y);

        alphaMaskFullFrameRect.drawFrameWithAlpha(mTextureId, GlHelper.Y_FLIP_TRANSFORM, -1);
    }

    @Override
    public void release() {
        destroyTexture();
    }

}
