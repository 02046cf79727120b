/*
 * Tracks the system auto-rotate setting by observing ACCELEROMETER_ROTATION and caching its value
 * in status. startObserver rereads the setting and registers the observer, and stopObserver
 * unregisters it. Change callbacks run on the main handler and refresh status, which
 * isAutoRotateOn reads.
 */
package com.dallevex.magics.base;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;

import com.dallevex.magice.util.RuntimeInfo;

/**
 * 通过监听"accelerometer_rotation"的变化监听锁定横竖屏的变化
 */
public class RotationObserver extends ContentObserver {
    /**
     * 1 means auto-rotate is on. Any other value means off, including the 0 reported when the
     * setting is missing.
     */
    private int status;

    private ContentResolver mResolver;

    public RotationObserver() {
        super(RuntimeInfo.getMainHandler());
        status = getRotationStatus(RuntimeInfo.getAppContext());
        mResolver = RuntimeInfo.getAppContext().getContentResolver();
    }

    @Override
    public void onChange( boolean selfChange ) {
        super.onChange(selfChange);
        status = getRotationStatus(RuntimeInfo.getAppContext());
    }

    public void startObserver() {
        // Rereading before registering picks up changes made while the observer was stopped.
        status = getRotationStatus(RuntimeInfo.getAppContext());
        mResolver.registerContentObserver(Settings.System
                .getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
    }

    public void stopObserver() {
        mResolver.unregisterContentObserver(this);
    }
    /**
     * Returns the current display rotation setting.
     */
    private int getRotationStatus( Context context ) {
        int status = 0;
        try {
            status = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch( Settings.SettingNotFoundException e ) {
            e.printStackTrace();
        }

        return status;
    }

    public boolean isAutoRotateOn() {
        return status == 1;
    }
}
