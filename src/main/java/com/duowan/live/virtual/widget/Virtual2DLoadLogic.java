/*
 * Shows a ProgressBar centred over the activity's content view and removes it again, keeping the
 * requested state in mLoading apart from whether the spinner is actually attached. The activity is
 * looked up from the context on each call, so showing or hiding does nothing when no activity can
 * be found.
 */
package com.duowan.live.virtual.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.util.VirtualUtil;

/**
 * The spinner over the live screen while a 2D avatar loads.
 */
public class Virtual2DLoadLogic {
    private static final String TAG = "VirtualLoadLogic";

    protected final Context mContext;
    private View mLoadingView;
    /**
     * The requested state, kept even when the spinner couldn't be shown, so a subclass can show it
     * again later.
     */
    protected boolean mLoading;

    public Virtual2DLoadLogic(Context context) {
        mContext = context;
    }

    public void startLoadingView() {
        mLoading = true;
        showView(true);
    }

    public void stopVirtualLoading() {
        mLoading = false;
        showView(false);
    }

    public boolean isLoading() {
        return mLoading;
    }

    protected void showView(boolean show) {
        Activity activity = VirtualUtil.getActivityByContext(mContext);
        if (activity == null) {
            L.info(TAG, "showView no activity show=" + show);
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // At most one spinner: a show while one is attached, or a hide with none attached, does
        // nothing.
        if (show && mLoadingView == null) {
            ProgressBar bar = new ProgressBar(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            content.addView(bar, lp);
            mLoadingView = bar;
        } else if (!show && mLoadingView != null) {
            content.removeView(mLoadingView);
            mLoadingView = null;
        }
    }
}
