/*
 * Reads and writes beauty settings in the Config returned by LoginApi.config(): beauty type,
 * filter list, last filter and filter strength, per-item beauty percents, styles, thin-face mode,
 * makeup and one-off tip flags. Each key is a prefix joined by string concatenation with the
 * current user id and markers for build type, HD mode, camera side or beauty group type. Many
 * getters first hand KeyChangeHelper.changeKey a longer key plus the shorter key they then read,
 * with a type name and default; setters write only the shorter key, most of them asynchronously.
 * Markers are evaluated on every call, so a setter and its getter meet the same entry only while
 * user, build flag and HD mode stay unchanged.
 */
package com.duowan.live.beauty.config;

import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.common.BeautySeekBarHelper;
import com.duowan.live.beauty.data.BeautyStyleBean;
import com.duowan.live.beauty.data.Constants;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.process.BeautyFilterFactory;
import com.duowan.live.helper.BeautyPanelManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.properties.LiveBeautyProperties;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.utils.DigitUtil;

import java.util.List;

/**
 * Holder of static accessors only; no instance state, every value lives in the shared Config.
 */
public final class ChannelBeautyConfig {
    public static final String TAG = ChannelBeautyConfig.class.getSimpleName();

    /**
     * Tests presence rather than value, so a stored false still counts as existing; the key
     * carries the user id but no build or HD marker.
     */
    public static boolean isNewVersionFirstKeyExist() {
        return config().contains("key_beauty_first_version" + BaseApi.getUserId().lUid);
    }

    /**
     * Synchronous write, unlike most setters below, so an immediate isNewVersionFirst() sees the
     * new value.
     */
    public static void setNewVersionFirst(boolean newVersion) {
        L.info(TAG, "setNewVersionFirst: isNew = [" + newVersion + "]");
        config().setBoolean("key_beauty_first_version" + BaseApi.getUserId().lUid, newVersion);
    }

    public static boolean isNewVersionFirst() {
        return config().getBoolean("key_beauty_first_version" + BaseApi.getUserId().lUid, false);
    }

    /**
     * Same presence test as isNewVersionFirstKeyExist but on the separate "key_beauty_new_version"
     * entry.
     */
    public static boolean isNewVersionKeyExist() {
        return config().contains("key_beauty_new_version" + BaseApi.getUserId().lUid);
    }

    public static void setNewVersion(boolean newVersion) {
        L.info(TAG, "setNewVersion: isNew = [" + newVersion + "]");
        config().setBoolean("key_beauty_new_version" + BaseApi.getUserId().lUid, newVersion);
    }

    public static boolean isNewVersion() {
        return config().getBoolean("key_beauty_new_version" + BaseApi.getUserId().lUid, false);
    }

    public static LiveBeautyKey beautyType() {
        // -1 in debuggable builds and -2 otherwise; the same two values appear throughout, keeping
        // debug and release settings under different keys.
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        int beautyGroupType = LiveBeautyProperties.beautyGroupType.get();
        // Negative ints concatenate with their minus sign, e.g. uid 100, front camera, debuggable,
        // HD, group 0 gives "beauty_type100-1-1-HD0"; the shorter key below becomes
        // "beauty_type100-1-HD".
        String newBeautyTypeKey = ("beauty_type" + BaseApi.getUserId().lUid) + cameraIndex + debuggableIndex + hdStr + beautyGroupType;
        String oldBeautyTypeKey = ("beauty_type" + BaseApi.getUserId().lUid) + debuggableIndex + hdStr;
        // Passes the longer key first and the shorter key second, with the default type's ordinal;
        // the read below uses only the second key.
        KeyChangeHelper.changeKey(newBeautyTypeKey, oldBeautyTypeKey, Integer.class.getSimpleName(), BeautyConfigManager.getInstance().defaultBeautyType().ordinal());
        // When nothing is stored the default beauty type's ordinal is read back, so the result and
        // setBeautyType agree on the same key only while build flag and HD mode are unchanged.
        return LiveBeautyKey.fromOrdinal(config().getInt(oldBeautyTypeKey, BeautyConfigManager.getInstance().defaultBeautyType().ordinal()));
    }

