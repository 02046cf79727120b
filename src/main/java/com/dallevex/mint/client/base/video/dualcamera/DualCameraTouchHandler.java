/*
 * Lets the user drag a picture-in-picture rectangle and keeps it inside the 16:9 content area, or
 * 9:16 in portrait. init stores the rect in normalized 0..1 units along with its pixel
 * counterpart. A touch-down inside the rect starts a drag, and each move shifts the normalized
 * rect by the raw pixel delta divided by the screen size. After each move the rect is clamped and
 * the listener is notified, and touch-up reports the final rect. In landscape split screen,
 * setSplitScreenRect builds an inverse translation so touches on the shifted preview map back
 * before the hit test.
 */
package com.dallevex.mint.client.base.video.dualcamera;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.dallevex.mint.common.logutils.MintLog;

public class DualCameraTouchHandler {

    private final static String TAG = "DualCameraTouchHandler";

    private Point mScreenSize;
    private RectF mScreenRectF;
    /**
     * The caller's rect, edited in place and handed to listeners; mScreenRectF holds the same rect
     * in pixels and must be recomputed after every change.
     */
    private RectF mNormalizedRectF;
    /**
     * Until init computes the content area, the whole screen is allowed.
     */
    private RectF mLimitRectF = new RectF(0, 0, 1, 1);
    private float mPreviousY;
    private float mPreviousX;
    private boolean mHasTouchDown = false;
    private boolean isLeft;
    private Matrix mTransformMatrix;
    private float mPreviewMargin;
    private Listener mListener;
    private boolean mIsContainPos = false;

    /**
     * Computes the rect that content of ratio width:height is held to. For a 2400x1080 screen and
     * 16:9 content, l=17280 and r=21600, so margin = (1 - 0.8) / 2 = 0.1, giving (0.1, 0, 0.9, 1).
     */
    private static RectF getLimitRectF(int width, int height, int screenWidth, int screenHeight) {
        int l = width * screenHeight;
        int r = height * screenWidth;

        // l > r means the content is wider than the screen, so the margin goes on the top and
        // bottom instead of the sides.
        if (l > r) {
            float margin = (1.0f - (height * 1.0f) * screenWidth / l) / 2.0f;
            return new RectF(0, margin, 1, 1.0f - margin);
        }
        float margin = (1.0f - (width * 1.0f) * screenHeight / r) / 2.0f;
        return new RectF(margin, 0, 1.0f - margin, 1);
    }

    public void init(RectF normalizedRectF, Point screenSize) {
        MintLog.info(TAG, "init, normalizedRectF=%s, screenSize=%s",normalizedRectF, screenSize);
        mNormalizedRectF = normalizedRectF;
        mScreenSize = screenSize;
        boolean isLandscape = mScreenSize.x > mScreenSize.y;
        mLimitRectF = getLimitRectF(isLandscape ? 16 : 9, isLandscape ? 9 : 16, mScreenSize.x, mScreenSize.y);
        adjustNormalizedRectF();
        mScreenRectF = new RectF(mNormalizedRectF.left * mScreenSize.x, mNormalizedRectF.top * mScreenSize.y,
                mNormalizedRectF.right * mScreenSize.x, mNormalizedRectF.bottom * mScreenSize.y);
    }

    public void setSplitScreenRect(int videoWidth, int videoHeight, Rect leftRect, Rect rightRect) {
        if (mScreenSize == null) {
            return;
        }

        mTransformMatrix = null;

        // Only a landscape split screen needs a touch transform.
        if (mScreenSize.x <= mScreenSize.y || leftRect == null || rightRect == null) {
            return;
        }

        // isLeft is true when leftRect ends within the left half of the video, with one pixel of
        // slack at the midpoint.
        isLeft = leftRect.right <= (videoWidth / 2 + 1);
        // This is the horizontal gap on each side once the video is scaled to full screen height.
        // For example, a 2400x1080 screen with 1920x1080 video gives (2400-1920)/2=240.
        mPreviewMargin = ((mScreenSize.x - videoWidth * 1.0f / videoHeight * mScreenSize.y) / 2);
        float moveLen = (isLeft ? mPreviewMargin : 0.0f) + (leftRect.left * 1.0f / videoWidth * mScreenSize.x) - (rightRect.left * 1.0f / videoWidth * mScreenSize.x);
        Matrix translateMat = new Matrix();
        translateMat.setTranslate(moveLen, 0);
        // Stores the inverse of translating by moveLen, so mapping a touch subtracts moveLen from
        // x before it is tested against mScreenRectF.
        mTransformMatrix = new Matrix();
        translateMat.invert(mTransformMatrix);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (containsPos(event.getRawX(), event.getRawY())) {
                    mHasTouchDown = true;
                    mIsContainPos = true;
                    mPreviousX = event.getRawX();
                    mPreviousY = event.getRawY();
                } else {
                    mIsContainPos = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHasTouchDown) {
                    float moveX = (event.getRawX() - mPreviousX);
                    float moveY = (event.getRawY() - mPreviousY);
                    mPreviousX = event.getRawX();
                    mPreviousY = event.getRawY();
                    moveBy(moveX, moveY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mHasTouchDown && mListener != null) {
                    MintLog.info(TAG, "onFinishTouchReport");
                    mListener.onFinishTouchReport(mNormalizedRectF);
                }
                mHasTouchDown = false;
                break;
        }
        // Only ACTION_DOWN sets this, so the moves and the up of a gesture that started on the
        // rect are consumed too.
        return mIsContainPos;
    }

