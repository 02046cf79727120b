/*
 * Adds a loading dialog to HYWebView that shows while a page loads and hides when it finishes or
 * fails. The page callbacks set two flags, loadFinished and loadError, and post show or dismiss
 * calls to a main-thread handler. setVisibility reads the same flags to show the dialog again or
 * hide it when the view's visibility changes. Subclasses can override needStartLoading to skip the
 * dialog at page start, and setNeedDialog disables showing it at all.
 */
package com.dallevex.magics.commonui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.mtp.logwrapper.KLog;

public class WebViewCommon extends HYWebView {

    public static final String TAG = "WebViewCommon";
    protected Context mContext;

    private CommonLoadingDialog mDialogProxy; // 加载中弹窗
    /**
     * Bound to the main looper so dialog calls run on the UI thread even when a callback arrives
     * on another thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    private boolean loadFinished = false;
    private boolean loadError = false;
    /**
     * Gates only showing; dismissProgress ignores it, so a dialog already on screen can still be
     * closed.
     */
    private boolean needDialog = true;

    public WebViewCommon(Context context) {
        super(context);
    }

    public WebViewCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewCommon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mContext = context;
        // The null check keeps a single dialog if init runs more than once.
        if (mDialogProxy == null) {
            mDialogProxy = new CommonLoadingDialog(mContext);
        }
    }

    @Override
    public void onPageStarted(String s, Bitmap bitmap) {
        super.onPageStarted(s, bitmap);
        // 显示加载窗口
        loadError = false;
        loadFinished = false;
        KLog.info(TAG, "onPageStarted, loading:" + this.needStartLoading());
        if (this.needStartLoading()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showProgress();
                }
            });
        }
    }

    @Override
    public void onPageFinished(String s) {
        super.onPageFinished(s);
        // 关闭加载窗口
        loadFinished = true;
        KLog.info(TAG, "onPageFinished!");
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
            }
        });
    }

    @Override
    public void onReceivedError(int i, String s, String s1) {
        super.onReceivedError(i, s, s1);
        // 关闭加载窗口
        loadError = true;
        KLog.info(TAG, "onReceivedError, code" + i);
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Both flags false means a load is still running, so the dialog comes back; after a
            // finish or an error it is dismissed instead.
            if (!loadFinished && !loadError) {
                showProgress();
            } else {
                dismissProgress();
            }
        } else {
            dismissProgress();
        }
    }

    protected void showProgress() {
        try {
            // The isShowing check avoids a second show; any exception from show() is printed and
            // swallowed.
            if (needDialog && mDialogProxy != null && !mDialogProxy.isShowing()) {
                mDialogProxy.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void dismissProgress() {
        try {
            if (mDialogProxy != null && mDialogProxy.isShowing()) {
                // Activity销毁时dialog还在显示会抛出异常，故在此作一个判断
                Context baseContext = ((ContextWrapper) mDialogProxy.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    if (!((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed()) {
                        mDialogProxy.dismiss();
                    }
                } else {
                    // A non-Activity base context has no finishing state to check, so the dialog
                    // is dismissed directly.
                    mDialogProxy.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNeedDialog(boolean need){
        this.needDialog = need;
    }

    /**
     * Returning false from an override skips the dialog at page start, but setVisibility(VISIBLE)
     * can still show it during a load.
     */
    protected boolean needStartLoading() {
        return true;
    }

}
