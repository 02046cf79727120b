/*
 * Base loader that reports task state to a single HYExtAILoaderListener, setting a status code on
 * the task entity alongside each callback. Subclasses run doJob, update mProgress and mTotal, and
 * post mProgressRunnable. Completion goes through doActionAfterSuccess, and failures and cancels
 * go through doActionAfterFailure or cancel.
 */
package com.duowan.live.aiwidget.download;

import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.TaskEntity;

/**
 * 下载基类，使用独立的 HYExtAILoaderListener 回调任务状态
 *
 */

public abstract class HYExtAIAbstractLoader extends AbstractLoader {
    /**
     * 任务监听器
     */
    protected HYExtAILoaderListener mHYExtAILoaderListener;

    /**
     * Total reported next to progress; it stays 0 unless a subclass assigns it, as
     * ReactEffectsDownloader does from its download callback.
     */
    protected float mTotal;

    public HYExtAIAbstractLoader(TaskEntity taskEntity) {
        super(taskEntity);
    }


    public interface HYExtAILoaderListener {
        void onQueue(AbstractLoader abstractLoader);

        void onStart(AbstractLoader abstractLoader);

        void onCancel(AbstractLoader abstractLoader);

        void onFinish(AbstractLoader abstractLoader);

        void onProgressUpdate(float progress, float total);
    }

    /**
     * Drops progress posted after the loader stopped, e.g. a runnable still queued when
     * handleError clears isRunning.
     */
    protected Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) {
                return;
            }
            if (mHYExtAILoaderListener != null) {
                mHYExtAILoaderListener.onProgressUpdate(getProgress(), getTotal());
            }
        }
    };

    public void setHYExtAILoaderListener(HYExtAILoaderListener listener) {
        mHYExtAILoaderListener = listener;
    }

    public HYExtAILoaderListener getHYExtAILoaderListener() {
        return mHYExtAILoaderListener;
    }

    @Override
    public void start() {
        // Only when isCanceled() is true does start set status 3, call onStart and run doJob;
        // otherwise it returns without doing anything.
        if (isCanceled()) {
            mTaskEntity.setTaskStatus(3);
            if (mHYExtAILoaderListener != null) {
                mHYExtAILoaderListener.onStart(this);
            }
            doJob();
        }
    }

    @Override
    public void doActionAfterSuccess() {
        // Completion is reported only when isSuccess() holds; otherwise this method changes
        // nothing.
        if (isSuccess()) {
            isRunning = false;
            mTaskEntity.setTaskStatus(8);
            if (mHYExtAILoaderListener != null) {
                mHYExtAILoaderListener.onFinish(this);
            }
        }
    }

    @Override
    public void doActionAfterFailure() {
        isRunning = false;
        // Failure and cancel both set status 4 and call onCancel, so a listener cannot tell them
        // apart from the callback alone.
        mTaskEntity.setTaskStatus(4);
        if (mHYExtAILoaderListener != null) {
            mHYExtAILoaderListener.onCancel(this);
        }
    }

    @Override
    public void cancel() {
        isRunning = false;
        mTaskEntity.setTaskStatus(4);
        if (mHYExtAILoaderListener != null) {
            mHYExtAILoaderListener.onCancel(this);
        }
    }

    @Override
    public void queue() {
        mTaskEntity.setTaskStatus(1);
        if (mHYExtAILoaderListener != null) {
            mHYExtAILoaderListener.onQueue(this);
        }
    }

    public float getTotal() {
        return mTotal;
    }
}
