/*
 * A custom-drawn seek bar, horizontal or vertical, with a value label beside its thumb that can
 * show always, only while pressed, or inside a background drawable. init reads attributes and
 * builds the paints once. onMeasure turns size, padding, thumb size and label size into the track
 * ends (mProgressStart, mProgressStop) and the cross-axis position mProgressTop. onDraw uses those
 * three to paint the background track, the progress segment, an optional dot at zero, the thumb
 * and the label. onTouchEvent maps the finger position into [min, max], stores it through
 * setProgress and reports it to SeekBarProgressListener with fromUser false while moving and true
 * on release; a negative min makes the segment grow from the zero position instead of the track
 * start.
 */
package com.duowan.live.common.widget;

import android.content.Context;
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

import com.dallevex.component.base.ui.R;

public class TextSeekBar extends View {
    private Paint mProgressPaint;                                   //进度条的画笔
    private Paint mTextPaint;                                       // 绘制文字的画笔
    private int mBackgroundColor = Color.GRAY;//背景色
    private int mProgressColor = 0xffff0000;//滑动条颜色
    /**
     * min, max and progress feed every pixel mapping; only setProgress clamps progress into [min,
     * max], while values read in init are stored as given.
     */
    private int max = 100;                                          //最大值
    private int min = 0;                                            //最小值
    private int progress = 80;                                      //当前进度
    private int mTextMargin = 10;                                   //文字与对应滑动线的距离
    private float mTextSize = 40; //文字大小
    private int mTextColor = 0xff000000;                                //文字颜色
    private float mProgressWidth = 10;                               //滑动线的宽度
    /**
     * Suffix appended to the horizontal label and to the sample string onMeasure uses to size the
     * label area; the vertical label does not use it.
     */
    private String mTextTag = "";
    /**
     * When true, ACTION_DOWN must land inside the thumb's last drawn bounds or the gesture is
     * ignored.
     */
    private boolean mSeekOnlyPressThumb = false;                      //是否只能点中滑动按钮才可以滑动

    private Drawable mTextThumb;      //设置文字背景
    private Drawable mThumb;        //设置滑动的按钮
    private int mThumbWidth;                        //设置滑动按钮的宽度
    private int mThumbHeight;                       //设置滑动按钮的高度
    private int mHalfThumb;                         //按钮的一半 便于使用
    private int mTextThumbWidth;                    //文字背景的宽度
    private int mTextThumbHeight;                   //文字背景高度
    /**
     * Set true on ACTION_DOWN (subject to mSeekOnlyPressThumb) and false on UP or CANCEL; the
     * label rules in both draw paths read it.
     */
    private boolean mPressThumb;                    //记录是否按住按钮
    private boolean mIsPressToShowText;             //显示文字区别 true 为按下按住显示文字， false
    private boolean isVertical;
    private boolean isShowOrigin=false;                  //设置是否显示原点
    private boolean isHideText=false;                  //设置是否隐藏文字

    /**
     * Adds anti-alias and bitmap-filter flags to every paint used on the canvas, so drawables such
     * as the thumb are filtered when scaled.
     */
    private PaintFlagsDrawFilter mPaintFlags;           //绘图抗锯齿

