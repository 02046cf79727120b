/*
 * Segments the first face of each frame through the native tools and hands the result to the
 * listener. detectImpl needs start to have run and tools to exist. It times the call when cost
 * measurement is enabled, and logs the cost only when a segment image comes back. When no face is
 * given, the listener still receives the frame with a null result.
 */
package com.dallevex.mint.aidetect.facesegment;

import android.os.SystemClock;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.Detection.HYDetectTools;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AbsAIDetect;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

public class FaceSegmentDetect extends AbsAIDetect {

    private static final String TAG = "FaceSegmentDetect";

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT;
    }


    @Override
    protected void detectImpl(int frameId, HYFaceInfo[] faceInfos, byte[] imageData, HYDetectCommonNative.DataFormatType imageType,
            int rotateAngle, int frameWidth, int flip, int frameHeight) {
        // The field is copied to a local, so the null check and the native call use the same
        // reference even if mDetectTools is changed on another thread.
        HYDetectTools detectTools = mDetectTools;
        if (!mHasStart || detectTools == null) {
            MintLog.error(getTag(), "has no init or no start");
            return;
        }
        long startTime = needCalculateCostTime() ? SystemClock.uptimeMillis() : 0;
        if (MintConfig.getInstance().isTestMode()) {
            Log.i(getTag(), "AI detectImpl: " + frameId);
        }
        HYDetectInfo hyDetectInfo = null;
        if (faceInfos != null && faceInfos.length > 0) {
            // Only faceInfos[0] is segmented.
            hyDetectInfo = detectTools.executeFaceSegment(faceInfos[0], imageData, frameWidth, frameHeight, rotateAngle, imageType);
        }
        // logCost runs even when no face was given; needLogCost then turns down the null result.
        logCost(hyDetectInfo, startTime);
        if (mListener != null) {
            mListener.onDetectResult(frameId, getAIMode(), imageData, rotateAngle, hyDetectInfo);
        }
    }

    @Override
    protected boolean needLogCost(HYDetectInfo hyDetectInfo) {
        return hyDetectInfo != null && hyDetectInfo.hFaceSegImage != null;
    }


    @Override
    public int getAIMode() {
        return 512;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean isNeedFaceDataInput() {
        return true;
    }
}
