/*
 * Sends gesture-magic usage reports: a click on an effect, the selections active during a live
 * session, and cancel-all, together with the usage feature flag. Which effects are in use is read
 * from the paths GestureMagicConfig stores per SDK key for the current user.
 */
package com.dallevex.live.gesturemagic.report;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.gesturemagic.bean.MagicItem;
import com.dallevex.live.gesturemagic.model.GestureMagicConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 触发上报功能点
 */
public class GestureReport {
    private static final String TAG = "GestureReportUtils";

    /**
     * Event paths paired with their descriptions. USE_GESTURE_MAGIC is the feature key passed to
     * FeaturesReportApi.
     */
    public interface Const {
        String UsrClickGestureMagic = "usr/click/gesturemagic";
        String UsrClickGestureMagicDesc = "用户点击手势魔法";

        String UsrClickCancelAll = "usr/click/cancelall";
        String UsrClickCancelAllDesc = "选中取消全部";
        String USE_GESTURE_MAGIC = "SSMF";

        String UsrTriggerGesturemagicLive = "usr/trigger/gesturemagic/live";
        String UsrTriggerGesturemagicLiveDesc = "用户/触发/手势魔法/直播中";

        String UsrStatusGestureMagic= "usr/status/gesturemagic/live";
        String UsrStatusGestureMagicDesc = "开播中选中手势魔法";

    }

    //上报功能点
    public static void reportFeature(){
        // Nothing is reported unless a FeaturesReportApi is registered.
        if(BaseApi.getApi(FeaturesReportApi.class) == null){
            return;
        }
        // The flag is first reported as false, then as true once for every SDK key with a stored
        // path. With two stored keys the sequence is false, true, true; with none it stays false.
        BaseApi.getApi(FeaturesReportApi.class).report(Const.USE_GESTURE_MAGIC,false);
        for (final String sdkKey : GestureMagicConfig.SDK_KEY_ARRAY) {
            if (!TextUtils.isEmpty(GestureMagicConfig.getGestureGroupPath(sdkKey, BaseApi.getUserId().lUid))) {
                BaseApi.getApi(FeaturesReportApi.class).report(Const.USE_GESTURE_MAGIC, true);
            }
        }
    }

    //使用手势时上报
    public static void reportSelect(MagicItem item) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("effectname", item.getPasterName());
            // Needs the item's group back-reference, which parseGestureData sets.
            jsonObject.put("gesture", item.getGestureGroup().getTabName());
            jsonObject.put("gamename", BeautyPanelManager.getInstance().getGameName());
            Report.event(Const.UsrClickGestureMagic, Const.UsrClickGestureMagicDesc, "", jsonObject.toString());

            // After the click event, the feature flag is refreshed from the stored selections.
            reportFeature();

        } catch (JSONException e) {
            L.error(TAG, e.getMessage());
        }
    }
    

    public static void reportLiveSelect() {
        try {
            // Sends one status event per SDK key that has a stored selection, carrying the stored
            // item and group names; keys without a stored path are skipped. The flag is reported
            // true only when the API is present, but the event is sent either way.
            for (final String sdkKey : GestureMagicConfig.SDK_KEY_ARRAY) {
                if (!TextUtils.isEmpty(GestureMagicConfig.getGestureGroupPath(sdkKey, BaseApi.getUserId().lUid))) {
                    if(BaseApi.getApi(FeaturesReportApi.class) != null){
                        BaseApi.getApi(FeaturesReportApi.class).report(Const.USE_GESTURE_MAGIC, true);
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("effectname", GestureMagicConfig.getGestureGroupItemName(sdkKey, BaseApi.getUserId().lUid));
                    jsonObject.put("gesture", GestureMagicConfig.getGestureGroupName(sdkKey, BaseApi.getUserId().lUid));
                    jsonObject.put("gamename", BeautyPanelManager.getInstance().getGameName());
                    Report.event(Const.UsrStatusGestureMagic, Const.UsrStatusGestureMagicDesc, "", jsonObject.toString());
                }
            }
        } catch (JSONException e) {
            L.error(TAG, e.getMessage());
        }
    }

    //选中取消全部时上报
    public static void reportCancelAll() {
        Report.event(Const.UsrClickCancelAll, Const.UsrClickCancelAllDesc);
    }

}
