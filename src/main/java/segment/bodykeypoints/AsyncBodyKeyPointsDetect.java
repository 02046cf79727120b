/*
 * Asynchronous form of the body key points detector: getImpl hands the base class a new
 * BodyKeyPointsDetect, and the mode value 64 matches that class.
 */
package segment.bodykeypoints;

import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.IAiDetect;

public class AsyncBodyKeyPointsDetect extends AbsAsyncAIDetect {
    private static final String TAG = "AsyncBodyKpSegDetect";

    @Override
    protected IAiDetect getImpl() {
        return new BodyKeyPointsDetect();
    }

    @Override
    public int getAIMode() {
        return 64;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
