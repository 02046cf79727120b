/*
 * Keeps one sticker's window-space rectangle and translation matrix, places it when setInfo runs,
 * and turns touch events into select, click and drag actions that are reported to a
 * StickerCallback. Subclasses build their content in init(), which returns the content size, and
 * paint it in drawContent with the origin at the item's top-left. setInfo must run before any
 * touch or draw call, because it creates mMatrix and mItemRect. ACTION_TYPE_BUTTON mode adds a
 * dashed focus frame with delete and scale icons. When a drag ends outside the window, a spring
 * animation pulls the item back inside, and touches are ignored until the animation finishes.
 */
package com.duowan.live.textwidget.canvasdrawer.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.IDrawer;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.utils.StickerSpringAnimUtils;
import com.dallevex.anchor.live.sticker.api.R;

/**
 * IStickerItem：贴纸Item的统一抽象
 */
public abstract class IStickerItem extends IDrawer {
    private static final String TAG = IStickerItem.class.getSimpleName();
    private static final int mFocusColor = Color.WHITE;
    private static final int STROKE_WIDTH = SystemUI.dpToPx(1.5f);
    /**
     * A press becomes a drag only after the finger moves more than this distance from the down
     * point on either axis.
     */
    private final int MOVE_STEP = SystemUI.dpToPx(3);
    private static final int ACTION_TYPE_BUTTON = 0;
    private static final int ACTION_TYPE_GESTURE = 1;
    protected RectF mItemRect;
    //按钮操作模式下，删除/缩放UI显示
    protected RectF mDeleteRect;
    protected RectF mScaleRect;
    private boolean mIsAnimating;
    private SpringAnimation mSpringAnimation;
    private Paint mFocusPaint;
    private Bitmap mScaleBitmap;
    private Bitmap mDeleteBitmap;
    protected Matrix mMatrix;
    //是否选中boolean
    private boolean mIsFocus;
    protected PluginInfo mInfo;
    protected StickerCallback mStickerCallback;
    protected int mWindowWidth;
    //预览的窗口高度值
    protected int mWindowHeight;

    /**
     * Classifies the current gesture. ACTION_DOWN sets it, and ACTION_UP or ACTION_CANCEL resets
     * it to TOUCH_TYPE_NONE.
     */
    private int mTouchType = TOUCH_TYPE_NONE;

    /**
     * Gesture mode is the default. Only setActionType(ACTION_TYPE_BUTTON) creates the icon
     * bitmaps, the frame paint and the delete/scale hit rectangles.
     */
    private int mActionType = ACTION_TYPE_GESTURE;

    // 触摸类型
    private static final int TOUCH_TYPE_NONE = 0;
    private static final int TOUCH_TYPE_CLICK = 1;
    private static final int TOUCH_TYPE_DELETE = 2;
    private static final int TOUCH_TYPE_SCALE = 3;
    private static final int TOUCH_TYPE_MOVE = 4;

    /**
     * mDownX and mDownY hold the press point for the drag threshold, while mLastX and mLastY hold
     * the previous event's position for per-event deltas.
     */
    private int mDownX;
    private int mDownY;
    private int mLastX;
    private int mLastY;

    /**
     * The int type passed to the move callbacks is always mInfo.type of the reporting item.
     */
    public static interface StickerCallback {
        void onClickStickerItem(IStickerItem item);

        void onDelete(IStickerItem item);

        void onGetFocusable(IStickerItem item);

        boolean isInDeleteArea(int y);

        void onMoveStart(int type, IStickerItem item);

        void onMoveStop(int type, IStickerItem item);

        void onMoving(int type, int xLeft, int yTop, IStickerItem item);
    }

    /**
     * Only the window size is stored here. The position is computed later in setInfo, against
     * these bounds.
     */
    public IStickerItem(int windowWidth, int windowHeight) {
        super(null);
        this.mWindowWidth = windowWidth;
        this.mWindowHeight = windowHeight;
        L.info(TAG, "windowWidth = " + windowWidth + ", windowHeight = " + windowHeight);
    }

    /**
     * The matrix and rectangle are created before init() and initSize because initSize writes
     * both. init() runs after mInfo is assigned because subclasses read it. A repeated call starts
     * from a fresh matrix, so earlier translations are dropped.
     */
    public void setInfo(PluginInfo info) {
        this.mInfo = info;
        mMatrix = new Matrix();
        mItemRect = new RectF();
        final PointF size = init();
        initSize(size.x, size.y);
    }

