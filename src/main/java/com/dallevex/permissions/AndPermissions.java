package com.dallevex.permissions;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Runtime permission requests for the application that init gave. A request that is not yet
 * granted is asked through PermissionActivity, which has no own UI.
 */
public class AndPermissions {

    private static AndPermissions sInstance;

    private final Context mContext;

    private AndPermissions(Context context) {
        mContext = context;
    }

    public static void init(Application application) {
        sInstance = new AndPermissions(application);
    }

    public static AndPermissions get() {
        return sInstance;
    }

    /**
     * Requests made from the given screen.
     */
    public static AndPermissions with(Context context) {
        return new AndPermissions(context);
    }

    public Request runtime() {
        return new Request(mContext);
    }

    public Overlay overlay() {
        return new Overlay(mContext);
    }

    /**
     * The permission to draw over other apps, which the user grants in the system settings.
     */
    public static class Overlay {

        private final Context mContext;

        Overlay(Context context) {
            mContext = context;
        }

        public boolean check() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(mContext);
        }
    }

    /**
     * A file Uri that other apps may open: a content Uri of the app's FileProvider from Android 7 on.
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static class Request {

        private final Context mContext;
        private String[] mPermissions = new String[0];
        private Action<Void> mGranted;
        private Action<Void> mDenied;

        Request(Context context) {
            mContext = context;
        }

        public Request request(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        /**
         * Strict requests would also try each permission out, for systems that report a denied
         * one as granted; this platform's answer is taken as it is, so both kinds ask the same.
         */
        public Request strict(boolean strict) {
            return this;
        }

        /**
         * Whether every one of the permissions is granted (strict as in {@link #strict}).
         */
        public boolean check(boolean strict, String... permissions) {
            mPermissions = permissions;
            return isGranted();
        }

        public Request onGranted(Action<Void> granted) {
            mGranted = granted;
            return this;
        }

        public Request onDenied(Action<Void> denied) {
            mDenied = denied;
            return this;
        }

        public void start() {
            if (isGranted()) {
                dispatch();
                return;
            }
            PermissionActivity.sRequest = this;
            mContext.startActivity(new Intent(mContext, PermissionActivity.class)
                    .putExtra(PermissionActivity.KEY_PERMISSIONS, mPermissions)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        boolean isGranted() {
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }

        void dispatch() {
            Action<Void> action = isGranted() ? mGranted : mDenied;
            if (action != null) {
                action.onAction(null);
            }
        }
    }
}
