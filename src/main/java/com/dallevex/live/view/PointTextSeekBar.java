/*
 * Draws a horizontal or vertical track with a draggable thumb, a value label and an optional
 * marker dot, and turns touches into an integer progress clamped to [min, max] that is reported to
 * a listener. init reads styled attributes and builds the two paints, and onMeasure derives the
 * track geometry (mProgressStart, mProgressStop, mProgressTop, mHalfThumb) that both draw paths
 * and onTouchEvent share, so drawing and touch mapping only line up after a measure pass. Each
 * move goes through setProgress, which clamps and invalidates. The mPressThumb flag decides
 * whether the label shows, and it is cleared either at once or by a delayed runnable.
 */
package com.dallevex.live.view;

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
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.live.one.util.SystemUI;
import com.dallevex.anchor.live.common.ui.R;

public class PointTextSeekBar extends View {
    /**
     * 滑动绑定监听
     */
    private SeekBarProgressListener mListener;

    /**
     * True while the label is meant to be visible. It is set on touch down and cleared on release,
     * possibly after delayTime.
     */
    private boolean mPressThumb;

    /**
     * Half of mThumbWidth, recomputed in onMeasure. It insets both track ends so the thumb stays
     * inside the padding at min and max, and the draw code also uses it as the thumb's half-extent
     * on the other axis.
     */
    private int mHalfThumb;

    private PaintFlagsDrawFilter mPaintFlags;

    private Paint mProgressPaint;

    private Paint mTextPaint;

    private Drawable mThumb;

    private int mThumbWidth;

    private int mThumbHeight;

    private int mBackgroundColor = Color.GRAY;

    private int mProgressColor = Color.RED;

    private int max = 100;

    private int min = 0;

    private int progress = 80;

    /**
     * Pixel coordinate of the min end of the track: the left x when horizontal, the bottom y (the
     * larger value) when vertical.
     */
    private int mProgressStart;

    /**
     * Pixel coordinate of the max end of the track: the right x when horizontal, the top y when
     * vertical.
     */
    private int mProgressStop;

    /**
     * Cross-axis coordinate of the track line: its y when horizontal, its x when vertical.
     */
    private int mProgressTop;

    /**
     * Gap in pixels between the thumb and the plain-text label. onMeasure also counts it in the
     * space reserved for the label.
     */
    private int mTextMargin = 10;

    private float mTextSize = 40f;

    private int mTextColor = Color.BLACK;

    private Rect mTextRect;

    private float mProgressWidth = SystemUI.dpToPx(3f);

    /**
     * Suffix appended to the value in the horizontal label and in the sample text measured by
     * onMeasure. The vertical label shows the bare number.
     */
    private String mTextTag = "";

    /**
     * When true, a touch down outside the thumb's last drawn bounds is rejected, and the rest of
     * that gesture is ignored.
     */
    private boolean mSeekOnlyPressThumb = false;

    /**
     * When true, a dot is drawn at mPointProgress, coloured by whether the current value has
     * reached it.
     */
    private boolean isShowOrigin = false;

    private boolean isHideText = false;

    private Drawable mTextThumb;

    private int mTextThumbWidth;

    private int mTextThumbHeight;

    private boolean isVertical;

    /**
     * When true, no label is drawn unless mPressThumb is set.
     */
    private boolean mIsPressToShowText;

    /**
     * Milliseconds to wait before hiding the label after release. ACTION_DOWN resets it to
     * defaultDelayTime and showTextProgress resets it to customDelayTime; 0 hides at once.
     */
    private int delayTime = 0;

    private int customDelayTime = 0;

    private int defaultDelayTime = 0;

    /**
     * Dot diameter in dp, converted to pixels at draw time.
     */
    private int mPointSize = 6;

    private int mPointColor = Color.WHITE;

    /**
     * Marker position in progress units, not pixels.
     */
    private int mPointProgress = 50;

    private String mTypePath = "font/DINAlternateBold.ttf";

    public PointTextSeekBar(Context context) {
        this(context, null);
    }

