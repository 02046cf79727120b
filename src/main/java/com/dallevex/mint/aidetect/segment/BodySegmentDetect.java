/*
 * Body segmentation on the shared AbsAIDetect base: it names the BODY_SEGMENT_DETECT function for
 * the base to run and reports mode 4.
 */
package com.dallevex.mint.aidetect.segment;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AbsAIDetect;

/**
 * Runs the body segmentation detect function (mode 4) through the shared detector base.
 */
public class BodySegmentDetect extends AbsAIDetect {
    private static final String TAG = "BodySegmentDetect";

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT;
    }

    @Override
    protected boolean needLogCost(HYDetectInfo info) {
        // A null info, or one without hBodySegImage, gives false, so no cost is logged for that
        // frame.
        return info != null && info.hBodySegImage != null;
    }

    @Override
    public int getAIMode() {
        // Same value that AsyncBodySegmentDetect reports as its mode.
        return 4;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
