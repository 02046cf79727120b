/*
 * Picks the native hand segmentation function for the shared detector base class, and logs timing
 * only when a mask is present.
 */
package segment.hand;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AbsAIDetect;

public class HandSegmentDetect extends AbsAIDetect {
    private static final String TAG = "HandSegmentDetect";

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return HYDetectCommonNative.DetectFunction.HAND_SEGMENT_DETECT;
    }

    /**
     * Returns false when info is null as well as when hHandSegImage is null, so a null info never
     * reaches the field access.
     */
    @Override
    protected boolean needLogCost(HYDetectInfo info) {
        //如果手部分割为空，不打印耗时
        return info != null && info.hHandSegImage != null;
    }

    /**
     * Keep this value equal to AsyncHandSegmentDetect.getAIMode, which also returns 32.
     */
    @Override
    public int getAIMode() {
        return 32;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