    public PointTextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointTextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Only attributes present in the set are visited, so fields whose attribute is absent keep
     * their initializer values.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.HyzsPointTextSeekBar, defStyleAttr, 0);
        int size = a.getIndexCount();
        for (int i = 0; i < size; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_thumb) {
                mThumb = a.getDrawable(attr);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_text_thumb) {
                mTextThumb = a.getDrawable(attr);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_background_color) {
                mBackgroundColor = a.getColor(attr, Color.GRAY);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_progress_color) {
                mProgressColor = a.getColor(attr, Color.RED);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_text_color) {
                mTextColor = a.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_text_offset) {
                mTextMargin = a.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_text_size) {
                mTextSize = a.getDimensionPixelSize(attr, 10);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_max) {
                max = a.getInteger(attr, 100);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_min) {
                min = a.getInteger(attr, 0);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_progress) {
                progress = a.getInteger(attr, 50);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_progress_width) {
                mProgressWidth = a.getDimensionPixelSize(attr, SystemUI.dpToPx(3f));
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_Vertical) {
                isVertical = a.getBoolean(attr, false);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_press_to_show_text) {
                mIsPressToShowText = a.getBoolean(attr, true);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_show_origin) {
                isShowOrigin = a.getBoolean(attr, false);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_seek_hide_text) {
                isHideText = a.getBoolean(attr, false);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_custom_delay_time) {
                customDelayTime = a.getInteger(attr, 0);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_text_default_delay_time) {
                defaultDelayTime = a.getInteger(attr, 0);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_origin_point_size) {
                mPointSize = a.getInteger(attr, 0);
            } else if (attr == R.styleable.HyzsPointTextSeekBar_origin_point_color) {
                mPointColor = a.getColor(attr, Color.WHITE);
            }
        }
        // Every read from the array must come before this call.
        a.recycle();

        mProgressPaint = new Paint();
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The label typeface is loaded once from the assets path. Changing mTypePath later has no
        // effect on the paint.
        mTextPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), mTypePath));
        mTextPaint.setShadowLayer(3F, 0F, SystemUI.dpToPx(1f), Color.parseColor("#40000000"));

        // 设置画布抗锯齿、位图过滤
        mPaintFlags = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Scratch bounds: onMeasure fills it with the sample label, and each draw overwrites it
        // with the current label.
        mTextRect = new Rect();
    }

    /**
     * The draw filter applies anti-aliasing and bitmap filtering to the whole canvas, thumb
     * drawables included. The branch uses the geometry from the last onMeasure, computed for the
     * orientation at that time.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 设置画布抗锯齿
        canvas.setDrawFilter(mPaintFlags);

        if (isVertical) {
            drawVerticalProgress(canvas);
        } else {
            drawLandscapeProgress(canvas);
        }
    }

    private void drawLandscapeProgress(Canvas canvas) {
        // The bounds measured here feed the vertical centring in drawLandTextThumb.
        String progressItude = progress + mTextTag;
        mTextPaint.getTextBounds(progressItude, 0, progressItude.length(), mTextRect);

        // 绘制背景
        mProgressPaint.setColor(mBackgroundColor);
        // The full-length background goes first so the coloured segment paints over it.
        canvas.drawLine(mProgressStart, mProgressTop, mProgressStop, mProgressTop, mProgressPaint);

        // 滑动的进度值点
        int progressItudeX = mProgressStart + getProgressX();
        // Thumb x example: start 20, stop 220, min 0, max 100, progress 80 gives getProgressX
        // 80/100*200 = 160, so x = 180. A progress of exactly 0 gets no coloured segment.
        if (progress != 0) {
            // 绘制颜色区域
            mProgressPaint.setColor(mProgressColor);
            // With a negative min, the fill spans from the position of value 0 to the thumb.
            // Example: min -50, max 50, track 20..220 puts zero at 20+50/100*200 = 120, and
            // progress -25 sits at 70, so the line runs 70..120.
            if (min < 0) {
                int minItudeX = mProgressStart + (int) (Math.abs(min) * 1f / getProgressRange() * (mProgressStop - mProgressStart));
                canvas.drawLine(Math.min(minItudeX, progressItudeX), mProgressTop, Math.max(minItudeX, progressItudeX), mProgressTop, mProgressPaint);
            } else {
                canvas.drawLine(mProgressStart, mProgressTop, progressItudeX, mProgressTop, mProgressPaint);
            }
        }

        // The dot's colour shows whether the current value has reached the marker.
        if (isShowOrigin) {
            int originPointProgress = mPointProgress;
            int half = getProgressRange() / 2;
            int realProgress = getProgress();
            // With a negative min, half the range is added to the marker value. With min -50 and
            // max 50, a marker of 20 becomes 70, i.e. 70% along. It counts as reached when marker
            // and progress share a sign (product >= 0) and |marker| <= |progress|: progress 30
            // picks the progress colour, -30 the point colour.
            if (min < 0) {
                originPointProgress = originPointProgress + half;
                if (mPointProgress * realProgress >= 0 && Math.abs(mPointProgress) <= Math.abs(realProgress)) {
                    mProgressPaint.setColor(mProgressColor);
                } else {
                    mProgressPaint.setColor(mPointColor);
                }
            } else {
                // With min >= 0 the marker is reached only when progress is strictly above it, so
                // progress 50 with marker 50 still uses the point colour.
                if (originPointProgress < realProgress) {
                    mProgressPaint.setColor(mProgressColor);
                } else {
                    mProgressPaint.setColor(mPointColor);
                }
                // Turns the marker value into an offset from the min end of the track.
                originPointProgress = originPointProgress - min;
            }
            // Offset as a fraction of the range times the track length in pixels.
            float originProgressX = mProgressStart + (Math.abs(originPointProgress) * 1f / getProgressRange() * (Math.abs(mProgressStop - mProgressStart)));
            canvas.drawCircle(originProgressX, mProgressTop, dp2px(getContext(), mPointSize) / 2f, mProgressPaint);
        }

        // 绘制拖动按钮
        if (mThumb != null) {
            // The thumb is centred on the progress point. The vertical offset also uses half the
            // width, so a thumb is centred on the line on both axes only when it is square.
            int left = progressItudeX - mHalfThumb;
            int top = mProgressTop - mHalfThumb;
            int right = left + mThumbWidth;
            int bottom = top + mThumbHeight;
            mThumb.setBounds(left, top, right, bottom);
            mThumb.draw(canvas);
        }

        // Hidden text still draws the track, dot and thumb.
        if (isHideText) {
            return;
        }

        // Press-to-show mode draws the label only while pressed: in the bubble if mTextThumb is
        // set, else as plain text.
        if (mIsPressToShowText) {
            if (mPressThumb) {
                if (mTextThumb != null) {
                    drawLandTextThumb(canvas, progressItudeX, progressItude);
                } else {
                    // 绘制文本
                    canvas.drawText(progressItude, progressItudeX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
                }
            }
        } else {
            // Otherwise the label is always drawn: in the bubble while pressed and a bubble
            // exists, else as plain text.
            if (mPressThumb && mTextThumb != null) {
                drawLandTextThumb(canvas, progressItudeX, progressItude);
            } else {
                // The text is centre-aligned on the thumb x, with its baseline mTextMargin above
                // the thumb's top edge.
                canvas.drawText(progressItude, progressItudeX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
            }
        }
    }

    /**
     * Reads mTextRect, so the current label must have been measured first, as
     * drawLandscapeProgress does.
     */
    private void drawLandTextThumb(Canvas canvas, int progressItudeX, String progressItude) {
        int left = progressItudeX - mTextThumbWidth / 2;
        int top = getPaddingTop();
        int right = left + mTextThumbWidth;
        int bottom = top + mTextThumbHeight;
        mTextThumb.setBounds(left, top, right, bottom);
        mTextThumb.draw(canvas);
        // Half the bubble height plus a quarter of the text height sets the baseline, which places
        // the text roughly in the middle of the bubble.
        int dy = mTextThumbHeight / 2 + Math.abs(mTextRect.height()) / 4;
        canvas.drawText(progressItude, progressItudeX, top + dy, mTextPaint);
    }

    /**
     * Pixel distance of progress from the min end, truncated to int. The max/min pair gives a
     * positive span even in vertical mode, where stop is less than start. It needs max > min,
     * since the range is the divisor.
     */
    private int getProgressX() {
        return (int) (Math.abs(progress - min) * 1f / getProgressRange() * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart)));
    }

    /**
     * Used as the divisor in every value-to-pixel mapping.
     */
    private int getProgressRange() {
        return max - min;
    }

    /**
     * The vertical track is a line at x = mProgressTop running from the bottom (start) up to the
     * top (stop).
     */
    private void drawVerticalProgress(Canvas canvas) {
        String progressItude = String.valueOf(progress);
        mTextPaint.getTextBounds(progressItude, 0, progressItude.length(), mTextRect);

        // 绘制背景
        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, mProgressStop, mProgressPaint);

        // 滑动的进度值点
        int progressItudeY = mProgressStart - getProgressX();
        // Y falls as the value rises, which is why getProgressX was subtracted from the bottom
        // end.
        if (progress != 0) {
            // 绘制颜色区域
            mProgressPaint.setColor(mProgressColor);
            if (min < 0) {
                // Fill between the y of value 0 and the thumb, mirroring the horizontal
                // negative-min case.
                int minItudeY = mProgressStart - (int) (Math.abs(min) * 1f / getProgressRange() * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart)));
                canvas.drawLine(mProgressTop, Math.max(minItudeY, progressItudeY), mProgressTop, Math.min(minItudeY, progressItudeY), mProgressPaint);
            } else {
                canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, progressItudeY, mProgressPaint);
            }
        }

        if (isShowOrigin) {
            int originPointProgress = mPointProgress;
            int half = getProgressRange() / 2;
            int realProgress = getProgress();
            if (min < 0) {
                originPointProgress = originPointProgress + half;
                if (mPointProgress * realProgress >= 0 && Math.abs(mPointProgress) <= Math.abs(realProgress)) {
                    mProgressPaint.setColor(mProgressColor);
                } else {
                    mProgressPaint.setColor(mPointColor);
                }
            } else {
                if (originPointProgress < realProgress) {
                    mProgressPaint.setColor(mProgressColor);
                } else {
                    mProgressPaint.setColor(mPointColor);
                }
                originPointProgress = originPointProgress - min;
            }
            // Same marker rule as in the horizontal path, with the offset measured upward from the
            // bottom end.
            float originProgressY = (float) (mProgressStart - (Math.abs(originPointProgress) * 1f / getProgressRange() * (Math.abs(mProgressStop - mProgressStart))));
            canvas.drawCircle(mProgressTop, originProgressY, dp2px(getContext(), mPointSize) / 2f, mProgressPaint);
        }

        // 绘制拖动按钮
        if (mThumb != null) {
            // The thumb is centred horizontally on the track x.
            int left = mProgressTop - mHalfThumb;
            int top = progressItudeY - mHalfThumb;
            int right = left + mThumbWidth;
            int bottom = top + mThumbHeight;
            mThumb.setBounds(left, top, right, bottom);
            mThumb.draw(canvas);
        }

        if (isHideText) {
            return;
        }

        // With press-to-show off, the vertical path draws the bubble whenever mTextThumb exists,
        // pressed or not.
        if (mIsPressToShowText) {
            if (mPressThumb) {
                if (mTextThumb != null) {
                    drawVerticalTextThumb(canvas, progressItudeY, progressItude);
                } else {
                    // 绘制文本
                    canvas.drawText(progressItude, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, progressItudeY + mTextRect.height() / 2, mTextPaint);
                }
            }
        } else {
            if (mTextThumb != null) {
                drawVerticalTextThumb(canvas, progressItudeY, progressItude);
            } else {
                // 绘制文本
                canvas.drawText(progressItude, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, progressItudeY + mTextRect.height() / 2, mTextPaint);
            }
        }
    }

    /**
     * The bubble is pinned to the left padding and centred vertically on the thumb. Its text
     * baseline sits half the text height below the thumb y.
     */
    private void drawVerticalTextThumb(Canvas canvas, int progressItudeY, String progressItude) {
        int top = progressItudeY - mTextThumbHeight / 2;
        int left = getPaddingLeft();
        int right = left + mTextThumbWidth;
        int bottom = top + mTextThumbHeight;
        mTextThumb.setBounds(left, top, right, bottom);
        mTextThumb.draw(canvas);
        // The text is centre-aligned, so left + dx is its centre: half the bubble width minus an
        // eighth of the text width.
        int dx = mTextThumbWidth / 2 - Math.abs(mTextRect.width()) / 8;
        canvas.drawText(progressItude, left + dx, progressItudeY + mTextRect.height() / 2, mTextPaint);
    }

    /**
     * The view's size comes from super, so layout params and padding decide it. Thumb sizes are
     * filled from the intrinsic sizes only when still 0, so values set through the setters before
     * a measure win.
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
        mHalfThumb = mThumbWidth / 2;

        if (mTextThumbWidth == 0) {
            mTextThumbWidth = mTextThumb != null ? mTextThumb.getIntrinsicWidth() : 0;
        }
        if (mTextThumbHeight == 0) {
            mTextThumbHeight = mTextThumb != null ? mTextThumb.getIntrinsicHeight() : 0;
        }

        // The space reserved for the label is based on this fixed sample, not on the current
        // value.
        String text = "-100" + mTextTag;
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
        if (isVertical) {
            // Vertical: the track runs from the bottom padding up to the top padding, each inset
            // by mHalfThumb. Its x leaves room on the left for the bubble width, or for the text
            // width plus margin.
            mProgressStart = getMeasuredHeight() - mHalfThumb - getPaddingBottom();
            mProgressStop = getPaddingTop() + mHalfThumb;
            int textWidth = mTextThumb != null ? mTextThumbWidth : Math.abs(mTextRect.width()) + mTextMargin;
            mProgressTop = getPaddingLeft() + mHalfThumb + textWidth;
        } else {
            // Horizontal example: paddingLeft 10 with a 40px thumb gives start 30, and width 300
            // with paddingRight 10 gives stop 270.
            mProgressStart = getPaddingLeft() + mHalfThumb;
            mProgressStop = getMeasuredWidth() - mHalfThumb - getPaddingRight();
            // The margin is added here whether the label is a bubble or plain text, which keeps
            // room above the thumb.
            int textHeight = (mTextThumb != null ? mTextThumbHeight : Math.abs(mTextRect.height())) + mTextMargin;
            mProgressTop = getPaddingTop() + mHalfThumb + textHeight;
        }
    }

    /**
     * Standard dp-to-pixel conversion using the display density.
     */
    private static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The last argument is false for each move and true on release or cancel.
     */
    public interface SeekBarProgressListener {
        /**
         * 进度变化时回调
         *
         * @param progress 当前进度值
         * @param b        滚动是否结束
         */
        void onProgress(PointTextSeekBar seekbar, int progress, boolean b);
    }

    /**
     * A disabled view returns false, so it gets no further events of that gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture restores the default hide delay and cancels any pending hide,
                // so the label stays visible while dragging.
                delayTime = defaultDelayTime;
                removeCallbacks(runnable);
                // Returning false on a miss drops the gesture. The bounds are those set by the
                // last draw.
                if (mSeekOnlyPressThumb) {
                    boolean tag = isThumbRect(event);
                    updatePressThumbState(tag);
                    return tag;
                } else {
                    updatePressThumbState(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:

                int itude;
                // Vertical touches are clamped with strict comparisons at the track ends.
                if (isVertical) {
                    int touchY = (int) event.getY();
                    float originItude = 1f * -min / getProgressRange();
                    // Pixel distance of value 0 above the bottom end of the track.
                    int originY = (int) (originItude * (mProgressStart - mProgressStop));
                    // 触摸超出范围的处理
                    if (touchY > mProgressStart) {
                        itude = min;
                    } else if (touchY < mProgressStop) {
                        itude = max;
                    } else {
                        // This yields min + fraction * range, with the fraction measured up
                        // from the bottom end.
                        itude = (int) ((mProgressStart - event.getY() - originY) / (mProgressStart - mProgressStop) * getProgressRange());
                    }
                } else {
                    int touchX = (int) event.getX();
                    if (touchX <= mProgressStart) {
                        itude = min;
                    } else if (touchX >= mProgressStop) {
                        itude = max;
                    } else {
                        // Example: start 30, stop 270, min 0, max 100 and touchX 150 give
                        // 120/240*100 = 50.
                        itude = (int) (min + (touchX - mProgressStart) * 1f / (mProgressStop - mProgressStart) * getProgressRange());
                    }
                }

                // setProgress clamps and redraws. The listener gets the computed value, not one
                // read back from the field.
                setProgress(itude);
                if (mListener != null) {
                    mListener.onProgress(this, itude, false);
                }
                return true;
            // The hide runs after delayTime, and the listener gets the stored progress with true.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起时按延时时长再隐藏进度文字
                updatePressThumbStateDelay(false);

                if (mListener != null) {
                    mListener.onProgress(this, progress, true);
                }
                return true;
        }
        // Any other action is consumed as well.
        return true;
    }

    /**
     * Redraws only when the flag actually changes.
     */
    private void updatePressThumbState(boolean pressThumb) {
        if (pressThumb != mPressThumb) {
            mPressThumb = pressThumb;
            invalidate();
        }
    }

    /**
     * Sets the flag directly, redraws, and schedules hiding after customDelayTime ms.
     */
    public void showTextProgress() {
        // With customDelayTime 0 the flag is cleared again within this call, so the next draw sees
        // it as false.
        mPressThumb = true;
        invalidate();
        delayTime = customDelayTime;
        updatePressThumbStateDelay(false);
    }

    /**
     * A nonzero delay replaces any pending hide with a new one, and the runnable always clears the
     * flag. The argument is applied directly only when the delay is 0.
     */
    private void updatePressThumbStateDelay(boolean pressThumb) {
        if (delayTime != 0) {
            removeCallbacks(runnable);
            postDelayed(runnable, delayTime);
        } else {
            updatePressThumbState(pressThumb);
        }
    }

    /**
     * One shared instance, so removeCallbacks can cancel an earlier post.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updatePressThumbState(false);
        }
    };

    /**
     * Before the first draw, the drawable's bounds are empty, so no touch matches.
     */
    private boolean isThumbRect(MotionEvent event) {
        if (mThumb != null) {
            return mThumb.getBounds().contains((int) event.getX(), (int) event.getY());
        } else {
            return false;
        }
    }

    public void setProgressListener(SeekBarProgressListener listener) {
        mListener = listener;
    }

    /**
     * 获得拖动按钮
     *
     * @return
     */
    public Drawable getThumb() {
        return mThumb;
    }

    /**
     * 设置拖动按钮
     * <p>
     * mThumb：拖动按钮
     */
    public void setThumb(Drawable thumb) {
        // The size cached by onMeasure is kept if nonzero, so a thumb of a different size needs
        // setThumbWidth and setThumbHeight too.
        mThumb = thumb;
    }

    /**
     * 设置拖动按钮宽度
     *
     * @param thumbWidth
     */
    public void setThumbWidth(int thumbWidth) {
        // Takes effect at the next onMeasure, where mHalfThumb and the track ends are recomputed.
        mThumbWidth = thumbWidth;
    }

    /**
     * 设置拖动按钮高度
     *
     * @param thumbHeight
     */
    public void setThumbHeight(int thumbHeight) {
        mThumbHeight = thumbHeight;
    }

    /**
     * 设置只有按下圆形拖动按钮可以滑动
     *
     * @param seekOnlyPressThumb true 按下拖动按钮可以滑动，false 点击任意位置均可滑动
     */
    public void setSeekOnlyPressThumb(boolean seekOnlyPressThumb) {
        mSeekOnlyPressThumb = seekOnlyPressThumb;
    }

    /**
     * 获取默认的背景颜色
     *
     * @return
     */
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * 设置默认的背景颜色
     *
     * @param backgroundColor
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Changes only the track's background colour, not the view background, and does not
        // redraw.
        this.mBackgroundColor = backgroundColor;
    }

    /**
     * 获取进度条颜色
     *
     * @return
     */
    public int getProgressColor() {
        return mProgressColor;
    }

    /**
     * 设置进度条颜色
     *
     * @param progressColor
     */
    public void setProgressColor(int progressColor) {
        this.mProgressColor = progressColor;
    }

    /**
     * 获取最大值
     *
     * @return
     */
    public int getMax() {
        return max;
    }

    /**
     * 设置最大值
     *
     * @param max 最大值
     */
    public void setMax(int max) {
        // The stored progress is not re-clamped here, only the range used for mapping changes.
        this.max = max;
    }

    /**
     * 设置最小值
     *
     * @param min 最小值
     */
    public void setMin(int min) {
        // Shifts the zero point for the fill and the marker. Progress is not re-clamped.
        this.min = min;
    }


    /**
     * 获取进度
     *
     * @return
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 设置进度值
     *
     * @param progress 进度值
     */
    public void setProgress(int progress) {
        // Values below min are replaced with min.
        if (min < 0) {
            // Both branches apply the same lower clamp.
            if (progress < min) {
                progress = min;
            }
        } else {
            if (progress < min) {
                progress = min;
            }
        }
        // Upper clamp to max, then redraw.
        this.progress = progress > max ? max : progress;
        invalidate();
    }

    /**
     * 设置延时更新视图
     *
     * @param delayTime
     */
    public void setDelayTime(int delayTime) {
        // Lasts only until the next ACTION_DOWN or showTextProgress overwrites it.
        this.delayTime = delayTime;
    }


    /**
     * 获取进度值文字距离
     *
     * @return
     */
    public int getTextMargin() {
        return mTextMargin;
    }

    /**
     * 设置进度值文字距离
     *
     * @param itudeTextOffset
     */
    public void setTextMargin(int itudeTextOffset) {
        // The track position depends on this, so a new measure is needed to move it.
        this.mTextMargin = itudeTextOffset;
    }


    /**
     * 获取进度值文字大小
     *
     * @return
     */
    public float getTextSize() {
        return mTextSize;
    }

    /**
     * 设置进度值文字大小
     *
     * @param textSize
     */
    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
        // Applied to the paint at once; the label space is recomputed at the next measure.
        mTextPaint.setTextSize(textSize);
    }

    /**
     * 获取进度值文字颜色
     *
     * @return
     */
    public int getTextColor() {
        return mTextColor;
    }

    /**
     * 设置进度值文字颜色
     *
     * @param textColor
     */
    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        mTextPaint.setColor(textColor);
    }

    public float getProgressWidth() {
        return mProgressWidth;
    }

    public void setProgressWidth(float mProgressWidth) {
        this.mProgressWidth = mProgressWidth;
        // With round caps, the line extends half the stroke width beyond each end.
        mProgressPaint.setStrokeWidth(mProgressWidth);
    }

    public void setTextTag(String tag) {
        // Changes the horizontal label and, at the next measure, the reserved label space.
        mTextTag = tag;
    }

    public void setTextThumbWidth(int textThumbWidth) {
        this.mTextThumbWidth = textThumbWidth;
    }

    public void setTextThumbHeight(int textThumbHeight) {
        this.mTextThumbHeight = textThumbHeight;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setVertical(boolean vertical) {
        // Track coordinates are recomputed for the new orientation only at the next onMeasure.
        isVertical = vertical;
    }

    public void setPointProgress(int disPlayProgress) {
        // The value is in progress units and is used only when isShowOrigin is true. No redraw is
        // requested.
        this.mPointProgress = disPlayProgress;
    }
}
