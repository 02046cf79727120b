/*
 * Counts gesture-magic triggers during a live session and reports the counts when counting stops.
 * startCount turns counting on, and countGestureTime records a trigger for the effect stored under
 * a gesture key. stopCount turns counting off, sends one event and one APM record per effect, and
 * empties the counts. Repeated triggers of the same effect within one minute count once.
 */
package com.dallevex.live.gesturemagic.report;

import android.text.TextUtils;

import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.beauty.base.report.GestureMagicAPMCode;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.gesturemagic.model.GestureMagicConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义打点需求 ，统计手势魔法
 */
public class MagicGestureReportManager {

    /**
     * Minimum gap between two counted triggers of the same effect: 60 * 1000 = 60000 milliseconds.
     */
    private static final long REPORT_TIME = 60 * 1000;

    // 一分钟内的相同手势去重
    private Map<String, MagicGestureReportBean> mCountGestureMap = new HashMap<>();

    /**
     * Triggers are ignored while this is false. It starts false, so nothing is counted before
     * startCount.
     */
    private boolean mIsStart;

    private MagicGestureReportManager() {
    }

    public static MagicGestureReportManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder class: the instance is created the first time getInstance touches this class.
     */
    private static class SingletonHolder {
        private static final MagicGestureReportManager INSTANCE = new MagicGestureReportManager();
    }


    public void countGestureTime(String gestureKey) {
        if (!mIsStart) {
            return;
        }
        // The key resolves to the current user's stored item and group names. A trigger for a key
        // with no stored selection is dropped.
        String gestureGroupItemName = GestureMagicConfig.getGestureGroupItemName(gestureKey, BaseApi.getUserId().lUid);
        String gestureGroupName = GestureMagicConfig.getGestureGroupName(gestureKey, BaseApi.getUserId().lUid);
        if (TextUtils.isEmpty(gestureGroupItemName) || TextUtils.isEmpty(gestureGroupName)) {
            return;
        }
        // Counts are keyed by item name, so the same effect name under different gesture keys
        // shares one counter.
        MagicGestureReportBean countBean = mCountGestureMap.get(gestureGroupItemName);
        if (countBean == null) {
            countBean = new MagicGestureReportBean();
            mCountGestureMap.put(gestureGroupItemName, countBean);
        }
        long reduceTime = System.currentTimeMillis() - countBean.lastReportTime;
        // The first trigger always counts, and later ones count only once a full window has
        // passed. Triggers at 0 s, 30 s and 61 s give a count of 2, since 30 - 0 < 60 and 61 - 0
        // >= 60. The group name is updated only on counted triggers.
        if (countBean.lastReportTime == 0 || reduceTime >= REPORT_TIME) {
            countBean.countTime += 1;
            countBean.lastReportTime = System.currentTimeMillis();
            countBean.type = gestureGroupName;
        }
    }


    public void startCount() {
        mIsStart = true;
    }

    public void stopCount() {
        mIsStart = false;
        // The flag is cleared before the flush, so later triggers are ignored until startCount is
        // called again.
        report();
    }

    private void report() {
        // Each effect gets an analytics event and an APM record with the same fields. If building
        // the JSON fails for an entry, that entry's APM record is skipped and the loop moves on.
        for (Map.Entry<String, MagicGestureReportBean> countBeanEntry : mCountGestureMap.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            MagicGestureReportBean reportBean = countBeanEntry.getValue();
            try {
                jsonObject.put("effectname", countBeanEntry.getKey());
                jsonObject.put("gesture", reportBean.type);
                jsonObject.put("gamename", BeautyPanelManager.getInstance().getGameName());
                jsonObject.put("count", reportBean.countTime);
                Report.event(GestureReport.Const.UsrTriggerGesturemagicLive,
                        GestureReport.Const.UsrTriggerGesturemagicLiveDesc, "", jsonObject.toString());

                // apm 上报
                Map<String, Object> apmParam = new HashMap<>();
                apmParam.put("effectname", countBeanEntry.getKey());
                apmParam.put("gesture", reportBean.type);
                apmParam.put("gamename", BeautyPanelManager.getInstance().getGameName());
                apmParam.put("count", reportBean.countTime);
                Func.report(GestureMagicAPMCode.Code.USE_GESTURE_INFO, apmParam);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Cleared after sending, so the next session starts with no counts and a fresh one-minute
        // window per effect.
        mCountGestureMap.clear();
    }

    /**
     * type is the group name from the last counted trigger, countTime is the number of counted
     * triggers, and lastReportTime is the time in milliseconds of the last counted trigger, 0
     * until the first one.
     */
    public class MagicGestureReportBean {
        String type;
        int countTime;
        long lastReportTime;
    }
}
