/*
 * Holds preference key names, most of them templates with %d slots and a few fixed names. As
 * interface fields they are all implicitly public static final. The number of slots ranges from
 * none to four. Passed to String.format, for example String.format(PLUGIN_STICKER_USING, 1, 2), a
 * template gives "plugin_sticker_using_1_2". Passing fewer arguments than slots makes
 * String.format throw, and extra arguments are ignored.
 */
package com.duowan.live.textwidget.helper;

public interface TextWidgetPreferenceKey {

    @Deprecated
    String PLUGIN_HINT = "plugin_hint_%d";

    String PLUGIN_MORE_HINT = "plugin_more_hint_d";

    /**
     * Three slots, so each combination of three numbers yields its own key.
     */
    String PLUGIN_IS_DATA_INVALIDATE = "plugin_is_data_invalidate_%d_%d_%d";

    String GAME_THEME_HINT = "game_theme_hint%d";

    @Deprecated
    String THEME_TEMPLATE_HINT = "theme_template_hint_%d";

    String PLUGIN_IMG_PATH = "plugin_img_path_%d_%d_%d";
    String PLUGIN_IMG_PATH_CAMERA = "plugin_img_path_camera_%d_%d";

    /**
     * Four slots here, one more than the camera variant on the next line, so the two need
     * different argument counts.
     */
    String PLUGIN_INFO_PATH_NEW = "plugin_info_path_new_%d_%d_%d_%d";
    String PLUGIN_INFO_PATH_NEW_CAMERA = "plugin_info_path_new_camera_%d_%d_%d";

    String PLUGIN_STICKER_INFO_PATH_CAMERA = "plugin_sticker_info_path_camera_%d_%d_%d";
    String PLUGIN_STICKER_INFO_PATH_NEW = "plugin_sticker_info_path_new_%d_%d_%d_%d";
    String PLUGIN_STICKER_INFO_PATH_NEW_CAMERA = "plugin_sticker_info_path_new_camera_%d_%d_%d";

    String PLUGIN_FIRST_EDIT_HINT = "plugin_first_edit_hint_%d";

    //    贴纸相关配置
    String PLUGIN_IMG_PATH_GAME = "plugin_img_path_game_%d_%d";
    String PLUGIN_INFO_PATH_NEW_GAME = "plugin_info_path_new_game_%d_%d_%d";
    String PLUGIN_STICKER_INFO_PATH_GAME = "plugin_sticker_info_path_game_%d_%d_%d";
    String PLUGIN_STICKER_INFO_PATH_NEW_GAME = "plugin_sticker_info_path_new_game_%d_%d_%d";

    /**
     * This key and the living-background keys below it have no slot, so each names a single fixed
     * entry.
     */
    String PLUGIN_IMAGE_LIVE = "plugin_image_live";

    String PLUGIN_STICKER_LIVING_BG_CACHE = "plugin_sticker_living_bg_cache";
    String PLUGIN_STICKER_LIVING_BG = "plugin_sticker_living_bg";

    String PLUGIN_STICKER_LIVING_BG_TYPE = "plugin_sticker_living_bg_type";

    String PLUGIN_STICKER_USING = "plugin_sticker_using_%d_%d";

    String PLUGIN_IINFO_PATH = "plugin_info_path_%d_%d_%d_%d";

    String PLUGIN_STICKER_INFO_PATH = "plugin_sticker_info_path_%d_%d_%d_%d";

    String PLUGIN_GAME_ID_PATH = "plugin_gameid_%d_%d";

    String PLUGIN_LOCAL_COMPAT_GAME = "plugin_local_compat_%d_%d";

    String PLUGIN_CAMERA_LOCAL_COMPAT_CAMERA = "plugin_local_compat_camera_%d_%d";


    String PLUGIN_GIFT_COUNT_INFO_CAMERA = "plugin_gift_count_info_camera_%d_%d";

    /**
     * A fixed name with no slot.
     */
    String KEY_STICKER_MIGRATION_V2 = "key_sticker_migration_v2";

    String THEME_TEMPLATE_USING = "theme_template_using_%d_%d";
}
