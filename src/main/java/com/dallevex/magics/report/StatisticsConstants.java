/*
 * Event path strings that StatisticsSDKHelper passes to LiveStaticsicsSdk: replay and live pull
 * flow, begin-live, effective activity and registration.
 */
package com.dallevex.magics.report;

/**
 * @Description:自定义流量统计项
 */
public class StatisticsConstants {
    public static final String ReplayRoomPullFlow = "sys/pullflow/replayroom"; // 回听间拉流
    public static final String LiveRoomPullFlow = "sys/pullflow/liveroom"; // 直播间拉流
    public static final String BeginLive = "sys/beginlive/livetask"; // 开齐推流
    public static final String Effective = "sys/effective/app"; // 有效活跃
    public static final String Register = "sys/register/app"; // 真实注册
}
