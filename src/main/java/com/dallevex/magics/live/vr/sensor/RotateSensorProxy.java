/*
 * Turns gyroscope angular-velocity events into small per-event rotations about x and y and passes
 * them to a single listener. register sets a flag that lasts across pause and resume: onPause and
 * onResume unregister and re-register with the system only while that flag is set, and unRegister
 * clears it. Each event is integrated over the time since the previous accepted event, so the
 * first event after any registration only records a timestamp. The sign of the reported values
 * depends on the display rotation.
 */
package com.dallevex.magics.live.vr.sensor;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.dallevex.magice.util.ArrayUtils;
import com.dallevex.mtp.logwrapper.KLog;

/**
 * 陀螺仪旋转感应代理
 */

public class RotateSensorProxy implements SensorEventListener {
    public static final String TAG = "RotateSensorProxy";
    private Activity mActivity;

    /**
     * Sensor timestamps are in nanoseconds; this factor converts them to seconds.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;
    /**
     * Below this angular speed the axis is not normalised, which avoids dividing by a value near
     * zero.
     */
    private static final float EPSILON = 0.001f;

    /**
     * Zero means there is no previous sample; reset restores this.
     */
    private long mTimestamp = 0L;

    /**
     * Records the wish to listen, apart from whether the listener is currently registered with the
     * system.
     */
    private boolean mIsRegister = false;

    public RotateSensorProxy(Activity activity) {
        mActivity = activity;
    }

    public void onResume() {
        if (mIsRegister) {
            realRegister();
        }
    }

    public void onPause() {
        if (mIsRegister) {
            realUnRegister();
        }
    }

    /**
     * The flag stays true even when realRegister returns false for a missing activity, manager or
     * gyroscope, so a later onResume tries again.
     */
    public boolean register() {
        mIsRegister = true;
        return realRegister();
    }

    public boolean realRegister() {
        // Clearing the timestamp stops the first event after a pause from being integrated over
        // the whole paused interval.
        reset();
        Activity activity = mActivity;
        if (null == activity) {
            KLog.error(TAG, "register sensor activity null");
            return false;
        }
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (null == sensorManager) {
            KLog.error(TAG, "register sensor manager null");
            return false;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (null == sensor) {
            KLog.error(TAG, "register sensor null");
            return false;
        }
        KLog.info(TAG, "register sensor");
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        return true;
    }

    public void unRegister() {
        realUnRegister();
        // Events already queued after this point are dropped by the flag check in onSensorChanged.
        mIsRegister = false;
    }

    private void realUnRegister() {
        Activity activity = mActivity;
        if (null == activity) {
            KLog.error(TAG, "unRegister sensor activity null");
            return;
        }
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (null == sensorManager) {
            KLog.error(TAG, "unRegister sensor manager null");
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (null == sensor) {
            KLog.error(TAG, "unRegister sensor null");
            return;
        }
        KLog.info(TAG, "unRegister sensor");
        sensorManager.unregisterListener(this, sensor);
        reset();
    }

    private void reset() {
        mTimestamp = 0L;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (Sensor.TYPE_GYROSCOPE != sensorEvent.sensor.getType()) {
            return;
        }
        if (!mIsRegister) {
            return;
        }

        // Only 3- or 4-value events are accepted; rejected events also leave the stored timestamp
        // unchanged.
        if (3 != sensorEvent.values.length && 4 != sensorEvent.values.length) {
            KLog.warn(TAG, "value length %d", sensorEvent.values.length);
            return;
        }

        if (0L != mTimestamp) {
            float x = ArrayUtils.get(sensorEvent.values, 0, 0.0f);
            float y = ArrayUtils.get(sensorEvent.values, 1, 0.0f);
            float z = ArrayUtils.get(sensorEvent.values, 2, 0.0f);
            // Example: x=0.3, y=0, z=0.4 gives a magnitude of 0.5 and a normalised x of 0.6; over
            // 20 ms theta is 0.01 rad, sin(0.005)≈0.005, and degreesx≈toDegrees(0.003)≈0.17.
            final double omegaMagnitude = Math.sqrt(x * x + y * y + z * z);
            if (EPSILON < omegaMagnitude) {
                x /= omegaMagnitude;
                y /= omegaMagnitude;
            }
            final double theta = omegaMagnitude * ((sensorEvent.timestamp - mTimestamp) * NS2S);
            final double sinTheta = Math.sin(theta / 2);
            // Axis component times sin(theta/2), the vector part of this step's rotation
            // quaternion, passed through toDegrees.
            final float degreesx = (float) Math.toDegrees(x * sinTheta);
            final float degreesy = (float) Math.toDegrees(y * sinTheta);
            final float degreesz = 0.0f;
            // Values are negated unless the display is at ROTATION_270; a null activity, window
            // manager or display keeps the negation.
            float flag = -1.0F;
            Activity activity = mActivity;
            if (null != activity) {
                WindowManager manager = activity.getWindowManager();
                if (null != manager) {
                    Display display = manager.getDefaultDisplay();
                    if (null != display) {
                        if (Surface.ROTATION_270 == display.getRotation()) {
                            flag = 1.0F;
                        }
                    }
                }
            }
            if (null != sensorRotateListener) {
                sensorRotateListener.rotate(degreesx*flag, degreesy*flag, degreesz);
            }
        }

        // Stored for every accepted event, including the first, so the next event has an interval
        // to integrate.
        mTimestamp = sensorEvent.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        KLog.info(TAG, "accuracy changed %d", i);
    }

    /**
     * Only one listener is held; while it is null the rotation is still computed but not
     * delivered.
     */
    private SensorRotateListener sensorRotateListener;

    public void setSensorRotateListener(SensorRotateListener sensorRotateListener) {
        this.sensorRotateListener = sensorRotateListener;
    }

    /**
     * Receives per-event rotation deltas in degrees, not accumulated totals; z is always 0.
     */
    public interface SensorRotateListener{
        void rotate(float degreesx, float degreesy, float degreesz);
    }
}
