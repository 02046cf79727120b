/*
 * Defines the preference key strings under which beauty percentages, filter and style choices, and
 * one-time tip and red-dot flags are stored.
 */
package com.duowan.live.beauty.config;

/**
 * Fields declared in an interface are implicitly public static final, so constants written with
 * and without the explicit final behave the same.
 */
public interface BeautyPreferenceKey {


    final String KEY_FIRST_USE = "key_first_use";


    /**
     * These values are the identifiers used in persistent storage. Changing one means reads no
     * longer find data saved under the old string unless it is migrated, for example with
     * KeyChangeHelper.changeKey.
     */
    final String KEY_BEAUTY_PERCENT = "beauty_percent";
    final String KEY_BEAUTY_FILTER_PERCENT = "beauty_filter_percent";
    final String KEY_RES_MANAGER_BEAUTY_FILTER_PERCENT = "rm_beauty_filter_percent";
    final String KEY_FILTER_BEAN = "key_filter_bean";
    final String KEY_BEAUTY_THIN_FACE_CLICK =  "key_beauty_thin_face_click";       //新美颜-自然瘦脸 小红点
    final String KEY_BEAUTY_THIN_FACE = "key_beauty_thin_face";
    final String KEY_BEAUTY_TYPE = "beauty_type";   //选择的美颜key
    final String KEY_FILTER_TYPE = "filter_type";   //选择的滤镜key
    final String KEY_BEAUTY_NEW = "new_flagbeautify_new";     //美颜新增红点标识
    final String KEY_AI_BEAUTY_NEW = "new_flag_ai_beautify_new";     //美颜AI美颜新增红点标识
    final String KEY_BEAUTY_IS_CLOSE_NEW_BEAUTY = "beauty_is_close_new_beauty";
    final String KEY_BEAUTY_CHECK_CLOSE_NEW_BEAUTY = "beauty_check_close_new_beauty";



    final String KEY_BEAUTY_STYLE = "key_beauty_style_new";  //当前美颜风格
    final String KEY_SHOW_TIP_SAVE_STYLE = "key_show_tip_save_style"; //弹过保存风格浮层
    final String KEY_SHOW_TIP_CHANGE_STYLE = "key_show_tip_change_style";//弹过修改风格确认框
    final String KEY_LAST_BEAUTY_STYLE = "key_last_beauty_style_new";  //上次美颜风格
    final String KEY_SHOW_TIP_CUSTOM_STYLE = "key_show_tip_custom_style";//弹过自定义气泡提醒
    final String KEY_BEAUTY_STYLE_SAVE = "key_beauty_style_save";   //已保存的美颜风格
    /**
     * Pairs with KEY_BEAUTY_STYLE_SAVE: one key holds the saved styles and this one holds their
     * slider progress.
     */
    final String KEY_BEAUTY_STYLE_PROGRESS = "key_beauty_style_progress";   //已保存的美颜风格进度
    final String KEY_SHOW_TIP_CUSTOM_STYLE_2 = "key_show_tip_custom_style_2";//弹过自定义气泡提醒

    final String KEY_BEAUTY_GROUP_TYPE_SAVE = "key_beauty_group_type_save";

    final String KEY_BEAUTY_MAKEUP_TYPE = "beauty_makeup_type"; //美妆tab 滤镜 的类型
    final String KEY_BEAUTY_MAKEUP_TYPE_PROGRESS = "beauty_makeup_type_progress"; //美妆tab 滤镜 的进度



    String KEY_BEAUTY_NEW_VERSION = "key_beauty_new_version";//选择新版美颜
    String KEY_BEAUTY_NEW_VERSION_FIRST = "key_beauty_first_version";
    /**
     * Used to remember the face-detect type chosen last time.
     */
    String KEY_LAST_FACE_DETECT_TYPE = "last_face_detect_type";

    String KEY_BEAUTIFY_NEW_TIP = "key_beautify_new_tip";
    String KEY_FILTER_LIST_CACHE = "key_filter_list_cache";
    String KEY_BEAUTY_HAS_SYNC_AUTO = "beauty_has_sync_auto";

}