    /**
     * Writes the short key without camera side or group type, the same key beautyType() reads; the
     * write is asynchronous.
     */
    public static void setBeautyType(LiveBeautyKey beautyKey) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        config().setIntAsync(("beauty_type" + BaseApi.getUserId().lUid) + debuggableIndex + hdStr, beautyKey.ordinal());
    }

    /**
     * Keyed by game id and build marker only, with no user id, so the cached list is shared by all
     * users on the device; gid is not negated here, unlike the filter methods below.
     */
    public static List<LiveBeautyFilterConfigBean> getFilterList(long gid) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        String filterListStr = config().getString("key_filter_list_cache" + gid + debuggableIndex, "");
        if (!TextUtils.isEmpty(filterListStr)) {
            // The anonymous TypeToken subclass carries the full generic type, so Gson builds
            // LiveBeautyFilterConfigBean elements rather than generic maps.
            return new Gson().<List<LiveBeautyFilterConfigBean>>fromJson(filterListStr, new TypeToken<List<LiveBeautyFilterConfigBean>>() {
            }.getType());
        } else {
            // Null, not an empty list, when nothing has been cached, so callers must check.
            return null;
        }
    }

    /**
     * Serialises the whole list to JSON and stores it asynchronously under the key getFilterList
     * reads.
     */
    public static void setFilterList(long gid, List<LiveBeautyFilterConfigBean> beans) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        String beautyFilterBeanStr = new Gson().toJson(beans);
        config().setStringAsync("key_filter_list_cache" + gid + debuggableIndex, beautyFilterBeanStr);
    }

    public static void setLastFilter(long gid, LiveBeautyFilterConfigBean bean) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        // Negating the game id puts a minus into the key, e.g. gid 5 with uid 100 in a debug HD
        // build gives "key_filter_bean100-5-1-HD"; a gid of 0 stays "0".
        gid = -gid;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        String beautyFilterBeanStr = new Gson().toJson(bean);
        config().setStringAsync("key_filter_bean" + BaseApi.getUserId().lUid + gid + debuggableIndex + hdStr, beautyFilterBeanStr);
    }

    /**
     * Returns the last chosen filter for this game, or null when none was saved.
     */
    public static LiveBeautyFilterConfigBean getLastFilter(long gid) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        gid = -gid;
        // Group type 0 maps to -2 and any other group type to -1; this marker appears only in the
        // longer key handed to changeKey.
        int beautyGroupKey = LiveBeautyProperties.beautyGroupType.get() == 0 ? -2 : -1;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        KeyChangeHelper.changeKey("key_filter_bean" + BaseApi.getUserId().lUid + beautyGroupKey + gid + debuggableIndex + hdStr, "key_filter_bean" + BaseApi.getUserId().lUid + gid + debuggableIndex + hdStr, String.class.getSimpleName(), "");
        String beautyFilterBeanStr = config().getString("key_filter_bean" + BaseApi.getUserId().lUid + gid + debuggableIndex + hdStr, "");
        // Gson returns null for the empty default string, so a missing entry yields null rather
        // than an exception.
        LiveBeautyFilterConfigBean bean = new Gson().fromJson(beautyFilterBeanStr, LiveBeautyFilterConfigBean.class);
        // The saved "filter_none" bean gets its file path reset from LiveBeautyKey.FILTER_NONE on
        // every read, so whatever path was serialised for it is replaced.
        if (bean != null && bean.getId().equals("filter_none")) {
            bean.setFilePath(BeautyFilterFactory.beautyTypeToBKFilterType(LiveBeautyKey.FILTER_NONE));
        }
        return bean;
    }

    /**
     * Filter strength for filter id filterR in game gid, on the "rm_" key family;
     * oldBeautyFilterPercent is the same lookup on the key family without "rm_".
     */
    public static int beautyFilterPercent(String filterR, long gid) {
        gid = -gid;
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        int beautyTypeIndex = LiveBeautyProperties.beautyGroupType.get() == 0 ? -2 : -1;
        KeyChangeHelper.changeKey("rm_beauty_filter_percent" + BaseApi.getUserId().lUid + cameraIndex + beautyTypeIndex + filterR + debuggableIndex + hdStr,
                "rm_beauty_filter_percent" + BaseApi.getUserId().lUid + cameraIndex + filterR + debuggableIndex + hdStr + gid,
                Integer.class.getSimpleName(),
                -1);
        // -1 marks "nothing stored"; setBeautyFilterPercent bounds values to 0..100 before
        // writing, so a stored -1 never comes from it.
        int val = config().getInt("rm_beauty_filter_percent" + BaseApi.getUserId().lUid + cameraIndex + filterR + debuggableIndex + hdStr + gid, -1);
        if (val == -1) {
            LiveBeautyFilterConfigBean bean = BeautyFilterManager.getInstance().getBeautyFilterMap().get(filterR);
            if (bean != null && bean.getDefaultParam() != null) {
                // Integer.parseInt throws NumberFormatException if the configured default is not a
                // plain integer string.
                val = Integer.parseInt(bean.getDefaultParam());
            } else {
                // Last fallback when the filter map has no default: 0 for "filter_none", 50 for
                // every other filter.
                val = filterR.equals("filter_none") ? 0 : 50;
            }
        }
        // Passes the result through DigitUtil.range with bounds 0 and 100, so a stored value or
        // default outside that range is pulled back to the nearest bound.
        return DigitUtil.range(0, val, 100);
    }

    /**
     * Same steps as beautyFilterPercent, with the same fallbacks, but reads the
     * "beauty_filter_percent" keys written by setOldBeautyFilterPercent.
     */
    public static int oldBeautyFilterPercent(String filterR, long gid) {
        gid = -gid;
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        int beautyTypeIndex = LiveBeautyProperties.beautyGroupType.get() == 0 ? -2 : -1;
        KeyChangeHelper.changeKey("beauty_filter_percent" + BaseApi.getUserId().lUid + cameraIndex + beautyTypeIndex + filterR + debuggableIndex + hdStr,
                "beauty_filter_percent" + BaseApi.getUserId().lUid + cameraIndex + filterR + debuggableIndex + hdStr + gid,
                Integer.class.getSimpleName(),
                -1);
        int val = config().getInt("beauty_filter_percent" + BaseApi.getUserId().lUid + cameraIndex + filterR + debuggableIndex + hdStr + gid, -1);
        if (val == -1) {
            LiveBeautyFilterConfigBean bean = BeautyFilterManager.getInstance().getBeautyFilterMap().get(filterR);
            if (bean != null && bean.getDefaultParam() != null) {
                val = Integer.parseInt(bean.getDefaultParam());
            } else {
                val = filterR.equals("filter_none") ? 0 : 50;
            }
        }
        return DigitUtil.range(0, val, 100);
    }

    /**
     * Skips any stored value and goes straight to the filter map default, then 0 or 50, then the
     * 0..100 bounds, giving the value a reset would restore.
     */
    public static int getDefaultFilterPercent(String filterR) {
        LiveBeautyFilterConfigBean bean = BeautyFilterManager.getInstance().getBeautyFilterMap().get(filterR);
        int val;
        if (bean != null && bean.getDefaultParam() != null) {
            val = Integer.parseInt(bean.getDefaultParam());
        } else {
            val = filterR.equals("filter_none") ? 0 : 50;
        }
        return DigitUtil.range(0, val, 100);
    }

    /**
     * The key must match the one beautyFilterPercent reads: same negated gid, camera index, build
     * marker and HD suffix, in the same order.
     */
    public static void setBeautyFilterPercent(String filterR, int percent, long gid) {
        gid = -gid;
        // Bounding before the write keeps the -1 "unset" sentinel out of storage.
        percent = DigitUtil.range(0, percent, 100);
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        config().setIntAsync("rm_beauty_filter_percent" + BaseApi.getUserId().lUid + cameraIndex + filterR + debuggableIndex + hdStr + gid, percent);
    }

    /**
     * Writes the non-"rm_" key that oldBeautyFilterPercent reads, with the same negated gid and
     * 0..100 bounding.
     */
    @Deprecated
    public static void setOldBeautyFilterPercent(String filterR, int percent, long gid) {
        gid = -gid;
        percent = DigitUtil.range(0, percent, 100);
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        config().setIntAsync("beauty_filter_percent" + BaseApi.getUserId().lUid + cameraIndex + filterR + debuggableIndex + hdStr + gid, percent);
    }

    /**
     * Uses the camera side currently reported by BeautyPanelManager.
     */
    public static int beautyPercent(LiveBeautyKey key) {
        return beautyPercentImpl(key, BeautyPanelManager.getInstance().isFrontCamera());
    }

    /**
     * Ors the argument with the current camera side, so passing false still yields the
     * front-camera marker while the front camera is active.
     */
    public static int beautyPercent(LiveBeautyKey key, boolean isFrontCamera) {
        return beautyPercentImpl(key, isFrontCamera || BeautyPanelManager.getInstance().isFrontCamera());
    }

    private static int beautyPercentImpl(LiveBeautyKey key, boolean isFrontCamera) {
        int beautyGroupType = LiveBeautyProperties.beautyGroupType.get();
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        // The camera marker and group type reach only the longer key given to changeKey; the key
        // actually read below omits both.
        int cameraIndex = isFrontCamera ? -1 : -2;
        String keyStr = key.value();
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        // The default handed along is the manager's default percent for this key, the same default
        // used for the read.
        KeyChangeHelper.changeKey("beauty_percent" + BaseApi.getUserId().lUid + cameraIndex + keyStr + debuggableIndex + hdStr + beautyGroupType,
                "beauty_percent" + BaseApi.getUserId().lUid + keyStr + debuggableIndex + hdStr,
                Integer.class.getSimpleName(),
                BeautyConfigManager.getInstance().defaultPercent(key));
        // Reads the short key setBeautyPercent writes and passes the result through
        // DigitUtil.range with bounds 0 and 100.
        return DigitUtil.range(0, config().getInt("beauty_percent" + BaseApi.getUserId().lUid + keyStr + debuggableIndex + hdStr, BeautyConfigManager.getInstance().defaultPercent(key)), 100);
    }

    public static int getDefaultBeautyPercent(LiveBeautyKey determineType) {
        int originProgress = BeautyConfigManager.getInstance().defaultPercent(determineType);
        originProgress = DigitUtil.range(0, originProgress, 100);
        return BeautySeekBarHelper.toDoubleProgress(determineType, originProgress);
    }

    /**
     * Bounds to 0..100 before an asynchronous write; the key has no camera or group marker,
     * matching the read in beautyPercentImpl.
     */
    public static void setBeautyPercent(LiveBeautyKey key, int percent) {
        percent = DigitUtil.range(0, percent, 100);
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        String keyStr = key.value();
        config().setIntAsync("beauty_percent" + BaseApi.getUserId().lUid + keyStr + debuggableIndex + hdStr, percent);
    }

    /**
     * Goes through beautyType(), so it also runs its changeKey call and depends on current camera,
     * HD mode and group type.
     */
    public static boolean hasBeauty() {
        return beautyType() != LiveBeautyKey.FACE_NONE;
    }

    /**
     * Single access point to storage; every getter and setter here calls it anew rather than
     * caching the Config.
     */
    private static Config config() {
        return LoginApi.config();
    }

    /**
     * Defaults to true, so before any write the flag reads as new.
     */
    public static boolean isBeautifyNew() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        return config().getBoolean("new_flagbeautify_new" + BaseApi.getUserId().lUid + debuggableIndex, true);
    }

    public static void setBeautifyNew(boolean newBeautify) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        config().setBooleanAsync("new_flagbeautify_new" + BaseApi.getUserId().lUid + debuggableIndex, newBeautify);
    }

    /**
     * Adds the two markers as integers before turning them into text: a debug build gives -1 + 1 =
     * "0" in HD mode and -1 + 2 = "1" otherwise, a release build in HD mode gives -2 + 1 = "-1".
     */
    private static String beautyStyleKey() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int hdIndex = BeautyConfigManager.getInstance().getIsHDMode() ? 1 : 2;
        // The empty-string prefix forces the int sum into a String.
        return "" + (debuggableIndex + hdIndex);
    }

    /**
     * Returns the last applied style id, or an empty string when none was saved.
     */
    public static String getLastBeautyStyleId() {
        int beautyGroupType = LiveBeautyProperties.beautyGroupType.get();
        // The longer key uses KeyChangeHelper.getBeautyOldKey() and the group type; the read below
        // uses the summed marker from beautyStyleKey().
        KeyChangeHelper.changeKey("key_last_beauty_style_new" + BaseApi.getUserId().lUid + KeyChangeHelper.getBeautyOldKey() + beautyGroupType,
                "key_last_beauty_style_new" + BaseApi.getUserId().lUid + beautyStyleKey(),
                String.class.getSimpleName(),
                "");
        return config().getString("key_last_beauty_style_new" + BaseApi.getUserId().lUid + beautyStyleKey(), "");
    }

    /**
     * Writes asynchronously under the same summed-marker key that getLastBeautyStyleId reads.
     */
    public static void setLastBeautyStyleId(String styleId) {
        config().setStringAsync("key_last_beauty_style_new" + BaseApi.getUserId().lUid + beautyStyleKey(), styleId);
    }

    /**
     * Stores the style text as given; getCustomBeautyStyle later parses it with Gson as a
     * BeautyStyleBean, so it must be JSON of that shape.
     */
    public static void setCustomBeautyStyle(String styleInfo) {
        config().setStringAsync("key_beauty_style_new" + BaseApi.getUserId().lUid + beautyStyleKey(), styleInfo);
    }

    /**
     * Returns null when no custom style was saved.
     */
    public static BeautyStyleBean getCustomBeautyStyle() {
        int beautyGroupType = LiveBeautyProperties.beautyGroupType.get();
        KeyChangeHelper.changeKey("key_beauty_style_new" + BaseApi.getUserId().lUid + KeyChangeHelper.getBeautyOldKey() + beautyGroupType,
                "key_beauty_style_new" + BaseApi.getUserId().lUid + beautyStyleKey(),
                String.class.getSimpleName(),
                "");
        String content = config().getString("key_beauty_style_new" + BaseApi.getUserId().lUid + beautyStyleKey(), "");
        // The emptiness check spares Gson the empty default and gives an explicit null instead.
        if (!TextUtils.isEmpty(content)) {
            return new Gson().fromJson(content, BeautyStyleBean.class);
        } else {
            return null;
        }
    }

    /**
     * The game id and camera marker appear only in the longer key given to changeKey; the read
     * uses style id, build marker and HD suffix.
     */
    public static int getStyleProgress(String styleId) {
        long gameId = BeautyPanelManager.getInstance().getGameId();
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        KeyChangeHelper.changeKey(("key_beauty_style_progress" + BaseApi.getUserId().lUid) + cameraIndex + styleId + debuggableIndex + hdStr + gameId,
                ("key_beauty_style_progress" + BaseApi.getUserId().lUid) + styleId + debuggableIndex + hdStr,
                Integer.class.getSimpleName(),
                -1);
        // -1 means no progress has been saved for this style, with no other default applied.
        return config().getInt(("key_beauty_style_progress" + BaseApi.getUserId().lUid) + styleId + debuggableIndex + hdStr, -1);
    }

    /**
     * Writes synchronously and unbounded, so any int, including -1, can be stored and read back.
     */
    public static void setStyleProgress(String styleId, int progress) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        config().setInt(("key_beauty_style_progress" + BaseApi.getUserId().lUid) + styleId + debuggableIndex + hdStr, progress);
    }

    /**
     * The four tip flags below share one pattern: user id plus build marker, asynchronous write,
     * and a read that defaults to true so each tip shows until cleared.
     */
    public static void setIsShowTipChangeStyle(boolean showTip) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        config().setBooleanAsync("key_show_tip_change_style" + BaseApi.getUserId().lUid + debuggableIndex, showTip);
    }

    public static boolean getIsShowTipChangeStyle() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        return config().getBoolean("key_show_tip_change_style" + BaseApi.getUserId().lUid + debuggableIndex, true);
    }

    public static void setIsShowTipSaveStyle(boolean showTip) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        config().setBooleanAsync("key_show_tip_save_style" + BaseApi.getUserId().lUid + debuggableIndex, showTip);
    }

    public static boolean getIsShowTipSaveStyle() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        return config().getBoolean("key_show_tip_save_style" + BaseApi.getUserId().lUid + debuggableIndex, true);
    }

    public static void setIsShowTipCustomStyle(boolean showTip) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        config().setBooleanAsync("key_show_tip_custom_style" + BaseApi.getUserId().lUid + debuggableIndex, showTip);
    }

    public static boolean getIsShowTipCustomStyle() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        return config().getBoolean("key_show_tip_custom_style" + BaseApi.getUserId().lUid + debuggableIndex, true);
    }

    public static void setIsShowTipCustomStyle2(boolean showTip) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        config().setBooleanAsync("key_show_tip_custom_style_2" + BaseApi.getUserId().lUid + debuggableIndex, showTip);
    }

    public static boolean getIsShowTipCustomStyle2() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        return config().getBoolean("key_show_tip_custom_style_2" + BaseApi.getUserId().lUid + debuggableIndex, true);
    }

    public static void setHasSaveStyle(boolean save) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        config().setBooleanAsync("key_beauty_style_save" + BaseApi.getUserId().lUid + debuggableIndex, save);
    }

    /**
     * Defaults to false, unlike the tip flags, until setHasSaveStyle(true) is called.
     */
    public static boolean getHasSaveStyle() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        return config().getBoolean("key_beauty_style_save" + BaseApi.getUserId().lUid + debuggableIndex, false);
    }

    /**
     * Keyed by build marker only, with no user id, so the group-type JSON is shared by all users
     * on the device; the write is synchronous.
     */
    public static void setBeautyGroupTypeMap(String json) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        config().setString("key_beauty_group_type_save" + debuggableIndex, json);
    }

    public static String getBeautyGroupTypeMap() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        return config().getString("key_beauty_group_type_save" + debuggableIndex, "");
    }

    /**
     * Build marker comes before the user id here, the reverse of most keys above, so writer and
     * reader must keep this order.
     */
    public static void setBeautifyNewTipParams(String params) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        long uid = BaseApi.getUserId().lUid;
        config().setString("key_beautify_new_tip" + debuggableIndex + uid, params);
    }

    public static String getBeautifyNewTipParams() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        long uid = BaseApi.getUserId().lUid;
        return config().getString("key_beautify_new_tip" + debuggableIndex + uid, "");
    }

    /**
     * Writes the short key without camera or group marker, the key isShowThinFaceSecondType reads.
     */
    public static void setShowThinFaceSecondType(boolean isClicked) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        config().setBoolean("key_beauty_thin_face_click" + BaseApi.getUserId().lUid + debuggableIndex + hdStr, isClicked);
    }

    /**
     * Hands changeKey a key with camera and group type plus the short key, then reads the short
     * key, defaulting to false.
     */
    public static boolean isShowThinFaceSecondType() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        int beautyGroupType = LiveBeautyProperties.beautyGroupType.get();
        KeyChangeHelper.changeKey("key_beauty_thin_face_click" + BaseApi.getUserId().lUid + cameraIndex + debuggableIndex + hdStr + beautyGroupType,
                "key_beauty_thin_face_click" + BaseApi.getUserId().lUid + debuggableIndex + hdStr,
                Boolean.class.getSimpleName(),
                false);
        return config().getBoolean("key_beauty_thin_face_click" + BaseApi.getUserId().lUid + debuggableIndex + hdStr, false);
    }

    /**
     * Returns the stored thin-face type, falling back to THIN_FACE_NATURAL.
     */
    public static LiveBeautyKey beautyTypeThinFace() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        int beautyGroupType = LiveBeautyProperties.beautyGroupType.get();
        KeyChangeHelper.changeKey("key_beauty_thin_face" + BaseApi.getUserId().lUid + cameraIndex + debuggableIndex + hdStr + beautyGroupType,
                "key_beauty_thin_face" + BaseApi.getUserId().lUid + debuggableIndex + hdStr,
                Integer.class.getSimpleName(),
                LiveBeautyKey.THIN_FACE_NATURAL.ordinal());
        // The stored value is an enum ordinal; THIN_FACE_NATURAL's ordinal is the default when
        // nothing is saved.
        int val = config().getInt("key_beauty_thin_face" + BaseApi.getUserId().lUid + debuggableIndex + hdStr, LiveBeautyKey.THIN_FACE_NATURAL.ordinal());
        LiveBeautyKey[] beautyKeys = LiveBeautyKey.values();
        // Runs on every call before the range check, so the thin-face effect path is set up even
        // when the stored value is out of range.
        Constants.initThinFaceEffectPath(LiveBeautyProperties.enableHuyaFaceDetect.get());
        // Guards against an ordinal saved with a different enum layout, e.g. a stored 999 with
        // fewer keys falls through to THIN_FACE_NATURAL.
        if (val >= 0 && val < beautyKeys.length) {
            return beautyKeys[val];
        }
        return LiveBeautyKey.THIN_FACE_NATURAL;
    }

    /**
     * Stores the ordinal asynchronously, so reordering LiveBeautyKey changes which type a saved
     * value maps to.
     */
    public static void setBeautyTypeThinFace(LiveBeautyKey beautyKey) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        String hdStr = BeautyConfigManager.getInstance().getIsHDMode() ? "-HD" : "";
        config().setIntAsync("key_beauty_thin_face" + BaseApi.getUserId().lUid + debuggableIndex + hdStr, beautyKey.ordinal());
    }

    /**
     * Keyed with the camera marker on both read and write, so front and back cameras keep separate
     * makeup choices; defaults to "id_makeup_none".
     */
    public static String beautyMakeupType() {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        return config().getString("beauty_makeup_type" + BaseApi.getUserId().lUid + cameraIndex + debuggableIndex, "id_makeup_none");
    }

    public static void setBeautyMakeupType(String type) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        config().setString("beauty_makeup_type" + BaseApi.getUserId().lUid + cameraIndex + debuggableIndex, type);
    }

    /**
     * Per makeup type and camera side; 70 when nothing is saved, and neither read nor write bounds
     * the value.
     */
    public static int beautyMakeupTypeProgess(String type) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        return config().getInt("beauty_makeup_type_progress" + BaseApi.getUserId().lUid + cameraIndex + debuggableIndex + type, 70);
    }

    public static void setBeautyMakeupTypeProgess(String type, int progress) {
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        int cameraIndex = BeautyPanelManager.getInstance().isFrontCamera() ? -1 : -2;
        config().setInt("beauty_makeup_type_progress" + BaseApi.getUserId().lUid + cameraIndex + debuggableIndex + type, progress);
    }

    /**
     * The next four accessors key by user id only, with no build marker, and write synchronously;
     * both flags default to false.
     */
    public static boolean isCloseNewBeauty() {
        return config().getBoolean("beauty_is_close_new_beauty" + BaseApi.getUserId().lUid, false);
    }

    public static void setCloseNewBeauty(boolean close) {
        config().setBoolean("beauty_is_close_new_beauty" + BaseApi.getUserId().lUid, close);
    }

    public static boolean hasCheckCloseNewBeauty() {
        return config().getBoolean("beauty_check_close_new_beauty" + BaseApi.getUserId().lUid, false);
    }

    public static void setHasCheckCloseNewBeauty(boolean check) {
        config().setBoolean("beauty_check_close_new_beauty" + BaseApi.getUserId().lUid, check);
    }

    /**
     * Key has no user id or build marker, so one value covers the whole device; defaults to false.
     */
    public static boolean hasSyncBeautyAuto() {
        return config().getBoolean("beauty_has_sync_auto", false);
    }

    public static void setHasSyncBeautyAuto(boolean sync) {
        config().setBoolean("beauty_has_sync_auto", sync);
    }

    /**
     * Returns an empty string until setFaceDetectType stores a type for the current user.
     */
    public static String getLastFaceDetectType() {
        return config().getString("last_face_detect_type" + BaseApi.getUserId().lUid, "");
    }

    public static void setFaceDetectType(String type) {
        config().setString("last_face_detect_type" + BaseApi.getUserId().lUid, type);
    }
}
