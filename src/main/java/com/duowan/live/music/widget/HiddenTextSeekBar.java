/*
 * Draws a horizontal or vertical seek bar with a background track, a filled progress segment, a
 * thumb drawable and an optional value label, and turns touches into a value clamped to min..max.
 * init reads the styled attributes into fields and builds the paints. onMeasure resolves the thumb
 * sizes and computes the track ends and cross-axis position, and onDraw and onTouchEvent both use
 * that geometry, so they rely on a completed measure pass. Touch handling calls setProgress to
 * redraw and reports drag and release values to SeekBarProgressListener. When min is negative, the
 * filled segment runs from the position of value 0 to the current value rather than from the track
 * start.
 */
package com.duowan.live.music.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.live.common.ui.R;

public class HiddenTextSeekBar extends View {

    /**
     * Bounds are reset on every draw, and isThumbRect hit-tests against whatever bounds the last
     * draw left.
     */
    private Drawable mThumb;
    /**
     * Zero means "use the intrinsic size"; onMeasure fills it only while it is still zero, so a
     * setter value given before measuring survives.
     */
    private int mThumbWidth;
    private int mThumbHeight;
    /**
     * Half the thumb width, used both as the inset at each track end and as the thumb's offset on
     * both axes.
     */
    private int mHalfThumb;
    /**
     * Read only by the vertical drawing path, where it erases a circle of track under the thumb.
     */
    private boolean mSplitTrack;
    private Paint mProgressPaint;
    private int mBackgroundColor = Color.GRAY;
    private int mProgressColor = Color.RED;

    /**
     * Pixel ends of the track along its axis; for a vertical bar start is the bottom (larger y)
     * and stop the top.
     */
    private int mProgressStart;
    private int mProgressStop;
    /**
     * Coordinate of the track on the other axis: a y value for a horizontal bar, an x value for a
     * vertical one.
     */
    private int mProgressTop;
    private int max = 100;
    private int min = 0;
    private int progress = 80;

    private Paint mTextPaint;
    private int mTextMargin = 10;
    private float mTextSize = 40;
    private int mTextColor = Color.BLACK;
    private PaintFlagsDrawFilter mPaintFlags;
    private float mProgressWidth = 10;

    private Rect mTextRect;
    /**
     * Suffix added to the label in the horizontal layout and in the text measured for reserved
     * space; the vertical label omits it.
     */
    private String mTextTag = "";
    private boolean isVertical;
    private boolean mSeekOnlyPressThumb = false;
    /**
     * Whether a touch is currently active; it decides which label style is drawn and changes only
     * through updatePressThumbState.
     */
    private boolean mPressThumb;

    private boolean mIsPressToShowText;
    private Drawable mTextThumb;
    private int mTextThumbWidth;
    private int mTextThumbHeight;
    private boolean mAllowClickChangeProgress;
    private boolean mIsShowTextThumb = true;
    private SeekBarProgressListener mListener;

    public HiddenTextSeekBar(Context context) {
        this(context, null);
    }

