/*
 * Reads and writes per-user sticker settings in the login component's key-value config, each
 * setter and getter pair building the same key from a fixed prefix plus ids such as login uid,
 * game id, sticker id or channel type. Most keys pass through getDebuggableKey so debuggable and
 * release builds keep separate values, while the local-compat, first-edit-hint, game-theme-hint
 * and migration keys do not. Strings are written with setString, booleans with setBooleanAsync,
 * and beans are stored as Gson JSON.
 */
package com.duowan.live.textwidget.helper;

import com.duowan.auk.ArkValue;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.StickerBean;
import com.google.gson.Gson;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginApi;

import java.util.Locale;

public class Config {

    public Config () {

    }

    /**
     * Uses the channel type currently reported by the sticker SDK settings to pick the game or
     * camera key.
     */
    public static void setPluginImgPath(int uid, String path) {
        setPluginImgPath(uid, StickerSdkManager.getInstance().getIStickerSetting().getChannelType(), path);
    }
    public static void setPluginImgPath(int uid, int type, String path) {
        if (BeautyChannelTypeHelper.isGameType(type)) {
            // Keyed by the last login uid, then the sticker uid; e.g. uid 5, last login 100,
            // release build gives plugin_img_path_game_100_51.
            config().setString(getDebuggableKey(String.format(Locale.CHINA, "plugin_img_path_game_%d_%d", LoginProperties.lastLoginUid.get(), uid)), path);
        } else {
            config().setString(getDebuggableKey(String.format(Locale.CHINA, "plugin_img_path_camera_%d_%d", LoginProperties.lastLoginUid.get(), uid)), path);
        }
    }

    public static String getPluginImgPath(int uid) {
        // Defaults the account to the last login uid, matching the key the setter writes.
        return getPluginImgPath(uid, LoginProperties.lastLoginUid.get());
    }

    public static String getPluginImgPath(int uid, long huyaUid) {
        int type = StickerSdkManager.getInstance().getIStickerSetting().getChannelType();
        String key = "";
        if (BeautyChannelTypeHelper.isGameType(type)) {
            key = getDebuggableKey(String.format(Locale.CHINA, "plugin_img_path_game_%d_%d", huyaUid, uid));
        } else {
            key = getDebuggableKey(String.format(Locale.CHINA, "plugin_img_path_camera_%d_%d", huyaUid, uid));
        }
        // Empty string when nothing was saved for this key.
        return config().getString(key, "");
    }

    /**
     * 本地图片路径，通过 id2stickerId 进行查询
     */
    public static String getPluginImgPathByGameId(int id2stickerId, long huyaUid, int gameId) {
        // Keyed by game id rather than channel type, so it reads a separate family of entries from
        // the channel-type keys above.
        String realKey = getDebuggableKey(String.format(Locale.CHINA, "plugin_img_path_%d_%d_%d", gameId, huyaUid, id2stickerId));
        return config().getString(realKey, "");
    }

    public static void setIsUsingThemeTemplate(long huyaUid, int gameId, boolean isUsingTemplate) {
        config().setBooleanAsync(getDebuggableKey(String.format(Locale.CHINA, "theme_template_using_%d_%d", huyaUid, gameId)), isUsingTemplate);
    }

    public static boolean getIsUsingThemeTemplate(long huyaUid, int gameId) {
        return config().getBoolean(getDebuggableKey(String.format(Locale.CHINA, "theme_template_using_%d_%d", huyaUid, gameId)), false);
    }

    public static void setIsUsingTextWidget(long huyaUid, int gameId, boolean isUsingTextWidget) {
        config().setBooleanAsync(getDebuggableKey(String.format(Locale.CHINA, "plugin_sticker_using_%d_%d", huyaUid, gameId)), isUsingTextWidget);
    }

    public static boolean getIsUsingTextWidget(long huyaUid, int gameId) {
        return config().getBoolean(getDebuggableKey(String.format(Locale.CHINA, "plugin_sticker_using_%d_%d", huyaUid, gameId)), false);
    }

    public static void setGameIsLocalCompat(long huyaUid, int gameId, boolean isGameLocalCompat) {
        // No debuggable suffix here, so debuggable and release builds share this flag.
        config().setBooleanAsync(String.format(Locale.CHINA, "plugin_local_compat_%d_%d", huyaUid, gameId), isGameLocalCompat);
    }

    public static boolean getGameIsLocalCompat(long huyaUid, int gameId) {
        return config().getBoolean(String.format(Locale.CHINA, "plugin_local_compat_%d_%d", huyaUid, gameId), false);
    }

    public static void setCameraIsLocalCompat(long huyaUid, int gameId, boolean isLocalCompat) {
        config().setBooleanAsync(String.format(Locale.CHINA, "plugin_local_compat_camera_%d_%d", huyaUid, gameId), isLocalCompat);
    }

    public static boolean getCameraIsLocalCompat(long huyaUid, int gameId) {
        return config().getBoolean(String.format(Locale.CHINA, "plugin_local_compat_camera_%d_%d", huyaUid, gameId), false);
    }

    /**
     * All reads and writes go through the login component's config store.
     */
    private static com.duowan.auk.util.Config config() {
        return LoginApi.config();
    }

    /**
     * keyFormat must hold one %d for the long; formatting uses the default locale.
     */
    private static String getKey(String keyFormat, long huyaUid) {
        return String.format(keyFormat, huyaUid);
    }

