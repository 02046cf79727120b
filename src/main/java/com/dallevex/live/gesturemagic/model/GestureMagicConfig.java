/*
 * Links gesture names to their integer codes. Also keeps, for each gesture sdk key and anchor id,
 * three string preferences: the effect's local file path, its tab name and its item name.
 * Selecting an item goes through setGestureGroupPathByItem, which resolves the file through
 * BaseResource and writes all three values under the owning group's sdk info. Getters read them
 * back with "" as the default. The clean methods overwrite them with "", and isUsingGestureMagic
 * reports whether any stored path is non-empty. Every write uses setStringAsync on the shared
 * Config instance, and every read uses getString.
 */
package com.dallevex.live.gesturemagic.model;

import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.live.gesturemagic.base.BaseResource;
import com.dallevex.live.gesturemagic.bean.GestureGroup;
import com.dallevex.live.gesturemagic.bean.MagicItem;

import java.util.Locale;

public class GestureMagicConfig {

    static final String KEY_MAGIC_GROUP_ITEM_NAME = "key_magic_group_item_name_%s_%d"; // key_magic_group_item_name_<sdkKey>_<anchorId>
    static final String KEY_MAGIC_GROUP_NAME = "key_magic_group_name_%s_%d"; // key_magic_group_name_<sdkKey>_<anchorId>
    /**
     * For example, sdk key HBK_HAND_OK and anchor 42 give "key_magic_group_path_HBK_HAND_OK_42".
     */
    static final String KEY_MAGIC_GROUP_PATH = "key_magic_group_path_%s_%d"; // key_magic_group_path_<sdkKey>_<anchorId>

    public static final String HBK_HAND_NO_GESTURE = "HBK_HAND_NO_GESTURE";//手势默认值
    public static final String HBK_HAND_FIST = "HBK_HAND_FIST";//手势-拳头
    public static final String HBK_HAND_GOOD = "HBK_HAND_GOOD";//手势-点赞
    public static final String HBK_HAND_666 = "HBK_HAND_666";//手势-666
    public static final String HBK_HAND_OK = "HBK_HAND_OK";//手势-OK
    public static final String HBK_HAND_HAND_LOVE = "HBK_HAND_HAND_LOVE";//手势-比心
    public static final String HBK_HAND_BLESS = "HBK_HAND_BLESS";//手势-祝福
    public static final String HBK_HAND_PALM = "HBK_HAND_PALM";//手势-手掌
    public static final String HBK_HAND_FINGER_HEART = "HBK_HAND_FINGER_HEART";//手势-指尖比心
    public static final String HBK_HAND_VICTORY = "HBK_HAND_VICTORY";//手势-胜利
    public static final String HBK_HAND_PALMUP = "HBK_HAND_PALMUP";//手势-摆手

    /**
     * Ten gesture names, every constant except HBK_HAND_NO_GESTURE. cleanAllGestureGroupPath and
     * isUsingGestureMagic loop over this array only, so a gesture missing from it is neither
     * cleared nor detected.
     */
    public static final String[] SDK_KEY_ARRAY = new String[]{
        HBK_HAND_VICTORY, HBK_HAND_FIST, HBK_HAND_PALMUP, HBK_HAND_FINGER_HEART,
        HBK_HAND_HAND_LOVE, HBK_HAND_666, HBK_HAND_OK, HBK_HAND_BLESS, HBK_HAND_PALM, HBK_HAND_GOOD
    };

    /**
     * Looks up the Config instance for the global ArkValue.gContext on each call; nothing is
     * cached here.
     */
    public static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    /**
     * Integer codes 0 to 10 that mirror the string constants. They are not in the same order as
     * the string declarations, so conversion always goes through the two switch methods below.
     */
    public class HBKHandGestures {
        public static final int HBK_HAND_NO_GESTURE = 0;   // 无手势;
        public static final int HBK_HAND_VICTORY = 1;  // "V"手势;
        public static final int HBK_HAND_FIST = 2;         // 拳头;
        public static final int HBK_HAND_PALMUP = 3;       // 手势-摆手;
        public static final int HBK_HAND_FINGER_HEART = 4; // 手势-指尖比心;
        public static final int HBK_HAND_HAND_LOVE = 5;    // 手势-比心;
        public static final int HBK_HAND_GOOD = 6;         // 手势-点赞;
        public static final int HBK_HAND_OK = 7;           // 手势-OK;
        public static final int HBK_HAND_PALM = 8;         // 手势-手掌;
        public static final int HBK_HAND_666 = 9;          // 手势-666;
        public static final int HBK_HAND_BLESS = 10;       // 手势-祝福;
    }

