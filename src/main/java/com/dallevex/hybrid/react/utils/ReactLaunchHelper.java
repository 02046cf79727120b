package com.dallevex.hybrid.react.utils;

import android.os.Build;
import android.os.Bundle;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;

/**
 * The properties every page starts with: the platform and the base bundle it runs on.
 */
public final class ReactLaunchHelper {
    public static Bundle getLaunchOptions(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "android");
        bundle.putInt("sdkVersion", Build.VERSION.SDK_INT);
        bundle.putString("packageName", HYReact.getApplication().getPackageName());
        bundle.putString("baseVersion", type == 1 ? HYRNBundleManager.getInstance().getExtBaseBundleVersion()
                : HYRNBundleManager.getInstance().getBaseBundleVersion());
        return bundle;
    }
}
