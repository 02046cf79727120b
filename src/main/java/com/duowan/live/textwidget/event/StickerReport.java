/*
 * Builds analytics events for stickers, plugins and gift-count items and sends them through
 * Report, and some paths also send an APM record through Func. reportSticker sums the saved
 * plugins and plugin stickers for the current uid and orientation, adds one if a dynamic gift
 * count is in use, and emits one material status event per item, each stamped with that total. The
 * reportUseSticker overloads log a click with its live or preview state. The gift-count helpers
 * emit one event per gift target, using the gift interface from StickerSdkManager to resolve prop
 * names.
 */
package com.duowan.live.textwidget.event;

import android.text.TextUtils;

import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.textwidget.HUYA.ItemTallyRecord;
import com.duowan.live.textwidget.helper.GiftCountHelper;
import com.duowan.live.textwidget.helper.PluginSaveHelper;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.report.StickerAPMCode;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerReport {

    /**
     * Does nothing unless bDestory is true, and also does nothing when the total is zero. Example:
     * two saved plugins, three plugin stickers and a gift count in use give count 6, so six
     * material events are sent, each with quantity 6, plus gift-count events for the in-use bean
     * and for any type 4 sticker.
     */
    public static void reportSticker(boolean bDestory) {
        if (bDestory) {
            int count = getSavePluginList().size();
            count += getSavePluginStickerList().size();
            if (GiftCountHelper.isUsingDynamicGiftCount()) {
                count++;
            }

            if (count <= 0) {
                return;
            }

            // The bean's gift-count targets are reported before its own summary event.
            if (GiftCountHelper.isUsingDynamicGiftCount()) {
                GiftCountStickerBean bean = GiftCountHelper.getUsingGiftCountBean();
                reportGiftCountSticker(bean);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("quantity", count);
                    jsonObject.put("effect name", bean.pasterName);
                    jsonObject.put("type", bean.secondCategory);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Report.event("zs/status/live/material", "助手/状态/直播间/素材", "", jsonObject.toString(), null);
            }

            // Every saved plugin produces the same event with a fixed effect name and type "text";
            // only the number of events depends on the list.
            for (PluginInfo pluginInfo : getSavePluginList()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("quantity", count);
                    jsonObject.put("effect name", "描边贴纸");
                    jsonObject.put("type", "text");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Report.event("zs/status/live/material", "助手/状态/直播间/素材", "", jsonObject.toString(), null);
            }

            // Holds the last type 4 sticker seen. It stays null when there is none, and the
            // overload below then returns at once.
            PluginStickerInfo giftStickerInfo = null;
            for (PluginStickerInfo pluginStickerInfo : getSavePluginStickerList()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("quantity", count);
                    jsonObject.put("effect name", pluginStickerInfo.stickerName);
                    // The stored category code is mapped to a label here, whereas the gift bean
                    // above sends secondCategory as stored.
                    jsonObject.put("type", getsecondCategory(pluginStickerInfo.secondCategory));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // type 4: gift count sticker
                if (pluginStickerInfo.type == 4) {
                    giftStickerInfo = pluginStickerInfo;
                }
                Report.event("zs/status/live/material", "助手/状态/直播间/素材", "", jsonObject.toString(), null);
            }

            reportGiftCountSticker(giftStickerInfo);

        }
    }


    /**
     * Maps category codes to labels: "1" gives "text", "2" gives "pattern", and null, empty or any
     * other value gives an empty string.
     */
    private static String getsecondCategory(String secondCategory) {
        if (StringUtils.isNullOrEmpty(secondCategory)) {
            return "";
        }
        if (secondCategory.equals("1")) {
            return "text";
        }
        if (secondCategory.equals("2")) {
            return "pattern";
        }
        return "";
    }

    /**
     * Reports a click on a sticker bean, marked live or preview by the current sticker interface,
     * then records an APM use success with its name. A null bean reports nothing.
     */
    public static void reportUseSticker(StickerBean stickerBean) {
        if (stickerBean == null) {
            return;
        }

        boolean bLiving = false;
        // Without a sticker interface the click is reported as preview.
        if (StickerSdkManager.getInstance().getISticker() != null) {
            bLiving = StickerSdkManager.getInstance().getISticker().isLiving();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("effect name", stickerBean.pasterName);
            // Sent as stored, without mapping through getsecondCategory.
            jsonObject.put("type", stickerBean.secondCategory);
            jsonObject.put("islive", bLiving ? "live" : "preview");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event("zs/click/material", "助手/点击/素材", "", jsonObject.toString(), null);

        Map<String, Object> param = new HashMap<>();
        param.put("name", stickerBean.pasterName);
        Func.report(StickerAPMCode.Code.USE_SUCCESS, param);
    }

    /**
     * Same report for a plugin sticker, except that the category goes through getsecondCategory.
     */
    public static void reportUseSticker(PluginStickerInfo stickerInfo) {
        if (stickerInfo == null) {
            return;
        }

        boolean bLiving = false;
        if (StickerSdkManager.getInstance().getISticker() != null) {
            bLiving = StickerSdkManager.getInstance().getISticker().isLiving();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("effect name", stickerInfo.stickerName);
            jsonObject.put("type", getsecondCategory(stickerInfo.secondCategory));
            jsonObject.put("islive", bLiving ? "live" : "preview");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event("zs/click/material", "助手/点击/素材", "", jsonObject.toString(), null);

        Map<String, Object> param = new HashMap<>();
        param.put("name", stickerInfo.stickerName);
        Func.report(StickerAPMCode.Code.USE_SUCCESS, param);
    }

    /**
     * Both saved lists are looked up by the logged-in uid and the current orientation flag, so
     * they are re-read on each call.
     */
    private static List<PluginInfo> getSavePluginList() {
        return PluginSaveHelper.getNewSavePluginList(LoginApi.getUid(), getIsLandscape());
    }

    private static List<PluginStickerInfo> getSavePluginStickerList() {
        return PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getUid(), getIsLandscape());
    }

    private static int getIsLandscape() {
        // Orientation is passed to the save helper as 1 for landscape and 0 otherwise.
        return BeautyPanelManager.getInstance().isLandscape() ? 1 : 0;
    }

    /**
     * Sends one gift-count-add click event per record. An empty list or a missing gift interface
     * sends nothing.
     */
    public static void reportAddItemTally(List<ItemTallyRecord> itemTallyRecords) {
        if (FP.empty(itemTallyRecords)) {
            return;
        }

        if (StickerSdkManager.getInstance().getIStickerGift() == null) {
            return;
        }

        for (ItemTallyRecord itemTallyRecord : itemTallyRecords) {
            JSONObject jsonObject = new JSONObject();
            try {
                String propName = StickerSdkManager.getInstance().getIStickerGift().getPropName(itemTallyRecord.iItemType);
                // An empty or null prop name falls back to the item type number, e.g. type 20 is
                // reported as "20".
                if (TextUtils.isEmpty(propName)) {
                    propName = String.valueOf(itemTallyRecord.iItemType);
                }
                jsonObject.put("gift name", propName);
                jsonObject.put("target value", itemTallyRecord.iTargetValue);
                jsonObject.put("title", itemTallyRecord.sTitle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Report.event("usr/click/gift_count_add", "用户/点击/礼物_计数_新增", "", jsonObject.toString());
        }
    }

    /**
     * Sends one gift-count show event per target of the bean. A null bean, a null target list or a
     * missing gift interface sends nothing.
     */
    private static void reportGiftCountSticker(GiftCountStickerBean giftCountStickerBean) {
        if (giftCountStickerBean == null || giftCountStickerBean.giftCountInfos == null) {
            return;
        }

        if (StickerSdkManager.getInstance().getIStickerGift() == null) {
            return;
        }

        for (GiftCountInfo giftCountInfo : giftCountStickerBean.giftCountInfos) {
            JSONObject jsonObject = new JSONObject();
            try {
                String propName = StickerSdkManager.getInstance().getIStickerGift().getPropName(giftCountInfo.itemType);
                // Only null falls back to the item type here; an empty name is sent as it is.
                if (propName == null) {
                    propName = String.valueOf(giftCountInfo.itemType);
                }
                jsonObject.put("gift name", propName);
                jsonObject.put("target value", giftCountInfo.targetCount);
                jsonObject.put("title", giftCountInfo.title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Report.event("sys/show/gift_count", "系统/展示/礼物_计数_新增", "", jsonObject.toString());
        }
    }

    /**
     * Sends the same per-target events for a plugin sticker's gift counts, using the item type
     * when the prop name is null or empty.
     */
    private static void reportGiftCountSticker(PluginStickerInfo giftCountStickerInfo) {
        if (giftCountStickerInfo == null || giftCountStickerInfo.giftCountInfos == null) {
            return;
        }

        if (StickerSdkManager.getInstance().getIStickerGift() == null) {
            return;
        }

        for (GiftCountInfo giftCountInfo : giftCountStickerInfo.giftCountInfos) {
            JSONObject jsonObject = new JSONObject();
            try {
                String propName = StickerSdkManager.getInstance().getIStickerGift().getPropName(giftCountInfo.itemType);
                if (TextUtils.isEmpty(propName)) {
                    propName = String.valueOf(giftCountInfo.itemType);
                }
                jsonObject.put("gift name", propName);
                jsonObject.put("target value", giftCountInfo.targetCount);
                jsonObject.put("title", giftCountInfo.title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Report.event("sys/show/gift_count", "系统/展示/礼物_计数_新增", "", jsonObject.toString());
        }
    }
}
