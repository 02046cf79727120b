package com.dallevex.live.common.api.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Tracks the app's activities: the one in front, and whether the app went to the background.
 */
public interface IActivityLifecycleApi {

    interface OnAppBackgroundCallback {
        void onAppBackgroundCallback(boolean isBackground);
    }

    void init(Application application);

    Activity getCurrentActiveActivity();

    void addBackgroundStateCallback(@NonNull OnAppBackgroundCallback callback);

    void removeBackgroundStateCallback(@NonNull OnAppBackgroundCallback callback);

    boolean isAppForeground();
}
