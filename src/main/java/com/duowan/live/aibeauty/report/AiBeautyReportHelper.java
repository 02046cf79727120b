/*
 * Builds analytics payloads for the AI beauty feature and sends them through Report.event. Each
 * public method reads orientation and game ID from the BeautyPanelManager singleton, plus camera
 * facing for the click, change, start and stop reports. It adds a fixed src of live, serializes
 * the JSONObject and posts it with an ID/description pair from AiBeautyReportConst. startAiBeauty
 * and stopAiBeauty also write every item's value under the key from getActionStr. They share
 * sStart, so the time reported by stopAiBeauty is measured from the last startAiBeauty call.
 */
package com.duowan.live.aibeauty.report;

import android.os.SystemClock;
import android.text.TextUtils;

import com.duowan.live.aibeauty.AiBeautyData;
import com.duowan.live.aibeauty.AiBeautyDataManager;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class AiBeautyReportHelper {

    /**
     * Uptime mark in milliseconds, written by startAiBeauty and read by stopAiBeauty to compute
     * session length; being static, it is shared by all callers.
     */
    private static long sStart;

    public static void clickAiBeauty() {
        BeautyPanelManager manager = BeautyPanelManager.getInstance();
        JSONObject object = new JSONObject();
        // A JSONException from put is only printed, so the event is still sent with whatever keys
        // were added before the failure.
        try {
            // rotate is H in landscape and V otherwise.
            object.put("rotate", manager.isLandscape() ? "H" : "V");
            object.put("gid", manager.getGameId());
            object.put("camera", manager.isFrontCamera() ? "front" : "rear");
            object.put("src", "live");
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event(AiBeautyReportConst.CLICK_AI_BEAUTY,
                AiBeautyReportConst.CLICK_AI_BEAUTY_DESC,
                "",
                object.toString());
    }

    /**
     * Sends the reset click; unlike clickAiBeauty, it leaves out the camera key.
     */
    public static void resetAiBeauty() {
        BeautyPanelManager manager = BeautyPanelManager.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("rotate", manager.isLandscape() ? "H" : "V");
            object.put("gid", manager.getGameId());
            object.put("src", "live");
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event(AiBeautyReportConst.CLICK_AI_BEAUTY_RESET,
                AiBeautyReportConst.CLICK_AI_BEAUTY_RESET_DESC,
                "",
                object.toString());
    }

    /**
     * Reports the user choosing none; the payload holds only rotate, gid and src.
     */
    public static void clickNone() {
        BeautyPanelManager manager = BeautyPanelManager.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("rotate", manager.isLandscape() ? "H" : "V");
            object.put("gid", manager.getGameId());
            object.put("src", "live");
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event(AiBeautyReportConst.CLICK_NONE_AI_BEAUTY,
                AiBeautyReportConst.CLICK_NONE_AI_BEAUTY_DESC,
                "",
                object.toString());
    }

    /**
     * Reports that the server-busy page was shown, with the same three keys as clickNone.
     */
    public static void showBusyDialog() {
        BeautyPanelManager manager = BeautyPanelManager.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("rotate", manager.isLandscape() ? "H" : "V");
            object.put("gid", manager.getGameId());
            object.put("src", "live");
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event(AiBeautyReportConst.PAGE_SHOW_BUSY_AI_BEAUTY,
                AiBeautyReportConst.PAGE_SHOW_BUSY_AI_BEAUTY_DESC,
                "",
                object.toString());
    }

    /**
     * Reports an adjustment to one parameter; type goes through getActionStr.
     */
    public static void changeValue(int type) {
        BeautyPanelManager manager = BeautyPanelManager.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("rotate", manager.isLandscape() ? "H" : "V");
            object.put("gid", manager.getGameId());
            object.put("camera", manager.isFrontCamera() ? "front" : "rear");
            object.put("src", "live");
            String actionStr = getActionStr(type);
            // The action key is added only for types 1 to 4. For example, type 3 gives action
            // beauty, while type 7 gives an empty string and the key is left out.
            if (!TextUtils.isEmpty(actionStr)) {
                object.put("action", actionStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Report.event(AiBeautyReportConst.CLICK_AI_BEAUTY_CHANGE,
                AiBeautyReportConst.CLICK_AI_BEAUTY_CHANGE_DESC,
                "",
                object.toString());
    }

    /**
     * Marks the session start before building the payload, then reports the current value of every
     * item.
     */
    public static void startAiBeauty() {
        // uptimeMillis does not advance during deep sleep, so that time is not counted in the
        // duration.
        sStart = SystemClock.uptimeMillis();
        BeautyPanelManager manager = BeautyPanelManager.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("rotate", manager.isLandscape() ? "H" : "V");
            object.put("gid", manager.getGameId());
            object.put("camera", manager.isFrontCamera() ? "front" : "rear");
            object.put("src", "live");
            // Each item adds a key named after its type. For example, an item of type 1 with value
            // 50 adds age 50. Items of other types are skipped, and a later item of the same type
            // overwrites an earlier one, since put replaces existing keys.
            List<AiBeautyData> items = AiBeautyDataManager.getInstance().getItems();
            for (AiBeautyData item : items) {
                String actionStr = getActionStr(item.type);
                if (!TextUtils.isEmpty(actionStr)) {
                    object.put(actionStr, item.value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Report.event(AiBeautyReportConst.STATUS_AI_BEAUTY_START,
                AiBeautyReportConst.STATUS_AI_BEAUTY_START_DESC,
                "",
                object.toString());
    }

    /**
     * Reports the end state with the same per-item values as startAiBeauty, plus the elapsed time.
     */
    public static void stopAiBeauty() {
        BeautyPanelManager manager = BeautyPanelManager.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("rotate", manager.isLandscape() ? "H" : "V");
            object.put("gid", manager.getGameId());
            object.put("camera", manager.isFrontCamera() ? "front" : "rear");
            object.put("src", "live");
            List<AiBeautyData> items = AiBeautyDataManager.getInstance().getItems();
            for (AiBeautyData item : items) {
                String actionStr = getActionStr(item.type);
                if (!TextUtils.isEmpty(actionStr)) {
                    object.put(actionStr, item.value);
                }
            }

            // Whole seconds since sStart, truncated by integer division; for example, 125400 ms
            // elapsed gives 125.
            long time = (SystemClock.uptimeMillis() - sStart) / 1000;
            object.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event(AiBeautyReportConst.STATUS_AI_BEAUTY_END,
                AiBeautyReportConst.STATUS_AI_BEAUTY_END_DESC,
                "",
                object.toString());
    }


    /**
     * Maps item type codes 1 to 4 to the keys age, sex, beauty and makeup. Any other code returns
     * the empty string, which callers test with TextUtils.isEmpty to skip the key.
     */
    private static String getActionStr(int type) {
        String actionStr = "";
        switch (type) {
            case 1:
                actionStr = "age";
                break;
            case 2:
                actionStr = "sex";
                break;
            case 3:
                actionStr = "beauty";
                break;
            case 4:
                actionStr = "makeup";
                break;
        }
        return actionStr;
    }

}
