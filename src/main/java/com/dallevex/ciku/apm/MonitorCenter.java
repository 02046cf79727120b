/*
 * The single MonitorCenter is made on first use. Its constructor enables and starts both
 * collectors and gives the function collector to Func. When the app context is an Application, it
 * also counts started activities, stops the collectors when that count reaches zero and restarts
 * them when an activity starts again. Metrics go out through request to MonitorSDK:
 * requestWithoutUserId builds one from a name, value, unit and dimensions, and the two report
 * methods pass start-live results with the current uid to the start-live collector.
 */
package com.dallevex.ciku.apm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dallevex.ciku.apm.collector.BeginLiveCollector;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.ciku.apm.function.FuncCollector;
import com.dallevex.live.common.api.BaseApi;
import com.duowan.auk.ArkValue;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor side's APM: its collectors (start-live results, function codes) and the way their
 * metrics go to the monitor SDK. The collectors start enabled when the center is first used; the
 * center tells them when the app goes to the background.
 */
public class MonitorCenter {
    /**
     * Prefix that getMetricName puts before each name, so "beginlive" becomes "anchor.beginlive".
     */
    private static final String METRIC_PREFIX = "anchor.";

    private final BeginLiveCollector mBeginLiveCollector = new BeginLiveCollector();
    private final FuncCollector mFuncCollector = new FuncCollector();
    /**
     * Activities between onActivityStarted and onActivityStopped; 0 means the app is in the
     * background.
     */
    private int mStartedActivities = 0;
    /**
     * Set when the count reaches zero and the collectors are stopped, so the next start knows to
     * restart them.
     */
    private boolean mCollectorsStopped = false;

    private static class Holder {
        /**
         * Created the first time getInstance runs, through the holder-class idiom, so JVM class
         * initialization builds it once without explicit locking.
         */
        private static final MonitorCenter INSTANCE = new MonitorCenter();
    }

    public static MonitorCenter getInstance() {
        return Holder.INSTANCE;
    }

    public static String getMetricName(String name) {
        return METRIC_PREFIX + name;
    }

    private MonitorCenter() {
        // Both collectors get the same config, with enabled set to true.
        JSONObject config = new JSONObject();
        try {
            config.put("enabled", true);
        } catch (JSONException ignored) {
        }
        // onConfig runs only here; the foreground counter later calls just onStart and onStop.
        mBeginLiveCollector.onConfig(config);
        mFuncCollector.onConfig(config);
        mBeginLiveCollector.onStart();
        mFuncCollector.onStart();
        Func.setCollector(mFuncCollector);
        // If gContext is not an Application, no callbacks are registered, mStartedActivities stays
        // 0 and isBackground always returns true.
        if (ArkValue.gContext instanceof Application) {
            ((Application) ArkValue.gContext).registerActivityLifecycleCallbacks(new ForegroundCounter());
        }
    }

    /**
     * True while no activity of the app is started.
     */
    public boolean isBackground() {
        return mStartedActivities == 0;
    }

    public void request(MetricDetail detail) {
        MonitorSDK.request(detail);
    }

    /**
     * A metric whose dimensions carry everything, the user included when wanted.
     */
    public void requestWithoutUserId(String metricName, double value, EUnit unit, List<Dimension> dimensions) {
        // Builds the metric with the current time in ms and the caller's dimensions copied with a
        // "unit" dimension appended, so the caller's list is left unchanged; the value goes in a
        // single field named "value", and no uid is added.
        MetricDetail detail = new MetricDetail();
        detail.sMetricName = metricName;
        detail.iTS = System.currentTimeMillis();
        detail.vDimension = new ArrayList<>(dimensions);
        detail.vDimension.add(new Dimension("unit", unit.toString()));
        detail.vFiled = new ArrayList<>();
        detail.vFiled.add(new Field("value", value));
        request(detail);
    }

    public void reportBeginLive(int code, int secondCode, String msg, boolean isGameType, int gameId) {
        // The uid is read from BaseApi at report time; false marks a normal start, not a screen
        // cast.
        mBeginLiveCollector.report(code, secondCode, msg, BaseApi.getUserId().lUid, false, gameId);
    }

    public void reportScreenCast(int code, int secondCode, String msg) {
        // Screen casts pass true and game id 0.
        mBeginLiveCollector.report(code, secondCode, msg, BaseApi.getUserId().lUid, true, 0);
    }

    /**
     * Registered once, in the constructor; only the started and stopped callbacks act.
     */
    private class ForegroundCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Counts every start; the first start after a stop restarts both collectors and clears
            // the flag.
            mStartedActivities++;
            if (mCollectorsStopped) {
                mCollectorsStopped = false;
                mBeginLiveCollector.onStart();
                mFuncCollector.onStart();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When the last started activity stops, both collectors stop and the flag marks them
            // for restart.
            mStartedActivities--;
            if (mStartedActivities == 0) {
                mCollectorsStopped = true;
                mBeginLiveCollector.onStop();
                mFuncCollector.onStop();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