    /**
     * Converts a gesture name to its code, e.g. "HBK_HAND_OK" gives 7. Any unmatched string falls
     * back to 0, HBK_HAND_NO_GESTURE.
     */
    public static int getGestureKey(String key) {
        int keyOut = HBKHandGestures.HBK_HAND_NO_GESTURE;
        // A switch on a String dereferences it, so a null key throws NullPointerException instead
        // of reaching the default.
        switch (key) {
            case HBK_HAND_NO_GESTURE:
                keyOut = HBKHandGestures.HBK_HAND_NO_GESTURE;
                break;
            case HBK_HAND_FIST:
                keyOut = HBKHandGestures.HBK_HAND_FIST;
                break;
            case HBK_HAND_GOOD:
                keyOut = HBKHandGestures.HBK_HAND_GOOD;
                break;
            case HBK_HAND_666:
                keyOut = HBKHandGestures.HBK_HAND_666;
                break;
            case HBK_HAND_OK:
                keyOut = HBKHandGestures.HBK_HAND_OK;
                break;
            case HBK_HAND_HAND_LOVE:
                keyOut = HBKHandGestures.HBK_HAND_HAND_LOVE;
                break;
            case HBK_HAND_BLESS:
                keyOut = HBKHandGestures.HBK_HAND_BLESS;
                break;
            case HBK_HAND_PALM:
                keyOut = HBKHandGestures.HBK_HAND_PALM;
                break;
            case HBK_HAND_FINGER_HEART:
                keyOut = HBKHandGestures.HBK_HAND_FINGER_HEART;
                break;
            case HBK_HAND_VICTORY:
                keyOut = HBKHandGestures.HBK_HAND_VICTORY;
                break;
            case HBK_HAND_PALMUP:
                keyOut = HBKHandGestures.HBK_HAND_PALMUP;
                break;
        }

        return keyOut;
    }

    // gameId is not part of the key
    private static String getKey(String formatKey, String sdkKey, long anchorId, int gameId) {
        // A null or empty sdk key yields the key "" rather than a formatted key, so every such
        // call reads or writes that same entry.
        if(TextUtils.isEmpty(sdkKey)) {
            return "";
        }
        // Locale.US keeps the %d anchor id in ASCII digits whatever the device locale is, so keys
        // written and read on one device always match.
        return String.format(Locale.US, formatKey, sdkKey, anchorId);
    }

    private static String getKey(String formatKey, String sdkKey, long anchorId) {
        if(TextUtils.isEmpty(sdkKey)) {
            return "";
        }
        return String.format(Locale.US, formatKey, sdkKey, anchorId);
    }

    /**
     * Blanks the path, tab name and item name for all ten keys in SDK_KEY_ARRAY for this anchor.
     * Each blanking is an async write.
     */
    public static void cleanAllGestureGroupPath(long anchorUid) {
        for (String sdkKey : SDK_KEY_ARRAY) {
            setGestureGroupPath(sdkKey, anchorUid, "");
            setGestureGroupName(sdkKey, anchorUid, "");
            setGestureGroupItemName(sdkKey, anchorUid, "");
        }
    }

    /**
     * Returns "" and writes nothing when the item or its group is null. Otherwise it returns the
     * path that was just resolved and queued for storage.
     */
    public static String setGestureGroupPathByItem(MagicItem item, long anchorId) {
        if(item == null) {
            return "";
        }
        GestureGroup gestureGroup = item.getGestureGroup();
        if(gestureGroup == null) {
            return "";
        }
        return setGestureGroupAllValue(gestureGroup, anchorId, item);
    }

    private static String setGestureGroupAllValue(GestureGroup group, long anchorId, MagicItem item) {
        String sdkPath = "";
        if(group != null && item != null) {
            // The resource category "GestureMagicV2" is fixed here, so item files are looked up
            // under that name only.
            BaseResource gestureFather = new BaseResource("GestureMagicV2");
            // The int id becomes the resource name by concatenation, e.g. 12 becomes "12". The md5
            // and url are passed through unchanged.
            sdkPath = gestureFather.getFilePath("" + item.getId(), item.getFileMd5(), item.getFileUrl());
            // All three values are stored under the group's sdk info, not under the item, so
            // choosing another item in the same tab overwrites the previous one for this anchor.
            setGestureGroupPath(group.getGesturemagicSdkInfo(), anchorId, sdkPath);
            // 名称
            setGestureGroupName(group.getGesturemagicSdkInfo(), anchorId, group.getTabName());
            // 包材信息
            setGestureGroupItemName(group.getGesturemagicSdkInfo(), anchorId, item.getPasterName());
        }
        return sdkPath;
    }

