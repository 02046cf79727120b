/*
 * Stand-in for the monitor SDK's core. Metrics are not sent to the metric service at the
 * configured address: each is written to the system log (tag "Monitor") with the reporting user,
 * once init has run, and kept in the SDK's disk cache (the first commit's MetricDetailDBManager)
 * as not sent. Init starts the SDK's collectors (the first commit's AppExitCollector); with no
 * config service, each gets the config {"enabled": true}. Called members only.
 */
package com.duowan.monitor;

import android.content.Context;
import android.util.Log;

import com.duowan.monitor.cache.IDiskCacheManager;
import com.duowan.monitor.cache.MetricData;
import com.duowan.monitor.cache.MetricDetailDBManager;
import com.duowan.monitor.collector.AppExitCollector;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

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
    private static volatile IDiskCacheManager sCache;

    public static void init(MonitorConfig config) {
        sCache = new MetricDetailDBManager(config.context, config.bId);
        sConfig = config;
        AppExitCollector appExit = new AppExitCollector(config.context);
        appExit.onStart();
        try {
            appExit.onConfig(new JSONObject().put("enabled", true));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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
        sCache.saveMetricData(new MetricData(UUID.randomUUID().toString(), detail.toByteArray(), System.currentTimeMillis()));
    }
}
