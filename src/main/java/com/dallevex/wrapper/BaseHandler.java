package com.dallevex.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler that lowers its worker's task count after each task it runs.
 */
public class BaseHandler extends Handler {
    private final TaskCounter mCounter;

    public BaseHandler(TaskCounter counter, Looper looper) {
        super(looper);
        mCounter = counter;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } finally {
            mCounter.sub();
        }
    }
}
