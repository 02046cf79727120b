package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.data.DetectStatisticsInfo;

/**
 * ApmTrackerCore forwards its calls here unchanged and skips them when no AI tracker is set.
 */
public interface IAITracker {

    /**
     * ai加载结果
     *
     * @param modelType   模型类型
     * @param loadResult  加载结果
     */
    void detectLoadResult(int modelType, int loadResult, long costTime);

    /**
     * 通知识别检测丢帧率
     * @param info 监控数据
     */
    void detectDropRate(DetectStatisticsInfo info);

    void faceDetectInfo(int errorCode, String device, boolean success);
}
