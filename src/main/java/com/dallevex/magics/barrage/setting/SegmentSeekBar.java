/*
 * A seek bar that snaps to a fixed number of segments spread over its raw progress range, and
 * draws a tick bitmap at each segment boundary under the track. Its own adapter is the only
 * listener the framework sees. The client listener is stored separately and receives start and
 * stop as usual. Progress reaches the client only on release, as one call carrying the snapped
 * segment index. setProgress also takes a segment index, so callers work in segments both ways.
 */
package com.dallevex.magics.barrage.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.dallevex.live.R;

/**
 * 这个SeekBar支持设置进度条上显示的刻度格式,只实现基本功能，如果需要添加现成请扩展这个类SegmentSeekBar
 * 包括自定义tickDrawable、tickCount
 */
public class SegmentSeekBar extends AppCompatSeekBar {
    /**
     * Null when no tickDrawable attribute is given; drawTick then draws nothing.
     */
    private Bitmap mTickBmp;// 刻度

    /**
     * 0 means one segment per progress step, i.e. getMax() segments.
     */
    private int mSegmentCount;// 如果惨尬进度条上去讲10格的刻度，设置为10
    /**
     * A segment index, e.g. max 100 with 4 segments turns raw 60 into 2.
     */
    private int mCurrentProgress;// 当前进度，并不是真实的进度，刻度被计算过

    private Paint mBmpPaint;// 画刻度时的画笔

    public SegmentSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public SegmentSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SegmentSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mBmpPaint = new Paint();
        parseAttrs(attrs);
        // Registers the adapter through super, because this class's override only stores the
        // client listener. The field initializer has already run by now, so the adapter is
        // non-null.
        super.setOnSeekBarChangeListener(mOnSeekBarChangeAdapter);
    }

    private void parseAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray atts = getContext().obtainStyledAttributes(attrs,
                    R.styleable.SegmentSeekBar);
            // The tick drawable must be a BitmapDrawable; other drawable types fail this cast.
            BitmapDrawable tickBmpDrawable = (BitmapDrawable) atts.getDrawable(R.styleable.SegmentSeekBar_tickDrawable);
            if (tickBmpDrawable != null) {
                mTickBmp = tickBmpDrawable.getBitmap();
            }
            mSegmentCount = atts.getInteger(R.styleable.SegmentSeekBar_tickCount, 0);
            atts.recycle();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Ticks are drawn first so the track and thumb paint over them.
        drawTick(canvas);
        super.onDraw(canvas);
    }

    /**
     * 画刻度,刻度的位置是根据seekbar的进度走的
     */
    protected void drawTick(Canvas canvas) {
        if (mTickBmp == null) {
            return;
        }

        int max = getMax();
        int maxX = 0;
        int progress = getSegmentProgress();
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int cy = getHeight();
        // 按份画刻度
        for (int i = 0; i <= getSegmentCount(); i++) {
            if (max != 0 && i != 0) {
                // x = width × i × countPerSegment / max. Example: width 400, max 100, 4 segments
                // (25 each), i = 2 gives 400 / 50 × 25 = 200, so ticks fall at 0, 100, 200, 300
                // and 400.
                maxX = (int) (availableWidth / ((float) max / i) * getCountPerSegment());
            } else {
                maxX = 0;
            }

            final int bmpW = mTickBmp.getWidth();
            final int bmpH = mTickBmp.getHeight();
            // Each tick is centred on its x, offset by left padding, and centred vertically.
            canvas.drawBitmap(mTickBmp, maxX + getPaddingLeft() - bmpW / 2,
                    (cy - bmpH) / 2, mBmpPaint);
        }

    }

    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    @Override
    public void setOnSeekBarChangeListener(
            OnSeekBarChangeListener onSeekBarChangeListener) {
        mOnSeekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * Keeps mCurrentProgress up to date without telling the client during a drag.
     */
    private OnSeekBarChangeListener mOnSeekBarChangeAdapter = new OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Without a segment count, each progress step is its own segment. The outer
            // listener gets no progress calls during a drag.
            if (mSegmentCount != 0) {
                mCurrentProgress = getActualPos(progress);
            } else {
                mCurrentProgress = progress;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The setProgress override multiplies by countPerSegment, e.g. index 2 becomes raw 50.
            // Raw 50 snaps back to index 2 in onProgressChanged, so the stored index stays the
            // same.
            seekBar.setProgress(mCurrentProgress);

            // 以吸附后的刻度进度模拟一次进度回调
            if (mOnSeekBarChangeListener != null) {
                // The client sees the segment index here, not the raw progress.
                mOnSeekBarChangeListener.onProgressChanged(seekBar,
                        mCurrentProgress, true);
            }

            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
            }
        }
    };

    public int getSegmentProgress() {
        return mCurrentProgress;
    }

    /**
     * 分段
     */
    private int getActualPos(int progress) {
        int actualProgerss;
        int countPerSegment = getCountPerSegment();
        // Rounds to the nearest segment, with ties going down. With 25 per segment, raw 38
        // (remainder 13 > 12) gives 2, while raw 37 (remainder 12) gives 1.
        int res = progress / countPerSegment;
        if (progress % countPerSegment > countPerSegment / 2) {
            actualProgerss = res + 1;
        } else {
            actualProgerss = res;
        }

        return actualProgerss;
    }

    /**
     * 每份有多少进度
     */
    private int getCountPerSegment() {
        // Integer division: max 100 with 3 segments gives 33, so raw 100 still rounds to index 3.
        return getMax() / getSegmentCount();
    }

    public void setSegmentCount(int segmentCount) {
        mSegmentCount = segmentCount;
    }

    /**
     * 默认份数就是最大的进度值，这样就会每个进度一条刻度；如果设置了另一个值就设置为值
     */
    private int getSegmentCount() {
        return mSegmentCount == 0 ? getMax() : mSegmentCount;
    }

    /**
     * see{@link AppCompatSeekBar#setProgress(int)}
     *
     * @param progress 刻度序号
     */
    @Override
    public synchronized void setProgress(int progress) {
        // Takes a segment index, e.g. 3 with 25 per segment sets raw 75. With no segment count,
        // the per-segment count is 1 and the value passes through.
        super.setProgress(progress * getCountPerSegment());
    }
}
