/*
 * A thin asynchronous wrapper: AbsAsyncAIDetect does the threading, FaceSegmentDetect is the
 * worker, the AI mode is 512 and face data is required.
 */
package com.dallevex.mint.aidetect.facesegment;

import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.IAiDetect;

public class AsyncFaceSegmentDetect extends AbsAsyncAIDetect {

    private static final String TAG = "AsyncFaceSegmentDetect";

    @Override
    protected IAiDetect getImpl() {
        return new FaceSegmentDetect();
    }

    @Override
    public int getAIMode() {
        return 512;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean isNeedFaceDataInput() {
        return true;
    }
}
