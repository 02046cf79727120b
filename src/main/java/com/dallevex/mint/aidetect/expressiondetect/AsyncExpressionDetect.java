/*
 * A thin asynchronous wrapper: AbsAsyncAIDetect does the threading, ExpressionDetect is the
 * worker, the AI mode is 16 and face data is required.
 */
package com.dallevex.mint.aidetect.expressiondetect;

import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.IAiDetect;

public class AsyncExpressionDetect extends AbsAsyncAIDetect {

    private static final String TAG = "AsyncEffectDetect";

    @Override
    protected IAiDetect getImpl() {
        return new ExpressionDetect();
    }

    @Override
    public int getAIMode() {
        return 16;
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
