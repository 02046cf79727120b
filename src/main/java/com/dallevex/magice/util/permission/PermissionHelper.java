/*
 * Checks runtime permissions and the overlay permission. requestPermissions either reports success
 * at once through the callback, or asks the system through an Activity. The system's answer then
 * arrives in that Activity's onRequestPermissionsResult under requestCode.
 */
package com.dallevex.magice.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限处理
 */
public class PermissionHelper {

    /**
     * 检查运行时权限
     */
    public static void requestPermissions(Context context, String[] perms, int requestCode,
                                          RequestPermissionCallBack callback) {
        StringBuilder allPe = new StringBuilder();
        for (String per : perms) {
            allPe.append(per+"\r\n");
        }
        boolean isAllGranted = true;
        // 是否全部权限已授权
        for (String perm : perms) {
            // This stops at the first denied permission, because a single denial is enough to
            // trigger the system request.
            if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_DENIED) {
                isAllGranted = false;
                break;
            }
        }
        if (!isAllGranted) {
            // The context must be an Activity, or the cast throws ClassCastException. The whole
            // perms array is requested again, including the ones already granted.
            ActivityCompat.requestPermissions((Activity) context, perms, requestCode);
        } else {
            // This also runs at once for an empty perms array, since no permission can fail the
            // check.
            callback.granted();
        }
    }

    /**
     * 请求权限回调
     */
    public interface RequestPermissionCallBack {
        void granted();
        void denied(String permission);
    }

    /**
     * 检查是否有悬浮窗权限
     */
    public static boolean checkFloatPermission(Context context) {
        // Below API 23 (M) the overlay permission needs no runtime grant, so true is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
