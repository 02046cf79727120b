/*
 * Polls the publisher on a Timer thread, first after 3 s and then every 3 s. Each tick turns the
 * rise in the cumulative sent-bytes counter into a per-second rate and reads the loss rate. These
 * become a capped rate and a network level from 0 to 4 for the listener. Counter selection follows
 * mOnlyAudioPush, and state is guarded by the instance monitor. The listener is called outside the
 * lock, on the timer thread.
 */
package com.dallevex.mint.upload.huya;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYLivePublisher;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HuyaQualityStatistics {
    private static final String TAG = "HuyaQualityStatistics";
    /**
     * BAD_NETWORK and POOR_NETWORK are loss-rate thresholds used by formatSendByte and
     * getNetState.
     */
    private static final int BAD_NETWORK = 5;
    private static final int POOR_NETWORK = 50;
    /**
     * Delay and period in milliseconds; SECOND_COUNT must match TIMEOUT in seconds, because it
     * divides each tick's byte delta.
     */
    private static final int START_ACTION_TIME = 3000;
    private static final int TIMEOUT = 3000;
    private static final int SECOND_COUNT = 3;
    private static final int KB_50 = 50 * 1024;
    private static final int KB_20 = 20 * 1024;

    public static final int NETWORK_LEVEL_0 = 0; // 卡顿
    public static final int NETWORK_LEVEL_1 = 1; // 低
    public static final int NETWORK_LEVEL_2 = 2; // 中
    public static final int NETWORK_LEVEL_3 = 3; // 中高
    public static final int NETWORK_LEVEL_4 = 4; // 高

    private HYLivePublisher mPublisher;
    private Timer mTimer = null;
    /**
     * When set, the next tick only reloads the baseline and reports nothing.
     */
    private boolean mIgnoreOnce;
    /**
     * The cumulative sent-byte counter seen at the previous tick; the next rate is measured from
     * it.
     */
    private int mTotalSendByte = 0;
    private boolean mOnlyAudioPush;
    private Listener mListener;
    private int mInitBitrate = 0;
    private int mFlowBitrate = 0;

    public interface Listener {
        void onQualityInfo(final int lossRate, final int sendByte, final boolean isBadSend, final int netQuality);
    }

    /**
     * After a switch, the old baseline belongs to the other stream type, so the next tick reloads
     * it instead of producing a bogus delta.
     */
    public synchronized void setOnlyAudioPush(boolean audioPush) {
        if (mOnlyAudioPush != audioPush) {
            mTotalSendByte = 0;
            mIgnoreOnce = true;
        }
        mOnlyAudioPush = audioPush;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    void setInitBitrate(int bitrate) {
        mInitBitrate = bitrate;
    }

    void setFlowBitrate(int bitrate) {
        mFlowBitrate = bitrate;
    }

    /**
     * Only the first call, or a call after stop, creates the timer; later calls just swap the
     * publisher. Ticks return early while the publisher is null.
     */
    public void start(HYLivePublisher publisher) {
        mPublisher = publisher;
        if (mTimer == null) {
            mTotalSendByte = 0;
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    int lossRate;
                    int sendByte;
                    boolean isBadSending;
                    int netQuality;
                    synchronized (HuyaQualityStatistics.this) {
                        // 已发送总字节数的数据类型：音频 103，视频 102
                        int type = mOnlyAudioPush ? 103 : 102;
                        HYLivePublisher publisher = mPublisher;
                        if (mIgnoreOnce) {
                            mIgnoreOnce = false;
                            if (publisher != null) {
                                mTotalSendByte = publisher.getRunningData(type);
                            }
                            return;
                        }
                        if (publisher == null) {
                            return;
                        }
                        int totalSendBytes = publisher.getRunningData(type);
                        //计算出此时间段平均发送数据（码率）
                        int averageSendByte = (totalSendBytes - mTotalSendByte)/SECOND_COUNT;
                        //过滤掉异常数据
                        averageSendByte = range(0, averageSendByte, 10000000);
                        // 丢包率的数据类型：音频 105，视频 104
                        int dataType =  mOnlyAudioPush ? 105 : 104;
                        int nativeLossRate = publisher.getRunningData(dataType);
                        lossRate = nativeLossRate;
                        // -1 counts as zero loss here, but nativeLossRate keeps the -1 so
                        // getNetState falls back to send-rate levels.
                        if(nativeLossRate == -1){
                            lossRate = 0;
                        }
                        isBadSending = lossRate >= BAD_NETWORK;
                        sendByte = formatSendByte(lossRate, averageSendByte);
                        netQuality = getNetState(lossRate, nativeLossRate, sendByte);
                        MintLog.info(TAG, String.format(Locale.US, "collectQualities sendByte=%d,nativeLossRate=%d, totalSendBytes=%d,mTotalSendByte=%d,isBadSending=%b, initBitrate=%d, flowBitrate=%d, netState=%d",
                                sendByte, nativeLossRate, totalSendBytes, mTotalSendByte, isBadSending, mInitBitrate, mFlowBitrate, netQuality));
                        mTotalSendByte = totalSendBytes;
                    }
                    // Reported after the lock is released; mListener is read without
                    // synchronization.
                    if (mListener != null) {
                        mListener.onQualityInfo(lossRate, sendByte, isBadSending, netQuality);
                    }
                }
            }, START_ACTION_TIME, TIMEOUT);
        }
    }

    /**
     * Example: loss 0, native -1, sendByte 30,000 gives a base of 3 or 4, then level 2, since
     * 30,000 lies above 20,480 and at most 51,200.
     */
    private int getNetState(int lossRate, int nativeLossRate, int sendByte) {
        int level;

        if (lossRate >= POOR_NETWORK) {
            level = NETWORK_LEVEL_0;
        } else if(lossRate >= BAD_NETWORK) {
            level = NETWORK_LEVEL_2;
        } else {
            // Example: init 2000 and flow 1700 give 1700 < 1800, so the level is 3.
            double bitrateRation = mFlowBitrate < mInitBitrate * 0.9 ? 0.5 : 1;

            level = (bitrateRation < 1) ? NETWORK_LEVEL_3 : NETWORK_LEVEL_4;
        }

        if (sendByte <= 0) {
            level = NETWORK_LEVEL_0;
        } else if (nativeLossRate == -1){
            if (sendByte <= KB_20) {
                level = NETWORK_LEVEL_1;
            } else if (sendByte <= KB_50) {
                level = NETWORK_LEVEL_2;
            }
        }

        return level;
    }
    /**
     * @param lossRate 丢包率
     * @param sendByte 发送字节速率
     * @return 真正发送字节速率
     */
    private int formatSendByte(int lossRate, int sendByte) {
        if (lossRate > POOR_NETWORK) {
            if (sendByte > KB_20) {
                return KB_20;
            }else {
                return sendByte;
            }
        }
        if (lossRate > BAD_NETWORK && lossRate < POOR_NETWORK) {
            if (sendByte > KB_50) {
                return KB_50;
            }else {
                return sendByte;
            }
        }
        return sendByte;
    }

    /**
     * Nulling the timer lets a later start create a fresh one; a tick that is already running may
     * still finish.
     */
    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
            mTotalSendByte = 0;
        }
    }

    /**
     * Inclusive clamp: range(0, -5, 10) is 0, and range(0, 15, 10) is 10.
     */
    public int range(int min_range, int val, int max_range)
    {
        if (val < min_range)
            return min_range;
        else if (val > max_range)
            return max_range;
        else
            return val;
    }
}
