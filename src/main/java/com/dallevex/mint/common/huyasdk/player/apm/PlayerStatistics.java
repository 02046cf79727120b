/*
 * Collects playback metrics for each stream and hands them to a listener as one
 * semicolon-separated key=value string. start records the decode type, stream name and start time.
 * frameCome runs per frame: it sets success on the first frame, computes the first-frame delay and
 * counts gaps over 200 ms as stalls. setError or reportData then builds the report and resets the
 * counters. A report is produced only between a start and the next report, because reportData
 * clears the stream name it checks first.
 */
package com.dallevex.mint.common.huyasdk.player.apm;

import android.os.SystemClock;

import com.dallevex.mint.common.logutils.MintLog;

/**
 * 统计数据上报
 */

public class PlayerStatistics {

    private static final String TAG  = "PlayerStatistics";

    public static final String PlayerResultKey = "playerResult";
    public static final String PlayerMsgKey = "playerMsg";
    public static final String DecodeKabiKey = "decodeKB";
    public static final String FirstFrameDelayKey = "firstDelay";
    public static final String DecodeTypeKey = "decodeType";

    /**
     * 卡壁数据需要记录卡壁帧数判断，超过200ms的间隔算作卡壁
     */
    private static final int KB_INTERVAL = 200;
    private PlayerStatisticsListener mListener;
    /**
     * 播放结果，0 成功 -1 失败
     */
    public int mPlayResult = -1;
    public String mPlayerMsg;
    public int mKabiCount;
    public long mFirstFrameDelay;
    /**
     * 首帧到下一帧的时间间隔过大的场景，则可判定为卡壁
     */
    public long mLastFrameTime;
    public long mStartPlayerTime;
    private String mStreamName;
    private String mDecodeType;
    public int mFrameCount;

    public void setPlayerStatisticsListener(PlayerStatisticsListener listener){
        mListener = listener;
    }

    /**
     * 记录开始播放的时间
     * @param streamName
     */
    public void start(boolean isHardwareDecodec, String streamName){
        // A repeat start for the stream already being measured is ignored, so the start time is
        // not pushed forward. Once reportData clears mStreamName, the same name can start again.
        if (streamName != null && streamName.equals(mStreamName)){
            return;
        }

        mDecodeType = isHardwareDecodec?"1":"0";
        mStreamName = streamName;
        mStartPlayerTime = SystemClock.uptimeMillis();
    }

    /**
     * 每一帧回调，计算首帧时间，卡壁时间
     * @param isFirst
     */
    public void frameCome(boolean isFirst){

        mFrameCount++;

        long curFrameTime = SystemClock.uptimeMillis();
        if (isFirst){
            mPlayResult = 0;
            mLastFrameTime = curFrameTime;
            mFirstFrameDelay = curFrameTime - mStartPlayerTime;
        }else{
            // Example: frames at 1000, 1150 and 1400 ms add one stall, since the 150 ms gap is
            // under the limit and the 250 ms gap is over it.
            if (curFrameTime - mLastFrameTime > KB_INTERVAL){
                mKabiCount++;
            }
            mLastFrameTime = curFrameTime;
        }
    }

    /**
     * 播放错误
     * @param errorNo
     * @param errorMsg
     */
    public void setError(int errorNo, String errorMsg){
        mPlayResult = -1;
        mPlayerMsg = errorNo + "_" + errorMsg;
        reportData();
    }

    /**
     * 数据上报
     */
    public void reportData(){
        if (mStreamName == null){
            return;
        }

        StringBuilder playerDataStr = new StringBuilder();

        playerDataStr.append(DecodeTypeKey + "=" + mDecodeType + ";");
        // 播放结果
        playerDataStr.append(PlayerResultKey + "=" + mPlayResult + ";");
        // 重置 playerResult
        mPlayResult = -1;
        // 流名
        playerDataStr.append("streamName" + "=" + mStreamName + ";");
        // 错误码
        if (mPlayerMsg != null){
            playerDataStr.append(PlayerMsgKey + "=" + mPlayerMsg + ";");
            mPlayerMsg = null;
        }
        // 首帧时间
        if (mFirstFrameDelay != 0){
            playerDataStr.append(FirstFrameDelayKey + "=" + mFirstFrameDelay + ";" );
            mFirstFrameDelay = 0;
        }

        if (mKabiCount != 0){
            // 卡壁率
            float kabiRate = (float) mKabiCount / mFrameCount;
            playerDataStr.append(DecodeKabiKey + "=" + kabiRate + ";" );
        }

        mStreamName = null;
        mKabiCount = 0;
        mFrameCount = 0;

        MintLog.info(TAG, playerDataStr.toString());
        PlayerStatisticsListener listener = mListener;
        if (listener != null){
            listener.onPlayerStatistics(playerDataStr.toString());
        }
    }

}
