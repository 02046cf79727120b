/*
 * Shared constants for the mini app host. They cover the keys of maps and bundles passed between
 * host and mini app, and numeric codes for templates, panel types, frame types and entrance
 * visibility. They also hold event paths, and two enums that turn numeric or boolean state into
 * strings. BaseMiniAppJavaModule reads the extAppInfo, extMiniAppInfo and extInitialParam keys
 * from the extras of its React instance.
 */
package com.dallevex.oak.miniapp.core;

public interface HyExtConstant {

    /**
     * 互动入口-预加载数据-key
     */
    String KEY_EXT_MAIN = "ext";
    String KEY_EXT_TYPE = "extType";
    String KEY_EXT_TEMPLATE = "extTemplate";
    String KEY_CORNER_MARK_URL = "hyExtCornerMarkUrl";
    /**
     * Under this key the extras hold a map, and that map holds the MiniAppInfo and the initial
     * params Bundle under the next keys.
     */
    String KEY_EXTRA_APP_INFO = "extAppInfo";
    String KEY_EXT_MINI_APP_INFO = "extMiniAppInfo";
    String KEY_HY_EXT_UUID = "hyExtUuid";
    String KEY_HY_EXT = "hyExt";
    String KEY_EXT_INIT_PARAMS = "extInitialParam";
    String KEY_EXT_FRAME_TYPE = "extFrameType"; //低帧率类型

    int EXT_POPUP_CONTAINER_1 = 1;
    int EXT_POPUP_CONTAINER_2 = 2;

    int EXT_TEMPLATE_GAME_PORTRAIT = 1;//游戏（直播中）竖屏
    int EXT_TEMPLATE_GAME_LANDSCAPE = 2;//游戏（直播中）横屏
    int EXT_TEMPLATE_GAME_INTERACTION = 3; //游戏（直播中）交互游戏
    int EXT_TEMPLATE_MOBILE_PORTRAIT = 4;//移动应用竖屏
    int EXT_TEMPLATE_GAME_LANDSCAPE_2 = 5;//游戏（直播中）横屏2
    int EXT_TEMPLATE_STAR_SHOW_PORTRAIT = 6;//星秀竖屏
    int EXT_TEMPLATE_DEPRECATE = 7;//废弃


    String ORIENTATION_PORTRAIT = "portrait";
    String ORIENTATION_LANDSCAPE = "landscape";

    String EXT_TYPE_PANEL = "app_panel";
    String EXT_TYPE_POPUP = "app_popup";
    String EXT_TYPE_REACT = "app_react";
    String EXTRA_UID_ERROR = "UID_ERROR";

    /**
     * 只处理3和4的低帧率，其他帧率设置成726，不做处理
     */
    int EXT_FRAME_TYPE_IGNORE = 726;
    int EXT_FRAME_TYPE_3 = 3;
    int EXT_FRAME_TYPE_4 = 4;

    enum VersionType {
        Formal("formal"), Test("test"), Develop("develop"), Unknown("unknown");

        private String mValue;

        VersionType(String value) {
            mValue = value;
        }

        /**
         * Maps 1 to "develop", 2 to "test" and 3 to "formal". Any other value, including the -1
         * from getExtVersionType, maps to "unknown".
         */
        public static String fromInt(int value) {
            if (value == 1) {
                return Develop.mValue;
            } else if (value == 2) {
                return Test.mValue;
            } else if (value == 3) {
                return Formal.mValue;
            } else {
                return Unknown.mValue;
            }
        }
    }

    enum LiveState {
        Offline("offline"), Active("active");

        private String mValue;

        LiveState(String value) {
            mValue = value;
        }

        /**
         * Turns a live flag into "active" or "offline".
         */
        public static String fromBool(boolean active) {
            if (active) {
                return Active.mValue;
            } else {
                return Offline.mValue;
            }
        }

    }

    String HYEXT_LOAD_IN_LIVING = "pageview/hyext/show/hyapp";
    /**
     * These are patterns with %s and %d placeholders, which must be filled, for example by
     * String.format, before use; "x" and 5 give pageview/hyext/x/5/pv/hyapp.
     */
    String HYEXT_PAGER_SHOWING = "pageview/hyext/%s/%d/pv/hyapp";

    String HYEXT_REQUEST_AUTHOR_DIALOG = "pageview/hyext/%s/%d/showauth/hyapp";
    String HYEXT_AGREE_AUTHORIZED_DIALOG = "click/hyext/%s/%d/allowauth/hyapp";
    String HYEXT_REJECT_AUTHORIZED_DIALOG = "click/hyext/%s/%d/rejectauth/hyapp";
    String HYEXT_TEST_VERSION_TIPS_SHOWING = "pageview/hyext/%s/%d/showtest/hyapp";
    String HYEXT_TEST_VERSION_DIALOG_ALLOW = "click/hyext/%s/%d/allowtest/hyapp";
    String HYEXT_TEST_VERSION_DIALOG_REJECT = "click/hyext/%s/%d/rejecttest/hyapp";
    String CLIKE_HYEXT_ICON = "click/hyext/%s/%d/icon/hyapp";

    String SYS_PAGESHOW_EXT_PANEL_SHOW = "sys/pageshow/ext/panelshow";
    String SYS_PAGESHOW_EXT_LIST = "sys/pageshow/ext_list";
    String SYS_STARTUP_EXT_INTERACTIVE = "sys/startup/ext/interactive";
    String SYS_HEARTBEAT_EXT_INTERACTIVE = "sys/ext_heartbeat/ext/interactive";

    int TYPE_APP_POPUP = 2;
    int TYPE_APP_PANEL = 1;
    int TYPE_APP_ANY = 0;

    int SHOW_PANEL = 2; //显示底部的板板
    int SHOW_ENTRANCE = 1; //显示互动的入口
    int HIDE_ENTRANCE_PANEL = 0; //先隐藏，就算有板板也放面板在那里
    int SHOW_ENTRANCE_PANEL = 3; //板板和互动入口都显示
}
