/*
 * Static checks for whether audio output goes to a headset, using AudioManager from the app
 * context. isHeadSetConnected combines a wired check through isWiredHeadsetOn with a Bluetooth
 * check that scans output devices, and each check logs its answer.
 */
package com.dallevex.mint.common.utils;

import android.app.Service;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

public class HeadsetUtils {
    private static String TAG = "HeadSetUtils";
    /**
     * 是否连接耳机（有线或者无线）
     * @return
     */
    public static boolean isHeadSetConnected(){
        // Short-circuits, so the Bluetooth device scan runs only when no wired headset is
        // reported.
        return HeadsetUtils.isWireHeadSetConnected() || HeadsetUtils.isWirelessHeadSetConnected();
    }

    /*
        判断Android SDK版本 < 23，使用此方法来监听有线耳机变化
     */
    /**
     * 是否插入有线耳机，适用于Android对象 < 23
     * @return
     */
    public static boolean isWireHeadSetConnected(){
        AudioManager audioManager =
                (AudioManager) MintConfig.getInstance().getAppContext()
                        .getSystemService(Service.AUDIO_SERVICE);
        if (audioManager != null){
            MintLog.info(TAG, "isWireHeadSetConnected:" + audioManager.isWiredHeadsetOn());
            return audioManager.isWiredHeadsetOn();
        }
        // A null AudioManager counts as not connected.
        return false;
    }

        /*
        判断Android SDK版本 > 23，使用此方法来监听无线耳机变化
     */
    /**
     * 蓝牙耳机是否连接成功
     *   TYPE_BLUETOOTH_SCO =7  蓝牙  SCO 连接（麦克风）
     *   TYPE_BLUETOOTH_A2DP =8 蓝牙  A2DP 连接（耳机）
     */
    public static boolean isWirelessHeadSetConnected(){
        AudioManager audioManager =
                (AudioManager) MintConfig.getInstance().getAppContext()
                        .getSystemService(Service.AUDIO_SERVICE);
        // Below Android 6.0 the device scan is not attempted, so the method returns false there
        // whatever is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (audioManager != null) {
                AudioDeviceInfo[] adis =
                        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                for (AudioDeviceInfo adi : adis) {
                    // Only A2DP outputs count, so a device reported only as SCO, as listed in the
                    // doc above, gives false.
                    if (adi.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                        MintLog.info(TAG, "isWirelessHeadSetConnected:true");
                        return true;
                    }
                }
            }
        }
        MintLog.info(TAG, "isWirelessHeadSetConnected:false");
        return  false;
    }
}
