package com.dallevex.live.common.api.report;

/**
 * The statistics report the beauty SDK sets up when reporting is enabled.
 */
public interface ReportApi {

    void init(String appKey, String productName, String channelName, String appVersion);
}
