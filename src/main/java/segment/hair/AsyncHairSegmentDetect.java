/*
 * Asynchronous form of the hair segmentation detector: getImpl hands the base class a new
 * HairSegmentDetect, and the mode value 8 matches that class.
 */
package segment.hair;

import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.IAiDetect;

public class AsyncHairSegmentDetect extends AbsAsyncAIDetect {
    private static final String TAG = "AsyncHairSegmentDetect";

    @Override
    protected IAiDetect getImpl() {
        return new HairSegmentDetect();
    }

    @Override
    public int getAIMode() {
        return 8;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
