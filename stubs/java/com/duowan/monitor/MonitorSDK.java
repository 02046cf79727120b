/*
 * Stand-in for the monitor SDK's core. Metrics are not sent to the metric service at the
 * configured address: each is written to the system log (tag "Monitor") with the reporting user,
 * once init has run. Called members only.
 */
package com.duowan.monitor;

import android.content.Context;
import android.util.Log;

import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;

public class MonitorSDK {

    private static final String TAG = "Monitor";

    public static class MonitorConfig {
        public final Context context;
        public final String bId;
        public final String configUrl;
        public final String statUrl;
        public final UserInfoProvider userInfoProvider;
        public boolean isEncrypted;

        public MonitorConfig(Context context, String bId, String configUrl, String statUrl, UserInfoProvider provider) {
            this.context = context;
            this.bId = bId;
            this.configUrl = configUrl;
            this.statUrl = statUrl;
            this.userInfoProvider = provider;
        }
    }

    private static volatile MonitorConfig sConfig;

    public static void init(MonitorConfig config) {
        sConfig = config;
    }

    public static boolean isInit() {
        return sConfig != null;
    }

    /** A metric of that name stamped now; null before init. */
    public static MetricDetail createMetricDetail(String metricName) {
        if (sConfig == null) {
            return null;
        }
        MetricDetail detail = new MetricDetail();
        detail.sMetricName = metricName;
        detail.iTS = System.currentTimeMillis();
        return detail;
    }

    public static void request(MetricDetail detail) {
        MonitorConfig config = sConfig;
        if (config == null || detail == null) {
            return;
        }
        UserId user = config.userInfoProvider == null ? null : config.userInfoProvider.getUserId();
        StringBuilder sb = new StringBuilder();
        detail.display(sb, 0);
        Log.i(TAG, detail.sMetricName + " bId=" + config.bId + " uid=" + (user == null ? 0 : user.lUid) + " " + sb);
    }
}
