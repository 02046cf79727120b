/*
 * Keeps a static map from each instance manager to the fragment that shows its page; the class
 * lock guards it and the keys are weak. register and unregister follow a fragment's lifetime, and
 * get looks it up. onActivityResult hands results to the manager together with the caller's
 * activity or, failing that, the registered fragment's activity.
 */
package com.dallevex.hybrid.react.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The fragment that shows an instance manager's page: modules start activities from it, and its
 * results go back to the manager's modules.
 */
public final class ActivityResultHelper {
    /**
     * Weak keys let a discarded manager drop out without unregister, while the fragment values are
     * held strongly.
     */
    private static final Map<ReactInstanceManager, Fragment> FRAGMENTS = new WeakHashMap<>();

    public static synchronized void register(ReactInstanceManager manager, Fragment fragment) {
        // A null manager is ignored, and registering again replaces the earlier fragment.
        if (manager != null) {
            FRAGMENTS.put(manager, fragment);
        }
    }

    public static synchronized void unregister(ReactInstanceManager manager, Fragment fragment) {
        // Removes the entry only when it still points at this very fragment, so a late unregister
        // from an old fragment does not drop one registered after it.
        if (manager != null && FRAGMENTS.get(manager) == fragment) {
            FRAGMENTS.remove(manager);
        }
    }

    public static synchronized Fragment get(ReactInstanceManager manager) {
        return manager == null ? null : FRAGMENTS.get(manager);
    }

    public static void onActivityResult(ReactInstanceManager manager, Activity activity, int requestCode, int resultCode, Intent data) {
        if (manager == null) {
            return;
        }
        Fragment fragment = get(manager);
        // The activity is the caller's, then the fragment's activity, then null when neither
        // exists, and the manager is called in every case.
        manager.onActivityResult(activity != null ? activity : fragment != null ? fragment.getActivity() : null,
                requestCode, resultCode, data);
    }
}
