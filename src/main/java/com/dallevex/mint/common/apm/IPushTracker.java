package com.dallevex.mint.common.apm;

/**
 * ApmTrackerCore passes its pushType argument as code here. Every call is dropped while no push
 * tracker is set.
 */
public interface IPushTracker {

    /**
     * 开始推流
     * @param code 推流code
     */
    void startPush(int code);

    void startPushConnect();

    /**
     * 设置VpList回调
     * @param success true 成功返回false失败
     */
    void onSetVpListResult(boolean success);

    /**
     * 推流连接结果
     * @param success true 成功返回false失败
     * @param errorNode 错误码
     */
    void onConnectResult(boolean success, int errorNode);

    /**
     * 推流结果
     * @param  success true 成功返回false失败
     * @param errorCode   错误码
     */
    void onPushResult(boolean success, int errorCode);

    /**
     * 是否有数据发出
     */
    void onVideoSend();

    /**
     * 停止推流
     */
    void stopPush();
}
