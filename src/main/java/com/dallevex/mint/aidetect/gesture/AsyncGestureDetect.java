/*
 * A thin asynchronous wrapper on AbsAsyncAIDetect that builds GestureDetect as its worker and
 * reports AI mode 2. It does not override isNeedFaceDataInput.
 */
package com.dallevex.mint.aidetect.gesture;

import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.IAiDetect;

public class AsyncGestureDetect extends AbsAsyncAIDetect {

    private static final String TAG = "AsyncGestureDetect";

    @Override
    protected IAiDetect getImpl() {
        return new GestureDetect();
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
