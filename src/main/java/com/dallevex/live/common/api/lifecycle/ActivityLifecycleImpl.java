/*
 * Tracks whether the app is in the foreground by counting started minus stopped activities through
 * lifecycle callbacks that init registers on the Application, so all state here keeps its defaults
 * until init runs. When the count goes from 0 to 1 the foreground flag is set and each registered
 * listener gets false; when it returns to 0 the flag clears and each listener gets true. Resume
 * and pause also record the current activity and a pause timestamp. Add and remove share the
 * listener list with the callbacks under one lock.
 */
package com.dallevex.live.common.api.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.util.L;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ActivityLifecycleImpl implements IActivityLifecycleApi {
    private static String TAG = "ActivityLifecycleImpl";
    @Nullable
    private Activity mCurrentActiveActivity = null;

    //region monitor and record system activity lifecycle
    private int mActivityCount;

    private boolean mAppForeground;
    private ArrayList<OnAppBackgroundCallback> mListeners = new ArrayList<>();
    private final Object mLock = new Object();
    /**
     * Holds the time of the latest pause in milliseconds, or -1 while an activity is resumed or
     * before any pause.
     */
    private AtomicLong sLastPauseTimestamp = new AtomicLong(-1);

    @Override
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            private boolean first = true;

            public void onActivityStarted(Activity activity) {
                // Switching screens keeps the count above zero because the next activity starts
                // before the previous one stops: A starts (1), B starts (2), A stops (1), so no
                // background event fires.
                mActivityCount++;
                L.info(TAG, activity + " onActivityStarted->" + mActivityCount);
                if (mActivityCount == 1) {    //1、保存Activity的start状态
                    setAppForegroundFlag(true);
                    // Iterating under mLock keeps add and remove calls from other threads from
                    // changing the list mid-loop.
                    synchronized (mLock) {
                        if (mListeners != null) {
                            for (OnAppBackgroundCallback listener : mListeners) {
                                listener.onAppBackgroundCallback(false);    //3、回调onAppBackgroundCallback方法通知前台
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (first) {
                    first = false;
                }

                mCurrentActiveActivity = activity;

                sLastPauseTimestamp.set(-1);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                sLastPauseTimestamp.set(System.currentTimeMillis());
                // Cleared on pause, so getCurrentActiveActivity returns null between one activity
                // pausing and the next one resuming.
                mCurrentActiveActivity = null;
            }

            public void onActivityStopped(Activity activity) {
                mActivityCount--;
                L.info(TAG, activity + " onActivityStopped->" + mActivityCount);
                if (mActivityCount == 0) {    //1、保存Activity的stop状态
                    setAppForegroundFlag(false);
                    synchronized (mLock) {
                        if (mListeners != null) {
                            for (OnAppBackgroundCallback listener : mListeners) {
                                listener.onAppBackgroundCallback(true);    //3、回调onAppBackgroundCallback方法通知后台
                            }
                        }
                    }
                }
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    @Override
    public Activity getCurrentActiveActivity() {
        return mCurrentActiveActivity;
    }

    @Override
    public void addBackgroundStateCallback(@NonNull OnAppBackgroundCallback callback) {
        synchronized (mLock) {
            mListeners.add(callback);    //2、注册监听器， 以供application背景后调用onAppBackgroundCallback方法
        }
    }

    @Override
    public void removeBackgroundStateCallback(@NonNull OnAppBackgroundCallback callback) {
        synchronized (mLock) {
            mListeners.remove(callback);
        }
    }

    private void setAppForegroundFlag(boolean isForeground) {
        mAppForeground = isForeground;
    }

    @Override
    public boolean isAppForeground() {
        return mAppForeground;
    }
    //endregion
}
