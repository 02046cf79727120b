/*
 * Draws filled circles in the view's center that grow and fade, which makes a repeating ripple.
 * start() marks the view as running and runs mCreateCircle. That runnable adds a timestamped
 * Circle through newCircle and posts itself again every mSpeed ms until stop() clears mIsRunning.
 * onDraw walks mCircleList, draws each circle younger than mDuration, removes older ones, and
 * schedules another redraw while any circles remain. So circles already drawn finish their
 * animation after stop(), while stopImmediately() clears them at once.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.dallevex.component.base.ui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveView extends View {

    /**
     * Lifetime of each circle in ms; onDraw removes a circle once it is this old.
     */
    private static final int DEFAULT_DURATION = 2000;
    /**
     * Minimum gap in ms between new circles, and also the delay before mCreateCircle runs again.
     */
    private static final int DEFAULT_SPEED = 500;
    private Paint mPaint;
    /**
     * Set from half the view size on the first draw where either center coordinate is still zero;
     * drawWaveCircle also uses it as the radius circles grow to.
     */
    protected float mCenterX;
    protected float mCenterY;
    protected float mInitialRadius;
    protected long mDuration = DEFAULT_DURATION;
    private int mSpeed = DEFAULT_SPEED;
    /**
     * newCircle does nothing if fewer than mSpeed ms have passed since this time, so an early
     * extra run of mCreateCircle does not add two circles at once.
     */
    protected long mLastCreateTime;
    private int mColor = Color.WHITE;

    protected Interpolator mInterpolator;
    private List<Circle> mCircleList = new ArrayList<>();
    /**
     * Loop that posts itself again: each run adds a circle and schedules the next run mSpeed ms
     * later, and the mIsRunning check ends the loop after stop().
     */
    protected Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (!mIsRunning) {
                return;
            }
            newCircle();
            postDelayed(mCreateCircle, mSpeed);
        }
    };
    /**
     * Stops start() from beginning a second loop, and stops the runnable from going on after
     * stop().
     */
    private volatile boolean mIsRunning;
    /**
     * Set by newCircle to mCenterX times calculateFactor(), and returned by getMaxRadius.
     */
    private float mMaxRadius;

    public WaveView(Context context) {
        super(context);
        init(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Attributes missing from XML fall back to a 2000 ms duration, a 500 ms speed, a zero
        // initial radius and white; with null attrs, as in the one-argument constructor, every
        // default applies.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.HyzsWaveView);
        mDuration = typeArray.getInt(R.styleable.HyzsWaveView_WaveView_Duration, DEFAULT_DURATION);
        mSpeed = typeArray.getInt(R.styleable.HyzsWaveView_WaveView_Speed, DEFAULT_SPEED);
        mInitialRadius = typeArray.getDimensionPixelSize(R.styleable.HyzsWaveView_WaveView_initRadius, 0);
        mColor = typeArray.getColor(R.styleable.HyzsWaveView_WaveView_Color, Color.WHITE);
        // Gives the TypedArray back to the framework, so it must not be read after this call.
        typeArray.recycle();

        // Every circle is drawn with this one paint, and its alpha is overwritten for each circle
        // as it is drawn.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(mColor);
        mInterpolator = new LinearOutSlowInInterpolator();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setPaintStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    /**
     * Makes the view visible even when it is already running; removeCallbacks before the direct
     * run drops any post still queued, so only one loop exists.
     */
    public void start() {
        setVisibility(VISIBLE);
        if (!mIsRunning) {
            mIsRunning = true;
            removeCallbacks(mCreateCircle);
            mCreateCircle.run();
        }
    }

    /**
     * Stops new circles but leaves mCircleList unchanged, unlike stopImmediately.
     */
    public void stop() {
        setVisibility(View.GONE);
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
    }

    public void stopImmediately() {
        setVisibility(View.GONE);
        mIsRunning = false;
        mCircleList.clear();
        removeCallbacks(mCreateCircle);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Circle> iterator = mCircleList.iterator();
        // A zero coordinate means the center is not set yet, for example when the view had no size
        // at the first draw; this check runs on every frame until both are non-zero.
        if (mCenterX == 0 || mCenterY == 0) {
            mCenterX = getWidth() / 2;
            mCenterY = getHeight() / 2;
        }
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            // With a duration of 2000, a circle created 2100 ms ago is removed instead of drawn;
            // removing it through the iterator lets the list change during the walk.
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                drawWaveCircle(mPaint, canvas, circle);
            } else {
                iterator.remove();
            }
        }
        handleInvalidate();
    }

    /**
     * 计算并绘制区域
     *
     * @param paint
     * @param canvas
     * @param circle
     */
    protected void drawWaveCircle(Paint paint, Canvas canvas, Circle circle) {
        // Fraction of the lifetime that has passed; onDraw only draws circles that have not
        // expired, so it stays below 1; 500 ms into a 2000 ms duration gives 0.25.
        float progress = (System.currentTimeMillis() - circle.mCreateTime) * 1.0f / mDuration;
        // The radius moves from mInitialRadius toward mCenterX, which is half the view width.
        float currentRadius = circle.getCurrentRadius(mInterpolator, mInitialRadius, mCenterX, progress);
        paint.setAlpha(circle.getAlpha(mInterpolator, progress));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, currentRadius, mPaint);
    }

    /**
     * 处理重绘
     */
    protected void handleInvalidate() {
        if (mCircleList.size() > 0) {
            // While circles remain, redraws at half the creation interval, 250 ms with the default
            // speed; once the list is empty the redraws stop until newCircle calls invalidate
            // again.
            postInvalidateDelayed(mSpeed / 2);
        }
    }


    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    private void newCircle() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastCreateTime < mSpeed) {
            return;
        }
        Circle circle = new Circle();
        // Worked out again for each new circle, so a subclass's calculateFactor result applies
        // from the next circle on.
        setMaxRadius(getCenterX() * calculateFactor());
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = currentTime;
    }

    public float getInitialRadius() {
        return mInitialRadius;
    }

    public long getDuration() {
        return mDuration;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public int getColor() {
        return mColor;
    }

    public Runnable getCreateCircle() {
        return mCreateCircle;
    }

    public Interpolator getInterpolator() {
        return mInterpolator;
    }

    public List<Circle> getCircleList() {
        return mCircleList;
    }

    public float getMaxRadius() {
        return mMaxRadius;
    }

    public void setMaxRadius(float mMaxRadius) {
        this.mMaxRadius = mMaxRadius;
    }

    /**
     * 计算最大半径与centerX的因子
     *
     * @return
     */
    protected float calculateFactor() {
        // Factor that centerX is multiplied by to give mMaxRadius; a value of 1 makes the maximum
        // equal to the horizontal center.
        return 1.0f;
    }

    public static class Circle {
        protected long mCreateTime;
        /**
         * 透明度，默认225
         */
        private float mAlpha = 225f;

        Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        /**
         * 根据透明度决定显示效果
         * 225 ~ 0
         *
         * @param interpolator
         * @param progress
         * @return
         */
        int getAlpha(Interpolator interpolator, float progress) {
            // Falls in step with the interpolated progress: an interpolation of 0 gives 225, 0.5
            // gives 112 after truncation, and the value nears 0 at the end.
            return (int) (mAlpha - (interpolator.getInterpolation(progress) * mAlpha));
        }

        float getCurrentRadius(Interpolator interpolator, float initialRadius, float maxRadius, float progress) {
            // Mixes the initial and maximum radius by the interpolated progress; an initial radius
            // of 20, a maximum of 200 and an interpolation of 0.5 give 110.
            return initialRadius + interpolator.getInterpolation(progress) * (maxRadius - initialRadius);
        }

        public void setAlpha(float alpha) {
            this.mAlpha = alpha;
        }

        public long getCreateTime() {
            return mCreateTime;
        }
    }
}