    /**
     * Positions the item and clamps it to the right and bottom edges. For example, in a 1080x1920
     * portrait window a 400-wide item with x=y=0 gets x=(1080-400)/2=340 and a fixed top offset.
     * If the window size is not positive, the stored x/y are used without any clamping.
     */
    private void initSize(float width, float height) {
        if (mWindowWidth > 0 && mWindowHeight > 0) {
            // A position counts as unset when both coordinates are zero or either one is negative.
            if ((mInfo.x == 0 && mInfo.y == 0) || (mInfo.x < 0 || mInfo.y < 0)) {
                if (isLandscape()) {
                    mInfo.x = SystemUI.dpToPx(80);
                    mInfo.y = (int) ((mWindowHeight - height) / 2f);
                } else {
                    mInfo.x = (int) ((mWindowWidth - width) / 2f);
                    mInfo.y = SystemUI.dpToPx(250);
                }
            }
            if (mInfo.y + height > mWindowHeight) {
                mInfo.y = (int) (mWindowHeight - height);
            }
            if (mInfo.x + width > mWindowWidth) {
                mInfo.x = (int) (mWindowWidth - width);
            }
        } else {
            L.error(TAG, "initXY: mWindowWidth <= 0 || mWindowHeight <= 0");
        }
        // The matrix and mItemRect get the same offset here, and moveBy keeps them in step
        // afterwards.
        mMatrix.postTranslate(mInfo.x, mInfo.y);
        mItemRect.set(mInfo.x, mInfo.y, mInfo.x + width, mInfo.y + height);
    }

    protected boolean isLandscape() {
        return mWindowWidth > mWindowHeight;
    }

    /**
     * Writes the current rectangle position back into mInfo first, so callers see where drags have
     * left the item.
     */
    public PluginInfo getInfo() {
        mInfo.x = (int) mItemRect.left;
        mInfo.y = (int) mItemRect.top;
        return mInfo;
    }

