/*
 * Pairs of report event IDs and readable descriptions for the cloud face-change feature. Each ID
 * is a slash-separated path of actor, action and target, and its _DESC twin spells the same path
 * out in Chinese. AiBeautyReportHelper always passes an ID together with its matching description
 * to Report.event.
 */
package com.duowan.live.aibeauty.report;

public interface AiBeautyReportConst {
    String CLICK_AI_BEAUTY = "usr/click/aibeauty";
    String CLICK_AI_BEAUTY_DESC = "用户/点击/云端变脸入口";

    String STATUS_AI_BEAUTY_START = "sys/status/aibeauty/start";
    String STATUS_AI_BEAUTY_START_DESC = "系统/状态/云端变脸/开启时";

    String CLICK_AI_BEAUTY_CHANGE = "usr/click/aibeauty-change";
    String CLICK_AI_BEAUTY_CHANGE_DESC = "用户/点击/云端变脸调节";

    String STATUS_AI_BEAUTY_END = "sys/status/aibeauty/end";
    String STATUS_AI_BEAUTY_END_DESC = "系统/状态/云端变脸/退出时";

    String CLICK_AI_BEAUTY_RESET = "usr/click/aibeauty-reset";
    String CLICK_AI_BEAUTY_RESET_DESC = "用户/点击/重置云端变脸";

    String CLICK_NONE_AI_BEAUTY = "usr/click/none/aibeauty";
    String CLICK_NONE_AI_BEAUTY_DESC = "用户/点击/无/云端变脸";

    String PAGE_SHOW_BUSY_AI_BEAUTY = "sys/pageshow/busy/aibeauty";
    String PAGE_SHOW_BUSY_AI_BEAUTY_DESC = "系统/页面展示/服务器忙/云端变脸";
}
