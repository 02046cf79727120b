package com.dallevex.magics.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
     * A name cut to maxCount letters, as limitWordCount does.
     */
    public static String limitLettersCount(String text, int maxCount) {
        return limitWordCount(text, maxCount);
    }

    /**
     * Weighted length of a text: 1 for each ASCII character, 2 for any other (a Chinese character
     * counts as two half-width ones).
     */
    public static double getTextSum(String text) {
        double sum = 0;
        for (int i = 0; i < text.length(); i++) {
            sum += text.charAt(i) < 128 ? 1 : 2;
        }
        return sum;
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String getFormatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Milliseconds from now until the given time; negative when it is past.
     */
    public static long calculateTimeDifference(long timeMillis) {
        return calculateTimeDifference(System.currentTimeMillis(), timeMillis);
    }

    /**
     * Milliseconds from one time to another.
     */
    public static long calculateTimeDifference(long fromMillis, long toMillis) {
        return toMillis - fromMillis;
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
