/*
 * A FrameLayout that passes each size change on to registered listeners and logs every
 * setVisibility call. When the view is set to anything other than VISIBLE, it also logs the
 * caller's stack trace. The listener list is created on the first add and skips duplicates.
 * Dispatch iterates over a copy of the list.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.ArrayList;

public class SizeAwareFrameLayout extends FrameLayout {

    private static final String TAG = "SizeAwareFrameLayout";

    public SizeAwareFrameLayout(Context context) {
        super(context);
    }

    public SizeAwareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeAwareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stays null until the first add; dispatch and removal both treat null as having no listeners.
     */
    private ArrayList<OnSizeChangeListener> mOnSizeChangeListeners = null;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSizeChangeListeners == null) {
            return;
        }

        // Iterating a copy lets a listener add or remove listeners during its callback without
        // disturbing this loop; a listener removed mid-dispatch still receives the current event.
        ArrayList<OnSizeChangeListener> listeners = (ArrayList<OnSizeChangeListener>) mOnSizeChangeListeners.clone();
        for (OnSizeChangeListener listener : listeners) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }

    }

    public void addOnSizeChangeListener(OnSizeChangeListener listener) {
        if (mOnSizeChangeListeners == null) {
            mOnSizeChangeListeners = new ArrayList<>();
        }

        // contains compares with equals, so adding an equal listener twice keeps a single entry.
        if (!mOnSizeChangeListeners.contains(listener)) {
            mOnSizeChangeListeners.add(listener);
        }
    }

    public void removeOnSizeChangeListener(OnSizeChangeListener listener) {
        if (mOnSizeChangeListeners == null) {
            return;
        }
        mOnSizeChangeListeners.remove(listener);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        HyExtLogger.debug(TAG, "setVisibility=" + visibility);
        if (visibility != VISIBLE) {
            // The Throwable is created only to capture the current call stack, showing which code
            // hid the view.
            HyExtLogger.debug(TAG, Log.getStackTraceString(new Throwable()));
        }
    }

}
