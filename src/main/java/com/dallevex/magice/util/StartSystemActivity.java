/*
 * Launches system and external screens: camera capture, gallery pick and crop return results under
 * the GET_IMAGE, CAMERA and CROP request codes, so the caller's onActivityResult must match them.
 * Wi-Fi settings, web links and the market go through startExternalActivity(Context, Intent),
 * which adds NEW_TASK and logs a failure instead of throwing it. openMarket tries an installed
 * market app first, then the market web page in a browser, and shows a toast when neither can be
 * opened.
 */
package com.dallevex.magice.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DebugUtils;

import java.util.List;

public class StartSystemActivity {

    /** Start Gallery with activityForResult */
    public static final int GET_IMAGE = 1000;

    /** Start Camera with activityForResult */
    public static final int CAMERA = 1001;

    /** Crop with activityForResult */
    public static final int CROP = 1002;

    /**
     * jump to system camera
     *
     * @param activity the activity
     * @param url      the output uri
     */
    public static void camera(Activity activity, Uri url) {
        // A null activity is logged and ignored, so a call made after the screen is gone does
        // nothing.
        if (activity == null) {
            KLog.error("StartSystemActivity.camera() E : src activity is null !");
            return;
        }

        // The permission request does not block, so without CAMERA it is requested and nothing is
        // launched; the caller calls again once it is granted.
        if (PermissionChecker.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission(activity);
            return;
        }

        KLog.debug(String.format("StartSystemActivity.camera() SDK version is %s , url=%s", android.os.Build.VERSION.SDK_INT, url));

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to url, so the caller should read the
        // photo from that uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, url);
        // From API 24 the uri is handed to another app, so these grants let the camera app read
        // and write it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, CAMERA);
    }

    /**
     * Requests CAMERA only when it is not yet granted; the outcome arrives in the activity's
     * onRequestPermissionsResult with request code 0.
     */
    public static void requestCameraPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        if (PermissionChecker.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    /**
     * Launch Gallery with activity result
     *
     * @param activity the activity
     */
    public static void getImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // With no app able to pick images, nothing starts and nothing is reported; a failed launch
        // is passed to crashIfDebug.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivityForResult(intent, GET_IMAGE);
            } catch (Exception e) {
                DebugUtils.crashIfDebug("start gallery activity failed: %s", e.toString());
            }
        }
    }

    /**
     * Changes the caller's intent in place: its action becomes the crop action, while the data and
     * extras the caller set are kept.
     */
    public static void crop(Activity activity, Intent intent) {
        intent.setAction("com.android.camera.action.CROP");
        activity.startActivityForResult(intent, CROP);
    }

    /** start Wifi Setting with fire a new activity */
    public static void wifiSetting(Activity activity) {
        startExternalActivity(activity, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void web(Activity activity, String url) {
        // Goes through startExternalActivity, so a launch failure is logged rather than thrown.
        startExternalActivity(activity, new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * Its own try also covers building the intent from the string, so a failure while parsing is
     * logged the same way.
     */
    public static void startExternalActivity(Activity activity, String uri) {
        try {
            startExternalActivity(activity, new Intent("android.intent.action.VIEW", Uri.parse(uri)));
        } catch (Exception e) {
            KLog.error(activity, "can not open uri(%s) : %s", uri, e);
        }
    }

    public static void startExternalActivity(Context context, Intent intent) {
        try {
            // setFlags replaces any flags already on the intent with NEW_TASK alone, which lets a
            // non-Activity context such as the app context start it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            KLog.error(context, "can not open uri(%s) : %s", intent.getData(), e);
        }
    }

    /**
     * open app market
     */
    public static final String MARKET_URL = "https://market.android.com/details?id=com.example.liveapp";
    /**
     * MARKET targets a market app through its scheme; MARKET_URL is the web fallback used when no
     * app handles it.
     */
    public static final String MARKET = "market://details?id=com.example.liveapp";

    public static void openMarket(Activity from) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET));
        // MATCH_DEFAULT_ONLY keeps only activities that can be started by this implicit intent, so
        // an empty list means no market app is installed.
        List<ResolveInfo> apps = from.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (apps.size() == 0) {
            try {
                // The fallback opens only if some app resolves the https link; otherwise, or if
                // the check throws, the can_not_to_market toast is shown.
                if (new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL)).resolveActivity(from.getPackageManager()) == null) {
                    ToastUtil.showToastCenter(R.string.can_not_to_market);
                } else {
                    web(from, MARKET_URL);
                }
            } catch (Exception e) {
                ToastUtil.showToastCenter(R.string.can_not_to_market);
            }
        } else { // 跳转至当前已有的市场
            StartSystemActivity.startExternalActivity(from, intent);
        }
    }

}