    public HiddenTextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HiddenTextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * Only attributes actually present in the XML or style are visited, so the field initializers
     * stay in effect for everything else.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.HyzsHiddenTextSeekBar, defStyleAttr, 0);
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_thumb) {
                mThumb = array.getDrawable(index);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_text_thumb) {
                mTextThumb = array.getDrawable(index);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_background_color) {
                mBackgroundColor = array.getColor(index, Color.GRAY);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_progress_color) {
                mProgressColor = array.getColor(index, Color.RED);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_text_color) {
                mTextColor = array.getColor(index, Color.WHITE);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_text_offset) {
                mTextMargin = array.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_text_size) {
                mTextSize = array.getDimensionPixelSize(index, 10);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_max) {
                max = array.getInteger(index, 100);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_min) {
                min = array.getInteger(index, 0);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_progress) {
                progress = array.getInteger(index, 50);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_progress_width) {
                mProgressWidth = array.getDimensionPixelSize(index, 10);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_text_seek_Vertical) {
                isVertical = array.getBoolean(index, false);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_press_to_show_text) {
                mIsPressToShowText = array.getBoolean(index, true);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_show_text_thumb) {
                mIsShowTextThumb = array.getBoolean(index, true);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_allow_click_change_progress) {
                mAllowClickChangeProgress = array.getBoolean(index, true);
            } else if (index == R.styleable.HyzsHiddenTextSeekBar_splitTrack) {
                mSplitTrack = array.getBoolean(index, false);
            }
        }
        // Returns the TypedArray to the pool; it must not be read after this.
        array.recycle();
        mProgressPaint = new Paint();
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        // Center alignment makes the x passed to drawText the label's horizontal middle, which
        // every label placement relies on.
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mPaintFlags = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        mTextRect = new Rect();

        // A hardware layer gives the view its own buffer, so the CLEAR circle drawn for
        // mSplitTrack erases only this view's pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, mProgressPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mPaintFlags);
        if (isVertical) {
            drawVerticalProgress(canvas);
        } else {
            drawLandscapeProgress(canvas);
        }
    }

    /**
     * Draws in a fixed order: track, filled segment, thumb, then label. Each later piece paints
     * over the earlier ones.
     */
    private void drawLandscapeProgress(Canvas canvas) {
        String text = progress + mTextTag;
        // These text bounds are reused by drawLandTextThumb to center the label vertically inside
        // the bubble.
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressStart, mProgressTop, mProgressStop, mProgressTop,
                mProgressPaint);
        // Example: start 20, stop 220, min 0, max 100, progress 80 gives getProgressX() =
        // 80/100*200 = 160, so x = 180.
        int x = mProgressStart + getProgressX();
        if (progress != 0) {
            mProgressPaint.setColor(mProgressColor);
            // Example: min -50, max 50, start 20, stop 220 puts value 0 at startX = 20 +
            // 50/100*200 = 120. Progress -20 gives x = 80, so the segment spans 80..120; min/max
            // order it either way.
            if (min < 0) {
                int startX = mProgressStart
                        + (int) (Math.abs(min) * 1.0f / getProgressRange() * (mProgressStop
                        - mProgressStart));
                int realStart = Math.min(startX, x);
                int realStop = Math.max(startX, x);
                canvas.drawLine(realStart, mProgressTop, realStop, mProgressTop,
                        mProgressPaint);
            } else {
                canvas.drawLine(mProgressStart, mProgressTop, x, mProgressTop,
                        mProgressPaint);
            }
        }
        if (mThumb != null) {
            // The thumb is centered on (x, mProgressTop) using half its width on both axes.
            int left = x - mHalfThumb;
            int top = mProgressTop - mHalfThumb;
            int right = left + mThumbWidth;
            int bottom = top + mThumbHeight;
            mThumb.setBounds(left, top, right, bottom);
            mThumb.draw(canvas);
        }

        if (!mIsShowTextThumb) {
            return;
        }
        //为true时按下时才显示当前的进度
        if (mIsPressToShowText) {
            if (mTextThumb != null) {
                if (mPressThumb) {
                    drawLandTextThumb(canvas, x, text);
                }
            } else if (mPressThumb) {
                canvas.drawText(text, x, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
            }
        } else {
            // 如果不是按下需要显示时的逻辑
            if (mPressThumb && mTextThumb != null) {
                drawLandTextThumb(canvas, x, text);
            } else {
                canvas.drawText(text, x, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
            }
        }
    }

    /**
     * The bubble sits at the top padding, centered on x. Example: bubble height 60 and text height
     * 20 put the baseline at top + 30 + 5.
     */
    private void drawLandTextThumb(Canvas canvas, int x, String text) {
        int left = x - mTextThumbWidth / 2;
        int textThumbTop = getPaddingTop();
        int textThumbRight = left + mTextThumbWidth;
        int textThumbBottom = textThumbTop + mTextThumbHeight;
        mTextThumb.setBounds(left, textThumbTop, textThumbRight, textThumbBottom);
        mTextThumb.draw(canvas);
        canvas.drawText(text, x,
                textThumbTop + mTextThumbHeight / 2
                        + Math.abs(mTextRect.height()) / 4,
                mTextPaint);
    }

    /**
     * Returns the pixel distance of progress from the min end, scaled by the track length; the
     * abs/min/max keep it positive for the vertical layout, where start is below stop.
     */
    private int getProgressX() {
        return (int) (Math.abs(progress - min) * 1.0f / getProgressRange() * (
                Math.max(mProgressStop, mProgressStart) - Math
                        .min(mProgressStop, mProgressStart)));
    }

    private int getProgressRange() {
        return max - min;
    }

    /**
     * Mirrors the horizontal drawing but measures upward from the bottom end, so y =
     * mProgressStart minus the offset. The label here carries no mTextTag.
     */
    private void drawVerticalProgress(Canvas canvas) {
        String text = String.valueOf(progress);
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressTop, mProgressStart,
                mProgressTop, mProgressStop,
                mProgressPaint);
        int y = mProgressStart - getProgressX();
        if (progress != 0) {
            mProgressPaint.setColor(mProgressColor);
            if (min < 0) {
                // Pixel y of value 0, used as the anchor of the filled segment when min is
                // negative.
                int startY = mProgressStart - (int) (Math.abs(min) * 1.0f / getProgressRange()
                        * (Math.max(mProgressStop, mProgressStart) - Math
                        .min(mProgressStop, mProgressStart)));
                int realStart = Math.max(startY, y);
                int realStop = Math.min(startY, y);
                canvas.drawLine(mProgressTop, realStart, mProgressTop, realStop,
                        mProgressPaint);
            } else {
                canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, y, mProgressPaint);
            }
        }
        if (mThumb != null) {
            int top = y - mHalfThumb;
            int left = mProgressTop - mHalfThumb;
            int right = left + mThumbWidth;
            int bottom = top + mThumbHeight;
            // The track lines are already drawn, so clearing a circle of radius mHalfThumb here
            // opens a gap in the track. The thumb is drawn afterwards so it stays visible.
            if (mSplitTrack) {
                mProgressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawCircle(this.mProgressTop, y, this.mHalfThumb, this.mProgressPaint);
                // Clearing the mode keeps later draws with this paint, including the next frame's
                // track, from erasing pixels.
                mProgressPaint.setXfermode(null);
            }
            mThumb.setBounds(left, top, right, bottom);
            mThumb.draw(canvas);
        }
        if (!mIsShowTextThumb) {
            return;
        }

        if (mIsPressToShowText) {
            if (mPressThumb) {
                if (mTextThumb != null) {
                    drawVerticalTextThumb(canvas, y, text);
                } else {
                    // With center alignment, this places the label's middle one margin plus half a
                    // thumb plus half the text width to the left of the track. Adding half the
                    // text height to y centers it on the thumb.
                    canvas.drawText(text, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2,
                            y + mTextRect.height() / 2, mTextPaint);
                }
            }
        } else {
            // 如果不是按下需要显示时的逻辑
            if (mTextThumb != null) {
                drawVerticalTextThumb(canvas, y, text);
            } else {
                canvas.drawText(text, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2,
                        y + mTextRect.height() / 2, mTextPaint);
            }
        }
    }

    /**
     * The bubble's left edge is at the left padding and it is centered vertically on y; the text
     * is nudged left by an eighth of its width from the bubble center.
     */
    private void drawVerticalTextThumb(Canvas canvas, int y, String text) {
        int top = y - mTextThumbHeight / 2;
        int textThumbLeft = getPaddingLeft();
        int textThumbRight = textThumbLeft + mTextThumbWidth;
        int textThumbBottom = top + mTextThumbHeight;
        mTextThumb.setBounds(textThumbLeft, top, textThumbRight, textThumbBottom);
        mTextThumb.draw(canvas);
        canvas.drawText(text, textThumbLeft + mTextThumbWidth / 2 - Math.abs(mTextRect.width()) / 8,
                y + mTextRect.height() / 2, mTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Geometry is recomputed on every measure, so changes to orientation, thumb sizes, text
        // size or tag affect layout only after the next measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mThumbWidth == 0) {
            mThumbWidth = mThumb != null ? mThumb.getIntrinsicWidth() : 0;
        }
        if (mThumbHeight == 0) {
            mThumbHeight = mThumb != null ? mThumb.getIntrinsicHeight() : 0;
        }
        mHalfThumb = mThumbWidth / 2;

        if (mTextThumbWidth == 0) {
            mTextThumbWidth = mTextThumb != null ? mTextThumb.getIntrinsicWidth() : 0;
        }
        if (mTextThumbHeight == 0) {
            mTextThumbHeight = mTextThumb != null ? mTextThumb.getIntrinsicHeight() : 0;
        }
        // Space for the label is reserved using the bounds of "-100" plus the tag, whatever the
        // real min and max are.
        String maxValueText = -100 + mTextTag;
        mTextPaint.getTextBounds(maxValueText, 0, maxValueText.length(), mTextRect);
        if (isVertical) {
            // Example: measured height 300, mHalfThumb 15 and no padding give start 285 and stop
            // 15, a 270 px track.
            mProgressStart = getMeasuredHeight() - mHalfThumb - getPaddingBottom();
            mProgressStop = getPaddingTop() + mHalfThumb;
            // Room to the left of the track is reserved for the bubble width, or the measured text
            // width plus margin.
            int textViewSize = mTextThumb != null ? mTextThumbWidth : (Math.abs(mTextRect.width()) + mTextMargin);
            mProgressTop = getPaddingLeft() + mHalfThumb + textViewSize;

        } else {
            mProgressStart = getPaddingLeft() + mHalfThumb;
            mProgressStop = getMeasuredWidth() - mHalfThumb - getPaddingRight();
            int textViewSize = (mTextThumb != null ? mTextThumbHeight : Math.abs(mTextRect.height())) + mTextMargin;
            // Space above the track is reserved for the label only when text display is enabled.
            mProgressTop = getPaddingTop() + mHalfThumb + (mIsShowTextThumb ? textViewSize : 0);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the whole gesture, so a disabled bar gets no further events.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int locationX = (int) event.getX();
                if (mAllowClickChangeProgress) {
                    // A tap moves the value to the touched position before the press state is decided.
                    if (isVertical) {
                        // Vertical mapping measures from the bottom. Example: start 285, stop 15,
                        // min 0, max 100 and a tap at y 150 give (285-150)/270*100 = 50.
                        setProgress((int) (min + (mProgressStart - event.getY()) * 1.0f / (mProgressStart
                                - mProgressStop) * getProgressRange()));
                    } else {
                        setProgress((int) (min + (locationX - mProgressStart) * 1.0f / (mProgressStop
                                - mProgressStart) * getProgressRange()));
                    }
                }
                // The hit test uses thumb bounds from the last draw, before the tap's new value is
                // drawn. Returning false means the rest of the gesture is not delivered here,
                // though a tap may already have moved the value.
                if (mSeekOnlyPressThumb) {
                    boolean pressThumb = isThumbRect(event);
                    updatePressThumbState(pressThumb);
                    return pressThumb;
                } else {
                    updatePressThumbState(true);
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                int activeProgress = min;
                if (isVertical) {
                    int locationY = (int) event.getY();
                    // Pixel distance from the bottom end to value 0. Example: min -50, range 100,
                    // track 200 gives 100, so a finger 150 px above the bottom maps to
                    // (150-100)/200*100 = 25.
                    int offset = (int) (-min * 1.0f / getProgressRange() * (mProgressStart - mProgressStop));
                    if (locationY > mProgressStart) {
                        activeProgress = min;
                    } else if (locationY < mProgressStop) {
                        activeProgress = max;
                    } else {
                        activeProgress = (int) ((mProgressStart - event.getY() - offset)
                                / (mProgressStart - mProgressStop) * getProgressRange());
                    }
                } else {
                    locationX = (int) event.getX();
                    // Horizontal clamping is inclusive at both ends, while the vertical checks
                    // above use strict comparisons.
                    if (locationX <= mProgressStart) {
                        activeProgress = min;
                    } else if (locationX >= mProgressStop) {
                        activeProgress = max;
                    } else {
                        activeProgress = (int) (min + (locationX - mProgressStart) * 1.0f / (mProgressStop
                                - mProgressStart) * getProgressRange());
                    }
                }
                // Each move redraws through setProgress and reports the computed value with
                // isTouchUp false; a tap on ACTION_DOWN sends no callback.
                setProgress(activeProgress);
                if (mListener != null) {
                    mListener.onProgress(HiddenTextSeekBar.this, activeProgress, false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel clears the pressed state, which hides press-only labels, and
                // then reports the stored progress with isTouchUp true.
                updatePressThumbState(false);
                if (mListener != null) {
                    mListener.onProgress(HiddenTextSeekBar.this, progress, true);
                }
                break;
            default:
        }
        return true;
    }


    /**
     * Redraws only when the state actually changes, so repeated calls with the same value cost
     * nothing.
     */
    private void updatePressThumbState(boolean pressThumb) {
        if (pressThumb != mPressThumb) {
            mPressThumb = pressThumb;
            invalidate();
        }
    }

    private boolean isThumbRect(MotionEvent event) {
        return mThumb != null && mThumb.getBounds().contains((int) event.getX(), (int) event.getY());
    }

    public Drawable getThumb() {
        return mThumb;
    }

    /**
     * The stored thumb sizes are kept, because onMeasure refills them only while they are zero.
     */
    public void setThumb(Drawable thumb) {
        this.mThumb = thumb;
    }

    public void setThumbWidth(int width) {
        mThumbWidth = width;
    }

    public void setThumbHeight(int height) {
        mThumbHeight = height;
    }

    public void setSeekOnlyPressThumb(boolean seekOnlyPressThumb) {
        mSeekOnlyPressThumb = seekOnlyPressThumb;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Overrides the View method, so only the track color changes; the view's own background is
     * left untouched.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public int getProgressColor() {
        return mProgressColor;
    }

    public void setProgressColor(int progressColor) {
        this.mProgressColor = progressColor;
    }

    public int getMax() {
        return max;
    }

    /**
     * progress is not re-clamped here; it is clamped only on the next setProgress call.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Values below min are raised to min, then capped at max; for min -50, -60 becomes -50
        // and 30 stays.
        progress = progress < min ? min : progress;
        // With max 100, a value of 120 becomes 100.
        this.progress = progress > max ? max : progress;

        // Schedules a redraw so the thumb and label move; no listener is called from here.
        invalidate();
    }

    public int getTextMargin() {
        return mTextMargin;
    }

    public void setTextMargin(int textMargin) {
        this.mTextMargin = textMargin;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * The label paint changes at once, but the reserved label space changes only on the next
     * measure.
     */
    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
        mTextPaint.setTextSize(textSize);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        mTextPaint.setColor(textColor);
    }

    public float getProgressWidth() {
        return mProgressWidth;
    }

    public void setProgressWidth(float progressWidth) {
        this.mProgressWidth = progressWidth;
        mProgressPaint.setStrokeWidth(progressWidth);
    }

    /**
     * Used in the horizontal label and in the measured space; the vertical label ignores it.
     */
    public void setTextTag(String textTag) {
        mTextTag = textTag;
    }

    public void setTextThumbWidth(int textThumbWidth) {
        mTextThumbWidth = textThumbWidth;
    }

    public void setTextThumbHeight(int textThumbHeight) {
        mTextThumbHeight = textThumbHeight;
    }

    public boolean isVertical() {
        return isVertical;
    }

    /**
     * The track geometry still reflects the old orientation until onMeasure runs again.
     */
    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    public void setProgressListener(SeekBarProgressListener listener) {
        mListener = listener;
    }

    /**
     * When false, no label is drawn in either orientation, and the horizontal layout reserves no
     * space above the track on the next measure.
     */
    public void setIsShowTextThumb(boolean isShowTextThumb) {
        mIsShowTextThumb = isShowTextThumb;
    }

    public interface SeekBarProgressListener {
        /**
         * 拖动进度或手指抬起时触发
         *
         * @param currentProgress 当前的进度
         * @param isTouchUp       手指抬起时为true,拖动过程中为false
         */
        void onProgress(HiddenTextSeekBar seekBar, int currentProgress, boolean isTouchUp);
    }
}