    /**
     * Null group gives "". Otherwise it reads the path stored under the group's sdk info.
     */
    public static String getGestureGroupPathByGroup(GestureGroup group, long anchorId) {
        if(group == null) {
            return "";
        }
        return getGestureGroupPath(group.getGesturemagicSdkInfo(), anchorId);
    }

    /**
     * Clears one gesture's three values for the anchor. Other gestures are left as they are.
     */
    public static void cleanGestureGroupValue(String sdkInfo, long anchorId) {
        setGestureGroupPath(sdkInfo, anchorId, "");
        setGestureGroupName(sdkInfo, anchorId, "");
        setGestureGroupItemName(sdkInfo, anchorId, "");
    }

    // 包材名称
    private static void setGestureGroupItemName(String sdkInfo, long anchorId, String groupItemName) {
        config().setStringAsync(getKey(KEY_MAGIC_GROUP_ITEM_NAME, sdkInfo, anchorId), groupItemName);
    }

    public static String getGestureGroupItemName(String sdkInfo, long anchorId) {
        // Returns "" when nothing has been stored under the key.
        return config().getString(getKey(KEY_MAGIC_GROUP_ITEM_NAME, sdkInfo, anchorId), "");
    }

    // 分类（tab）名称
    private static void setGestureGroupName(String sdkInfo, long anchorId, String groupName) {
        config().setStringAsync(getKey(KEY_MAGIC_GROUP_NAME, sdkInfo, anchorId), groupName);
    }

    public static String getGestureGroupName(String sdkInfo, long anchorId) {
        return config().getString(getKey(KEY_MAGIC_GROUP_NAME, sdkInfo, anchorId), "");
    }

    private static void setGestureGroupPath(String sdkInfo, long anchorId, String sdkPath) {
        config().setStringAsync(getKey(KEY_MAGIC_GROUP_PATH, sdkInfo, anchorId), sdkPath);
    }

    public static String getGestureGroupPath(String sdkInfo, long anchorId) {
        return config().getString(getKey(KEY_MAGIC_GROUP_PATH, sdkInfo, anchorId), "");
    }

    /**
     * gameId is forwarded, but the four-argument getKey does not format it, so this returns the
     * same value as the two-argument overload.
     */
    public static String getGestureGroupPath(String sdkInfo, long anchorId, int gameId) {
        return config().getString(getKey(KEY_MAGIC_GROUP_PATH, sdkInfo, anchorId,gameId), "");
    }

    /**
     * Reads the current game id from BeautyPanelManager and casts it to int. It then returns true
     * at the first key in SDK_KEY_ARRAY that has a non-empty stored path, and false if none does.
     * Since clearing writes "", a cleared gesture counts as unused.
     */
    public static boolean isUsingGestureMagic(long anchorId) {
        int gameId = (int) BeautyPanelManager.getInstance().getGameId();
        for (String keyName : GestureMagicConfig.SDK_KEY_ARRAY) {
            if(!TextUtils.isEmpty(getGestureGroupPath(keyName, anchorId, gameId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inverse of getGestureKey, e.g. 4 gives "HBK_HAND_FINGER_HEART". Code 0 and any unmatched
     * number, such as 11 or -1, give "HBK_HAND_NO_GESTURE".
     */
    public static String getGestureKeyName(int gestureKey) {
        String gestureKeyName = HBK_HAND_NO_GESTURE;
        switch (gestureKey) {
            case HBKHandGestures.HBK_HAND_FIST:
                gestureKeyName = HBK_HAND_FIST;
                break;
            case HBKHandGestures.HBK_HAND_GOOD:
                gestureKeyName = HBK_HAND_GOOD;
                break;
            case HBKHandGestures.HBK_HAND_666:
                gestureKeyName = HBK_HAND_666;
                break;
            case HBKHandGestures.HBK_HAND_OK:
                gestureKeyName = HBK_HAND_OK;
                break;
            case HBKHandGestures.HBK_HAND_HAND_LOVE:
                gestureKeyName = HBK_HAND_HAND_LOVE;
                break;
            case HBKHandGestures.HBK_HAND_BLESS:
                gestureKeyName = HBK_HAND_BLESS;
                break;
            case HBKHandGestures.HBK_HAND_PALM:
                gestureKeyName = HBK_HAND_PALM;
                break;
            case HBKHandGestures.HBK_HAND_FINGER_HEART:
                gestureKeyName = HBK_HAND_FINGER_HEART;
                break;
            case HBKHandGestures.HBK_HAND_VICTORY:
                gestureKeyName = HBK_HAND_VICTORY;
                break;
            case HBKHandGestures.HBK_HAND_PALMUP:
                gestureKeyName = HBK_HAND_PALMUP;
                break;
        }

        return gestureKeyName;
    }

}
