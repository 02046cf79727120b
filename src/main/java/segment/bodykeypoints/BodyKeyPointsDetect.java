/*
 * Picks the native body key points function for the shared detector base class, and logs timing
 * only when a result is present.
 */
package segment.bodykeypoints;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AbsAIDetect;

public class BodyKeyPointsDetect extends AbsAIDetect {
    private static final String TAG = "BodyKpSegmentDetect";

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT;
    }

    /**
     * Returns false when info is null as well as when hBody is null, so a null info never reaches
     * the field access.
     */
    @Override
    protected boolean needLogCost(HYDetectInfo info) {
        //如果人体分割为空，不打印耗时
        return info != null && info.hBody != null;
    }

    /**
     * Keep this value equal to AsyncBodyKeyPointsDetect.getAIMode, which also returns 64.
     */
    @Override
    public int getAIMode() {
        return 64;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
