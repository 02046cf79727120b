/*
 * Base for a download task that tracks progress on a 0 to 100 scale and moves its TaskEntity
 * through numeric statuses, notifying an optional LoaderListener at each change. start sets status
 * 3, calls onStart and runs the doJob hook. Success sets 8 and calls onFinish; failure or cancel
 * set 4 and call onCancel; queue sets 1 and calls onQueue. Subclasses do the work in doJob and can
 * post the two runnables to the main-thread handler.
 */
package com.dallevex.live.downloader;

import android.os.Handler;
import android.os.Looper;

public abstract class AbstractLoader implements ILoader {
    protected TaskEntity mTaskEntity;
    protected float mProgress;

    public interface LoaderListener {
        void onCancel(AbstractLoader loader);
        void onFinish(AbstractLoader loader);
        void onProgressUpdate(float progress);
        void onStart(AbstractLoader loader);
        void onQueue(AbstractLoader loader);
    }

    protected Handler mHandler;
    protected boolean isRunning;
    protected LoaderListener mLoaderListener;

    public AbstractLoader(TaskEntity taskEntity){
        // Bound to the main looper, so runnables posted through it run on the main thread.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.isRunning = false;
        this.mTaskEntity = taskEntity;
    }

    public void setLoaderListener(LoaderListener loaderListener) {
        this.mLoaderListener = loaderListener;
    }

    public TaskEntity getTaskEntity() {
        return mTaskEntity;
    }

    public String getKey(){
        return mTaskEntity.getTaskId();
    }

    public LoaderListener getLoaderListener() {
        return mLoaderListener;
    }

    public void start() {
        // Proceeds only while the loader is not running and progress is below 100; start itself
        // does not set isRunning.
        if (isCanceled()){
            mTaskEntity.setTaskStatus(3);
            if (mLoaderListener != null) {
                mLoaderListener.onStart(this);
            }

            doJob();
        }
    }

    public boolean isCanceled() {
        return !isRunning && mProgress < 100;
    }

    public void doActionAfterSuccess(){
        // Does nothing until progress reaches 100, so an early call leaves the status and listener
        // untouched.
        if (isSuccess()) {
            isRunning = false;
            mTaskEntity.setTaskStatus(8);
            if (mLoaderListener != null) {
                mLoaderListener.onFinish(this);
            }
        }
    }

    public void doActionAfterFailure(){
        isRunning = false;
        mTaskEntity.setTaskStatus(4);
        if (mLoaderListener != null) {
            mLoaderListener.onCancel(this);
        }
    }

    @Override
    public float getProgress() {
        return mProgress;
    }

    @Override
    public boolean isSuccess() {
        return mProgress >= 100;
    }

    @Override
    public boolean isProcessing() {
        return isRunning;
    }

    @Override
    public void cancel() {
        isRunning = false;
        mTaskEntity.setTaskStatus(4);
        if (mLoaderListener != null) {
            mLoaderListener.onCancel(this);
        }
    }

    @Override
    public void queue() {
        mTaskEntity.setTaskStatus(1);
        if (mLoaderListener != null) {
            mLoaderListener.onQueue(this);
        }
    }

    protected void doJob() {

    }

    /**
     * When run, reports the current progress to the listener; it reads getProgress at run time,
     * not at the time it is posted.
     */
    protected Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLoaderListener != null) {
                mLoaderListener.onProgressUpdate(getProgress());
            }
        }
    };

    protected Runnable mErrorRunnable = new Runnable() {
        @Override
        public void run() {
            doActionAfterFailure();
        }
    };
}
