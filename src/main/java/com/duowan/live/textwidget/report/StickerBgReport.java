/*
 * Builds and sends two analytics events about custom stream background images, each tagged with
 * the current game id and whether the stream is live. Both methods log and swallow any exception
 * thrown inside their try block, so reporting does not interrupt the caller.
 */
package com.duowan.live.textwidget.report;

import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.utils.StickerBgUtils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class StickerBgReport {
    public static final String MODE_CHANGE = "change";
    public static final String MODE_CAMERA = "camera";
    public static final String MODE_BG_LIVE = "bglive";

    public static void reportStickerBg(boolean addOrRemove) {
        // amount is the count of files in the crop directory at call time, or 0 when the listing
        // is null. The listing is read before the try, so the catch does not cover it.
        List<File> fileList = StickerBgUtils.listFileSortByModifyTime(StickerBgUtils.getAbCropPath());
        try {
            int amount = 0;
            if (fileList != null) {
                amount = fileList.size();
            }
            boolean isLive = false;
            // Without a sticker SDK interface the stream counts as not live and is reported as
            // livepre.
            if (StickerSdkManager.getInstance().getISticker() != null) {
                isLive = StickerSdkManager.getInstance().getISticker().isLivingSuccess();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", addOrRemove ? "add" : "remove");
            jsonObject.put("gid", BeautyPanelManager.getInstance().getGameId());
            jsonObject.put("amount", amount);
            jsonObject.put("src", isLive ? "live" : "livepre");//livepre：开播前/live：已经开播

            Report.event("sys/status/bglive-customise", "系统/状态/自定义背景图", "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Reports the background in use for the current orientation and sends mode as the type field.
     * Nothing is sent when no background sticker is set for that orientation.
     */
    public static void reportImageLive(String mode) {
        try {
            StickerBean stickerBean = Config.getPluginStcikerBgBean(BeautyPanelManager.getInstance().isLandscape());
            if (null == stickerBean) {
                return;
            }
            boolean isLive = false;
            if (StickerSdkManager.getInstance().getISticker() != null) {
                isLive = StickerSdkManager.getInstance().getISticker().isLivingSuccess();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("src", isLive ? "live" : "livepre");//livepre：开播前/live：已经开播
            jsonObject.put("gid", BeautyPanelManager.getInstance().getGameId());
            jsonObject.put("name", stickerBean.pasterName);
            jsonObject.put("type", mode);

            Report.event("sys/status/bglive-change", "系统/状态/背景开播切换", "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }
}
