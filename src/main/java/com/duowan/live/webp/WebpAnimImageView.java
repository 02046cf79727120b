/*
 * Plays an animated WebP in an AppCompatImageView and acts as the WebpAnimDecodeHelper's listener.
 * Every helper callback is forwarded to an optional outer listener. Frames and the final clear are
 * posted to the main thread through setImageBitmap, because they arrive on the decoder thread.
 * startAnimation defers decoding until the view is attached, keeping the path and a wait flag that
 * onAttachedToWindow consumes. Detaching stops the helper.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.auk.util.L;

import java.lang.ref.WeakReference;

public class WebpAnimImageView extends AppCompatImageView implements IWebpAnimView, Listener {
    private static final String TAG = "WebpAnimImageView";
    /**
     * Held weakly. startAnimationImpl treats a cleared reference like an empty path and reports
     * onLoadFail.
     */
    private WeakReference<Context> mContext;
    private WebpAnimDecodeHelper mWebpShowHelper;
    private String mFilePath;
    private Listener mListener = null;
    private boolean mPlayLoop = false;
    /**
     * Helper callbacks arrive on the decoder thread, so all image changes are posted through this
     * main-looper handler.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mIsAttach;
    private boolean mIsWaitAttach;
    private int mGravity = Gravity.CENTER;

    public WebpAnimImageView(Context context) {
        super(context);
        init(context);
    }

    public WebpAnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = new WeakReference<>(context);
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        L.info(TAG, "onAttachedToWindow: " + this);
        mIsAttach = true;
        // Replays a startAnimation call that arrived before attachment, using the last path
        // stored.
        if (mIsWaitAttach) {
            mIsWaitAttach = false;
            startAnimationImpl(mFilePath);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        L.info(TAG, "onDetachedFromWindow: " + this);
        mIsAttach = false;
        // Stops the helper thread for good; a later start goes through the branch in
        // startAnimationImpl that builds a new helper.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * @param filePath file path or assets file path.
     */
    @Override
    public void startAnimation(String filePath) {
        mFilePath = filePath;
        if (mIsAttach) {
            mIsWaitAttach = false;
            startAnimationImpl(mFilePath);
        } else {
            mIsWaitAttach = true;
        }
    }

    /**
     * @param filePath file path or assets file path.
     */
    private void startAnimationImpl(String filePath) {
        // An empty path or a lost context starts nothing and only tells the listener the load
        // failed.
        if (TextUtils.isEmpty(filePath) || mContext.get() == null) {
            onLoadFail();
            return;
        }
        initHelper();
        L.debug(TAG, "startAnimation: stated:" + mWebpShowHelper.isStarted() + " stop:" + mWebpShowHelper.isStopped());
        // There are three cases. A fresh helper gets its source and is then started. A running
        // helper only swaps its source, and setSource wakes its waiting thread. A stopped helper
        // cannot be restarted as a Thread, so a new one replaces it. A loop count of 0 loops and 1
        // plays once.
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
            // The helper clears its source when an animation ends or fails. Restarting after that
            // passes null and ends in onLoadFail once the view is attached.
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
        if (mListener != null) {
            // The outer listener receives the Bitmap on the decoder thread, and the next frame
            // overwrites that Bitmap.
            mListener.onData(bitmap);
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                setImageBitmap(bitmap);
            }
        });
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
        // The image is cleared on the main thread, while the listener is told directly on the
        // caller's thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                setImageBitmap(null);
            }
        });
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
}
