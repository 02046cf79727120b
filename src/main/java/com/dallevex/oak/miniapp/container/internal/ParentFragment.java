/*
 * Works out whether this fragment is really visible to the user by combining four things: the
 * user-visible hint, the resumed state, the fragment's own visibility, and the visibility reported
 * by an enclosing ParentFragment. Lifecycle callbacks, view attach and detach, hint changes,
 * hidden changes and parent notifications each call checkVisibleToUser with the state they expect.
 * It fires onVisibleToUser or onInVisibleToUser only when the computed state matches that
 * expectation and differs from the last one reported. It then forwards the transition to
 * registered child listeners. Child fragments register with their parent in onCreate and
 * unregister in onDestroy.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.utils.OAKMiniAppThreadManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class ParentFragment extends Fragment implements FragmentVisibilityListener {

    /**
     * mCalled is cleared before each callback and set by the base implementations to detect
     * overrides that skip super; mLastVisibleToUser holds the last reported state and starts
     * false, so the first visible transition always fires.
     */
    private boolean mCalled, mLastVisibleToUser;
    private static final String KEY_USER_VISIBLE_HINT = "user_visible_hint";
    /**
     * Defaults to true, is restored in onCreate, and on newer API levels is overwritten from
     * getUserVisibleHint on every check.
     */
    private boolean mUserVisibleHint = true;
    /**
     * Last value pushed by the parent through onVisibilityChanged; it stays true when the parent
     * is not a ParentFragment.
     */
    private boolean mParentVisible = true;
    private List<FragmentVisibilityListener> mFragmentVisibilityListeners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mUserVisibleHint = savedInstanceState.getBoolean(KEY_USER_VISIBLE_HINT, true);
        }
        // From here on, the parent's visibility transitions reach this fragment through
        // onVisibilityChanged.
        registerParentListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterParentListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibleToUser(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Deferred to a later main-thread message instead of checked inline, so the computed state
        // reflects the fragment after the pause callback has returned.
        OAKMiniAppThreadManager.getMainHandler().post(() -> {
            checkVisibleToUser(false);
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(KEY_USER_VISIBLE_HINT, mUserVisibleHint);
        }
    }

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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keep the framework's saved visible hint in sync so a restored state doesn't override it
        try {
            super.setUserVisibleHint(isVisibleToUser);
            // Reads the framework's saved-state bundle by reflection; if the field lookup or
            // access throws, the error is logged and the local hint is still updated below.
            Field mSavedFragmentStateField = Fragment.class.getDeclaredField("mSavedFragmentState");
            mSavedFragmentStateField.setAccessible(true);
            Bundle mSavedFragmentState = (Bundle) mSavedFragmentStateField.get(this);
            // Only overwrites a hint already present, so a bundle without one is left unchanged.
            if ((mSavedFragmentState != null) && mSavedFragmentState.containsKey("android:user_visible_hint")) {
                mSavedFragmentState.putBoolean("android:user_visible_hint", isVisibleToUser);
            }
        } catch (Exception e) {
            HyExtLogger.error(this, "setUserVisibleHint failed error=%s", e );
        }
        mUserVisibleHint = isVisibleToUser;
        checkVisibleToUser(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibleToUser(!hidden);
    }


    @Override
    public void onVisibilityChanged(boolean isVisible) {
        mParentVisible = isVisible;
        checkVisibleToUser(mParentVisible);
    }

    public boolean isVisibleToUser() {
        // On API levels above ICE_CREAM_SANDWICH the framework hint replaces the stored value.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUserVisibleHint = getUserVisibleHint();
        }

        HyExtLogger.debug(this, "isVisibleToUser mUserVisibleHint=" + mUserVisibleHint
                + ", isResumed()=" + isResumed() + ", isVisible()=" + isVisible() + ", mParentVisible=" + mParentVisible);
        // All four must hold; for example, hint true, resumed and visible but parent reporting
        // false gives false.
        return mUserVisibleHint && isResumed() && isVisible() && mParentVisible;
    }

    private void checkVisibleToUser(boolean shouldVisible) {
        boolean isVisibleToUser = isVisibleToUser();

        // Acts only when the result agrees with the caller's expectation: if onResume passes true
        // but the hint is false, nothing fires. The inner test suppresses repeats, such as
        // onResume and view attach both signalling true.
        if (isVisibleToUser == shouldVisible) {
            if (isVisibleToUser != mLastVisibleToUser) {
                HyExtLogger.debug(this, "[checkVisibleToUser] isVisibleToUser = %b, this = %s", isVisibleToUser, this);
                mLastVisibleToUser = isVisibleToUser;
                mCalled = false;
                if (isVisibleToUser) {
                    onVisibleToUser();
                    if (!mCalled) {
                        HyExtLogger.error(this, "Fragment " + getClass() + "-" + getTag() + "did not call through to super.onVisibleToUser()");
                    }
                } else {
                    onInVisibleToUser();
                    if (!mCalled) {
                        HyExtLogger.error(this, "Fragment " + getClass() + "-" + getTag() + "did not call through to super.onVisibleToUser()");
                    }
                }
                // Children learn of the change after this fragment's own callback has run.
                notifyListeners(isVisibleToUser);
            }
        }
    }

    public void unregisterVisibilityListener(FragmentVisibilityListener visibilityListener) {
        mFragmentVisibilityListeners.remove(visibilityListener);
    }

    public void registerVisibilityListener(FragmentVisibilityListener visibilityListener) {
        // No duplicate check, so registering the same listener twice makes it receive each
        // notification twice.
        mFragmentVisibilityListeners.add(visibilityListener);
    }

    private void registerParentListener() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentFragment) {
            ((ParentFragment) parent).registerVisibilityListener(this);
        }
    }

    private void unregisterParentListener() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentFragment) {
            ((ParentFragment) parent).unregisterVisibilityListener(this);
        }
    }

    private void notifyListeners(boolean isVisible) {
        for (FragmentVisibilityListener listener : mFragmentVisibilityListeners) {
            listener.onVisibilityChanged(isVisible);
        }
    }

    /**
     * Overrides of this and onInVisibleToUser must call super so mCalled is set; otherwise an
     * error is logged.
     */
    public void onVisibleToUser() {
        mCalled = true;
    }

    public void onInVisibleToUser() {
        mCalled = true;
    }

}
