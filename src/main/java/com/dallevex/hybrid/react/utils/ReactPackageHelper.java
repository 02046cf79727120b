/*
 * Builds the React packages that the host's module registry lists for a bridge type and business
 * name. Each listed class gets one new instance through its public no-argument constructor.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.ReactPackage;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the packages the host registered for a bridge, one new instance each.
 */
public final class ReactPackageHelper {
    private static final String TAG = "ReactPackageHelper";

    public static List<ReactPackage> getPackages(int type, String busiName) {
        List<ReactPackage> packages = new ArrayList<>();
        IReactModuleRegistry registry = HYReact.getReactModuleRegistry();
        // With no registry or no listed classes, the result is an empty list, never null.
        if (registry == null) {
            return packages;
        }
        List<Class<? extends ReactPackage>> classes = registry.packages(type, busiName);
        if (classes != null) {
            for (Class<? extends ReactPackage> clazz : classes) {
                try {
                    // A class without a public no-argument constructor, or whose constructor
                    // throws, is logged and skipped. The remaining classes are still added.
                    packages.add(clazz.getConstructor().newInstance());
                } catch (Exception e) {
                    ReactLog.error(TAG, "create package %s failed %s", clazz, e);
                }
            }
        }
        return packages;
    }
}
