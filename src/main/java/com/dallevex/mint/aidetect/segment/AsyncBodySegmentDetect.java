package com.dallevex.mint.aidetect.segment;

import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.IAiDetect;

/**
 * Async wrapper that delegates the work to the BodySegmentDetect built in getImpl.
 */
public class AsyncBodySegmentDetect extends AbsAsyncAIDetect {
    private static final String TAG = "AsyncBodySegmentDetect";

    @Override
    protected IAiDetect getImpl() {
        return new BodySegmentDetect();
    }

    @Override
    public int getAIMode() {
        // Same mode value as the wrapped BodySegmentDetect.
        return 4;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
