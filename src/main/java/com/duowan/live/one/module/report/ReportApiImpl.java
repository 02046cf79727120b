package com.duowan.live.one.module.report;

import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.mtp.logwrapper.KLog;

/**
 * The report set up by the beauty SDK: it logs the product it reports for; the events go through
 * {@link Report}.
 */
public class ReportApiImpl implements ReportApi {
    private static final String TAG = "ReportApiImpl";

    @Override
    public void init(String appKey, String productName, String channelName, String appVersion) {
        KLog.info(TAG, "init " + productName + " " + channelName + " " + appVersion);
    }
}
