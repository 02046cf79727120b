/*
 * Runs the native cartoon-style process on the first face of each frame and reports the outcome to
 * the listener. detectImpl works only after start and once detect tools exist. It times the native
 * call when cost measurement is enabled, and logs the cost only when needLogCost finds cartoon
 * style info. Every frame handled after start reaches the listener, with a null result when no
 * face was supplied.
 */
package com.dallevex.mint.aidetect.cartoon;

import android.os.SystemClock;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AbsAIDetect;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

public class CartoonDetect extends AbsAIDetect {

    private static final String TAG = "CartoonDetect";

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS;
    }


    @Override
    protected void detectImpl(int frameId, HYFaceInfo[] faceInfos, byte[] imageData, HYDetectCommonNative.DataFormatType imageType,
                              int rotateAngle, int frameWidth, int flip, int frameHeight) {
        // A frame that arrives before start, or while the tools are absent, is dropped without any
        // listener callback.
        if (!mHasStart || mDetectTools == null) {
            MintLog.error(TAG, "has no init or no start");
            return;
        }
        // A start time of 0 records that no timing was taken.
        long startTime = needCalculateCostTime() ? SystemClock.uptimeMillis() : 0;
        if (MintConfig.getInstance().isTestMode()) {
            Log.i(TAG, "AI detectImpl: " + frameId);
        }
        HYDetectInfo hyDetectInfo = null;
        if (faceInfos != null && faceInfos.length > 0) {
            // Only faceInfos[0] is processed; any further faces are ignored.
            hyDetectInfo = mDetectTools.executeCartoonProcess(faceInfos[0], imageData, frameWidth, frameHeight, rotateAngle, imageType);
            logCost(hyDetectInfo, startTime);
        }

        if (mListener != null) {
            mListener.onDetectResult(frameId, getAIMode(), imageData, rotateAngle, hyDetectInfo);
        }
    }

    @Override
    protected boolean needLogCost(HYDetectInfo hyDetectInfo) {
        return hyDetectInfo != null && hyDetectInfo.hCartoonStyleInfo != null;
    }


    @Override
    public int getAIMode() {
        return 256;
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