    /**
     * Filled in by onMeasure; in vertical mode start is the bottom end and stop the top, so start
     * is greater than stop there.
     */
    private int mProgressStart;                     //进度条开始的位置
    private int mProgressTop;                       //进度条所在的横向（垂直时为纵向）位置
    private int mProgressStop;                      //进度条结束的位置
    private Rect mTextRect;                         //文字绘制的范围矩形
    private SeekBarProgressListener mListener;

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 获取自定义属性的值，赋值
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HyzsTextSeekBar, defStyleAttr, 0);
        // Walking getIndex over getIndexCount visits only attributes that are actually set, so
        // unset ones keep their field initialisers (progress 80, max 100) rather than the getter
        // fallbacks.
        int count = attributes.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = attributes.getIndex(i);
            if (index == R.styleable.HyzsTextSeekBar_text_seek_thumb) {
                mThumb = attributes.getDrawable(index);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_text_thumb) {
                mTextThumb = attributes.getDrawable(index);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_background_color) {
                mBackgroundColor = attributes.getColor(index, Color.GRAY);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_progress_color) {
                mProgressColor = attributes.getColor(index, Color.RED);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_text_color) {
                mTextColor = attributes.getColor(index, Color.WHITE);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_text_offset) {
                mTextMargin = attributes.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_text_size) {
                mTextSize = attributes.getDimensionPixelSize(index, 10);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_max) {
                max = attributes.getInteger(index, 100);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_min) {
                min = attributes.getInteger(index, 0);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_progress) {
                progress = attributes.getInteger(index, 50);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_progress_width) {
                mProgressWidth = attributes.getDimensionPixelSize(index, 10);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_Vertical) {
                isVertical = attributes.getBoolean(index, false);
            } else if (index == R.styleable.HyzsTextSeekBar_press_to_show_text) {
                mIsPressToShowText = attributes.getBoolean(index, true);
            }else if (index == R.styleable.HyzsTextSeekBar_show_origin) {
                isShowOrigin = attributes.getBoolean(index, false);
            }else if (index == R.styleable.HyzsTextSeekBar_text_seek_hide_text) {
                isHideText = attributes.getBoolean(index, false);
            }
        }


        attributes.recycle();

        mProgressPaint = new Paint();
        // The round cap extends each line by half the stroke width past its endpoints, so track
        // ends look rounded under a half-thumb inset.
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        // With centre alignment the x passed to drawText is the middle of the label, which lets
        // both draw paths centre the label on the thumb.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaintFlags = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mTextRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Installing the filter before either draw path makes it apply to the lines, circles,
        // drawables and text drawn after it.
        canvas.setDrawFilter(mPaintFlags);
        if (isVertical) {
            drawVerticalProgress(canvas);
        } else {
            drawLandscapeProgress(canvas);
        }
    }

    /**
     * 绘制  水平进度
     * @param canvas
     */
    private void drawLandscapeProgress(Canvas canvas) {
        String text = progress + mTextTag;
        // mTextRect is filled here so drawLandTextThumb can centre the label vertically inside its
        // background.
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);

        //画背景进度条
        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressStart, mProgressTop, mProgressStop, mProgressTop, mProgressPaint);
        // Absolute x of the thumb centre; for example start 20, stop 220, min 0, max 100 and
        // progress 25 give 20 + 50 = 70.
        int progressX = mProgressStart + getProgressX();
        //判断当前progress是否是0 如果是就不画了
        if (progress != 0) {
            //画当前进度线
            mProgressPaint.setColor(mProgressColor);
            // With a negative min the segment runs between the zero position and the thumb, in
            // either order. Example: min -50, max 50, start 0, stop 200 puts zero at 100, so
            // progress -25 draws from 50 to 100.
            if (min < 0) {
                int minprogressX = (int) (Math.abs(min) * 1f / getProgressRange() * (mProgressStop - mProgressStart)) + mProgressStart;
                canvas.drawLine(Math.min(minprogressX, progressX), mProgressTop, Math.max(minprogressX, progressX), mProgressTop, mProgressPaint);
            } else {
                canvas.drawLine(mProgressStart, mProgressTop, progressX, mProgressTop, mProgressPaint);
            }
        }

        // Marks the zero position with a 2.5 dp radius dot in the background colour, drawn over
        // the progress segment.
        if (isShowOrigin && min < 0) {
            mProgressPaint.setColor(mBackgroundColor);
            canvas.drawCircle(
                    mProgressStart + (Math.abs(min) * 1f / getProgressRange()) * Math.abs(mProgressStop - mProgressStart),
                    mProgressTop, dp2px(getContext(), 5) / 2f,
                    mProgressPaint);
        }

        //是否设置了按钮
        if (mThumb != null) {
            // Centres the thumb on (progressX, mProgressTop); mHalfThumb is half the width but is
            // used on both axes, so a non-square thumb is offset by half its width vertically too.
            mThumb.setBounds(progressX - mHalfThumb, mProgressTop - mHalfThumb, progressX - mHalfThumb + mThumbWidth, mProgressTop - mHalfThumb + mThumbHeight);
            mThumb.draw(canvas);
        }

        // Hiding text skips only the label; the track and thumb above are already drawn.
        if (isHideText) return;

        //如果不是按下显示文字，并且没有文字背景，就直接显示文字
        //默认为出现功能
        if (mIsPressToShowText) {
            // Press-to-show mode: nothing is drawn unless the thumb is pressed, and then the
            // background bubble is used if one is set.
            if (mTextThumb != null) {
                if (mPressThumb) {
                    drawLandTextThumb(canvas, progressX, text);
                }
            } else if (mPressThumb) {
                // Baseline sits mTextMargin above the thumb's top edge, centred on progressX by
                // the paint's alignment.
                canvas.drawText(text, progressX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
            }
        } else {//常驻功能
            //如果按住按钮则按住按钮的时候出现
            if (mPressThumb && mTextThumb != null) {
                // Persistent mode: the bubble appears only while pressed; otherwise plain text is
                // drawn above the thumb, even when a text background is set.
                drawLandTextThumb(canvas, progressX, text);
            } else {
                canvas.drawText(text, progressX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
            }
        }

    }

    private void drawLandTextThumb(Canvas canvas, int progressX, String text) {
        // The bubble's top is pinned to the top padding and its centre to progressX, which matches
        // the space onMeasure reserved above the track.
        int thumb_x = progressX - mTextThumbWidth / 2;
        int thumb_y = getPaddingTop();
        mTextThumb.setBounds(thumb_x, thumb_y, thumb_x + mTextThumbWidth, thumb_y + mTextThumbHeight);
        mTextThumb.draw(canvas);
        // The baseline sits a quarter of the text height below the bubble's middle, roughly
        // centring the glyphs in it.
        canvas.drawText(text, progressX, thumb_y + mTextThumbHeight / 2 + Math.abs(mTextRect.height()) / 4, mTextPaint);
    }

    /**
     * 计算当前进度在进度条上对应的偏移长度
     * @return
     */
    private int getProgressX(){
        // Converts progress into a positive pixel offset along the track, using the larger minus
        // the smaller end so it also works in vertical mode. Example: vertical start 300, stop
        // 100, min 0, max 100, progress 40 gives 0.4 × 200 = 80.
        return (int) (Math.abs((progress - min)) * 1f / getProgressRange() * (
                Math.max(mProgressStop , mProgressStart) -
                Math.min(mProgressStop , mProgressStart)
        ));
    }

    /**
     * 获取整个seekbar 的progress范围
     * 目的是为了解决负数的时候也能显示
     */
    private int getProgressRange() {
        // Every pixel mapping divides by this, so max must be greater than min.
        return max - min;
    }

    /**
     * 绘制  垂直进度
     * @param canvas
     */
    private void drawVerticalProgress(Canvas canvas) {
        // The vertical label is the bare number, without mTextTag.
        String text = String.valueOf(progress);
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
        //画背景进度条
        mProgressPaint.setColor(mBackgroundColor);
        // In vertical mode the track is a vertical line at x = mProgressTop, from the bottom end
        // (start) up to the top end (stop).
        canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, mProgressStop, mProgressPaint);

        // The offset is subtracted because screen y grows downward, so larger values sit nearer
        // the top; with the numbers above, y = 300 - 80 = 220.
        int progress_x = mProgressStart - getProgressX();
        //判断当前progress是否是0 如果是就不画了
        if (progress != 0) {
            mProgressPaint.setColor(mProgressColor);
            //画当前进度线


            if (min < 0) {
                // The zero position is measured up from the bottom end, and the segment is drawn
                // between it and the thumb.
                int minprogressX = mProgressStart - (int) (Math.abs(min) * 1f / getProgressRange() * ( Math.max(mProgressStop , mProgressStart) -
                        Math.min(mProgressStop , mProgressStart)));
                canvas.drawLine(mProgressTop, Math.max(minprogressX, progress_x), mProgressTop, Math.min(minprogressX, progress_x), mProgressPaint);
            } else {
                canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, progress_x, mProgressPaint);
            }
        }

        if (isShowOrigin && min < 0){
            //画原点
            mProgressPaint.setColor(mBackgroundColor);
            // Origin dot at the zero position, mirroring the horizontal case with y measured up
            // from the bottom.
            canvas.drawCircle(mProgressTop,
                    mProgressStart-(Math.abs(min)*1f/getProgressRange())*Math.abs(mProgressStop - mProgressStart),
                    dp2px(getContext(),5)/2f,
                    mProgressPaint);
        }

        //是否设置了按钮
        if (mThumb != null) {
            // Thumb centred on (mProgressTop, progress_x), again using half the width for both
            // offsets.
            mThumb.setBounds(mProgressTop - mHalfThumb, progress_x - mHalfThumb, mProgressTop - mHalfThumb + mThumbWidth, progress_x - mHalfThumb + mThumbHeight);
            mThumb.draw(canvas);
        }

        if (isHideText) return;

        //如果不是按下显示文字，并且没有文字背景，就直接显示文字
        //默认为出现功能
        if (mIsPressToShowText) {
            if (mPressThumb) {
                if (mTextThumb != null) {
                    drawVerticalTextThumb(canvas, progress_x, text);
                } else {
                    // The label sits left of the thumb: its centre x is mProgressTop minus the
                    // margin, half the thumb and half the text width, and its baseline is half the
                    // text height below the thumb centre.
                    canvas.drawText(text, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, progress_x + mTextRect.height() / 2, mTextPaint);
                }
            }
        } else {//常驻功能
            if (mTextThumb != null) {
                drawVerticalTextThumb(canvas, progress_x, text);
            } else {
                canvas.drawText(text, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, progress_x + mTextRect.height() / 2, mTextPaint);
            }
        }
    }

    private void drawVerticalTextThumb(Canvas canvas, int progress_x, String text) {
        // The bubble's left edge is pinned to the left padding, inside the label width onMeasure
        // reserved, and it is vertically centred on the thumb.
        int thumb_y = progress_x - mTextThumbHeight / 2;
        int thumb_x = getPaddingLeft();
        mTextThumb.setBounds(thumb_x, thumb_y, thumb_x + mTextThumbWidth, thumb_y + mTextThumbHeight);
        mTextThumb.draw(canvas);
        // Text is centred in the bubble horizontally, shifted left by an eighth of its width, with
        // the baseline half the text height below the thumb centre.
        canvas.drawText(text, thumb_x + mTextThumbWidth / 2 - Math.abs(mTextRect.width()) / 8, progress_x + mTextRect.height() / 2, mTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Zero means "not set", so sizes given through setThumbWidth or setThumbHeight win;
        // otherwise the drawable's intrinsic size is cached on the first measure and kept even if
        // the thumb is replaced later.
        if (mThumbWidth == 0){
            mThumbWidth = mThumb != null ? mThumb.getIntrinsicWidth() : 0;
        }
        if (mThumbHeight == 0){
            mThumbHeight = mThumb != null ? mThumb.getIntrinsicHeight() : 0;
        }

        // Half the thumb width is the inset at both track ends and the thumb's centring offset in
        // both draw paths.
        mHalfThumb = mThumbWidth / 2;

        if (mTextThumbWidth == 0){
            mTextThumbWidth = mTextThumb != null ? mTextThumb.getIntrinsicWidth() : 0;
        }
        if (mTextThumbHeight == 0){
            mTextThumbHeight = mTextThumb != null ? mTextThumb.getIntrinsicHeight() : 0;
        }

        // Sizing the label from the fixed sample "-100" plus the tag keeps the track position
        // independent of the current value.
        String text = "-100"+ mTextTag;
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);

        if (isVertical) {
            // Vertical: the track runs from the bottom inset up to the top inset, and its x is
            // pushed right by the label width (bubble width, or text width plus margin) so the
            // label fits on the left. Example: height 400, no padding, thumb 40 gives start 380
            // and stop 20.
            mProgressStart = getMeasuredHeight() - mHalfThumb - getPaddingBottom();
            mProgressStop = getPaddingTop() + mHalfThumb;
            int mTextWidth = mTextThumb != null ? mTextThumbWidth : Math.abs(mTextRect.width()) + mTextMargin;   //有文字背景取背景宽度，否则取文字宽度加间距
            mProgressTop = getPaddingLeft() + mHalfThumb + mTextWidth;
        } else {
            // Horizontal: the track is inset by half a thumb at each end, and its y leaves room
            // above for the label height and margin. Example: width 300, padding 10, thumb 40
            // gives start 30 and stop 270.
            mProgressStart = getPaddingLeft() + mHalfThumb;
            mProgressStop = getMeasuredWidth() - mHalfThumb - getPaddingRight();
            int mTextWidth = mTextThumb != null ? mTextThumbHeight : Math.abs(mTextRect.height());   //有文字背景取背景高度，否则取文字高度
            mProgressTop = getPaddingTop() + mHalfThumb + mTextWidth+mTextMargin;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves every touch event unconsumed.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false from ACTION_DOWN when the touch misses the thumb means the view
                // receives no MOVE or UP for that gesture.
                if (mSeekOnlyPressThumb) {
                    boolean isThumbRect = isThumbRect(event);
                    updatePressThumbState(isThumbRect);
                    return isThumbRect;
                }
                updatePressThumbState(true);
                return true;

            case MotionEvent.ACTION_MOVE:
                int newProgress = min;
                if (isVertical) {
                    int y = (int) event.getY();
                    // Subtracting this pixel length of -min shifts the result by min. Example:
                    // min -50, max 50, track length 200, finger 50px above the bottom gives
                    // (50-100)/200*100 = -25.
                    int offset = (int) (-min * 1f / getProgressRange() * ( mProgressStart- mProgressStop));
                    // A finger below the bottom end clamps to min and one above the top end clamps
                    // to max.
                    if (y > mProgressStart) {
                        newProgress = min;
                    } else if (y < mProgressStop) {
                        newProgress = max;
                    } else {
                        newProgress = (int) ((mProgressStart - event.getY() - offset) / (mProgressStart - mProgressStop) * getProgressRange());
                    }

                } else {
                    int x = (int) event.getX();
                    if (x <= mProgressStart) {
                        newProgress = min;
                    } else if (x >= mProgressStop) {
                        newProgress = max;
                    } else {
                        // Linear map from x to value. Example: start 30, stop 270, min 0, max 100,
                        // x 150 gives 120 / 240 × 100 = 50.
                        newProgress = (int) (min + (x - mProgressStart) * 1f / (mProgressStop - mProgressStart) * getProgressRange());
                    }

                }
                // setProgress clamps and redraws; the listener is called with newProgress as
                // computed here and fromUser false.
                setProgress(newProgress);
                if (mListener != null){
                    mListener.onProgress(this,newProgress, false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Release and cancel both clear the press state and report the stored progress with
            // fromUser true.
            case MotionEvent.ACTION_UP:
                updatePressThumbState(false);
                if (mListener != null){
                    mListener.onProgress(this,progress, true);
                }
                break;
        }
        // Every other action is consumed so the gesture stays with this view.
        return true;
    }

    //主要是解决不断调用invalidate的问题
    private void updatePressThumbState(boolean isPress) {
        // Redrawing only when the state changes avoids an invalidate on every repeated call with
        // the same state.
        if (isPress != mPressThumb) {
            mPressThumb = isPress;
            invalidate();
        }
    }

    private boolean isThumbRect(MotionEvent event) {
        if (mThumb != null) {
            // The hit test uses the bounds set by the last onDraw, so it reflects where the thumb
            // was last painted.
            return mThumb.getBounds().contains((int) event.getX(), (int) event.getY());
        }
        return false;
    }

    public Drawable getThumb() {
        return mThumb;
    }

    /**
     * Only stores the drawable: no redraw is requested, and a cached non-zero thumb size from
     * onMeasure is kept.
     */
    public void setThumb(Drawable thumb) {
        mThumb = thumb;
    }

    public void setThumbWidth(int thumbWidth) {
        mThumbWidth = thumbWidth;
    }

    public void setThumbHeight(int thumbHeight) {
        mThumbHeight = thumbHeight;
    }

    public void setSeekOnlyPressThumb(boolean seekOnlyPressThumb) {
        this.mSeekOnlyPressThumb = seekOnlyPressThumb;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Changes only the track's background colour; View's own background is left as it is.
        mBackgroundColor = backgroundColor;
    }

    public int getProgressColor() {
        return mProgressColor;
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
    }

    public int getMax() {
        return max;
    }

    /**
     * Neither setMax nor setMin re-clamps the current progress or redraws.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min){
        this.min = min;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Any value below min is set to min before the max cap. For example, with min -50, -70
        // becomes -50.
        if (progress<min) {
            progress = min;
        }
        if (progress>max) {
            progress = max;
        }
        this.progress = progress;
        invalidate();
    }

    public int getTextMargin() {
        return mTextMargin;
    }

    public void setTextMargin(int textOffset) {
        this.mTextMargin = textOffset;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * The paint updates at once, but the label space reserved in onMeasure changes only on the
     * next measure.
     */
    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
        mTextPaint.setTextSize(textSize);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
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
     * Used by the horizontal label at the next draw and by the sizing sample at the next
     * onMeasure.
     */
    public void setTextTag(String textTag) {
        this.mTextTag = textTag;
    }

    /**
     * Zero here lets onMeasure fall back to the text background's intrinsic size.
     */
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
     * Switches the draw path, but track positions for the new orientation are computed only on the
     * next onMeasure.
     */
    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    public void setProgressListener(SeekBarProgressListener listener) {
        mListener = listener;
    }

    /**
     * Converts dp to pixels with the display density; for example 5 dp at density 2 gives 10 px,
     * so the origin dot gets a 5 px radius.
     */
    private static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * onProgress gets fromUser false for each move and true once when the finger is lifted or the
     * gesture is cancelled.
     */
    public interface SeekBarProgressListener {
        void onProgress(TextSeekBar seekBar, int progress, boolean fromUser);
    }

}
