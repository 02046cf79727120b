/*
 * Shows a bitmap as a GL texture. Each update draws the bitmap with a Canvas into a Surface backed
 * by a SurfaceTexture, and the frame-available callback latches that frame into an external OES
 * texture, which draw renders into a sub-rectangle of the viewport. The texture, SurfaceTexture
 * and Surface are created together, destroyed together, and rebuilt whenever the bitmap size
 * changes. The rectangle from the latest data, scaled by the view size, decides where the texture
 * is drawn.
 */
package com.dallevex.anchor.framerender.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.dallevex.anchor.gles.FullFrameRect;
import com.dallevex.anchor.gles.GlHelper;
import com.dallevex.anchor.gles.OpenGlUtils;
import com.dallevex.anchor.render.RenderData;
import com.dallevex.anchor.render.RenderObject;
import com.dallevex.anchor.render.log.RenderLog;

public class BitmapSurfaceRender extends RenderObject implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "BitmapSurfaceCover";

    /**
     * Stays -1 until the first texture is created, and isEmpty uses that to skip drawing.
     */
    private int mTextureId = -1;
    private int mTextureWidth = 0;
    private int mTextureHeight = 0;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;

    private RectF mRectF = new RectF();

    public BitmapSurfaceRender() {
    }

    @Override
    public void updateData(RenderData renderData) {
        // Other RenderData types are ignored, leaving the current texture and rectangle as they
        // were.
        if (!(renderData instanceof BitmapRenderData)) {
            RenderLog.e(TAG, "updateData, coverData is not a BitmapCoverData.");
            return;
        }

        mRectF = renderData.rect;

        long startTime = SystemClock.uptimeMillis();
        Bitmap bitmap = ((BitmapRenderData) renderData).bitmap;
        mRectF = renderData.rect;

        boolean bitmapValid = bitmap != null && !bitmap.isRecycled();
        if (bitmapValid) {
            // destroyTexture resets the size to 0x0, so a bitmap arriving after a teardown always
            // recreates. For example, a 200x100 bitmap following another 200x100 one reuses the
            // existing Surface, while a 300x100 one rebuilds it.
            if (bitmap.getWidth() != mTextureWidth || bitmap.getHeight() != mTextureHeight) {
                destroyTexture();
                createTexture(bitmap.getWidth(), bitmap.getHeight());
            }
            mTextureWidth = bitmap.getWidth();
            mTextureHeight = bitmap.getHeight();
            updateTexture(bitmap);
        } else {
            // A null or recycled bitmap tears the texture down rather than keeping the previous
            // frame.
            destroyTexture();
        }

        long drawTime = SystemClock.uptimeMillis() - startTime;
        RenderLog.d(TAG, "updateData, draw time=" + drawTime);
    }

    private void createTexture(int width, int height) {
        // Builds only when no Surface exists, so a caller changing the size must destroy first.
        if (mSurface == null) {
            RenderLog.i(TAG, "createTexture, width=%d, height=%d", width, height);
            mTextureId = OpenGlUtils.createOESTextureId();
            mSurfaceTexture = new SurfaceTexture(mTextureId);
            // The buffer is sized to the bitmap, so drawBitmap at 0,0 fills it pixel for pixel.
            mSurfaceTexture.setDefaultBufferSize(width, height);
            mSurfaceTexture.setOnFrameAvailableListener(this);
            mSurface = new Surface(mSurfaceTexture);
        }
    }

    private void destroyTexture() {
        RenderLog.i(TAG, "destroyTexture");
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        if (mSurfaceTexture != null) {
            mSurfaceTexture.detachFromGLContext();
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        mTextureId = GlHelper.deleteTexture(mTextureId);
        mTextureWidth = 0;
        mTextureHeight = 0;
    }

    private void updateTexture(Bitmap bitmap) {
        if (mSurface != null) {
            final Canvas canvas = mSurface.lockCanvas(null);
            canvas.drawBitmap(bitmap, 0, 0, null);
            try {
                mSurface.unlockCanvasAndPost(canvas);
            } catch (IllegalArgumentException e) {
                RenderLog.e(TAG, "unlockCanvasAndPost failed: " + e.getMessage());
            }
        }
    }

    public void clear() {
        if (mSurface != null) {
            final Canvas canvas = mSurface.lockCanvas(null);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            try {
                mSurface.unlockCanvasAndPost(canvas);
            } catch (IllegalArgumentException e) {
                RenderLog.e(TAG, "unlockCanvasAndPost failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Log.d(TAG, "onFrameAvailable");
        // Latches the newly posted canvas frame into the OES texture, which requires the owning GL
        // context to be current on the calling thread.
        mSurfaceTexture.updateTexImage();
    }

    private boolean isEmpty() {
        return mTextureId == -1;
    }

    @Override
    public void draw(FullFrameRect textureRender, FullFrameRect effectRender, int width, int height) {
        if (isEmpty()) {
            return;
        }

        // The rectangle holds fractions of the view. For example, width 1080, height 1920 and a
        // rect of 0.25, 0.5, 0.75, 1.0 give left 270, top 960 and a 540x960 viewport.
        int left = (int) (width * mRectF.left);
        int top = (int) (height * mRectF.top);
        int renderWidth = (int) (width * mRectF.right) - left;
        int renderHeight = (int) (height * mRectF.bottom) - top;
        GLES20.glViewport(left, top, renderWidth, renderHeight);
        effectRender.drawFrameWithAlpha(mTextureId, GlHelper.Y_FLIP_TRANSFORM, -1);
    }

    @Override
    public void release() {
        destroyTexture();
    }

    @Override
    public boolean isNeedRefresh() {
        // Always reports that a refresh is needed, whether or not new data arrived.
        return true;
    }
}
