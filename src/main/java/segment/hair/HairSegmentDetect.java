/*
 * Picks the native hair segmentation function for the shared detector base class, and logs timing
 * only when a mask is present.
 */
package segment.hair;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AbsAIDetect;

public class HairSegmentDetect extends AbsAIDetect {
    private static final String TAG = "HairSegmentDetect";

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return HYDetectCommonNative.DetectFunction.HAIR_SEGMENT_DETECT;
    }

    /**
     * Returns false when info is null as well as when hHairSegImage is null, so a null info never
     * reaches the field access.
     */
    @Override
    protected boolean needLogCost(HYDetectInfo info) {
        //如果头发分割为空，不打印耗时
        return info != null && info.hHairSegImage != null;
    }

    /**
     * Keep this value equal to AsyncHairSegmentDetect.getAIMode, which also returns 8.
     */
    @Override
    public int getAIMode() {
        return 8;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
