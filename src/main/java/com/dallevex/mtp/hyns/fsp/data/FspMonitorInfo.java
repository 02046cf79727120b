/*
 * Pairs a heartbeat request with the interval between heartbeats. Both values are fixed at
 * construction and have no setters.
 */
package com.dallevex.mtp.hyns.fsp.data;

/**
 * FspMonitorInfo
 * 心跳包监控信息
 */
public class FspMonitorInfo {
    // 心跳请求包
    private FspRequest mHeartBeatReq;

    // 间隔
    private long mHeartBeatInterval;

    public FspMonitorInfo(FspRequest heartBeatReq, long heartBeatInterval) {
        mHeartBeatReq = heartBeatReq;
        mHeartBeatInterval = heartBeatInterval;
    }

    public FspRequest getHeartBeatReq() {
        return mHeartBeatReq;
    }

    public long getHeartBeatInterval() {
        return mHeartBeatInterval;
    }
}
