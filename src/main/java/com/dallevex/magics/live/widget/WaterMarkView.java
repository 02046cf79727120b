/*
 * Draws a text watermark that drifts across the view, tilted by 20 degrees, and bounces off the
 * edges. A task on RuntimeInfo's scheduled executor runs playRunnable every 100 ms off the UI
 * thread: it advances the position in updateLocation and calls postInvalidate, and onDraw then
 * paints the text there. updateLocation, drawWaterMark and onMeasure are synchronized because the
 * worker and the UI thread share waterMarkBean and the view size. start, stop, pause, resume,
 * attach, detach and setEnablePlay all act on the single ScheduledFuture. A size change in
 * onMeasure rescales the position and restarts the task.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.live.R;
import com.dallevex.magice.util.RuntimeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class WaterMarkView extends View {

    /**
     * These are the defaults until a measure pass with an EXACTLY or AT_MOST spec replaces them.
     * updateLocation uses them as the rectangle the text must stay inside.
     */
    private int mViewWidth = 200;
    private int mViewHeight = 100;
    /**
     * Step per tick in pixels, read from the speedX and speedY attributes (default 10 each). The
     * bean keeps its own copies, whose signs flip on each bounce.
     */
    private float mSpeedX, mSpeedY;
    /**
     * When false, start() returns at once, so resume, reattach and onMeasure cannot restart the
     * task either.
     */
    private boolean enablePlay = true;
    private static final int UpdateInterval = 100;

    private String text;
    private Paint paint;
    private WaterMarkBean waterMarkBean;

    /**
     * Set by onMeasure after a size change. The next updateLocation that finds the text out of
     * bounds resets it to the start position instead of bouncing, and every update clears the
     * flag.
     */
    private AtomicBoolean firstUpdateAfterMeasure = new AtomicBoolean(false);

    private ScheduledFuture<?> scheduledFuture;
    //渐进移动回调
    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the tick while no text is set, or once cancel(true) has interrupted the
            // worker. postInvalidate is used because this runs off the UI thread.
            if (!Thread.currentThread().isInterrupted() && !TextUtils.isEmpty(text)) {
                updateLocation();
                postInvalidate();
            }
        }
    };

    public WaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = getPaint();
        applyConfig(context, attrs);
        initWaterMarkBean();
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void applyConfig(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaterMarkView);
        mSpeedX = a.getFloat(R.styleable.WaterMarkView_speedX, 10);
        mSpeedY = a.getFloat(R.styleable.WaterMarkView_speedY, 10);
        a.recycle();
    }

    private void initWaterMarkBean() {
        waterMarkBean = new WaterMarkBean();
        initLocation();
        waterMarkBean.setSpeedX(mSpeedX);
        waterMarkBean.setSpeedY(mSpeedY);
    }

    private void initLocation() {
        float x = 0;
        // The start position is the left edge, three quarters down. The division is integer
        // arithmetic: a height of 102 gives 102 / 4 = 25, then 25 * 3 = 75.
        float y = mViewHeight / 4 * 3;
        waterMarkBean.setX(x);
        waterMarkBean.setY(y);
    }

    /**
     * Showing the view does not start the drift. The task is started by start(),
     * setEnablePlay(true) or the first measure that changes the size.
     */
    public void setText(String text) {
        this.text = text;
        setVisibility(VISIBLE);
    }

    public String getText() {
        return text;
    }

    /**
     * Rotates the view rectangle by +20 degrees about the origin, the inverse of the -20 degree
     * canvas rotation in drawWaterMark. It then tests whether all four corners of the text box at
     * the next position lie inside that shape. If they do, the text moves. Otherwise each axis is
     * judged on its own: the top-left and bottom-right corners decide whether x moves or speedX
     * flips, and the top-right and bottom-left corners do the same for y.
     */
    private synchronized void updateLocation() {
        //判断下一位置是否包含在父布局当中。之后判断是否包含x,y不同时考虑
        float newX = waterMarkBean.getX() + waterMarkBean.getSpeedX();
        float newY = waterMarkBean.getY() + waterMarkBean.getSpeedY();
        //旋转View的矩形
        RectF rectF = new RectF(0, 0, mViewWidth, mViewHeight);
        PointF p1 = new PointF(rectF.left, rectF.top);
        PointF p2 = new PointF(rectF.right, rectF.top);
        PointF p3 = new PointF(rectF.left, rectF.bottom);
        PointF p4 = new PointF(rectF.right, rectF.bottom);
        Matrix matrix = new Matrix();
        matrix.setRotate(20);
        //旋转后的矩形
        getTransformedPointF(matrix, p1);
        getTransformedPointF(matrix, p2);
        getTransformedPointF(matrix, p3);
        getTransformedPointF(matrix, p4);
        List<PointF> rotatedRectPoly = new ArrayList<>();
        rotatedRectPoly.add(p1);
        rotatedRectPoly.add(p2);
        rotatedRectPoly.add(p4);
        // Adding p4 before p3 makes the list walk around the rectangle's edge. Listing p3 before
        // p4 would give crossing edges and break the ray test.
        rotatedRectPoly.add(p3);
        //更新文字位置
        WaterMarkBean nextLocation = new WaterMarkBean();
        nextLocation.left = newX;
        nextLocation.top = newY;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // measureText needs a non-null text, which playRunnable ensures before calling this.
        nextLocation.right = nextLocation.left + paint.measureText(text);
        nextLocation.bottom = nextLocation.top + fontHeight;
        PointF p5 = new PointF(nextLocation.left, nextLocation.top);
        PointF p6 = new PointF(nextLocation.right, nextLocation.top);
        PointF p7 = new PointF(nextLocation.left, nextLocation.bottom);
        PointF p8 = new PointF(nextLocation.right, nextLocation.bottom);
        boolean containsP5 = isPolygonContainsPoint(p5, rotatedRectPoly);
        boolean containsP8 = isPolygonContainsPoint(p8, rotatedRectPoly);
        boolean containsP6 = isPolygonContainsPoint(p6, rotatedRectPoly);
        boolean containsP7 = isPolygonContainsPoint(p7, rotatedRectPoly);
        if (containsP5 && containsP8 && containsP6 && containsP7) {
            waterMarkBean.setX(newX);
            waterMarkBean.setY(newY);
        } else if (firstUpdateAfterMeasure.get()) {
            firstUpdateAfterMeasure.set(false);
            //屏幕可视范围变化后，重置waterMarkBean位置，可视
            initLocation();
            return;
        } else {
            if (containsP5 && containsP8) {
                //水平方向可视
                waterMarkBean.setX(newX);
            } else {
                waterMarkBean.setSpeedX(-waterMarkBean.getSpeedX());
            }
            if (containsP6 && containsP7) {
                //竖直方向可视
                waterMarkBean.setY(newY);
            } else {
                waterMarkBean.setSpeedY(-waterMarkBean.getSpeedY());
            }
        }
        firstUpdateAfterMeasure.set(false);
    }

    /**
     * Rotates the whole canvas by -20 degrees about the view origin, then draws at the bean
     * position. The stored x and y are therefore in rotated coordinates, matching the +20 degree
     * rectangle used in updateLocation.
     */
    private synchronized void drawWaterMark(Canvas canvas) {
        Matrix matrix = new Matrix();
        matrix.setRotate(-20);
        canvas.setMatrix(matrix);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        waterMarkBean.left = waterMarkBean.getX();
        waterMarkBean.top = waterMarkBean.getY();
        waterMarkBean.right = waterMarkBean.left + paint.measureText(text);
        waterMarkBean.bottom = waterMarkBean.top + fontHeight;
        // Centres the text vertically in its box. With font top -10 and bottom 3 (height 13), a
        // box top of 75 gives a midline of 81.5 and a baseline of 81.5 + 6.5 - 3 = 85.
        waterMarkBean.baseLine = getBaseLine(waterMarkBean.top + (fontHeight / 2), paint);
        canvas.drawText(text, waterMarkBean.left, waterMarkBean.baseLine, paint);
    }

    //射线法：统计水平向右的射线与多边形各边的交点数
    public static boolean isPolygonContainsPoint(PointF point, List<PointF> pts) {
        int intersectCount = 0;
        for (int i = 0; i < pts.size(); i++) {
            PointF p1 = pts.get(i);
            PointF p2 = pts.get((i + 1) % pts.size());
            if (p1.y == p2.y) {
                continue;
            }
            if (point.y < Math.min(p1.y, p2.y) || point.y >= Math.max(p1.y, p2.y)) {
                continue;
            }
            // Interpolates along the edge to find the x where it meets the horizontal line through
            // the point. Only crossings to the right of the point are counted.
            if ((point.y - p1.y) * (p2.x - p1.x) / (p2.y - p1.y) + p1.x > point.x) {
                intersectCount++;
            }
        }
        return intersectCount % 2 == 1;
    }

    private Paint getPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#99ffffff"));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sw_11sp));
        paint.setShadowLayer(3, 0, 0, Color.parseColor("#D9000000"));
        return paint;
    }

    /**
     * Changes the point in place by writing the mapped coordinates back into it.
     */
    private void getTransformedPointF(Matrix matrix, PointF pointF) {
        float[] transformedXY = new float[]{pointF.x, pointF.y};
        matrix.mapPoints(transformedXY);
        pointF.x = transformedXY[0];
        pointF.y = transformedXY[1];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text != null) {
            drawWaterMark(canvas);
        }
    }

    private float getBaseLine(float midline, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float baseLine = midline + fontHeight / 2 - fontMetrics.bottom;
        return baseLine;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w, h;
        int w1 = mViewWidth;
        int h1 = mViewHeight;
        int mSpecModeW = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED spec keeps the previous size, which is the 200 by 100 default at first.
        if (mSpecModeW == MeasureSpec.EXACTLY || mSpecModeW == MeasureSpec.AT_MOST) {
            w = MeasureSpec.getSize(widthMeasureSpec);
            mViewWidth = w;
        }
        int mSpecModeH = MeasureSpec.getMode(heightMeasureSpec);
        if (mSpecModeH == MeasureSpec.EXACTLY || mSpecModeH == MeasureSpec.AT_MOST) {
            h = MeasureSpec.getSize(heightMeasureSpec);
            mViewHeight = h;
        }
        // The position is scaled proportionally: x=50 at width 200 becomes 100 at width 400.
        // stop() cancels the task, and start() schedules it again unless it had been paused or stopped.
        if (waterMarkBean != null && (mViewWidth != w1 || mViewHeight != h1)) {
            // A future that was never scheduled also counts as a restart. The first measure that
            // changes the size from the defaults therefore starts the drift, provided enablePlay
            // is true.
            boolean restart = scheduledFuture == null || !scheduledFuture.isCancelled();
            stop();
            //横竖屏幕变化后，初始化绘制开始位置
            firstUpdateAfterMeasure.set(true);
            //绘制文字位置按比例
            //1.宽度变化
            if (mViewWidth != w1) {
                waterMarkBean.setX(mViewWidth * (waterMarkBean.getX() / w1));
            }
            //2.高度变化
            if (mViewHeight != h1) {
                waterMarkBean.setY(mViewHeight * (waterMarkBean.getY() / h1));
            }
            if (restart) {
                start();
            }
        }
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    /**
     * Schedules at a fixed 100 ms rate with no initial delay. While a live future exists it does
     * nothing, so repeated calls never stack tasks.
     */
    public void start() {
        if (!enablePlay) {
            return;
        }
        if (scheduledFuture == null || scheduledFuture.isCancelled()) {
            scheduledFuture = RuntimeInfo.getScheduledExecutorService().scheduleAtFixedRate(playRunnable, 0, UpdateInterval, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * cancel(true) interrupts a tick that is running, and playRunnable checks for that. The
     * cancelled future stays stored, which lets start() and resume() tell a stopped task from one
     * that was never started.
     */
    public void stop() {
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            scheduledFuture.cancel(true);
        }
    }

    /**
     * Restarts only a task that was scheduled before. Before the first start it does nothing.
     */
    public void resume() {
        if (scheduledFuture != null) {
            start();
        }
    }

    public void pause() {
        stop();
    }

    /**
     * Records whether the task was running at detach, so reattaching restarts only a drift that
     * was active.
     */
    private boolean playingBeforeDetach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playingBeforeDetach) {
            playingBeforeDetach = false;
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        playingBeforeDetach = scheduledFuture != null && !scheduledFuture.isCancelled();
        stop();
        super.onDetachedFromWindow();
    }

    private void setPlayState(boolean enable) {
        if (enable) {
            start();
        } else {
            stop();
        }
    }

    /**
     * Passing false also stops a running task, and passing true starts one right away.
     */
    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
        setPlayState(this.enablePlay);
    }
}
