package com.duowan.add;

import com.duowan.live.one.module.report.Report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click reports of the virtual panel: the panel shown, and an avatar put on air (2D by name or
 * 3D by name).
 */
public class VirtualClickReportUtil {

    public static void reportVirtualDialogShow(boolean isLiving) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("living", isLiving ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event("sys/pageshow/avatar_panel", "系统/展示/虚拟形象面板", null, properties.toString());
    }

    /**
     * One of the names is given: the 2D model's or the 3D model's.
     */
    public static void reportVirtualLive(String name2D, String name3D) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("type", name2D != null ? "2d" : "3d");
            properties.put("name", name2D != null ? name2D : name3D);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event("usr/click/avatar_live", "用户/点击/虚拟形象/开播前", null, properties.toString());
    }
}
