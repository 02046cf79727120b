/*
 * List helpers for GiftCountInfo: lookup by uuid, dropping entries marked deleted, and checking
 * whether any entry has both an item type and a target count.
 */
package com.duowan.live.textwidget.helper;

import com.duowan.live.textwidget.model.GiftCountInfo;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftCountInfoHelper {

    /**
     * Returns null for a null or empty uuid without touching list; otherwise list must be non-null
     * and the first match wins.
     */
    public static GiftCountInfo findGiftCountInfo(List<GiftCountInfo> list, String uuid) {
        if (StringUtils.isNullOrEmpty(uuid)) {
            return null;
        }

        for(GiftCountInfo info : list) {
            if (StringUtils.equal(info.uuid, uuid)) {
                return info;
            }
        }
        return null;
    }

    public static List<GiftCountInfo> getValidGiftCountInfoList(List<GiftCountInfo> list) {
        // Always returns a new list, empty for null input.
        List<GiftCountInfo> result = new ArrayList<>();
        if (list == null) {
            return result;
        }

        for(GiftCountInfo info : list) {
            if (info.isStatusDelete()) {
                continue;
            }
            result.add(info);
        }
        return result;
    }

    public static boolean hasValidGiftCountInfo(List<GiftCountInfo> list) {
        if (list == null) {
            return false;
        }
        for (GiftCountInfo info : list) {
            if (hasValidGiftCountInfo(info)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasValidGiftCountInfo(GiftCountInfo info) {
        if (info == null) {
            return false;
        }

        // Zero item type or zero target means unset; deleted status is not checked here.
        return info.itemType != 0 && info.targetCount != 0;
    }
}
