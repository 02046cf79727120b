/*
 * Stores and reads a camera type string under one key in the Config instance for the
 * delegate-supplied context, so callers can set the type, clear it, and test whether it counts as
 * half.
 */
package com.dallevex.live.virtual3d.virtualimage.cache;

import android.text.TextUtils;

import com.duowan.auk.util.Config;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;

public class VirtualCameraCacheManager {

    public static final String VIRTUAL_CAMERA_TYPE_KEY = "virtual_camera_type_key";
    public static final String VIRTUAL_CAMERA_TYPE_ALL = "virtual_camera_type_all";
    public static final String VIRTUAL_CAMERA_TYPE_HALF = "virtual_camera_type_half";


    public static Config config(){
        return Config.getInstance(VirtualContextDelegate.getContext());
    }

    public static void setCameraType(String type){
        config().setString(VIRTUAL_CAMERA_TYPE_KEY,type);
    }

    public static void clearCameraType(){
        config().setString(VIRTUAL_CAMERA_TYPE_KEY,"");
    }

    /**
     * A missing key defaults to the half type, and a cleared value is empty, so both read as half.
     * Only a non-empty value other than the half constant, such as the all constant, returns
     * false.
     */
    public static boolean isHalfCameraType(){
        String cameraType = config().getString(VIRTUAL_CAMERA_TYPE_KEY, VIRTUAL_CAMERA_TYPE_HALF);
        if(VIRTUAL_CAMERA_TYPE_HALF.equals(cameraType) || TextUtils.isEmpty(cameraType)){
            return true;
        }
        return false;
    }
}
