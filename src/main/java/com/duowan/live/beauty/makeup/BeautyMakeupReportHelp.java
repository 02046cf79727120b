/*
 * Builds JSON payloads for two makeup analytics events and sends them with Report.event.
 * reportMakeupEvent fires on every tap and names the tapped preset. reportMakeupLiveEvent runs
 * from the container's 10-second timer and reports the stored preset with its strength.
 */
package com.duowan.live.beauty.makeup;

import android.util.Log;

import com.duowan.auk.ArkValue;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;

import org.json.JSONException;
import org.json.JSONObject;

public class BeautyMakeupReportHelp {
    private static final String TAG = "BeautyMakeupReportHelp";

    /**
     * 美妆点击事件
     */
    public static void reportMakeupEvent(BeautyMakeupConfigBean makeupBean, boolean isLivePreviewMode) {
        JSONObject json = new JSONObject();
        try {
            // The bean holds a string resource id, which is resolved to text through the app
            // context.
            json.put("makeup name", ArkValue.gContext.getString(makeupBean.getMakeupName()));
            json.put("game name", BeautyPanelManager.getInstance().getGameName());
            // Inverted mapping: preview mode is sent as "0" and live as "1".
            json.put("islive", isLivePreviewMode ? "0" : "1");//0表示预览页面，1表示直播间
        } catch (JSONException e) {
            // A failed put is only printed; the event is still sent with whatever fields were
            // added before the failure.
            e.printStackTrace();
        }


        Report.event("usr/click/makeups", "用户/点击/美妆", "", json.toString());
    }

    /**
     * 10s美妆点击
     */
    public static void reportMakeupLiveEvent() {

        String currentMakeupId = ChannelBeautyConfig.beautyMakeupType();

        // No live report is sent while the stored preset is "none".
        if (MakeupConstants.ID_MAKEUP_NONE.equals(currentMakeupId)) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            int makeupProgress = ChannelBeautyConfig.beautyMakeupTypeProgess(currentMakeupId);
            json.put("makeup name", MakeupConstants.getMakeupName(currentMakeupId));
            json.put("game name", BeautyPanelManager.getInstance().getGameName());
            // Sends the stored integer strength, not the 0–1 value given to the stream.
            json.put("parameter", makeupProgress);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Report.event("usr/click/10s_makeups/live", "用户/点击/10s_美妆/直播间", "", json.toString());
        Log.i(TAG, "reportMakeupLiveEvent:" + json.toString());
    }
}
