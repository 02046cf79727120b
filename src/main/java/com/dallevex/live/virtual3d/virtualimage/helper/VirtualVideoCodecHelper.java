/*
 * Derives the encoder settings for the virtual 3D stream from a pluggable IVirtualCodeHelper, and
 * creates a default implementation on first use when none was set. getCurVideoCodec reads fps,
 * size, bitrate and codec from that helper and may override the frame rate during PK. It then
 * writes the chosen rate back into the shared static VirtualPullFps. getFpsTime maps that shared
 * rate to a per-frame interval, so it follows the latest getCurVideoCodec call and uses the
 * initial 24 until one runs.
 */
package com.dallevex.live.virtual3d.virtualimage.helper;

import android.content.res.Configuration;

import com.dallevex.live.virtual3d.bean.HUYA.VideoCodecParams;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

public class VirtualVideoCodecHelper {

    public static int VirtualPullFps = 24;

    public static int maxUnitVirtual3D = 1280;

    public static int minUnitVirtual3D = 720;

    /**
     * 2 * 1000 * 1000 evaluates to 2,000,000.
     */
    public static int bitrateVirtual3D = 2 * 1000 * 1000;
    private static IVirtualCodeHelper virtualCodeHelper;
    private static final String TAG = "VirtualVideoCodecHelper";

    public static int getMaxUnitVirtual3D() {
        return maxUnitVirtual3D;
    }

    public static int getMinUnitVirtual3D() {
        return minUnitVirtual3D;
    }

    public static int getBitrateVirtual3D() {
        return bitrateVirtual3D;
    }

    public static int getVirtualPullFps() {
        return VirtualPullFps;
    }

    /**
     * Replacing the helper affects only later getCurVideoCodec calls. After a null here, the next
     * call falls back to a new default implementation.
     */
    public static void setVirtualCodeHelper(IVirtualCodeHelper helper) {
        VirtualVideoCodecHelper.virtualCodeHelper = helper;
    }

    public static IVirtualCodeHelper getVirtualCodeHelper() {
        return virtualCodeHelper;
    }

    /**
     * Each value is 1000 divided by the rate and truncated: 1000 / 24 = 41.67 gives 41, and 1000 /
     * 30 = 33.3 gives 33. A rate not listed gets the same 16 as 60 fps.
     */
    public static int getFpsTime() {
        if (VirtualPullFps == 60) {
            return 16;
        } else if (VirtualPullFps == 24) {
            return 41;
        } else if (VirtualPullFps == 30) {
            return 33;
        }
        return 16;
    }

    public static VideoCodecParams getCurVideoCodec() {
        return getCurVideoCodec(false);
    }

    public static VideoCodecParams getCurVideoCodec(boolean isInPk) {
        if (virtualCodeHelper == null) {
            virtualCodeHelper = new VirtualCodeHelperDefImpl();
        }

        VideoCodecParams mVideoCodecParams = new VideoCodecParams();
        int mFps = virtualCodeHelper.getFps();
        int mHeight = virtualCodeHelper.getHeight();
        int mWidth = virtualCodeHelper.getWidth();
        long videoBitrate = virtualCodeHelper.getVideoBitrate();

        int codeType = virtualCodeHelper.getVideoCodec();
        mVideoCodecParams.iVideoCodec = codeType;
        mVideoCodecParams.iFps = mFps;
        mVideoCodecParams.iHeight = mHeight;
        mVideoCodecParams.iWidth = mWidth;
        mVideoCodecParams.iBitrate = (int) videoBitrate;
        VirtualLog.info(TAG,"getCurVideoCodec one change params.iWidth = " + mVideoCodecParams.iWidth +" --  params.iHeight = " + mVideoCodecParams.iHeight + " - params.iBitrate = " + mVideoCodecParams.iBitrate + "-codeType="+ "-params.iVideoCodec="+ mVideoCodecParams.iVideoCodec);

        // When height, width or bitrate is zero, all four values are read again. In landscape the
        // reported width and height are then swapped: a helper reporting width 720 and height 1280
        // yields iWidth 1280 and iHeight 720. The path with all three values nonzero never swaps.
        if (mHeight == 0 || mWidth == 0 || videoBitrate == 0) {
            mVideoCodecParams.iFps = virtualCodeHelper.getFps();
            mVideoCodecParams.iHeight = virtualCodeHelper.getHeight();
            mVideoCodecParams.iWidth = virtualCodeHelper.getWidth();
            mVideoCodecParams.iBitrate = (int) virtualCodeHelper.getVideoBitrate();
            if (!isPortScreen()) {
                mVideoCodecParams.iHeight = virtualCodeHelper.getWidth();
                mVideoCodecParams.iWidth = virtualCodeHelper.getHeight();
            }
        }

        // The helper's PK frame rate replaces the normal one only when it is positive, so 0 or a
        // negative value keeps the rate read above.
        if (isInPk) {
            if (virtualCodeHelper.getVirtual3DFpsByPhoneInPk() > 0) {
                mVideoCodecParams.iFps = virtualCodeHelper.getVirtual3DFpsByPhoneInPk();
            }
        }

        VirtualLog.info(TAG,"getCurVideoCodec before change params.iWidth = " + mVideoCodecParams.iWidth +" --  params.iHeight = " + mVideoCodecParams.iHeight + " - params.iBitrate = " + mVideoCodecParams.iBitrate);
        // Stored globally so that getFpsTime and getVirtualPullFps follow the last computed rate,
        // PK override included.
        VirtualPullFps = mVideoCodecParams.iFps;
        VirtualLog.info(TAG,"VirtualVideoCodecHelper -VirtualImageModule-- params.iFps = " + mVideoCodecParams.iFps + " -- params.iHeight = " + mVideoCodecParams.iHeight + " -- params.iWidth = " + mVideoCodecParams.iWidth + " -- params.iBitrate= " + mVideoCodecParams.iBitrate + " - isInPk = "+isInPk + " - isPortScreen() = " + isPortScreen());
        return mVideoCodecParams;
    }

    public static boolean isPortScreen() {
        return Configuration.ORIENTATION_PORTRAIT == VirtualContextDelegate.getContext().getResources().getConfiguration().orientation;
    }
}
