/*
 * Keeps the dynamic gift-count sticker in step across the config store, StickerProperties and the
 * event bus. The chosen GiftCountStickerBean is saved as JSON per build type, user and screen
 * orientation; init, restore and remove read that saved bean and then set StickerProperties, hand
 * its infos to GiftCountUpdateManager or post UpdateGiftCountStickerEvent through ArkUtils.send.
 * The splice methods build the progress text, each entry title;iconPath;current;target with
 * entries joined by commas.
 */
package com.duowan.live.textwidget.helper;

import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.live.IStickerGift;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.event.UpdateGiftCountStickerEvent;
import com.duowan.live.textwidget.giftcount.GiftCountManager;
import com.duowan.live.textwidget.manager.GiftCountUpdateManager;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerProperties;
import com.google.gson.Gson;
import com.dallevex.component.login.api.LoginApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GiftCountHelper {

    private static String KEY_USING_GIFT_COUNT = "KEY_USING_GIFT_COUNT";
    /**
     * Map keys for sticker initial-value parameters; initDynamicGiftCountSticker fills the first
     * two from the saved bean's center.
     */
    public static String KEY_INITIAL_X = "initialCenterX";
    public static String KEY_INITIAL_Y = "initialCenterY";
    public static String KEY_NORMAL_INITIAL_X = "initialCenterXNormalized";
    public static String KEY_NORMAL_INITIAL_Y = "initialCenterYNormalized";
    public static String KEY_TARGET_COUNT = "_targetCountsString";
    public static String KEY_GIFT_PARAM = "giftParams";
    public static String KEY_EDGE_HEIGHT = "edgeHeight"; // 防遮挡高度
    public static String KEY_LIMIT_LEFT = "_limitLeft";
    public static String KEY_LIMIT_TOP = "_limitTop";
    public static String KEY_LIMIT_RIGHT = "_limitRight";
    public static String KEY_LIMIT_BOTTOM = "_limitBottom";

    /**
     * Copies image, name, category, text color, margins, size, progress background and id from
     * back onto current; fields not listed keep current's values.
     */
    public static void updateStyle(PluginStickerInfo current, PluginStickerInfo back) {
        current.stickerImagename = back.stickerImagename;
        current.stickerName = back.stickerName;
        current.secondCategory = back.secondCategory;
        current.imageFilePath = back.imageFilePath;
        current.finishImagename = back.finishImagename;
        current.finishImageFilePath = back.finishImageFilePath;
        current.setTextColor(back.getTextColor());
        current.leftMargin = back.leftMargin;
        current.topMargin = back.topMargin;
        current.rightMargin = back.rightMargin;
        current.bottomMargin = back.bottomMargin;
        current.imageWidth = back.imageWidth;
        current.imageHeight = back.imageHeight;
        current.progressBgColor = back.progressBgColor;
        // id ---> id2stickerId
        current.id = back.id;
    }

    private static com.duowan.auk.util.Config config() {
        return LoginApi.config();
    }

    public static void setUsingGiftCountBean(GiftCountStickerBean bean) {
        // Key combines build index, user and orientation; e.g. debuggable, uid 100, portrait gives
        // KEY_USING_GIFT_COUNT-1100-P, so portrait and landscape each keep their own bean.
        int index = ArkValue.debuggable() ? -1 : -2;
        String isPortrait = BeautyPanelManager.getInstance().isLandscape() ? "L" : "P";
        // Null clears the entry by saving an empty string, which the getter reads back as no bean.
        String response = "";
        if (bean != null) {
            response = new Gson().toJson(bean);
        }
        config().setString(KEY_USING_GIFT_COUNT + index + LoginApi.getUid() + "-" + isPortrait, response);
    }

    public static GiftCountStickerBean getUsingGiftCountBean() {
        int index = ArkValue.debuggable() ? -1 : -2;
        String isPortrait = BeautyPanelManager.getInstance().isLandscape() ? "L" : "P";
        String response = config().getString(KEY_USING_GIFT_COUNT + index + LoginApi.getUid() + "-" + isPortrait, "");
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        return new Gson().fromJson(response, GiftCountStickerBean.class);
    }

    public static boolean isUsingDynamicGiftCount() {
        return getUsingGiftCountBean() != null;
    }

    public static String getEmptyGiftCountInfoString() {
        String title = ArkValue.gContext.getString(R.string.sticker_input_title);
        String filePath = "default_gift_icon.png";
        int target = 0;
        int current = 0;
        // Placeholder entry with current before target: title;default_gift_icon.png;0;0.
        return title + ";" + filePath + ";" + current + ";" + target;
    }

    public static String spliceGiftCountInfo(String last, GiftCountInfo cur) {
        String filePath = "";
        IStickerGift iStickerGift = StickerSdkManager.getInstance().getIStickerGift();
        if (iStickerGift != null) {
            filePath = iStickerGift.getBasicPropIconPath(cur.itemType, true);
        }

        // With no gift interface, no icon path or a missing icon file, the result is an empty
        // string, so any text in last is not carried over.
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return "";
        }
        int target = cur.targetCount;
        int current = GiftCountManager.getInstance().getItemCount(cur.itemType);
        // Progress is capped at the target; e.g. 12 received of 10 shows 10.
        current = Math.min(current, target);

        // The first entry gets no leading comma; e.g. last empty and title Rose gives
        // Rose;path;3;10, and an empty title becomes one space.
        String isComma = TextUtils.isEmpty(last) ? "" : ",";
        String info = last + isComma;
        String title = TextUtils.isEmpty(cur.title) ? " " : cur.title;
        info += title + ";" + filePath + ";" + current + ";" + target;

        return info;
    }

    /**
     * Counts-only variant of the splice above; e.g. last 3, count 7, target 5 gives 3,5.
     */
    public static String spliceCountString(String last, GiftCountInfo cur) {
        int current = GiftCountManager.getInstance().getItemCount(cur.itemType);
        int target = cur.targetCount;
        current = Math.min(current, target);

        String isComma = TextUtils.isEmpty(last) ? "" : ",";
        return last + isComma + current;
    }

    public static void initDynamicGiftCountSticker() {
        if (!isUsingDynamicGiftCount()) {
            return;
        }

        GiftCountStickerBean bean = getUsingGiftCountBean();
        if (bean == null) {
            return;
        }
        // Marks the saved bean as current and adds one to the sticker count before asking for a
        // load at its saved center.
        StickerProperties.currentGiftCountId.set(bean.id);
        int count = StickerProperties.currentStickerCount.get();
        StickerProperties.currentStickerCount.set(count + 1);

        Map<String, Object> initialValues = new HashMap<>();
        initialValues.put(GiftCountHelper.KEY_INITIAL_X, bean.centerX);
        initialValues.put(GiftCountHelper.KEY_INITIAL_Y, bean.centerY);
        ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.LOAD, bean.filePath, initialValues));
    }

    public static void restoreDynamicGiftCountSticker() {
        GiftCountStickerBean auto = GiftCountHelper.getUsingGiftCountBean();
        if (auto != null) {
            // Pushes the saved infos back through the update manager; nothing happens when no bean
            // is saved.
            GiftCountUpdateManager.updateDynamicGiftCountSticker(auto.giftCountInfos, false);
        }
    }

    public static void removeDynamicGiftCountSticker() {
        // Read before clearing so the remove event can still name the sticker file; storage is
        // cleared even when nothing was saved.
        GiftCountStickerBean bean = getUsingGiftCountBean();
        setUsingGiftCountBean(null);
        if (bean == null) {
            return;
        }
        StickerProperties.currentGiftCountId.set(-1);
        ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.REMOVE, bean.filePath, null));
    }
}
