/*
 * Sends user click events for the modify, sticker and template entrances. Each report builds a
 * JSON object with the current game id ("gid") and a source tag ("src") from getSrc, then passes
 * it as the extra argument to Report.event with an empty label. Any exception while building or
 * sending is caught and only its message is logged, so reporting does not interrupt the click that
 * triggered it.
 */
package com.duowan.live.textwidget.helper;

import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.textwidget.manager.StickerSdkManager;

import org.json.JSONObject;

public class ReportHelper {
    /**
     * 用户点击修改入口
     * @param fromAdrFloat 是否点击了adr-float入口
     */
    public static void reportClickModifyEntrance(boolean fromAdrFloat) {
        try {
            JSONObject object = new JSONObject();
            object.put("gid", BeautyPanelManager.getInstance().getGameId());
            object.put("src", getSrc(fromAdrFloat));
            Report.event("usr/click/modify-entrance", "用户/点击/美化入口", "", object.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * 用户点击贴纸入口
     * @param fromAdrFloat 是否点击了adr-float入口
     */
    public static void reportUsrClickStickerEntrance(boolean fromAdrFloat) {
        try {
            JSONObject object = new JSONObject();
            object.put("gid", BeautyPanelManager.getInstance().getGameId());
            object.put("src", getSrc(fromAdrFloat));
            Report.event("usr/click/sticker-entrance", "用户/点击/贴纸入口", "", object.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * 用户点击模板入口
     * @param fromAdrFloat 是否点击了adr-float入口
     */
    public static void reportUsrClickTemplateEntrance(boolean fromAdrFloat) {
        try {
            JSONObject object = new JSONObject();
            object.put("gid", BeautyPanelManager.getInstance().getGameId());
            object.put("src", getSrc(fromAdrFloat));
            Report.event("usr/click/template-entrance", "用户/点击/主题模板入口", "", object.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Returns "adr-float" whenever fromAdrFloat is true. Otherwise it returns "live" when the
     * sticker SDK reports a successful live stream, and "pre" when it does not. A null ISticker
     * counts as not live, so the result is "pre".
     */
    public static String getSrc(boolean fromAdrFloat) {
        boolean isLivingSuccess = StickerSdkManager.getInstance().getISticker() != null ? StickerSdkManager.getInstance().getISticker().isLivingSuccess() : false;
        return fromAdrFloat ? "adr-float" : (isLivingSuccess ? "live" : "pre");
    }

}
