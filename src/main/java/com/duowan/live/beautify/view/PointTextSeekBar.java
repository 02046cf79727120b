/*
 * Draws a custom seek bar, horizontal or vertical, with a line track, a filled progress segment,
 * an optional thumb drawable, an optional marker dot and a value label, and turns touch drags into
 * an integer progress between min and max. Styled attributes are read once in init. onMeasure then
 * turns padding, thumb size and label size into the pixel span mProgressStart..mProgressStop and
 * the cross-axis coordinate mProgressTop. onDraw and onTouchEvent both depend on these values, so
 * positions are only meaningful after a measure pass. Touches update progress through setProgress,
 * report through SeekBarProgressListener and toggle mPressThumb, which controls when the label is
 * drawn; a posted Runnable can clear that flag after a delay.
 */
package com.duowan.live.beautify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.live.beauty.R;
import com.duowan.live.one.util.SystemUI;

public class PointTextSeekBar extends View {
    /**
     * Thumb
     */
    private Drawable mThumb;
    /**
     * Progress background Color
     */
    private int mBackgroundColor = Color.GRAY;
    /**
     * Progress color
     */
    private int mProgressColor = Color.RED;
    /**
     * Max progress
     */
    private int max = 100;

    /**
     * Lower bound of progress; when it is negative, the filled segment is drawn from the zero
     * position instead of from the bar start.
     */
    private int min = 0;
    /**
     * Progress
     */
    private int progress = 80;

    /**
     * Use to set text margin with progress
     */
    private int mTextMargin = 10;
    /**
     * Text size
     */
    private float mTextSize = 40;
    /**
     * Text Color
     */
    private int mTextColor = Color.BLACK;
    /**
     * TextThumb
     */
    private Drawable mTextThumb;
    /**
     * Thumb width
     */
    private int mThumbWidth;
    /**
     * Thumb height
     */
    private int mThumbHeight;
    /**
     * half thumb
     */
    private int mHalfThumb;
    /**
     * Progress start point along the bar
     */
    private int mProgressStart;
    /**
     * Progress end point along the bar
     */
    private int mProgressStop;
    /**
     * Position of the progress line across the bar
     */
    private int mProgressTop;
    /**
     * Progress width
     */
    private float mProgressWidth = SystemUI.dpToPx(3);
    /**
     * Control Vertical/Horizontal
     */
    private boolean isVertical;
    /**
     * Text tag
     */
    private String mTextTag = "";
    /**
     * Text thumb width
     */
    private int mTextThumbWidth;
    /**
     * Text thumb height
     */
    private int mTextThumbHeight;

    /**
     * True while the label or bubble counts as shown; set on touch down and cleared on release,
     * either at once or by the delayed runnable.
     */
    private boolean mPressThumb;
    /**
     * When true, a touch down only starts a drag if it lands inside the thumb's last drawn bounds.
     */
    private boolean mSeekOnlyPressThumb = false;
    /**
     * When true, the label is drawn only while mPressThumb is set; when false, the plain label is
     * drawn whenever no bubble replaces it.
     */
    private boolean mIsPressToShowText;

    /**
     * Enables the marker dot drawn at mPointProgress.
     */
    private boolean isShowOrigin = false;
    /**
     * Skips every label and bubble; only track, segment, dot and thumb are drawn.
     */
    private boolean isHideText = false;

    /**
     * Hide delay in milliseconds for the current gesture, where zero hides the label at once. It
     * is reset to defaultDelayTime on each touch down and set to customDelayTime by
     * showTextProgress.
     */
    private int delayTime = 0;
    private int customDelayTime = 0;
    private int defaultDelayTime = 0;

    /**
     * Marker dot diameter in dp, converted to pixels with dp2px at draw time.
     */
    private int mPointSize = 6;
    private int mPointColor = Color.WHITE;
    /**
     * Progress value at which the marker dot sits. With a negative min it is offset by half the
     * range, so it is then read relative to the middle of the bar.
     */
    private int mPointProgress = 50;
    /**
     * Asset path of the label typeface, loaded in init.
     */
    private String mTypePath = "font/DINAlternateBold.ttf";