    private boolean containsPos(float x, float y) {
        float[] points = new float[]{x, y};
        if (mTransformMatrix != null && mScreenSize != null) {
            if (isLeft) {
                // In split mode, a touch outside the preview's half of the screen, or inside its
                // margin, is rejected before mapping.
                if (x <= mPreviewMargin || x >= mScreenSize.x / 2.0f) {
                    return false;
                }
            } else {
                if (x > (mScreenSize.x - mPreviewMargin) || x < mScreenSize.x / 2.0f) {
                    return false;
                }
            }
            mTransformMatrix.mapPoints(points);
        }
        return mScreenRectF != null && mScreenRectF.contains(points[0], points[1]);
    }

    /**
     * Slides the rect back inside mLimitRectF on each axis while keeping its width and height. For
     * example, with a limit left of 0.1, a rect spanning 0.05..0.35 becomes 0.1..0.4.
     */
    private void adjustNormalizedRectF() {
        float normalizedRectW = mNormalizedRectF.width();
        float normalizedRectH = mNormalizedRectF.height();
        if (mNormalizedRectF.left < mLimitRectF.left) {
            mNormalizedRectF.left = mLimitRectF.left;
            mNormalizedRectF.right = mNormalizedRectF.left + normalizedRectW;
        } else if (mNormalizedRectF.right > mLimitRectF.right) {
            mNormalizedRectF.right = mLimitRectF.right;
            mNormalizedRectF.left = mNormalizedRectF.right - normalizedRectW;
        }

        if (mNormalizedRectF.top < mLimitRectF.top) {
            mNormalizedRectF.top = mLimitRectF.top;
            mNormalizedRectF.bottom = mNormalizedRectF.top + normalizedRectH;
        } else if (mNormalizedRectF.bottom > mLimitRectF.bottom) {
            mNormalizedRectF.bottom = mLimitRectF.bottom;
            mNormalizedRectF.top = mNormalizedRectF.bottom - normalizedRectH;
        }

        Log.i(TAG, "adjustNormalizedRectF, mNormalizedRectF=" + mNormalizedRectF);
    }

    private void moveBy(float w, float h) {
        if (mNormalizedRectF == null) {
            MintLog.error(TAG, "moveBy, mNormalizedRectF == null");
            return;
        }
        if (mScreenRectF == null) {
            MintLog.error(TAG, "moveBy, mScreenRectF == null");
            return;
        }
        // Converts the pixel delta to normalized units; for example, a 240 px drag on a 2400 px
        // wide screen moves the rect by 0.1.
        w /= mScreenSize.x;
        h /= mScreenSize.y;
        if (Float.isNaN(w)) {
            w = 0.0f;
        } else if (Float.isNaN(h)) {
            h = 0.0f;
        }
        mNormalizedRectF.offset(w, h);
        adjustNormalizedRectF();

        // Keeps the pixel rect in step so the next containsPos tests the moved position.
        mScreenRectF.set(mNormalizedRectF.left * mScreenSize.x, mNormalizedRectF.top * mScreenSize.y,
                mNormalizedRectF.right * mScreenSize.x, mNormalizedRectF.bottom * mScreenSize.y);

        if (mListener != null) {
            mListener.onNormalizedRectChanged(mNormalizedRectF);
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onNormalizedRectChanged(RectF rectF);

        void onFinishTouchReport(RectF rectF);
    }
}
