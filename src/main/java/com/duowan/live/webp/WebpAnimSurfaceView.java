/*
 * Plays an animated WebP on a translucent, on-top SurfaceView and is the listener of its
 * WebpAnimDecodeHelper. Each frame is drawn straight onto the surface from the decoder thread. A
 * frame is scaled to fit the view with its aspect ratio kept, and placed by gravity taken from the
 * anim_gravity attribute or setGravity. mAlive, guarded by the view's monitor, tracks whether the
 * surface exists. surfaceDestroyed clears it, stops the helper and reports the end. startAnimation
 * starts at once, with no attachment check.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.duowan.auk.util.L;

import java.lang.ref.WeakReference;

public class WebpAnimSurfaceView extends SurfaceView implements IWebpAnimView, Listener, SurfaceHolder.Callback {
    private static final String TAG = "WebpAnimSurfaceView";
    private WeakReference<Context> mContext;
    private WebpAnimDecodeHelper mWebpShowHelper;
    private Listener mListener = null;
    private boolean mPlayLoop = false;
    private int mGravity = Gravity.CENTER;
    /**
     * Starts true before surfaceCreated. A draw before the surface exists is still skipped,
     * because lockCanvas then gives null.
     */
    private boolean mAlive = true;

    public WebpAnimSurfaceView(Context context) {
        super(context);
        init(context, null);
    }

    public WebpAnimSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = new WeakReference<>(context);
        getHolder().addCallback(this);
        // Puts the surface above the window, and the translucent format lets cleared pixels show
        // the views underneath.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HyzsWebpAnimView);
        // Falls back to CENTER when the attribute is absent, including when attrs is null for the
        // one-argument constructor.
        mGravity = typedArray.getInt(R.styleable.HyzsWebpAnimView_anim_gravity, Gravity.CENTER);
        typedArray.recycle();
    }

    private void initHelper() {
        if (mWebpShowHelper == null) {
            mWebpShowHelper = new WebpAnimDecodeHelper();
            mWebpShowHelper.setListener(this);
        }
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    @Override
    public void setPlayLoop(boolean loop) {
        mPlayLoop = loop;
    }

    @Override
    public boolean playLoop() {
        return mPlayLoop;
    }

    /**
     * @param filePath file path or assets file path.
     */
    @Override
    public void startAnimation(String filePath) {
        // An empty path or a lost context starts nothing and reports onLoadFail.
        if (TextUtils.isEmpty(filePath) || mContext.get() == null) {
            onLoadFail();
            return;
        }
        initHelper();
        L.debug(TAG, "startAnimation: stated:" + mWebpShowHelper.isStarted() + " stop:" + mWebpShowHelper.isStopped());
        // These are the same three helper cases as the image view: start a fresh helper, swap the
        // source on a running one, or replace a stopped one. A loop count of 0 loops and 1 plays
        // once.
        if (!mWebpShowHelper.isStarted() && !mWebpShowHelper.isStopped()) {
            mWebpShowHelper.setSource(filePath);
            mWebpShowHelper.setLoopCount(mPlayLoop ? 0 : 1);
            mWebpShowHelper.start();
        } else if (mWebpShowHelper.isStarted() && !mWebpShowHelper.isStopped()) {
            mWebpShowHelper.setSource(filePath);
            mWebpShowHelper.setLoopCount(mPlayLoop ? 0 : 1);
        } else if (!mWebpShowHelper.isStarted() && mWebpShowHelper.isStopped()) {
            mWebpShowHelper = new WebpAnimDecodeHelper();
            mWebpShowHelper.setListener(this);
            mWebpShowHelper.setSource(filePath);
            mWebpShowHelper.setLoopCount(mPlayLoop ? 0 : 1);
            mWebpShowHelper.start();
        }
    }

    @Override
    public void restart() {
        if (mWebpShowHelper != null) {
            startAnimation(mWebpShowHelper.getSource());
        }
    }

    @Override
    public void stopAnimation() {
        if (mWebpShowHelper != null) {
            mWebpShowHelper.stopAnimation();
        }
    }

    @Override
    public void onData(final Bitmap bitmap) {
        // Drawing happens on the decoder thread, which waits for it. The helper therefore refills
        // the shared Bitmap only after the draw has finished.
        setImageBitmap(bitmap);
    }

    private void setImageBitmap(Bitmap bitmap) {
        // Shares the view's monitor with surfaceDestroyed. Destruction waits for a draw in
        // progress, and no draw starts after mAlive turns false.
        synchronized (this) {
            if (mAlive) {
                SurfaceHolder holder = getHolder();
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    // Clear canvas
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    // Draw frame
                    drawBitmap(canvas, bitmap);
                    // Update
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap) {
        // A null bitmap, sent at animation end, leaves the surface just cleared.
        if (bitmap == null) {
            return;
        }
        final int screenWidth = getWidth();
        final int screenHeight = getHeight();
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        float result;

        // The scale fits the bitmap inside the view. For example, a 1080x1920 view (ratio 0.5625)
        // with a 540x540 bitmap (ratio 1.0) takes the width branch, so result = 1080/540 = 2.0 and
        // the bitmap fills 1080x1080. Small bitmaps are scaled up.
        if (((float) screenWidth / screenHeight) < ((float) bitmapWidth / bitmapHeight)) {
            result = (float) screenWidth / bitmapWidth;
        } else {
            result = (float) screenHeight / bitmapHeight;
        }

        // scale pivot and unscaled draw position are aligned to the same edge, so the scaled bitmap keeps that alignment
        float pivotX;
        float pivotY;
        float left;
        float top;
        // 根据gravity的值 设置画布的起始x大小
        if ((mGravity & Gravity.LEFT) == Gravity.LEFT) {
            pivotX = 0f;
            left = 0f;
        } else if ((mGravity & Gravity.RIGHT) == Gravity.RIGHT) {
            pivotX = screenWidth;
            left = screenWidth - bitmapWidth;
        } else {
            pivotX = screenWidth / 2f;
            left = (screenWidth - bitmapWidth) / 2f;
        }

        // Same rule vertically: TOP and BOTTOM need all their bits, otherwise the bitmap is
        // centred. For example, with a 1920-high view and a 540-high bitmap centred, top is 690,
        // and scaling by 2 about y=960 spans 420 to 1500.
        if ((mGravity & Gravity.TOP) == Gravity.TOP) {
            pivotY = 0f;
            top = 0f;
        } else if ((mGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            pivotY = screenHeight;
            top = screenHeight - bitmapHeight;
        } else {
            pivotY = screenHeight / 2f;
            top = (screenHeight - bitmapHeight) / 2f;
        }

        canvas.scale(result, result, pivotX, pivotY);
        canvas.drawBitmap(bitmap, left, top, null);
    }

    @Override
    public void onLoadFail() {
        if (mListener != null) {
            mListener.onLoadFail();
        }
    }

    @Override
    public void onLoadSuccess(int frame, int totalTime) {
        if (mListener != null) {
            mListener.onLoadSuccess(frame, totalTime);
        }
    }

    @Override
    public void onWebpAnimationEnd() {
        // Clears the surface synchronously on the calling thread, then notifies the listener.
        setImageBitmap(null);
        if (mListener != null) {
            mListener.onWebpAnimationEnd();
        }
    }

    @Override
    public void onStart(int maxProgress) {
        if (mListener != null) {
            mListener.onStart(maxProgress);
        }
    }

    @Override
    public void onPause() {
        if (mWebpShowHelper != null) {
            mWebpShowHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mWebpShowHelper != null) {
            mWebpShowHelper.onResume();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        L.debug(TAG, "surfaceCreated: ");
        synchronized (this) {
            // Lets frames draw again once a surface exists, for example after it is recreated.
            mAlive = true;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        L.debug(TAG, "surfaceDestroyed: ");
        synchronized (this) {
            // Set under the monitor, so this waits for any draw in progress to finish.
            mAlive = false;
        }
        if (mWebpShowHelper != null) {
            mWebpShowHelper.stopAnimation();
        }
        if (mListener != null) {
            // Reported here because the helper's interrupt exits return without calling its end
            // callback.
            mListener.onWebpAnimationEnd();
        }
    }
}
