package com.dallevex.magics.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    /**
     * The app's versionName from the package manager, or "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A string meta-data value of the application in the manifest, or null.
     */
    public static String getStringMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Cuts text longer than maxCount characters to maxCount characters followed by "...".
     */
    public static String limitWordCount(String text, int maxCount) {
        if (text == null || text.length() <= maxCount) {
            return text;
        }
        return text.substring(0, maxCount) + "...";
    }

    /**
     * Dismisses the dialog if it is showing; true when it was.
     */
    public static boolean dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
