/*
 * Holds the event ids, description labels and JSON keys that AIWidgetReport sends; the class is
 * package-private, so only code in this package reads them.
 */
package com.duowan.live.aiwidget;

class ReportConstant {
    /**
     * Event ids are slash-separated paths with separate live-room and preview variants. Each id is
     * paired with a Desc field holding a Chinese-language label for the same path, and both are
     * passed together to Report.event.
     */
    public static String ClickBeautifySpecialEffect = "zs/click/live/special effects";
    public static String ClickBeautifySpecialEffectDesc = "助手/点击/直播间/特效";
    /**
     * JSON key under which AIWidgetReport puts the effect or widget name; the delete report uses
     * its own literal key instead.
     */
    public static final String EFFECT_NAME = "effect name";


    public static String ClickPreviewBeautifySpecialEffect = "zs/click/preview/special effects";
    public static String ClickPreviewBeautifySpecialEffectDesc = "助手/点击/预览页/特效";

    /**
     * Status event sent by reportTenUsingEvent; the trailing 10s is part of the id string itself.
     */
    public static String statusBeautifySpecialEffect = "zs/status/live/special effects/10s";
    public static String statusBeautifySpecialEffectDesc = "助手/状态/直播间/特效/10s";

    public static String ClickLiveSpecialEffectsEdit = "zs/click/live/special effects/edit page";
    public static String ClickLiveSpecialEffectsEditDesc = "助手/点击/直播间/特效/编辑页";

    public static String ClickLiveSpecialEffectsDelete = "zs/click/live/special effects/edit page/delete";
    public static String ClickLiveSpecialEffectsDeleteDesc = "助手/点击/直播间/特效/编辑页/删除";

    public static String ClickPreviewSpecialEffectsEdit = "zs/click/preview/special effects/edit page";
    public static String ClickPreviewSpecialEffectsEditDesc = "助手/点击/预览/特效/编辑页";

    public static String ClickPreviewSpecialEffectsDelete = "zs/click/preview/special effects/edit page/delete";
    public static String ClickPreviewSpecialEffectsDeleteDesc = "助手/点击/预览/特效/编辑页/删除";

    /**
     * Package-effect ids carry no live or preview variant, so the same id is sent in both states.
     */
    public static final String UsrClickPackageeffectMakeup = "usr/click/packageeffect-makeup";
    public static final String UsrClickPackageeffectMakeupDesc = "用户/点击/整包特效-妆容";

    public static final String UsrClickPackageeffectFilter = "usr/click/packageeffect-filter";
    public static final String UsrClickPackageeffectFilterDesc = "用户/点击/整包特效-滤镜";

    /**
     * JSON key for the makeup or filter progress value in the package-effect reports.
     */
    public static final String EFFECT_NAME_PARAM = "parameter";

}
