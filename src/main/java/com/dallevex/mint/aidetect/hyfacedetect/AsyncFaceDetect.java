package com.dallevex.mint.aidetect.hyfacedetect;

import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.IAiDetect;

/**
 * Async wrapper that runs the HYFaceDetect built in getImpl on its own detect thread.
 */
public class AsyncFaceDetect extends AbsAsyncAIDetect {

    private static final String TAG = "AsyncFaceDetect";

    @Override
    protected IAiDetect getImpl() {
        return new HYFaceDetect();
    }

    @Override
    public int getAIMode() {
        // Same mode value as the wrapped HYFaceDetect.
        return 1;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