    private Paint mProgressPaint;
    private Paint mTextPaint;
    private PaintFlagsDrawFilter mPaintFlags;
    /**
     * Reused scratch rectangle for text bounds, refilled by onMeasure and at the start of each
     * draw pass.
     */
    private Rect mTextRect;
    private SeekBarProgressListener mListener;

    public PointTextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public PointTextSeekBar(Context context) {
        this(context, null);
    }

    public PointTextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Loops only over attributes actually set in XML, so any attribute left out keeps the field
     * initializer rather than the fallback passed to the getter. The paints are built after the
     * loop because they copy the final text size, colour and stroke width.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PointTextSeekBar, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.PointTextSeekBar_text_seek_thumb) {
                mThumb = typedArray.getDrawable(index);

            } else if (index == R.styleable.PointTextSeekBar_text_seek_text_thumb) {
                mTextThumb = typedArray.getDrawable(index);

            } else if (index == R.styleable.PointTextSeekBar_text_seek_background_color) {
                mBackgroundColor = typedArray.getColor(index, Color.GRAY);

            } else if (index == R.styleable.PointTextSeekBar_text_seek_progress_color) {
                mProgressColor = typedArray.getColor(index, Color.RED);

            } else if (index == R.styleable.PointTextSeekBar_text_seek_text_color) {
                mTextColor = typedArray.getColor(index, Color.WHITE);

            } else if (index == R.styleable.PointTextSeekBar_text_seek_text_offset) {
                mTextMargin = typedArray.getDimensionPixelSize(index, 0);

            } else if (index == R.styleable.PointTextSeekBar_text_seek_text_size) {
                mTextSize = typedArray.getDimensionPixelSize(index, 10);

            } else if (index == R.styleable.PointTextSeekBar_text_seek_max) {
                max = typedArray.getInteger(index, 100);

            } else if (index == R.styleable.PointTextSeekBar_text_seek_min) {
                min = typedArray.getInteger(index, 0);

            } else if (index == R.styleable.PointTextSeekBar_text_seek_progress) {
                progress = typedArray.getInteger(index, 50);

            } else if (index == R.styleable.PointTextSeekBar_text_seek_progress_width) {
                mProgressWidth = typedArray.getDimensionPixelSize(index, SystemUI.dpToPx(3));

            } else if (index == R.styleable.PointTextSeekBar_text_seek_Vertical) {
                isVertical = typedArray.getBoolean(index, false);

            } else if (index == R.styleable.PointTextSeekBar_press_to_show_text) {
                mIsPressToShowText = typedArray.getBoolean(index, true);
            } else if (index == R.styleable.PointTextSeekBar_show_origin) {
                isShowOrigin = typedArray.getBoolean(index, false);
            } else if (index == R.styleable.PointTextSeekBar_text_seek_hide_text) {
                isHideText = typedArray.getBoolean(index, false);
            } else if (index == R.styleable.PointTextSeekBar_text_custom_delay_time) {
                customDelayTime = typedArray.getInteger(index, 0);
            } else if (index == R.styleable.PointTextSeekBar_text_default_delay_time) {
                defaultDelayTime = typedArray.getInteger(index, 0);

            } else if (index == R.styleable.PointTextSeekBar_origin_point_size) {
                mPointSize = typedArray.getInteger(index, 0);

            } else if (index == R.styleable.PointTextSeekBar_origin_point_color) {
                mPointColor = typedArray.getColor(index, Color.WHITE);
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
        // Typeface.createFromAsset throws if the asset at mTypePath is absent, so the font file
        // must ship in the app's assets.
        mTextPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), mTypePath));
        mTextPaint.setShadowLayer(3, 0, SystemUI.dpToPx(1), Color.parseColor("#40000000"));
        // Applied to the canvas in onDraw so lines, circles and drawables are anti-aliased and
        // bitmaps filtered, even though mProgressPaint never sets anti-aliasing itself.
        mPaintFlags = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mTextRect = new Rect();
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
     * Draws in layer order (track, filled segment, marker dot, thumb, then label) so each later
     * element sits on top. Horizontal positions grow from mProgressStart toward mProgressStop, and
     * mProgressTop is the line's y.
     */
    private void drawLandscapeProgress(Canvas canvas) {
        String progressStr = progress + mTextTag;
        // Bounds of the current label, used by the bubble variant to centre the text vertically.
        mTextPaint.getTextBounds(progressStr, 0, progressStr.length(), mTextRect);
        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressStart, mProgressTop, mProgressStop, mProgressTop, mProgressPaint);
        // Example: min 0, max 100, progress 80 and a 200 px span starting at x 20 give progressX
        // 20 + 160 = 180.
        int progressX = mProgressStart + getProgressX();
        if (progress != 0) {
            mProgressPaint.setColor(mProgressColor);
            if (min < 0) {
                // Pixel position of value 0. With min -50, max 50 and a 200 px span starting at
                // 20, zeroPointX is 20 + 0.5 * 200 = 120, and the segment runs from there to
                // progressX in either direction.
                int zeroPointX = mProgressStart + (int) ((1.0f * Math.abs(min) / getProgressRange()) * (mProgressStop - mProgressStart));
                canvas.drawLine(Math.min(zeroPointX, progressX), mProgressTop, Math.max(zeroPointX, progressX), mProgressTop, mProgressPaint);
            } else {
                canvas.drawLine(mProgressStart, mProgressTop, progressX, mProgressTop, mProgressPaint);
            }
        }
        //point
        if (isShowOrigin) {
            int pointProgress = mPointProgress;
            // Half the range, used to shift mPointProgress into a position counted from min when
            // min is negative.
            int originalProgress = getProgressRange() / 2;
            int nowProgress = getProgress();
            if (min < 0) {
                pointProgress = pointProgress + originalProgress;
                // The dot takes the progress colour when the current value has reached it on the
                // same side of zero. With mPointProgress 20, progress 30 colours it, while
                // progress -30 or 10 does not.
                if (mPointProgress * nowProgress >= 0 && Math.abs(mPointProgress) <= Math.abs(nowProgress)) {
                    mProgressPaint.setColor(mProgressColor);
                } else {
                    mProgressPaint.setColor(mPointColor);
                }
            } else {
                // Strict comparison, so progress equal to the point leaves the dot in mPointColor.
                if (pointProgress < nowProgress) {
                    mProgressPaint.setColor(mProgressColor);
                } else {
                    mProgressPaint.setColor(mPointColor);
                }
            }
            // Example: min -50, max 50 and mPointProgress 20 give pointProgress 70, so the dot
            // sits 70% along the span.
            canvas.drawCircle(mProgressStart + Math.abs(pointProgress) * 1.0f / getProgressRange() * Math.abs(mProgressStop - mProgressStart),
                    mProgressTop,
                    dp2px(getContext(), mPointSize) / 2f,
                    mProgressPaint);
        }

        if (mThumb != null) {
            // The thumb is centred on progressX using half its width on both axes, so a non-square
            // thumb is offset vertically by half its width.
            int fixLeft = progressX - mHalfThumb;
            int fixTop = mProgressTop - mHalfThumb;
            mThumb.setBounds(fixLeft, fixTop, mThumbWidth + fixLeft, mThumbHeight + fixTop);
            mThumb.draw(canvas);
        }

        if(isHideText) return;


        // With press-to-show, nothing is drawn while not pressed; when pressed, the bubble
        // drawable is used if present, otherwise plain text above the thumb. Without
        // press-to-show, plain text is shown except while pressed with a bubble.
        if (mIsPressToShowText) {
            if (mPressThumb) {
                if (mTextThumb != null) {
                    drawLandTextThumb(canvas, progressX, progressStr);
                } else {
                    canvas.drawText(progressStr, progressX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
                }
            }
        } else {
            if (mPressThumb && mTextThumb != null) {
                drawLandTextThumb(canvas, progressX, progressStr);
            } else {
                canvas.drawText(progressStr, progressX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
            }
        }
    }

    /**
     * The bubble is pinned to the top padding and centred horizontally on progressX. The text
     * baseline sits a quarter of the text height below the bubble centre, and this relies on the
     * caller having filled mTextRect for this text.
     */
    private void drawLandTextThumb(Canvas canvas, int progressX, String text) {
        int textLeft = progressX - mTextThumbWidth / 2;
        int textTop = getPaddingTop();
        mTextThumb.setBounds(textLeft, textTop, mTextThumbWidth + textLeft, mTextThumbHeight + textTop);
        mTextThumb.draw(canvas);
        canvas.drawText(text, progressX, textTop + mTextThumbHeight / 2 + Math.abs(mTextRect.height()) / 4, mTextPaint);
    }

    /**
     * Pixel offset of progress from the start of the span, computed as (progress - min) / range
     * times the span length and truncated to int. The range must be non-zero.
     */
    private int getProgressX() {
        return (int) (Math.abs(progress - min) * 1.f / getProgressRange() * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart)));
    }

    private int getProgressRange() {
        return max - min;
    }

    /**
     * Vertical mirror of drawLandscapeProgress: mProgressStart is the bottom y, mProgressStop the
     * top y, and mProgressTop is the line's x. Values grow upward, so offsets are subtracted from
     * mProgressStart, and the label here omits mTextTag.
     */
    private void drawVerticalProgress(Canvas canvas) {
        String progressStr = String.valueOf(progress);
        mTextPaint.getTextBounds(progressStr, 0, progressStr.length(), mTextRect);
        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, mProgressStop, mProgressPaint);
        // Example: start y 300, stop y 100, min 0, max 100 and progress 25 give progressY 300 - 50
        // = 250.
        int progressY = mProgressStart - getProgressX();
        if (progress != 0) {
            mProgressPaint.setColor(mProgressColor);
            if (min < 0) {
                // Zero position measured upward from the bottom; the filled segment spans between
                // it and progressY.
                int zeroPointY = mProgressStart - (int) ((1.f * Math.abs(min) / getProgressRange()) * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart)));
                canvas.drawLine(mProgressTop, Math.max(zeroPointY, progressY), mProgressTop, Math.min(zeroPointY, progressY), mProgressPaint);
            } else {
                canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, progressY, mProgressPaint);
            }
        }
        //point
        if (isShowOrigin) {
            int pointProgress = mPointProgress;
            int originalProgress = getProgressRange() / 2;
            int nowProgress = getProgress();
            if (min < 0) {
                pointProgress += originalProgress;
                if (mPointProgress * nowProgress >= 0 && Math.abs(mPointProgress) <= Math.abs(nowProgress)) {
                    mProgressPaint.setColor(mProgressColor);
                } else {
                    mProgressPaint.setColor(mPointColor);
                }
            } else {
                if (pointProgress < nowProgress) {
                    mProgressPaint.setColor(mProgressColor);
                } else {
                    mProgressPaint.setColor(mPointColor);
                }
            }
            // Same placement as the horizontal dot, but counted upward from the bottom of the
            // span.
            float y = (mProgressStart - Math.abs(pointProgress) * 1.0f / getProgressRange() * Math.abs(mProgressStop - mProgressStart));
            canvas.drawCircle(mProgressTop,
                    y,
                    dp2px(getContext(), mPointSize) / 2F,
                    mProgressPaint);

        }


        if (mThumb != null) {
            int fixTop = progressY - mHalfThumb;
            int fixLeft = mProgressTop - mHalfThumb;
            mThumb.setBounds(fixLeft, fixTop, mThumbWidth + fixLeft, mThumbHeight + fixTop);
            mThumb.draw(canvas);
        }
        if(isHideText) return;

        if (mIsPressToShowText) {
            if (mPressThumb) {
                if (mTextThumb != null) {
                    drawVerticalTextThumb(canvas, progressY, progressStr);
                } else {
                    // The plain label sits left of the line, centred on progressY, with its centre
                    // mTextMargin plus half a thumb away from the line.
                    canvas.drawText(progressStr, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, progressY + mTextRect.height() / 2, mTextPaint);
                }
            }
        } else {
            // Unlike the horizontal case, the bubble is shown whenever it exists, pressed or not.
            if (mTextThumb != null) {
                drawVerticalTextThumb(canvas, progressY, progressStr);
            } else {
                canvas.drawText(progressStr, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, progressY + mTextRect.height() / 2, mTextPaint);
            }
        }
    }

    /**
     * The bubble is pinned to the left padding and centred vertically on progressY; the text is
     * nudged left of the bubble centre by an eighth of its width.
     */
    private void drawVerticalTextThumb(Canvas canvas, int progressY, String text) {
        int textTop = progressY - mTextThumbHeight / 2;
        int textLeft = getPaddingLeft();
        mTextThumb.setBounds(textLeft, textTop, mTextThumbWidth + textLeft, mTextThumbHeight + textTop);
        mTextThumb.draw(canvas);
        canvas.drawText(text, textLeft + mTextThumbWidth / 2 - Math.abs(mTextRect.width()) / 8, progressY + mTextRect.height() / 2, mTextPaint);
    }

    /**
     * Keeps the default measured size and derives layout from it. Thumb and bubble sizes come from
     * intrinsic sizes only while they are zero, so values set through the setters before measuring
     * win, and a thumb swapped in later keeps the old size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mThumbWidth == 0) {
            mThumbWidth = mThumb != null ? mThumb.getIntrinsicWidth() : 0;
        }
        if (mThumbHeight == 0) {
            mThumbHeight = mThumb != null ? mThumb.getIntrinsicHeight() : 0;
        }
        // Half the thumb width, used as the inset at both ends of the span and as the centring
        // offset on both axes.
        mHalfThumb = mThumbWidth / 2;

        if (mTextThumbWidth == 0) {
            mTextThumbWidth = mTextThumb != null ? mTextThumb.getIntrinsicWidth() : 0;
        }
        if (mTextThumbHeight == 0) {
            mTextThumbHeight = mTextThumb != null ? mTextThumb.getIntrinsicHeight() : 0;
        }

        // Label space is reserved using the text "-100" plus the tag as the sample, so labels that
        // render wider than this can spill past the reserved area.
        String progressStr = "-100" + mTextTag;
        mTextPaint.getTextBounds(progressStr, 0, progressStr.length(), mTextRect);
        if (isVertical) {
            // Vertical layout reserves label room to the left of the line and insets both ends by
            // half a thumb, so the thumb stays inside the view at min and max.
            mProgressStart = getMeasuredHeight() - mHalfThumb - getPaddingBottom();
            mProgressStop = getPaddingTop() + mHalfThumb;
            int textWidth = mTextThumb != null ? mTextThumbWidth : Math.abs(mTextRect.width()) + mTextMargin;
            mProgressTop = getPaddingLeft() + mHalfThumb + textWidth;
        } else {
            mProgressStart = getPaddingLeft() + mHalfThumb;
            mProgressStop = getMeasuredWidth() - mHalfThumb - getPaddingRight();
            int textHeight = mTextThumb != null ? mTextThumbHeight : Math.abs(mTextRect.height());
            // Horizontal layout reserves the label or bubble height, plus the margin, above the
            // line.
            mProgressTop = getPaddingTop() + mHalfThumb + textHeight + mTextMargin;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed while the view is disabled.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                delayTime = defaultDelayTime;
                // Cancels any pending delayed hide from the previous gesture so it cannot clear
                // the state of this one.
                removeCallbacks(runnable);
                if (mSeekOnlyPressThumb) {
                    boolean isThumbRect = isThumbRect(event);
                    updatePressThumbState(isThumbRect);
                    // Returning false from ACTION_DOWN means this view receives no further events
                    // of the gesture, so touches that miss the thumb never seek.
                    return isThumbRect;
                } else {
                    // Paint settings are copied once in init. Setters for text size, text colour and
                    // progress width update these paints as well.
                    updatePressThumbState(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int progressX;
                if (isVertical) {
                    int y = (int) event.getY();
                    // Fraction of the span below value 0. Subtracting its pixel length turns the
                    // distance from the bottom into min + fraction * range.
                    float offsetY = -min * 1.0f / getProgressRange();
                    int range = (int) (offsetY * (mProgressStart - mProgressStop));
                    if (y > mProgressStart) {
                        progressX = min;
                    } else if (y < mProgressStop) {
                        progressX = max;
                    } else {
                        // Example: start 300, stop 100, min -50 and max 50 give range 100 px, and
                        // y 150 gives (300 - 150 - 100) / 200 * 100 = 25.
                        progressX = (int) (((mProgressStart - event.getY() - range) / (mProgressStart - mProgressStop)) * getProgressRange());
                    }
                } else {
                    int x = (int) event.getX();
                    if (x <= mProgressStart) {
                        progressX = min;
                    } else if (x >= mProgressStop) {
                        progressX = max;
                    } else {
                        // Example: start 20, stop 220, min 0 and max 100 with x 170 give 0 + 150 /
                        // 200 * 100 = 75.
                        progressX = (int) (min + ((x - mProgressStart) * 1.0f / (mProgressStop - mProgressStart)) * getProgressRange());
                    }
                }
                // The listener gets the computed value with stopTracking false, while setProgress
                // clamps the value that is stored.
                setProgress(progressX);
                if (mListener != null) {
                    mListener.onProgress(this, progressX, false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hides the label after delayTime, or at once when it is zero, then reports the
                // stored progress as final.
                updatePressThumbStateDelay(false);
                if (mListener != null) {
                    mListener.onProgress(this, progress, true);
                }
                break;
        }
        return true;
    }

    /**
     * Invalidates only when the flag actually changes.
     */
    private void updatePressThumbState(boolean state) {
        if (state != mPressThumb) {
            mPressThumb = state;
            invalidate();
        }
    }

    /**
     * Shows the label without a touch and uses customDelayTime for the hide. With a zero custom
     * delay the label is cleared immediately, and no redraw is requested before that.
     */
    public void showTextProgress() {
        mPressThumb = true;
        delayTime = customDelayTime;
        updatePressThumbStateDelay(false);
    }


    /**
     * Always clears the pressed state, whatever state was passed to updatePressThumbStateDelay.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updatePressThumbState(false);
        }
    };

    /**
     * A non-zero delayTime replaces any pending hide with a new one; a zero delay applies the
     * state at once.
     */
    private void updatePressThumbStateDelay(boolean state) {
        if (delayTime != 0) {
            removeCallbacks(runnable);
            postDelayed(runnable, delayTime);
        } else {
            updatePressThumbState(state);
        }
    }

    /**
     * Uses the thumb bounds set during the last draw, so it returns false before the first draw
     * and when no thumb is set.
     */
    private boolean isThumbRect(MotionEvent event) {
        if (mThumb != null) {
            return mThumb.getBounds().contains((int) event.getX(), (int) event.getY());
        }
        return false;
    }

    public Drawable getThumb() {
        return mThumb;
    }

    /**
     * The size is not refreshed: mThumbWidth and mThumbHeight keep their previous values unless
     * they were zero at the next measure, and no redraw is requested.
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

    public void setSeekOnlyPressThumb(boolean seekOnlyPressThumb) {
        mSeekOnlyPressThumb = seekOnlyPressThumb;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Overrides View.setBackgroundColor to recolour only the track, not the view background; the
     * change shows at the next draw.
     */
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

    /**
     * Neither setMax nor setMin re-clamps the current progress; that happens on the next
     * setProgress call.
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
        // Values end up clamped into min..max.
        if (progress < min) progress = min;
        this.progress = progress > max ? max : progress;
        invalidate();
    }

    /**
     * Applies only until the next touch down, which resets it to defaultDelayTime.
     */
    public void setDelayTime(int time) {
        this.delayTime = time;
    }

    public int getTextMargin() {
        return mTextMargin;
    }

    public void setTextMargin(int mTextMargin) {
        this.mTextMargin = mTextMargin;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * Does not re-measure, so the reserved label space keeps the old size until the next layout
     * pass.
     */
    public void setTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
        mTextPaint.setTextSize(mTextSize);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        mTextPaint.setColor(mTextColor);
    }

    public float getProgressWidth() {
        return mProgressWidth;
    }

    public void setProgressWidth(float mProgressWidth) {
        this.mProgressWidth = mProgressWidth;
        mProgressPaint.setStrokeWidth(mProgressWidth);
    }

    /**
     * Appended to the horizontal label and to the measuring sample, so it should be set before
     * layout for the reserved space to include it.
     */
    public void setTextTag(String mTextTag) {
        this.mTextTag = mTextTag;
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

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    public void setPointProgress(int pointProgress) {
        this.mPointProgress = pointProgress;
    }

    public void setProgressListener(SeekBarProgressListener l) {
        mListener = l;
    }

    /**
     * Converts dp to pixels using the display density; for example, 6 dp at density 2 gives 12 px.
     */
    private static float dp2px(Context context, float dpValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics);
    }

    /**
     * stopTracking is true only for the report sent on ACTION_UP or ACTION_CANCEL.
     */
    public interface SeekBarProgressListener {
        /**
         * During drags, progress is the value computed from the touch position; on release, it is
         * the stored, clamped value.
         */
        void onProgress(PointTextSeekBar seekBar, int progress, boolean stopTracking);
    }
}
