/*
 * Uploads a Bitmap into a 2D GL texture and draws it into a sub-rectangle of the video frame
 * through the first FullFrameRect. updateData stores the target rect and uploads the bitmap, and
 * draw turns that rect into a GL viewport. updateData, draw and release all make GL calls, so each
 * needs a current GL context.
 */
package com.dallevex.anchor.alphavideo.cover;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;

import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.gles.FullFrameRect;
import com.dallevex.anchor.gles.GlHelper;
import com.dallevex.anchor.gles.OpenGlUtils;

public class BitmapCover extends IVideoCover {

    private static final String TAG = "BitmapCover";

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
        Bitmap bitmap = bitmapCoverData.bitmap;
        boolean valid = bitmap != null && (!bitmap.isRecycled());
        if (valid) {
            // When the size matches the current texture, the existing id is passed so the upload
            // can reuse it. A size change, or the first upload when the size is still 0x0, deletes
            // the old texture and passes -1 to request a new one.
            if (bitmap.getWidth() == mTextureWidth && bitmap.getHeight() == mTextureHeight) {
                mTextureId = OpenGlUtils.loadTexture(bitmap, mTextureId, false);
            } else {
                destroyTextureId();
                mTextureId = OpenGlUtils.loadTexture(bitmap, -1, false);
            }
            mTextureWidth = bitmap.getWidth();
            mTextureHeight = bitmap.getHeight();
        } else {
            // A null or recycled bitmap clears the texture, so draw skips this cover until a valid
            // bitmap arrives.
            destroyTextureId();
        }
        ALog.d(TAG, "updateData, draw time=" + (SystemClock.uptimeMillis() - drawStartMs));
    }

    private void destroyTextureId() {
        if (mTextureId != -1) {
            mTextureId = GlHelper.deleteTexture(mTextureId);
            mTextureWidth = 0;
            mTextureHeight = 0;
        }
    }

    private boolean isEmpty() {
        return mTextureId == -1;
    }

    @Override
    public void draw(FullFrameRect fullFrameRect, FullFrameRect alphaMaskFullFrameRect, int frameWidth, int frameHeight) {
        if (isEmpty()) {
            return;
        }

        // The rect holds fractions of the frame, and GL viewports start at the bottom-left, so y
        // is flipped. For example, rect (0.1, 0.2, 0.5, 0.6) on a 1000x800 frame gives x=100,
        // y=160, right=500 and bottom=480, so the viewport is (100, 320, 400, 320).
        int x = (int) (mRectF.left * frameWidth);
        int y = (int) (mRectF.top * frameHeight);
        int right = (int) (mRectF.right * frameWidth);
        int bottom = (int) (mRectF.bottom * frameHeight);
        GLES20.glViewport(x, frameHeight - bottom, right - x, bottom - y);

        fullFrameRect.drawFrameWithAlpha(mTextureId, GlHelper.Y_FLIP_TRANSFORM, -1);
    }

    @Override
    public void release() {
        destroyTextureId();
    }

}
