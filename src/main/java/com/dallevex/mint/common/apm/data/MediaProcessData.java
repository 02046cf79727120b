/*
 * Accumulates a running total and an event count for one media-pipeline metric, and holds the
 * string keys under which such metrics are reported. An instance is used in one of two modes. In
 * the first, addCostTime sums durations and getAvg returns their mean. In the second, collectTime
 * records the uptime of the first event and counts every event, and getFps turns that into a
 * per-second rate. resetData clears both fields to start a new window.
 */
package com.dallevex.mint.common.apm.data;

import android.os.SystemClock;

public class MediaProcessData {

    public static final String CaptureType          = "captureType"; // 采集类型
    public static final String EncodeRate           = "rate";
    public static final String EncodeWidth          = "w";
    public static final String EncodeHeight         = "h";
    public static final String CaptureFps           = "captureFps";
    public static final String AudioCaptureFps      = "aCaptureFps";
    public static final String CaptureDropFps       = "captureDropFps";
    public static final String PushFps              = "pushFps";
    public static final String AudioPushFps         = "aPushFps";
    public static final String CaptureVariance      = "captureVariance";
    public static final String CaptureToViewDelay   = "previewDelay";
    public static final String CaptureToPushDelay   = "pushDelay";
    public static final String FrameBufferTime      = "bufferCost";
    public static final String BeautyCost           = "bkCost";
    public static final String AICost               = "AICost";
    public static final String WaitDetectTime       = "waitAITime";
    public static final String CameraOpenCost       = "cameraOpenCost";
    public static final String CameraOpenState      = "cameraOpenState";
    public static final String CameraCloseCost      = "cameraCloseCost";
    public static final String PreviewCost          = "previewCost";
    public static final String PushType             = "pushType";
    public static final String EncodeCost           = "encodeCost";
    public static final String NetWorkType          = "netWork";

    public long costTime;
    public int count;

    /**
     * @param cost 该条数据的耗时
     */
    public void addCostTime(long cost) {
        // In this mode costTime is a sum of durations, which getAvg later divides by count.
        costTime += cost;
        count++;
    }

    public void collectTime() {
        // Here costTime holds a start timestamp rather than a sum. Only the first call after a
        // reset stores uptimeMillis, and later calls only count. Do not mix this with addCostTime
        // on one instance, since both write costTime.
        if (costTime == 0L) {
            costTime = SystemClock.uptimeMillis();
        }
        count++;
    }

    public void resetData() {
        costTime = 0L;
        count = 0;
    }

    /**
     * 返回平均的值
     */
    public int getAvg() {
        if (count == 0) {
            return 0;
        }
        // Integer division truncates: a total of 250 over a count of 3 gives 83.
        return (int) (costTime / count);
    }

    /**
     * 每秒采集到的帧数据
     * @return -1 或者 fps
     */
    public int getFps() {
        // The fields are copied into locals so the checks and the division below use the same pair
        // of values.
        int count = this.count;
        long costTime = this.costTime;
        if (count <= 0 || costTime <= 0L) {
            return -1;
        }
        long duration = SystemClock.uptimeMillis() - costTime;
        // Until at least one second has passed since the first event, -1 is returned instead of a
        // rate.
        if (duration < 1000L) {
            return -1;
        }
        // Example: 45 events whose first was 1500 ms ago gives 45 * 1000 / 1500 = 30.
        return (int) (count * 1000 / duration);
    }

}
