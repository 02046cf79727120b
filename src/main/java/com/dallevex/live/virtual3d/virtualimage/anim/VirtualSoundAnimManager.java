/*
 * Turns a stream of jaw-open samples into a smoothed stream sent through VirtualImageNetHelper.
 * Callers push samples with sendSoundToCloudGame, which queues each one with a timestamp and
 * starts a Timer on first use. Every 9 ms the timer thread runs startAnimation, which sends the
 * first sample directly and then moves toward later samples in 10 steps, using a shared
 * VirtualSoundInfo. The queue is shared by caller threads and the timer thread, and startAnimation
 * and clear are synchronized on the single instance. onDestroy cancels the timer and then resets
 * state, and the next sample after that starts a new timer.
 */
package com.dallevex.live.virtual3d.virtualimage.anim;

import android.util.Log;

import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageNetHelper;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingDeque;

public class VirtualSoundAnimManager {
    private static final String TAG = "VirtualSoundAnimManager";
    /**
     * Caller threads add at the tail, and the timer thread takes from the head for the first two
     * samples of a run and from the tail after that.
     */
    private LinkedBlockingDeque<VirtualSoundBean> mQueue = new LinkedBlockingDeque<>();
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Below zero means nothing has been sent since the last clear, so the next tick starts over in
     * doFirstAnim.
     */
    private float curJawOpen = -1;
    private long curTime = -1;
    private volatile VirtualSoundInfo curSoundInfo;
    /**
     * False until the second sample of a run becomes the first segment's end; it picks between
     * that setup and the steady stepping branch.
     */
    private boolean mHasJawOpenEnd = false;
    private volatile boolean hasInit = false;

    /**
     * Holder class: the JVM creates the instance once, when getInstance first touches Inner.
     */
    private static class Inner {
        private static VirtualSoundAnimManager one = new VirtualSoundAnimManager();
    }

    public static VirtualSoundAnimManager getInstance() {
        return Inner.one;
    }


    public void sendSoundToCloudGame(float jawOpen) {
        Log.i("sendSoundToCloudGame", "sendSoundToCloudGame: jawOpen = " + jawOpen);
        VirtualSoundBean bean = new VirtualSoundBean(jawOpen);
        bean.setAddTime(System.currentTimeMillis());
        mQueue.add(bean);
        // Only the first sample after construction or clear starts the timer.
        if (!hasInit) {
            init();
        }

    }

    public synchronized void clear() {
        mQueue.clear();
        curJawOpen = -1;
        curTime = -1;
        curSoundInfo = null;
        // Leaves any running timer in place; init cancels it before scheduling a new one when the
        // next sample arrives.
        hasInit = false;
    }

    public void init() {
        if (hasInit)
            return;
        hasInit = true;

        // Cancels any earlier timer so that only one task ticks after a clear followed by a new
        // sample.
        onDestroyTimer();
        initTimer();
    }

    public void initTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                startAnimation();
            }
        };
        // Fixed-delay schedule: the first run comes after 9 ms, then each run about 9 ms after the
        // previous one, so a 10-step segment takes about 90 ms.
        mTimer.schedule(mTimerTask, 9, 9);
    }


    private synchronized void startAnimation() {

        if (mTimer == null || mTimerTask == null)
            return;

        // An empty queue skips the whole tick, even in the middle of a segment, so stepping only
        // advances while at least one newer sample is waiting.
        if (mQueue.isEmpty())
            return;
        if (curJawOpen < 0) {
            doFirstAnim();
        } else {
            if (curSoundInfo == null) {
                return;
            }
            // Second sample of a run: it becomes the end of the first segment, and the first step
            // value is sent on this same tick.
            if (!mHasJawOpenEnd) {
                VirtualSoundBean bean = mQueue.poll();
                curSoundInfo.setJawOpenEnd(bean.getJawOpen());
                mHasJawOpenEnd = true;
                curSoundInfo.initStep();
                sendSoundToCloudGameImpl(curSoundInfo.getCurAnimJawOpen());
            } else {
                if (!curSoundInfo.hasLeftAnim()) {
                    VirtualSoundBean bean = null;
                    // Walks back from the newest sample and stops at the first one added within
                    // the last 100 ms; if none is that recent, the last one polled is used.
                    // Everything still queued is then dropped.
                    while (!mQueue.isEmpty()) {
                        bean = mQueue.pollLast();
                        if (bean.getAddTime() + 100 >= System.currentTimeMillis()) {
                            break;
                        }
                    }
                    mQueue.clear();
                    if (bean == null || curSoundInfo == null)
                        return;
                    // The new segment starts where the previous one was aimed. For example, an end
                    // of 0.6 and a new sample of 0.2 give a step of -0.04 and a first value of
                    // 0.56.
                    curSoundInfo.setJawOpenStart(curSoundInfo.getJawOpenEnd());
                    curSoundInfo.setJawOpenEnd(bean.getJawOpen());
                    curSoundInfo.initStep();
                    curSoundInfo.setAddTime(bean.getAddTime());
                    sendSoundToCloudGameImpl(curSoundInfo.getCurAnimJawOpen());
                    if (VirtualImageManager.isLogEnable()) {
                        Log.i("aheadlcxTime", "startAnimation: hasLeft time =" + (System.currentTimeMillis() - curSoundInfo.getAddTime()));
                    }

                } else {
                    if (VirtualImageManager.isLogEnable()) {
                        Log.i("aheadlcxTime", "startAnimation: hasLeft time =" + (System.currentTimeMillis() - curSoundInfo.getAddTime()));
                    }
                    sendSoundToCloudGameImpl(curSoundInfo.getCurAnimJawOpen());
                }

            }
        }
    }

    private void sendSoundToCloudGameImpl(float curJawOpen) {
        // Clamps to [0, 1], so 1.3 is sent as 1 and -0.2 as 0.
        if (curJawOpen < 0)
            curJawOpen = 0;
        if (curJawOpen > 1)
            curJawOpen = 1;
        VirtualImageNetHelper.getInstance().sendSoundToCloudGame(curJawOpen);
    }


    /**
     * 取出第一个直接做嘴型动画
     */
    private void doFirstAnim() {
        // The first sample is sent as is, with no interpolation. No end is set yet, so the next
        // tick polls a target and calls initStep.
        VirtualSoundBean bean = mQueue.poll();
        if (bean == null)
            return;
        curTime = bean.getAddTime();
        curJawOpen = bean.getJawOpen();
        curSoundInfo = new VirtualSoundInfo();
        mHasJawOpenEnd = false;
        curSoundInfo.setAddTime(bean.getAddTime());
        curSoundInfo.setJawOpenStart(bean.getJawOpen());
        sendSoundToCloudGameImpl(curJawOpen);
    }

    public void onDestroyTimer() {
        VirtualLog.info(TAG, "onDestroyTimer");
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    public void onDestroy() {
        VirtualLog.info(TAG, "onDestroy");
        onDestroyTimer();
        clear();
    }

}
