/*
 * Text span that plays frame-by-frame animation. A looping ValueAnimator steps an index through
 * the frame list and each step invalidates the host view, while getDrawable and draw render the
 * frame at that index. The animator is cancelled when the view leaves its window and started again
 * on reattach, and setFrames swaps the list and restarts only if an animator had been created.
 * Size and vertical placement come from the current frame's bounds and the paint's font metrics.
 */
package com.duowan.live.webp.animator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;

import com.duowan.live.webp.bean.DrawableFrame;

import java.util.List;

public class AnimatorSpan extends ImageSpan {

    private static final String TAG = AnimatorSpan.class.getSimpleName();

    private View mView;
    private List<DrawableFrame> mFrames;
    private Callback mCb;

    /**
     * Half of it is subtracted from the draw offset; at 0 the drawable stays centred in its line.
     */
    private int mLineHeight = 0;
    private int mIndex = 0;
    /**
     * Defaults to 100 ms and is replaced by the first frame's duration whenever a non-empty list
     * is set; every frame plays for that one duration.
     */
    private int mFrameDuration = 100;
    private ValueAnimator mAnimator;



    /**
     * startNow 为 true 时立即启动动画
     */
    public AnimatorSpan(View view, List<DrawableFrame> frames, boolean startNow) {
        // No drawable goes to ImageSpan because getDrawable is overridden to return the current
        // frame.
        super((Drawable) null);
        mView = view;
        mFrames = frames;
        if (mFrames != null && !mFrames.isEmpty()) {
            mFrameDuration =   mFrames.get(0).frameDuration;
        }

        // Reattach starts an animator that is not already running; detaching cancels but keeps
        // mAnimator so it can start again.
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mAnimator != null && !mAnimator.isStarted()) {
                    mAnimator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
            }
        });

        // With startNow false nothing animates until startAnimator is called, since attaching
        // alone creates no animator.
        if (startNow) {
            startAnimator();
        }
    }

    /**
     * 默认会启动动画
     */
    public AnimatorSpan(View view, List<DrawableFrame> frames) {
        this(view, frames, true);
    }

    public AnimatorSpan setCb(Callback cb) {
        mCb = cb;
        return this;
    }

    public void setFrames(List<DrawableFrame> frames){
        this.mFrames = frames;
        // Restarts whenever an animator had been created, even one cancelled by detach; a null or
        // empty list leaves mAnimator null.
        boolean restart = mAnimator != null;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mIndex = 0;
        if (mFrames != null && !mFrames.isEmpty()) {
            mFrameDuration =   mFrames.get(0).frameDuration;
            if (restart) {
                startAnimator();
            }
        }
        // New frames can have different bounds, which changes the size getSize reports, so layout
        // is requested.
        mView.requestLayout();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (d == null) {
            return 0;
        }
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = fontHeight / 4;
            drHeight /= 2;
            int bottom = drHeight - centerY;
            fm.ascent = -(drHeight + centerY);
            fm.descent = bottom;

            fm.top = -(drHeight + centerY);
            fm.bottom = bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        canvas.save();
        // Example: line top 0, bottom 60, drawable bottom 40 gives (60 - 40) / 2 = 10, minus
        // mLineHeight / 2, which centres the drawable in the line.
        int transY = bottom - top - d.getBounds().bottom;
        transY /= 2;
        transY += top - mLineHeight / 2;
        canvas.translate(x, transY);
        drawBitmap(canvas, d);

        // The callback draws in the same translated coordinates, with origin at the drawable's
        // top-left.
        if (mCb != null) {
            Rect rect = d.getBounds();
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;
            mCb.drawExtra(canvas, width, height);
        }
        canvas.restore();
    }

    public void drawBitmap(Canvas canvas, Drawable d) {

        if (!(d instanceof BitmapDrawable)) {
            Log.e(TAG, "drawBitmap: not bitmap");
            return;
        }
        Rect rect = d.getBounds();
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();
        // Scales the bitmap's intrinsic height to the bounds height and uses the same factor for
        // width to keep the aspect ratio. For example, bounds 48 tall and a 96-tall bitmap give sx
        // 0.5, applied about the bounds' centre.
        float sx = height / (float) drawableHeight;

        canvas.save();
        canvas.scale(sx, sx, width / 2.0f, height / 2.0f);
        canvas.drawBitmap(((BitmapDrawable) d).getBitmap(),(width - drawableWidth) / 2.0f,(height - drawableHeight) / 2.0f,null);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        // mIndex must be a valid position in mFrames; setFrames resets it to 0.
        Drawable drawable = mFrames != null ? mFrames.get(mIndex).drawable : null;
        return drawable;
    }

    private void setIndex(int index) {
        Log.d(TAG, "setIndex: index = [" + index + "]");
        mIndex = index;
        // Schedules the redraw for the next display frame instead of drawing now.
        mView.postInvalidateOnAnimation();
    }

    public void startAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Ten frames at 100 ms animate values 0..9 over 1000 ms, then repeat; any animator already
        // held is cancelled first.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, mFrames.size() - 1);
        valueAnimator.setDuration(mFrameDuration * mFrames.size());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setIndex((int) animation.getAnimatedValue());
            }
        });
        mAnimator = valueAnimator;
        valueAnimator.start();
    }


    /**
     * Lets the owner draw on top of each frame after the bitmap, on the translated canvas.
     */
    public interface Callback {

        void drawExtra(Canvas canvas, int width, int height);
    }

}
