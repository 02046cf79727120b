/*
 * Merges several fragment signals into single visible and invisible transitions: view attach and
 * detach, resume and pause, hidden changes and the user-visible hint each call checkVisibleToUser.
 * It calls onVisibleToUser or onInvisibleToUser only when the combined state agrees with the
 * triggering event and differs from the last reported state. An error is logged when a subclass
 * override does not call through to super.
 */
package com.dallevex.hybrid.webview.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dallevex.hybrid.webview.utils.WebLog;

public class WebBaseFragment extends Fragment {
    /**
     * Last state reported to subclasses; starts false, so the first visible check dispatches.
     */
    private boolean mLastVisibleToUser;
    /**
     * Cleared before each dispatch and set by the base hooks, to detect overrides that skip super.
     */
    private boolean mCalled;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                checkVisibleToUser(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                checkVisibleToUser(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibleToUser(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = getActivity();
        if (activity != null) {
            // Posted to the main looper so the invisible check runs after onPause has returned
            // rather than inside it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    checkVisibleToUser(false);
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibleToUser(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibleToUser(!hidden);
    }

    private void checkVisibleToUser(boolean pendingVisible) {
        boolean visibleToUser = isVisibleToUser();
        // Dispatches only when the combined state matches the event and has changed: onResume
        // passes true, and if the hint, resumed and visible checks all hold while false was last
        // reported, onVisibleToUser runs; a hidden fragment gives false against true, so nothing
        // happens.
        if (visibleToUser == pendingVisible && visibleToUser != mLastVisibleToUser) {
            mLastVisibleToUser = visibleToUser;
            mCalled = false;
            if (visibleToUser) {
                onVisibleToUser();
                if (!mCalled) {
                    WebLog.error("Fragment" + String.valueOf(getClass()) + "-" + getTag(),
                            "did not call through to super.onVisibleToUser()");
                }
            } else {
                onInvisibleToUser();
                if (!mCalled) {
                    WebLog.error("Fragment" + String.valueOf(getClass()) + "-" + getTag(),
                            "did not call through to super.onInVisibleToUser()");
                }
            }
        }
    }

    protected void onVisibleToUser() {
        mCalled = true;
    }

    protected void onInvisibleToUser() {
        mCalled = true;
    }

    public boolean isVisibleToUser() {
        // Visible to the user only when the hint is set, the fragment is resumed and it is
        // visible.
        return getUserVisibleHint() && isResumed() && isVisible();
    }
}
