/*
 * A custom seek bar view that draws a rounded track, a filled part, an optional thumb drawable and
 * a value label, either horizontally or vertically. Styled attributes are read once in init, and
 * onMeasure then works out the pixel ends of the track and the cross-axis line it sits on. onDraw
 * and onTouchEvent both rely on those pixel ends. Touch moves map the finger position back into
 * [min, max] through setProgress, and each change is reported to the listener. When min is
 * negative, the fill runs from the zero point to the current value rather than from the start of
 * the track.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.live.virtual3d.R;

public class TextSeekBar extends View {

    private Paint mProgressPaint;
    private Paint mTextPaint;

    private Drawable mThumb;
    private int mThumbWidth;
    private int mThumbHeight;
    private int mHalfThumb;
    private int mBackgroundColor = Color.GRAY;
    private int mProgressColor = Color.RED;

    private int max = 100;//最大值
    private int min = 0;//最小值
    private int progress = 80;
    /**
     * Along-track pixel where min is drawn: the left end when horizontal, the bottom end when
     * vertical. It is set in onMeasure.
     */
    private int mProgressStart;
    /**
     * Along-track pixel where max is drawn: the right end when horizontal, the top end when
     * vertical.
     */
    private int mProgressStop;
    /**
     * Cross-axis coordinate of the track line: a y value for a horizontal bar and an x value for a
     * vertical one.
     */
    private int mProgressTop;

    private int mTextMargin = 10;//进度上方显示的文字距离进度条的距离
    private float mTextSize = 40;//文字大小
    private int mTextColor = Color.BLACK;//文字颜色
    private float mProgressWidth = 10;//progress宽度
    /**
     * Suffix appended to the label on the horizontal bar and in the width measured by onMeasure;
     * the vertical label shows the bare number.
     */
    private String mTextTag = "";
    private Rect mTextRect;
    private PaintFlagsDrawFilter mPaintFlags;

    private boolean isVertical;
    private SeekBarProgressListener mListener;
    private boolean mIsPressToShowText;
    /**
     * True from a consumed ACTION_DOWN until ACTION_UP; it decides whether the text bubble is
     * drawn.
     */
    private boolean mPressThumb;
    private boolean mSeekOnlyPressThumb = false;

    private Drawable mTextThumb;
    private int mTextThumbWidth;
    private int mTextThumbHeight;

    private boolean isShowOrigin = false;
    private boolean isHideText = false;

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Att初始化
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.TextSeekBar,
                defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.TextSeekBar_text_seek_thumb) {
                mThumb = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.TextSeekBar_text_seek_text_thumb) {
                mTextThumb = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.TextSeekBar_text_seek_background_color) {
                mBackgroundColor = typedArray.getColor(attr, 0xFF888888);
            } else if (attr == R.styleable.TextSeekBar_text_seek_progress_color) {
                mProgressColor = typedArray.getColor(attr, 0xFFFF0000);
            } else if (attr == R.styleable.TextSeekBar_text_seek_text_color) {
                mTextColor = typedArray.getColor(attr, 0xFFFFFFFF);
            } else if (attr == R.styleable.TextSeekBar_text_seek_text_offset) {
                mTextMargin = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.TextSeekBar_text_seek_text_size) {
                mTextSize = typedArray.getDimensionPixelSize(attr, 10);
            } else if (attr == R.styleable.TextSeekBar_text_seek_max) {
                max = typedArray.getInteger(attr, 100);
            } else if (attr == R.styleable.TextSeekBar_text_seek_min) {
                min = typedArray.getInteger(attr, 0);
            } else if (attr == R.styleable.TextSeekBar_text_seek_progress) {
                progress = typedArray.getInteger(attr, 50);
            } else if (attr == R.styleable.TextSeekBar_text_seek_progress_width) {
                mProgressWidth = typedArray.getDimensionPixelSize(attr, 10);
            } else if (attr == R.styleable.TextSeekBar_text_seek_Vertical) {
                isVertical = typedArray.getBoolean(attr, false);
            } else if (attr == R.styleable.TextSeekBar_press_to_show_text) {
                mIsPressToShowText = typedArray.getBoolean(attr, true);
            } else if (attr == R.styleable.TextSeekBar_show_origin) {
                isShowOrigin = typedArray.getBoolean(attr, false);
            } else if (attr == R.styleable.TextSeekBar_text_seek_hide_text) {
                isHideText = typedArray.getBoolean(attr, false);
            }
        }
        typedArray.recycle();
        mProgressPaint = new Paint();
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaintFlags = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
        mTextRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The filter turns on anti-aliasing and bitmap filtering for everything drawn on this
        // canvas, including the thumb drawables.
        canvas.setDrawFilter(mPaintFlags);
        if (isVertical) {
            drawVerticalProgress(canvas);
        } else {
            drawLandscapeProgress(canvas);
        }
    }

    /**
     * 绘制横向进度条
     *
     * @param canvas Canvas
     */
    private void drawLandscapeProgress(Canvas canvas) {
        String progressText = progress + mTextTag;
        mTextPaint.getTextBounds(progressText, 0, progressText.length(), mTextRect);
        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressStart, mProgressTop, mProgressStop, mProgressTop, mProgressPaint);
        // For example, with min 0, max 100, progress 80 and a track from 20 to 220 px, this gives
        // 20 + 0.8 * 200 = 180.
        int progressX = mProgressStart + getProgressX();
        if (progress != 0) {
            mProgressPaint.setColor(mProgressColor);
            if (min < 0) {
                // Pixel position of value 0. For example, with min -50, max 50 and a 200 px track
                // starting at 20, it is 20 + 50/100 * 200 = 120. The fill then spans between this
                // point and the thumb in either direction.
                int originProgressX = mProgressStart
                        + (int) (1f * Math.abs(min) / getProgressRange() * (mProgressStop - mProgressStart));
                canvas.drawLine(Math.min(originProgressX, progressX), mProgressTop,
                        Math.max(originProgressX, progressX), mProgressTop, mProgressPaint);
            } else {
                canvas.drawLine(mProgressStart, mProgressTop, progressX, mProgressTop, mProgressPaint);
            }
        }
        if (isShowOrigin && min < 0) {
            mProgressPaint.setColor(mBackgroundColor);
            // A dot of 5 dp diameter, drawn in the track colour, that marks the zero point on top
            // of the fill.
            canvas.drawCircle(
                    mProgressStart
                            + 1f * Math.abs(min) / getProgressRange()
                            * Math.abs(mProgressStop - mProgressStart),
                    mProgressTop,
                    dp2px(getContext(), 5) / 2f, mProgressPaint);
        }

        //draw thumb
        if (mThumb != null) {
            // The thumb is centred on the value using half its width on both axes, so its height
            // is assumed to match its width for vertical centring.
            int left = progressX - mHalfThumb;
            int top = mProgressTop - mHalfThumb;
            mThumb.setBounds(left, top, left + mThumbWidth, top + mThumbHeight);
            mThumb.draw(canvas);
        }

        if (isHideText) {
            return;
        }

        //draw text
        if (mIsPressToShowText) {
            if (mTextThumb != null) {
                if (mPressThumb) {
                    drawLandTextThumb(canvas, progressX, progressText);
                }
            } else {
                canvas.drawText(progressText, progressX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
            }
        } else {
            if (mPressThumb && mTextThumb != null) {
                drawLandTextThumb(canvas, progressX, progressText);
            } else {
                canvas.drawText(progressText, progressX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
            }
        }
    }

    /**
     * Draws the bubble drawable at the top padding, centred on the thumb's x. The label baseline
     * sits at the bubble's middle plus a quarter of the text height, using mTextRect measured by
     * the caller.
     */
    private void drawLandTextThumb(Canvas canvas, final int progressX, String progressText) {
        int left = progressX - mTextThumbWidth / 2;
        int top = getPaddingTop();
        mTextThumb.setBounds(left, top, left + mTextThumbWidth, top + mTextThumbHeight);
        mTextThumb.draw(canvas);

        canvas.drawText(progressText,
                progressX,
                top + mTextThumbHeight / 2 + Math.abs(mTextRect.height()) / 4,
                mTextPaint);
    }

    /**
     * 得到 ProgressX
     */
    private int getProgressX() {
        // Returns the pixel distance of the value from the min end of the track, without sign, so
        // the same result serves both directions. The horizontal caller adds it and the vertical
        // caller subtracts it. Min and max equal make the float division produce NaN or infinity.
        return (int) (1f * Math.abs(progress - min) / getProgressRange() * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart)));
    }

    private int getProgressRange() {
        return max - min;
    }

    /**
     * 绘制纵向进度条
     *
     * @param canvas Canvas
     */
    private void drawVerticalProgress(Canvas canvas) {
        String progressText = String.valueOf(progress);
        mTextPaint.getTextBounds(progressText, 0, progressText.length(), mTextRect);

        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, mProgressStop, mProgressPaint);
        // Y grows downward while the value grows upward, so the distance from the bottom end is
        // subtracted.
        int progressY = mProgressStart - getProgressX();
        if (progress != 0) {
            mProgressPaint.setColor(mProgressColor);
            if (min < 0) {
                int originProgressY = mProgressStart
                        - (int) (1f * Math.abs(min) / getProgressRange() * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart)));
                canvas.drawLine(mProgressTop, Math.max(originProgressY, progressY),
                        mProgressTop, Math.min(originProgressY, progressY), mProgressPaint);
            } else {
                canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, progressY, mProgressPaint);
            }
        }

        if (isShowOrigin && min < 0) {
            mProgressPaint.setColor(mBackgroundColor);
            float originProgressY = mProgressStart - 1f * Math.abs(min) / getProgressRange() * (Math.abs(mProgressStop - mProgressStart));
            canvas.drawCircle(mProgressTop, originProgressY, dp2px(getContext(), 5) / 2f, mProgressPaint);
        }

        //draw thumb
        if (mThumb != null) {
            int top = progressY - mHalfThumb;
            int left = mProgressTop - mHalfThumb;
            mThumb.setBounds(left, top, left + mThumbWidth, top + mThumbHeight);
            mThumb.draw(canvas);
        }

        if (isHideText) {
            return;
        }

        //draw text
        if (mIsPressToShowText) {
            if (mPressThumb) {
                if (mTextThumb != null) {
                    drawVerticalTextThumb(canvas, progressY, progressText);
                } else {
                    // The x passed here is a centre, because the paint is centre-aligned; it is
                    // moved left of the thumb by the margin and by half the text width.
                    canvas.drawText(progressText, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, progressY + mTextRect.height() / 2, mTextPaint);
                }
            }
        } else {
            // Outside press-to-show mode, the bubble is drawn whenever a bubble drawable exists,
            // pressed or not, unlike the horizontal case.
            if (mTextThumb != null) {
                drawVerticalTextThumb(canvas, progressY, progressText);
            } else {
                canvas.drawText(progressText, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, progressY + mTextRect.height() / 2, mTextPaint);
            }
        }
    }

    /**
     * Places the bubble at the left padding, vertically centred on the value. The label is nudged
     * left of the bubble's centre by an eighth of the text width.
     */
    private void drawVerticalTextThumb(Canvas canvas, final int progressY, String progressText) {
        int top = progressY - mTextThumbHeight / 2;
        int left = getPaddingLeft();
        mTextThumb.setBounds(left, top, left + mTextThumbWidth, top + mTextThumbHeight);
        mTextThumb.draw(canvas);

        canvas.drawText(progressText,
                left + mTextThumbWidth / 2 - Math.abs(mTextRect.width()) / 8,
                progressY + mTextRect.height() / 2,
                mTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes of zero mean nobody set them through the setters, so the intrinsic sizes of the
        // drawables are used. Once set, these sizes are not refreshed if a new drawable is
        // assigned later.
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

        // "-100" plus the tag is measured as a sample label, and the text space is reserved from
        // its bounds.
        String progressText = -100 + mTextTag;
        mTextPaint.getTextBounds(progressText, 0, progressText.length(), mTextRect);

        if (isVertical) {
            // Both ends of the track are inset by half a thumb, so the thumb stays inside the view
            // at min and at max.
            mProgressStart = getMeasuredHeight() - mHalfThumb - getPaddingBottom();
            mProgressStop = getPaddingTop() + mHalfThumb;

            int textMaxWidth = mTextThumb != null ? mTextThumbWidth : Math.abs(mTextRect.width()) + mTextMargin;
            // The track is pushed right far enough to leave room for the label or bubble on its
            // left.
            mProgressTop = getPaddingLeft() + (mHalfThumb) + textMaxWidth;
        } else {
            mProgressStart = getPaddingLeft() + mHalfThumb;
            mProgressStop = getMeasuredWidth() - mHalfThumb - getPaddingRight();

            int textMaxHeight = (mTextThumb != null ? mTextThumbHeight : Math.abs(mTextRect.height()))
                    + mTextMargin;
            // The track is pushed down to leave room for the label or bubble above the thumb.
            mProgressTop = getPaddingTop() + (mHalfThumb) + textMaxHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes nothing, so touches pass on to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false from DOWN stops the rest of the gesture from arriving here. With
                // thumb-only seeking, a touch outside the thumb therefore never moves the value.
                // DOWN itself never changes progress; only MOVE does.
                if (mSeekOnlyPressThumb) {
                    boolean seek = isThumbRect(event);
                    updatePressThumbState(seek);
                    return seek;
                } else {
                    updatePressThumbState(true);
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                int seekTemp = min;
                if (isVertical) {
                    int evY = (int) event.getY();
                    // -min converted to pixels and subtracted before scaling back, e.g. min -50,
                    // max 50, 200px track, finger 150px above the bottom gives (150 - 100) / 200 *
                    // 100 = 25.
                    int offset = (int) (1f * -min / getProgressRange() * (mProgressStart - mProgressStop));
                    // Touches beyond either end clamp to min or max. Note that the larger y is the
                    // min end.
                    if (evY > mProgressStart) {
                        seekTemp = min;
                    } else if (evY < mProgressStop) {
                        seekTemp = max;
                    } else {
                        seekTemp = (int) ((mProgressStart - event.getY() - offset) / (mProgressStart - mProgressStop) * getProgressRange());
                    }
                } else {
                    int evX = (int) event.getX();
                    if (evX <= mProgressStart) {
                        seekTemp = min;
                    } else if (evX >= mProgressStop) {
                        seekTemp = max;
                    } else {
                        // For example, with a track from 20 to 220, min 0, max 100 and evX 120,
                        // the result is 0 + 100/200 * 100 = 50.
                        seekTemp = (int) (min + 1f * (evX - mProgressStart) / (mProgressStop - mProgressStart) * getProgressRange());
                    }
                }
                setProgress(seekTemp);

                if (mListener != null) {
                    // Moves report the clamped-before-store raw value with false. ACTION_UP
                    // reports the stored progress with true.
                    mListener.onProgress(this, seekTemp, false);
                }
                break;
            case MotionEvent.ACTION_UP:
                updatePressThumbState(false);
                if (mListener != null) {
                    mListener.onProgress(this, progress, true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Redraws only when the pressed state actually changes, which shows or hides the bubble.
     */
    private void updatePressThumbState(final boolean press) {
        if (press != mPressThumb) {
            mPressThumb = press;
            invalidate();
        }
    }

    private boolean isThumbRect(MotionEvent event) {
        // Uses the bounds set by the last draw. Without a thumb this always returns false, so
        // thumb-only seeking then accepts no touches.
        return mThumb != null && mThumb.getBounds()
                .contains((int) event.getX(), (int) event.getY());
    }

    public Drawable getThumb() {
        return mThumb;
    }

    /**
     * Sizes already taken from an earlier drawable in onMeasure are kept, because they are
     * non-zero.
     */
    public void setThumb(Drawable mThumb) {
        this.mThumb = mThumb;
    }

    public void setThumbWidth(int mThumbWidth) {
        this.mThumbWidth = mThumbWidth;
    }

    public void setThumbHeight(int mThumbHeight) {
        this.mThumbHeight = mThumbHeight;
    }

    public void setSeekOnlyPressThumb(boolean mSeekOnlyPressThumb) {
        this.mSeekOnlyPressThumb = mSeekOnlyPressThumb;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public void setBackgroundColor(int mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
    }

    public int getProgressColor() {
        return mProgressColor;
    }

    public void setProgressColor(int mProgressColor) {
        this.mProgressColor = mProgressColor;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Values are clamped into [min, max] before a redraw.
     */
    public void setProgress(int progress) {
        if (min < 0) {
            if (progress < min) {
                progress = min;
            }
        } else {
            if (progress < min) {
                progress = min;
            }
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        invalidate();
    }

    public int getTextMargin() {
        return mTextMargin;
    }

    public void setTextMargin(final int textMargin) {
        mTextMargin = textMargin;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(final float textSize) {
        mTextSize = textSize;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(final int textColor) {
        mTextColor = textColor;
    }

    public float getProgressWidth() {
        return mProgressWidth;
    }

    public void setProgressWidth(final float progressWidth) {
        mProgressWidth = progressWidth;
    }

    public void setTextTag(final String textTag) {
        mTextTag = textTag;
    }

    public void setTextThumbWidth(final int textThumbWidth) {
        mTextThumbWidth = textThumbWidth;
    }

    public void setTextThumbHeight(final int textThumbHeight) {
        mTextThumbHeight = textThumbHeight;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setVertical(final boolean vertical) {
        isVertical = vertical;
    }

    public void setProgressListener(final SeekBarProgressListener listener) {
        mListener = listener;
    }

    public interface SeekBarProgressListener {
        /**
         * 当进度变化的时候，调用这个方法
         *
         * @param seekBar     TextSeekBar
         * @param progress    当前进度值
         * @param fromChanged 是否为手指抬起时的回调
         */
        void onProgress(TextSeekBar seekBar, int progress, boolean fromChanged);
    }

    /**
     * Converts density-independent pixels to pixels with the display metrics of the given context.
     */
    private static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
