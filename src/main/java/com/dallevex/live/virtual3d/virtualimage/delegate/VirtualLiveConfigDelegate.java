/*
 * Answers live configuration queries, forwarding game id, user id, cloud mix request and version
 * to the installed IVirtualLiveConfigDelegate. When none is set, these fall back to 0, null or an
 * empty string. The stream name is kept here rather than fetched from the implementation.
 */
package com.dallevex.live.virtual3d.virtualimage.delegate;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.HUYA.UserId;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStartReq;

public class VirtualLiveConfigDelegate {

    private static final String TAG = "VirtualLiveConfigDelega";
    private static IVirtualLiveConfigDelegate impl;
    private static String sStreamName;

    public static void setImpl(IVirtualLiveConfigDelegate mImpl) {
        impl = mImpl;
    }

    public static void setVirtual3DStreamName(String streamName){
        sStreamName = streamName;
    }


    /**
     * The four video getters return zero whether or not an implementation is installed.
     */
    public static int getVideoWidth() {
        return 0;
    }

    public static int getVideoHeight() {
        return 0;
    }

    public static int getVideoFrameRate() {
        return 0;
    }

    public static long getVideoBitrate() {
        return 0L;
    }

    /**
     * Turns a never-set or null stream name into an empty string, so callers never get null from
     * here.
     */
    public static String getVirtual3DStreamName(){
        if(!TextUtils.isEmpty(sStreamName))
            return sStreamName;
        return "";
    }

    public static int getCurGameId() {
        if (impl != null) {
            return impl.getCurGameId();
        }
        return 0;
    }

    public static boolean isLiving() {
        return true;
    }

    /**
     * When no implementation is installed, this logs an error and returns null, so callers must
     * handle null.
     */
    public static UserId getUserId() {
        if (impl != null) {
            return impl.getUserId();
        }
        Log.e(TAG, "getUserId: UserId == null");
        return null;
    }

    public static VACloudMixtureStartReq getCloudMixStartConfig() {
        if (impl != null) {
            return impl.onGetCloudMix();
        }
        return null;
    }

    public static String getVersion(){
        if (impl != null) {
            return impl.getVersion();
        }
        return "";
    }

}