    /**
     * Returns a clone of the refreshed info, or null if cloning throws CloneNotSupportedException.
     */
    public PluginInfo getVideoInfo() {
        PluginInfo pluginvideoinfo = null;
        try {
            pluginvideoinfo = getInfo().clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return pluginvideoinfo;
    }

    public int getStickerType() {
        return mInfo.type;
    }

    /**
     * Any value other than ACTION_TYPE_BUTTON leaves the bitmaps, paint and icon rectangles null.
     * onDraw and the down handler only touch them in button mode.
     */
    public void setActionType(int actionType) {
        mActionType = actionType;
        if (mActionType == ACTION_TYPE_BUTTON) {
            mDeleteBitmap = BitmapFactory.decodeResource(ArkValue.gContext.getResources(), R.drawable.icon_move_view_close);
            mScaleBitmap = BitmapFactory.decodeResource(ArkValue.gContext.getResources(), R.drawable.icon_move_view_zoom);
            mFocusPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            mFocusPaint.setColor(mFocusColor);
            mFocusPaint.setStyle(Paint.Style.STROKE);
            mFocusPaint.setStrokeWidth(STROKE_WIDTH);
            mFocusPaint.setAntiAlias(true);
            mFocusPaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
            mScaleRect = new RectF();
            mDeleteRect = new RectF();
        }
    }

    public void setStickerCallback(StickerCallback stickerCallback) {
        this.mStickerCallback = stickerCallback;
    }


    /**
     * On DOWN and MOVE the method returns true only while the gesture belongs to this item, so the
     * caller can route the rest of the gesture. It always returns false while the spring animation
     * runs.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsAnimating) {
            return false;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastX = x;
                mLastY = y;

                mDownX = mLastX;
                mDownY = mLastY;

                // The delete and scale areas are tested before the item rectangle, so an icon that
                // overlaps the item takes the touch.
                if (isButtonActionType() && mDeleteRect != null && mDeleteRect.contains(x, y)) {
                    mTouchType = TOUCH_TYPE_DELETE;
                } else if (isButtonActionType() && mScaleRect != null && mScaleRect.contains(x, y)) {
                    mTouchType = TOUCH_TYPE_SCALE;
                } else if (mItemRect != null && mItemRect.contains(x, y)) {
                    mTouchType = TOUCH_TYPE_CLICK;
                } else {
                    mTouchType = TOUCH_TYPE_NONE;
                }
                // A touch on the item selects it; one beside it clears the selection.
                mIsFocus = mTouchType != TOUCH_TYPE_NONE;
                invalidate();

                // The focus callback fires only when the press hit the item or one of its icons.
                if (mTouchType != TOUCH_TYPE_NONE && mStickerCallback != null) {
                    mStickerCallback.onGetFocusable(this);
                }
                return mTouchType != TOUCH_TYPE_NONE;
            }
            case MotionEvent.ACTION_MOVE: {
                // Deltas are measured from the previous event, not from the down point, so each
                // MOVE shifts the item by the new amount only.
                int dlX = x - mLastX;
                int dlY = y - mLastY;
                if (mTouchType == TOUCH_TYPE_CLICK) {
                    // Until the threshold is passed the item stays still. The first real move then
                    // applies only the last event's delta. For example, if MOVE_STEP were 9 px, a
                    // down at (100,100) followed by a move to (105,112) crosses the threshold on y
                    // (12 > 9).
                    if (Math.abs(x - mDownX) > MOVE_STEP || Math.abs(y - mDownY) > MOVE_STEP) {
                        mTouchType = TOUCH_TYPE_MOVE;
                        if (mStickerCallback != null) {
                            mStickerCallback.onMoveStart(mInfo.type, this);
                        }
                        moveByAndCallback(dlX, dlY);
                    }
                } else if (mTouchType == TOUCH_TYPE_MOVE) {
                    moveByAndCallback(dlX, dlY);
                } else if (mTouchType == TOUCH_TYPE_SCALE) {
                    scaleBy();
                }

                // The last position is refreshed on every MOVE, whatever the touch type.
                mLastX = x;
                mLastY = y;
                return mTouchType != TOUCH_TYPE_NONE;
            }
            // A click is reported only if the press never crossed the drag threshold. A drag
            // instead goes through the end-of-move checks.
            case MotionEvent.ACTION_UP: {
                if (mTouchType == TOUCH_TYPE_CLICK) {
                    //如果是点击
                    if (mStickerCallback != null) {
                        mStickerCallback.onClickStickerItem(this);
                    }
                } else if (mTouchType == TOUCH_TYPE_MOVE) {
                    actionUpWhileMoving();
                }
                mTouchType = TOUCH_TYPE_NONE;
            }
            return false;
            case MotionEvent.ACTION_CANCEL:
                mTouchType = TOUCH_TYPE_NONE;
                return false;
        }
        return false;
    }

    /**
     * Moves the item, then reports its new top-left corner to the callback.
     */
    private void moveByAndCallback(float dlX, float dlY) {
        moveBy(dlX, dlY);
        if (mStickerCallback != null) {
            mStickerCallback.onMoving(mInfo.type, (int) mItemRect.left, (int) mItemRect.top, this);
        }
    }

    /**
     * Shifts the matrix, the item rectangle and both icon rectangles together, so hit tests keep
     * matching what is drawn.
     */
    private void moveBy(float dX, float dY) {
        mMatrix.postTranslate(dX, dY);
        mItemRect.offset(dX, dY);
        if (mScaleRect != null) {
            mScaleRect.offset(dX, dY);
        }
        if (mDeleteRect != null) {
            mDeleteRect.offset(dX, dY);
        }
        invalidate();

    }

    /**
     * Turns an absolute top-left target into a delta. The spring animation uses it for each
     * update.
     */
    private void moveTo(float x, float y) {
        float xDiff = x - mItemRect.left;
        float yDiff = y - mItemRect.top;
        moveBy(xDiff, yDiff);
    }

    /**
     * The delete-area check wins over the out-of-bounds check, and only the item's top edge is
     * passed to it. The spring target range for left is 0 to window width minus item width: in a
     * 1080 window a 400-wide item at left -50 is pulled into 0..680.
     */
    private void actionUpWhileMoving() {
        boolean isOutX = mItemRect.left < 0 || mItemRect.right > mWindowWidth;
        boolean isOutY = mItemRect.top < 0 || mItemRect.bottom > mWindowHeight;
        boolean isInDeleteArea = mStickerCallback != null && mStickerCallback.isInDeleteArea((int) mItemRect.top);

        if (isInDeleteArea) {
            onMoveEnd();
        } else if (isOutX || isOutY) {
            mSpringAnimation = StickerSpringAnimUtils.animate((int)mItemRect.left,(int) mItemRect.top,
                    0, (int)(mWindowWidth-mItemRect.width()),
                    0, (int)(mWindowHeight-mItemRect.height()),
                    new DynamicAnimation.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                            // The listener removes itself and clears mIsAnimating before
                            // onMoveStop, so touches are accepted again once the callback runs.
                            mSpringAnimation.removeEndListener(this);
                            mIsAnimating = false;
                            onMoveEnd();
                        }
                    }, (x, y) -> {
                        moveTo(x, y);
                    });
            // From here until the end listener runs, onTouchEvent rejects all touches.
            mIsAnimating = true;
        } else {
            onMoveEnd();
        }
    }

    private void onMoveEnd() {
        if (mStickerCallback != null) {
            mStickerCallback.onMoveStop(mInfo.type, this);
        }
    }


    private void scaleBy() {

        invalidate();
    }

    /**
     * Content is drawn in local coordinates. save/restore undoes the translation so the frame and
     * icons are drawn in window coordinates.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(mItemRect.left, mItemRect.top);
        drawContent(canvas);
        canvas.restore();
        if (isButtonActionType()) {
            if (mIsFocus) {
                canvas.drawRect(mItemRect, mFocusPaint);
                canvas.drawBitmap(mDeleteBitmap, null, mDeleteRect, mFocusPaint);
                canvas.drawBitmap(mScaleBitmap, null, mScaleRect, mFocusPaint);
            }
        }
    }

    private boolean isButtonActionType() {
        return mActionType == ACTION_TYPE_BUTTON;
    }

    protected abstract void drawContent(Canvas canvas);

    /**
     * Implementations build their content from mInfo and return its width and height. setInfo
     * calls this before positioning.
     */
    protected abstract PointF init();

    protected String getMarqueeTextHint() {
        return "请输入文本内容，字数过多时会滚动展示";
    }
}
