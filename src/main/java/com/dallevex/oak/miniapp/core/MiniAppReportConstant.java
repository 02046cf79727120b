/*
 * Event path strings for reporting mini-app display, startup, heartbeat and authorization-dialog
 * actions. Entries containing %s and %d are format patterns that need a string and an integer
 * before use.
 */
package com.dallevex.oak.miniapp.core;

public interface MiniAppReportConstant {
    /**
     * 页面展示, 当MiniApp列表展现时
     */
    String SYS_PAGESHOW_EXT_LIST = "sys/pageshow/ext_list";

    /**
     * 页面展示，点击打开MiniApp
     */
    String SYS_PAGESHOW_EXT_PANEL_SHOW = "sys/pageshow/ext/panelshow";

    /**
     * 页面展示，MiniApp授权弹层图
     */
    String HYEXT_REQUEST_AUTHOR_DIALOG = "pageview/hyext/%s/%d/showauth/hyapp";

    /**
     * 点击同意授权弹层
     */
    String HYEXT_AGREE_AUTHORIZED_DIALOG = "click/hyext/%s/%d/allowauth/hyapp";

    /**
     * 点击拒绝授权弹层
     */
    String HYEXT_REJECT_AUTHORIZED_DIALOG = "click/hyext/%s/%d/rejectauth/hyapp";

    /**
     * app启动统计
     */
    String SYS_STARTUP_EXT_INTERACTIVE = "sys/startup/ext/interactive";

    /**
     * miniApp统计
     */
    String SYS_HEARTBEAT_EXT_INTERACTIVE = "sys/ext_heartbeat/ext/interactive";

    /**
     * 页面展示
     */
    String HYEXT_PAGER_SHOWING = "pageview/hyext/%s/%d/pv/hyapp";
}