    private static String getDebuggableKey(String key) {
        // Appends 0 in debuggable builds and 1 otherwise; e.g. theme_template_using_100_7 becomes
        // theme_template_using_100_70 or theme_template_using_100_71.
        return key + (ArkValue.debuggable() ? 0 : 1);
    }

    public static void setPluginStcikerBg(boolean isVertical, String path) {
        // Key joins prefix, current uid, orientation tag and current game id with no separator, so
        // the getter must build the identical string; the value follows the user and game selected
        // at call time.
        String realKey = getDebuggableKey("plugin_sticker_living_bg" + LoginApi.getUid() + (isVertical? "land" : "por") + BeautyPanelManager.getInstance().getGameId());
        config().setString(realKey, path);
    }

    public static String getPluginStcikerBg(boolean isVertical) {
        String realKey = getDebuggableKey("plugin_sticker_living_bg" + LoginApi.getUid() + (isVertical? "land" : "por") + BeautyPanelManager.getInstance().getGameId());
        return config().getString(realKey, "");
    }

    public static void setPluginStcikerBgBean(boolean isVertical, StickerBean bean) {
        String json= "";
        // A null bean is stored as an empty string.
        if (bean != null) {
            json= new Gson().toJson(bean);
        }
        String realKey = getDebuggableKey("plugin_sticker_living_bg_type" + LoginApi.getUid() + (isVertical? "land" : "por") + BeautyPanelManager.getInstance().getGameId());
        config().setString(realKey, json);
    }

    public static StickerBean getPluginStcikerBgBean(boolean isVertical) {
        String realKey = getDebuggableKey("plugin_sticker_living_bg_type" + LoginApi.getUid() + (isVertical? "land" : "por") + BeautyPanelManager.getInstance().getGameId());
        String stickerJson = config().getString(realKey, "");

        // When image live is off this returns null whatever is stored.
        if (!StickerHelper.isImageLive()) {
            return null;
        }

        // Gson yields null for an empty stored string, so an unset value also returns null.
        return new Gson().fromJson(stickerJson, StickerBean.class);
    }

    public static void setPluginStcikerBgCache(boolean isVertical, String cache) {
        String realKey = getDebuggableKey("plugin_sticker_living_bg_cache" + LoginApi.getUid() + (isVertical? "land" : "por") + BeautyPanelManager.getInstance().getGameId());
        config().setString(realKey, cache);
    }

    public static String getPluginStcikerBgCache(boolean isVertical) {
        String realKey = getDebuggableKey("plugin_sticker_living_bg_cache" + LoginApi.getUid() + (isVertical? "land" : "por") + BeautyPanelManager.getInstance().getGameId());
        return config().getString(realKey, "");
    }

    public static void setPluginFirstEditHint(boolean isShow) {
        config().setBooleanAsync(getKey("plugin_first_edit_hint_%d", LoginApi.getUid()), isShow);
    }

    public static boolean getPluginFirstEditHint() {
        // Defaults to true, so the hint counts as pending until set otherwise.
        return config().getBoolean(getKey("plugin_first_edit_hint_%d", LoginApi.getUid()), true);
    }

    public static boolean isDataInvalidate(int gameId, int gameId2stickerId) {
        long uid = LoginApi.getUid();
        // E.g. uid 100, game 7, sticker 3 in a release build reads
        // plugin_is_data_invalidate_100_7_31, default false.
        String key = getDebuggableKey(String.format(Locale.CHINA, "plugin_is_data_invalidate_%d_%d_%d", uid, gameId, gameId2stickerId));
        return config().getBoolean(key, false);
    }

    public static void setDataInvalidate(int gameId, int gameId2stickerId, boolean isInvalidate) {
        long uid = LoginApi.getUid();
        String key = getDebuggableKey(String.format(Locale.CHINA, "plugin_is_data_invalidate_%d_%d_%d", uid, gameId, gameId2stickerId));
        config().setBooleanAsync(key, isInvalidate);
    }

    public static boolean isImageLiveOpen() {
        long uid = LoginApi.getUid();
        String key = getDebuggableKey(String.format(Locale.CHINA, "plugin_image_live", uid));
        return config().getBoolean(key, false);
    }

    public static void setImageLiveOpen(boolean open) {
        long uid = LoginApi.getUid();
        String key = getDebuggableKey(String.format(Locale.CHINA, "plugin_image_live", uid));
        config().setBooleanAsync(key, open);
    }

    public static boolean isGameThemeHint(long gameId) {
        // Keyed only by game id, not user, and defaults to true.
        return config().getBoolean(getKey("game_theme_hint%d", gameId), true);
    }

    public static void setGameThemeHint(long gameId, boolean show) {
        config().setBooleanAsync(getKey("game_theme_hint%d", gameId), show);
    }

    public static boolean isStickerUpgrade(long huyaUid) {
        // Per-account flag without build suffix, e.g. key_sticker_migration_v2-100.
        return config().getBoolean("key_sticker_migration_v2-" + huyaUid, false);
    }

    public static boolean setStickerUpgrade(long huyaUid, boolean upgrade) {
        config().setBooleanAsync("key_sticker_migration_v2-" + huyaUid, upgrade);
        // Returns the value passed in; the write itself is asynchronous.
        return upgrade;
    }
}
