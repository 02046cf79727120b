/*
 * Overlays a full-size colored background view and a centered WebP animation view on a caller's
 * container, then reports the end of playback once. The animation view must be supplied through
 * setWebpAnimView before play. The same instance is reused by restart, onPause, onResume and
 * destroy, which only forward to it. play stores the callback and resets the finish flag, so each
 * play call can produce at most one playFinish, after which the callback reference is dropped.
 */
package com.dallevex.live.webp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.webp.IWebpAnimView;
import com.duowan.live.webp.Listener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 基于webp的动画播放
 */
public class WebpPlayer {

    private static final String TAG = "WebpPlayer";

    private OnCallback mCb;
    /**
     * Guards playFinish so that repeated end notifications fire the callback at most once per play
     * call.
     */
    private AtomicBoolean isFinish = new AtomicBoolean(false);

    private IWebpAnimView mWebpAnimView = null;


    public WebpPlayer setWebpAnimView(IWebpAnimView webpAnimImageView) {
        this.mWebpAnimView = webpAnimImageView;
        return this;
    }

    /**
     * Plays once: the same as the full overload with loop set to false.
     */
    public void play(Context context, final ViewGroup containerV, int w, int h, int bgColorRes, String filePath, OnCallback callback) {
        play(context, containerV, w, h, bgColorRes, filePath, false, callback);
    }


    public void play(Context context, final ViewGroup root, int w, int h, int bgColorRes, String url, boolean loop, OnCallback callback) {
        // The background view is added before the null check, so when no animation view was set it
        // stays in the container and no callback is ever made.
        final View bgV = new View(context);
        bgV.setBackgroundColor(bgColorRes);
        final ViewGroup.LayoutParams bgVLP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bgV.setLayoutParams(bgVLP);
        root.addView(bgV);

        mCb = callback;
        isFinish.set(false);

        IWebpAnimView webpAnimImageView = mWebpAnimView;
        if (webpAnimImageView == null) {
            ArkUtils.crashIfDebug("not call setWebpAnimView ");
            return;
        }

        // The animation view must also be a View; the cast throws ClassCastException otherwise.
        final View webpAnimImageV = (View) webpAnimImageView;
        root.addView(webpAnimImageV);

        // For these three parent types the view gets exactly w by h and is centered; for any other
        // ViewGroup it keeps whatever params addView generated.
        if (root instanceof FrameLayout) {
            final FrameLayout.LayoutParams webImgVLP = new FrameLayout.LayoutParams(w, h);
            webImgVLP.gravity = Gravity.CENTER;
            webpAnimImageV.setLayoutParams(webImgVLP);
        } else if (root instanceof RelativeLayout) {
            final RelativeLayout.LayoutParams webImgVLP = new RelativeLayout.LayoutParams(w, h);
            webImgVLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            webpAnimImageV.setLayoutParams(webImgVLP);
        } else if (root instanceof LinearLayout) {
            final LinearLayout.LayoutParams webImgVLP = new LinearLayout.LayoutParams(w, h);
            webImgVLP.gravity = Gravity.CENTER;
            webpAnimImageV.setLayoutParams(webImgVLP);
        }

        webpAnimImageView.setPlayLoop(loop);
        webpAnimImageView.setGravity(Gravity.CENTER);
        webpAnimImageView.startAnimation(url);
        webpAnimImageView.setListener(new Listener() {
            @Override
            public void onData(Bitmap bitmap) {

            }

            @Override
            public void onLoadSuccess(int width, int height) {

            }

            @Override
            public void onLoadFail() {

            }

            @Override
            public void onStart(int totalFrameCount) {

            }

            @Override
            public void onWebpAnimationEnd() {
                // compareAndSet lets only the first end event through, and clearing mCb afterwards
                // means a later end event finds no callback to call.
                if (isFinish.compareAndSet(false, true) && mCb != null) {
                    L.info(TAG, "onWebpAnimationEnd: playFinish");
                    // Passes the container and both views that play added to it.
                    mCb.playFinish(root, bgV, webpAnimImageV);
                    mCb = null;
                }
            }
        });
    }

    public void restart() {
        if (mWebpAnimView != null) {
            mWebpAnimView.restart();
        }
    }

    public void onPause() {
        if (mWebpAnimView != null) {
            mWebpAnimView.onPause();
        }
    }

    public void onResume() {
        if (mWebpAnimView != null) {
            mWebpAnimView.onResume();
        }
    }

    /**
     * 销毁，外面可调用来销毁资源
     */
    public void destroy() {
        if (mWebpAnimView != null) {
            mWebpAnimView.stopAnimation();
        }
    }


    public interface OnCallback {

        void playFinish(ViewGroup container, View bgV, View webImgV);
    }
}
