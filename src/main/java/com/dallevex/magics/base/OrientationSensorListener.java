/*
 * Drives an activity's requested screen orientation from the accelerometer while the system
 * auto-rotate setting is on. start registers a RotationObserver and, if auto-rotate is on, this
 * sensor listener; the observer's change callback then adds or removes the listener as the setting
 * flips. Each sensor event becomes a tilt angle, which is mapped to portrait or one of two
 * landscapes and applied through setPortrait or setLandscape. Those two respect a fixed
 * orientation chosen by fixPortrait or fixLandscape until the device turns to a side that releases
 * it. currentOrientation caches the last request, so setRequestedOrientation runs only on a
 * change.
 */
package com.dallevex.magics.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;

public class OrientationSensorListener implements SensorEventListener {
    private final Sensor sensor;
    private SensorManager sensorManager;
    private Activity activity;

    private RotationObserver rotationObserver;

    private int currentOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean enabled = true;
    /**
     * 强制直播间为横屏仅旋转
     */
    private boolean isFixLandscape;
    /**
     * 强制直播间为竖屏
     */
    private boolean isFixPortrait;
    /**
     * 横屏切换方向，为反向横屏
     */
    private boolean isReverseLandscape;

    /**
     * 是否初始化方向是否成功
     */
    private boolean isOrientationInited;

    /**
     * SensorEventListener是否注册成功
     */
    private boolean isSensorListenerRegistered;

    public OrientationSensorListener( Activity activity ) {
        this.activity = activity;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        rotationObserver = new RotationObserver() {
            @Override
            public void onChange( boolean selfChange, Uri uri ) {
                // super.onChange lets the base observer reread the setting before isAutoRotateOn
                // is checked; without it the old status would decide.
                super.onChange(selfChange, uri);
                // 只有"accelerometer_rotation"的改变才能被观察到
                if( isAutoRotateOn() ) {
                    registerSensorListener();
                } else {
                    unregisterSensorListener();
                    resetState();
                }
            }
        };
    }

    public void start() {
        rotationObserver.startObserver();
        if( rotationObserver.isAutoRotateOn() ) {
            registerSensorListener();
        }
    }

    public void stop() {
        unregisterSensorListener();
        rotationObserver.stopObserver();
    }

    private void registerSensorListener() {
        // Register and unregister are both guarded by this flag, so repeated start, stop or
        // setting changes never register twice or unregister an absent listener.
        if( isSensorListenerRegistered ) {
            return;
        }
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        isSensorListenerRegistered = true;
    }

    private void unregisterSensorListener() {
        if( !isSensorListenerRegistered ) {
            return;
        }
        sensorManager.unregisterListener(this);
        isSensorListenerRegistered = false;
    }

    public boolean isAutoRotateOn() {
        return rotationObserver.isAutoRotateOn();
    }

    public void fixPortrait() {
        // The fix flags are set only while auto-rotate is on. With it off, the orientation is
        // still forced, but sensor events are ignored and cannot override it.
        if( isAutoRotateOn() ) {
            isFixPortrait = true;
            isFixLandscape = false;
        }
        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(currentOrientation);
    }

    public void fixLandscape( boolean isReverseLandscape ) {
        if( isAutoRotateOn() ) {
            isFixLandscape = true;
            isFixPortrait = false;
            this.isReverseLandscape = isReverseLandscape;
        }
        currentOrientation = isReverseLandscape ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(currentOrientation);
    }

    private void setPortrait() {
        // After fixLandscape, the first portrait reading only marks initialization. Later portrait
        // readings are still ignored as long as isFixLandscape holds, and only a landscape reading
        // in setLandscape clears it.
        if( !isOrientationInited ) {
            if( this.isFixLandscape ) {
                isOrientationInited = true;
                return;
            }
        }
        if( this.isFixLandscape ) {
            return;
        }
        if( this.currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ) {
            this.currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            activity.setRequestedOrientation(this.currentOrientation);
        }
        this.isFixPortrait = false;
    }

    private void setLandscape( boolean isReverseLandscape ) {
        if( !isOrientationInited ) {
            if( this.isFixPortrait ) {
                isOrientationInited = true;
                this.isReverseLandscape = isReverseLandscape;
                return;
            }
        }
        // A fixed portrait resists the landscape side last recorded. Turning to the opposite side,
        // for example recorded false and now true, switches to reverse landscape and clears the
        // fix.
        if( this.isFixPortrait && this.isReverseLandscape == isReverseLandscape ) {
            return;
        }
        int landscapeOrientation = isReverseLandscape ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if( currentOrientation != landscapeOrientation ) {
            currentOrientation = landscapeOrientation;
            activity.setRequestedOrientation(currentOrientation);
        }
        this.isFixLandscape = false;
        this.isReverseLandscape = isReverseLandscape;
    }

    public void setEnabled( boolean enabled ) {
        this.enabled = enabled;
        if( this.enabled ) {
            start();
        } else {
            stop();
        }
    }

    private void resetState() {
        // Setting currentOrientation to UNSPECIFIED without requesting it makes the next reading
        // call setRequestedOrientation again.
        isFixLandscape = isFixPortrait = false;
        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    @Override
    public void onSensorChanged( SensorEvent event ) {
        if( !isAutoRotateOn() || !enabled ) {
            return;
        }

        int orientation = -1;
        float[] values = event.values;
        float x = -values[0];
        float y = -values[1];
        float z = -values[2];

        float absX = x * x;
        float absY = y * y;
        float absZ = z * z;

        // Readings are used only when in-plane gravity is at least half the z component. A device
        // lying flat, for example values (0, 0, 9.8), fails this test, leaves orientation at -1
        // and resets state.
        if( 4F * (absX + absY) >= absZ ) {
            float rad = (float) Math.atan2(-y, x);
            // 57.29578 converts radians to degrees. For example, values[0]=9.8 and values[1]=0
            // give x=-9.8, y=0 and atan2(0, -9.8)=π, so 90-180=-90, which the loop below wraps to
            // 270 and which selects setLandscape(false).
            orientation = 90 - Math.round(rad * 57.29578F);
            while( orientation >= 360 ) {
                orientation -= 360;
            }
            while( orientation < 0 ) {
                orientation += 360;
            }
        }

        if( orientation == -1 ) {
            resetState();
            return;
        }

        // Angles of exactly 0, 45, 135, 225 or 315, and the band from 135 to 225, change nothing.
        if( (orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45) ) {
            setPortrait();
        } else if( orientation > 45 && orientation < 135 ) {
            setLandscape(true);
        } else if( orientation > 225 && orientation < 315 ) {
            setLandscape(false);
        }
    }

    @Override
    public void onAccuracyChanged( Sensor sensor, int accuracy ) {

    }
}
