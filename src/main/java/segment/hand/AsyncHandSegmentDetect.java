/*
 * Asynchronous form of the hand segmentation detector: getImpl hands the base class a new
 * HandSegmentDetect, and the mode value 32 matches that class.
 */
package segment.hand;

import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.IAiDetect;

public class AsyncHandSegmentDetect extends AbsAsyncAIDetect {
    private static final String TAG = "AsyncHandSegmentDetect";

    @Override
    protected IAiDetect getImpl() {
        return new HandSegmentDetect();
    }

    @Override
    public int getAIMode() {
        return 32;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
