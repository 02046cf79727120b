/*
 * Holds the metric name strings that MonitorManager passes to MonitorSDK.createMetricDetail, one
 * for each monitored area: login, launch, feedback, API calls and playback.
 */
package com.dallevex.magics.report;

public final class MonitorConstants {

    public final class MetricName {
        public static final String LOGIN_VIEW = "tob.login.view";                // 登录统计
        public static final String LAUNCH_VIEW = "tob.launch.view";              // 启动静默统计
        public static final String FEEDBACK_VIEW = "tob.feedback.view";          // 反馈统计
        public static final String API_VIEW = "tob.api.view";                    // 接口统计
        public static final String PLAY_VIEW = "tob.play.view";                  // 播放的监控
    }
}
