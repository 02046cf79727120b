/*
 * A FrameLayout that logs each setVisibility call and then passes the requested value to
 * registered listeners. When the value is not VISIBLE, it also logs the caller's stack trace.
 * Listeners are notified on every call, including calls that repeat the current visibility. The
 * listener list is created on the first add, skips duplicates, and is copied before dispatch.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.ArrayList;

public class VisibilityAwareFrameLayout extends FrameLayout {

    private static final String TAG = "VisibilityAwareFrameLayout";

    public VisibilityAwareFrameLayout(Context context) {
        super(context);
    }

    public VisibilityAwareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisibilityAwareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stays null until the first add; removal and dispatch both treat null as having no listeners.
     */
    private ArrayList<OnVisibilityChangeListener> mOnVisibilityChangeListeners = null;

    public void addOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        if (mOnVisibilityChangeListeners == null) {
            mOnVisibilityChangeListeners = new ArrayList<>();
        }

        // Membership is tested with equals, so a repeated add of an equal listener is ignored.
        if (!mOnVisibilityChangeListeners.contains(listener)) {
            mOnVisibilityChangeListeners.add(listener);
        }
    }

    public void removeOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        if (mOnVisibilityChangeListeners == null) {
            return;
        }
        mOnVisibilityChangeListeners.remove(listener);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        HyExtLogger.debug(TAG, "setVisibility=" + visibility);
        if (visibility != VISIBLE) {
            // The Throwable exists only to record the calling stack, so logs show where the view
            // was hidden.
            HyExtLogger.debug(TAG, Log.getStackTraceString(new Throwable()));
        }
        if (mOnVisibilityChangeListeners == null) {
            return;
        }

        // Dispatch runs over a copy, so listeners may register or unregister during a callback;
        // one removed mid-dispatch still gets this call.
        ArrayList<OnVisibilityChangeListener> listeners = (ArrayList<OnVisibilityChangeListener>) mOnVisibilityChangeListeners.clone();
        for (OnVisibilityChangeListener listener : listeners) {
            listener.onVisibilityChanged(visibility);
        }
    }

}
