/*
 * Sets up the shared AbsAIDetect pipeline for hand detection. It supplies only the detect
 * function, AI mode 2 and a cost-logging test, and leaves frame handling to the base class.
 */
package com.dallevex.mint.aidetect.gesture;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AbsAIDetect;

public class GestureDetect extends AbsAIDetect {

    private static final String TAG = "GestureDetect";

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return HYDetectCommonNative.DetectFunction.HAND_DETECT;
    }


    @Override
    protected boolean needLogCost(HYDetectInfo hyDetectInfo) {
        // The cost is logged only when the result carries hand data.
        return hyDetectInfo != null && hyDetectInfo.gethHands() != null;
    }


    @Override
    public int getAIMode() {
        return 2;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
