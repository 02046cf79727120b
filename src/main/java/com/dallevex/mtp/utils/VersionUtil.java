/*
 * Reads the app's own versionName from the package manager.
 */
package com.dallevex.mtp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil {

    /** The version name, e.g. "1.0.0", or "" when it cannot be read. */
    public static String getLocalVer(Context context) {
        String name = getLocalName(context);
        return name == null ? "" : name;
    }

    /**
     * Null when the package lookup fails or the package has no version name; getLocalVer turns
     * that null into an empty string.
     */
    public static String getLocalName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
