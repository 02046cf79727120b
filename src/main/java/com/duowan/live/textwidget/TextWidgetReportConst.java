/*
 * String constants for reporting events. Most are a slash-separated event path followed by a
 * matching Desc constant that gives the same path in Chinese words. As members of an interface,
 * all of them are implicitly public, static and final. Paths are grouped by prefix: sys/ for
 * system status and page views, zs/ for click and status events on materials, Click/Live2/ for
 * plugin controls and usr/ for user clicks. The strings are compared exactly wherever they are
 * used, so the case and separators must stay as written.
 */
package com.duowan.live.textwidget;

public interface TextWidgetReportConst {
    /**
     * The system status keys use both slashes and hyphens, for example bglive/livestart next to
     * bglive-change, and each must keep its exact form.
     */
    String SysStatusTemplateLiveEnd = "sys/status/template/liveend";//系统/状态/主题模板/关播时
    String SysStatusTemplateLiveEndDesc = "系统/状态/主题模板/关播时";
    String SysStatusBgLiveLiveStart = "sys/status/bglive/livestart";//系统/状态/背景图开播/开播时
    String SysStatusBgLiveLiveStartDesc = "系统/状态/背景图开播/开播时";
    String SysStatusBgLiveChange = "sys/status/bglive-change";//系统/状态/背景开播切换
    String SysStatusBgLiveChangeDesc = "系统/状态/背景开播切换";
    String sysStatusBgliveCustomise = "sys/status/bglive-customise";//系统/状态/自定义背景图
    String sysStatusBgliveCustomiseDesc = "系统/状态/自定义背景图";
    String SysPageShowTemplate = "sys/pageshow/template";//系统/页面展示/主题模板
    String SysPageShowTemplateDesc = "系统/页面展示/主题模板";
    /**
     * The material keys come in pairs for the live room and the preview page, which differ only in
     * the live or preview path segment.
     */
    String StickerQuantity = "zs/status/live/material";//助手/状态/直播间/素材
    String StickerQuantityDesc = "助手/状态/直播间/素材";
    String StickerMaterialQuantity = "zs/status/live/material/quantity";//助手/状态/直播间/素材/数量
    String StickerMaterialQuantityDesc = "助手/状态/直播间/素材/数量";
    String PreviewStickerQuantity = "zs/status/preview/material";//助手/状态/预览页/素材
    String PreviewStickerQuantityDesc = "助手/状态/预览页/素材";

    /**
     * Short codes with no matching Desc constant, unlike the paired event keys around them.
     */
    String USE_STICKER = "TZ";
    String CUSTOM_STICKER = "ZDYTZ";
    /**
     * Click keys and status keys for the pattern, banner and announcement materials share the same
     * suffixes and differ only in click or status.
     */
    String ImageClick = "zs/click/live/material/pattern";//助手/点击/直播间/素材/图案
    String ImageClickDesc = "助手/点击/直播间/素材/图案";
    String BannerClick = "zs/click/live/material/banner";//助手/点击/直播间/素材/横幅
    String BannerClickDesc = "助手/点击/直播间/素材/横幅";
    String NoticeClick = "zs/click/live/material/announcement"; //助手/点击/直播间/素材/公告
    String NoticeClickDesc = "助手/点击/直播间/素材/公告";
    String ImageStatus = "zs/status/live/material/pattern";//助手/状态/直播间/素材/图案
    String ImageStatusDesc = "助手/状态/直播间/素材/图案";
    String BannerStatus = "zs/status/live/material/banner";//助手/状态/直播间/素材/横幅
    String BannerStatusDesc = "助手/状态/直播间/素材/横幅";
    String NoticeStatus = "zs/status/live/material/announcement";//助手/状态/直播间/素材/公告
    String NoticeStatusDesc = "助手/状态/直播间/素材/公告";
    String PreviewImageClick = "zs/click/preview/material/pattern";//助手/点击/预览页/素材/图案
    String PreviewImageClickDesc = "助手/点击/预览页/素材/图案";
    String PreviewBannerClick = "zs/click/preview/material/banner";//助手/点击/预览页/素材/横幅
    String PreviewBannerClickDesc = "助手/点击/预览页/素材/横幅";
    String PreviewNoticeClick = "zs/click/preview/material/announcement"; //助手/点击/预览页/素材/公告
    String PreviewNoticeClickDesc = "助手/点击/预览页/素材/公告";
    String PreviewImageStatus = "zs/status/preview/material/pattern";//助手/状态/预览页/素材/图案
    String PreviewImageStatusDesc = "助手/状态/预览页/素材/图案";
    String PreviewBannerStatus = "zs/status/preview/material/banner";//助手/状态/预览页/素材/横幅
    String PreviewBannerStatusDesc = "助手/状态/预览页/素材/横幅";
    String PreviewNoticeStatus = "zs/status/preview/material/announcement";//助手/状态/预览页/素材/公告
    String PreviewNoticeStatusDesc = "助手/状态/预览页/素材/公告";
    String ClickMaterial = "zs/click/material";//助手/点击/素材
    String ClickMaterialDesc = "助手/点击/素材";

    /**
     * These keys start with a capitalized Click/Live2 prefix, unlike the lower-case zs/ and sys/
     * keys above.
     */
    String ForcedReturn = "Click/Live2/Plugin/ForcedReturn";//点击/直播间/控件/强制退出按钮的点击
    String ForcedReturnDesc = "点击/直播间/控件/强制退出按钮的点击";
    String PluginSave = "Click/Live2/Plugin/Save";//点击/直播间/控件/控件保存成功
    String PluginSaveDesc = "点击/直播间/控件/控件保存成功";

    /**
     * The usr/ prefix marks these as user clicks, while their Desc strings begin with the word for
     * system.
     */
    String StickySmallwindow = "usr/click/sticky/smallwindow";//系统/点击/贴纸/悬浮窗
    String StickySmallwindowDesc = "系统/点击/贴纸/悬浮窗";
    String StickySaveSmallwindow = "usr/click/stickysave/smallwindow";//系统/点击/保存贴纸/悬浮窗
    String StickySaveSmallwindowDesc = "系统/点击/保存贴纸/悬浮窗";

    /**
     * The gift-count keys use underscores inside their final segment and are kept exactly as
     * written.
     */
    String sysshowgift_count = "sys/show/gift_count";//系统/展示/礼物_计数_新增
    String sysshowgift_countDesc = "系统/展示/礼物_计数_新增";
    String usrclickgift_count_add = "usr/click/gift_count_add";//用户/点击/礼物_计数_新增
    String usrclickgift_count_addDesc = "用户/点击/礼物_计数_新增";

    /**
     * Parent path of the ForcedReturn and PluginSave keys, which append /ForcedReturn and /Save to
     * it.
     */
    String MessagePlugin = "Click/Live2/Plugin";//点击/直播间/控件入口
    String MessagePluginDesc = "点击/直播间/控件入口";
}
