/*
 * Keeps a single observer on the bundle root folder. When that folder itself is deleted or moved
 * away, it tells the bundle manager to clear its sandbox.
 */
package com.dallevex.hybrid.react.utils;

import android.os.FileObserver;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;

import java.io.File;

/**
 * Watches the bundle root: once it is deleted from outside, the downloaded bundles are forgotten.
 */
public final class ReactSandboxFileObserver extends FileObserver {
    private static final String TAG = "ReactSandboxFileObserver";
    private static ReactSandboxFileObserver sInstance;

    private ReactSandboxFileObserver(String path) {
        // DELETE_SELF and MOVE_SELF fire only for the watched folder itself, not for files inside
        // it.
        super(path, DELETE_SELF | MOVE_SELF);
    }

    public static synchronized ReactSandboxFileObserver get() {
        if (sInstance == null) {
            File root = new File(ReactCommon.getRootPath());
            // The folder is made first so the watched path exists.
            root.mkdirs();
            sInstance = new ReactSandboxFileObserver(root.getAbsolutePath());
        }
        return sInstance;
    }

    @Override
    public void onEvent(int event, String path) {
        ReactLog.info(TAG, "bundle root removed, event=%s", event);
        HYRNBundleManager.getInstance().clearSandbox();
    }
}
