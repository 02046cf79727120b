/*
 * Sends analytics events for the beauty and filter panels of a live-streaming client. Each public
 * static method picks an event id and label from the screen in use (preview page or live room) and
 * the item touched. It then passes them to Report.event, sometimes with a small JSON or numeric
 * payload. Several methods also push one true/false flag under the key "MY" through
 * FeaturesReportApi, and isBeautyUsing decides that flag at stream start and stop. The class keeps
 * no state between calls; methods that need current settings read them at call time from
 * ChannelBeautyConfig, BeautyConfigManager and BeautyPanelManager.
 */
package com.duowan.live.beauty.common;

import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.BeautyDataSupport;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyStyleBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for static reporting methods; its only field is the log tag, so calls can come from any
 * screen in any order.
 */
public class BeautyReportHelper {
    /**
     * Tag used by every catch block below when a JSONException is logged.
     */
    private static final String TAG = BeautyReportHelper.class.getSimpleName();

    /**
     * Returns false only when the face beauty type is FACE_NONE and the last filter saved for the
     * current game id is missing or has id "filter_none". For example, FACE_NONE with a filter of
     * any other id returns true, and any type other than FACE_NONE returns true whatever the
     * filter is.
     */
    public static boolean isBeautyUsing() {
        boolean isFaceNone = ChannelBeautyConfig.beautyType() == LiveBeautyKey.FACE_NONE;
        LiveBeautyFilterConfigBean filterBean = ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
        // A null filter bean counts the same as the explicit "filter_none" entry, so a filter that
        // was never set does not by itself mark beauty as used.
        boolean isFilterNone = filterBean == null || "filter_none".equals(filterBean.getId());

        return !(isFaceNone && isFilterNone);
    }

    /**
     * Called at stream start. When no beauty is in use it sends the flag as false and stops.
     * Otherwise it sends the flag as true, then the livestart event with an "isnew" field of "1"
     * in HD mode and "0" otherwise, e.g. {"isnew":"1"}.
     */
    public static void liveStartBeautyVersion() {
        boolean usingBeauty = isBeautyUsing();
        if (!usingBeauty) {
            // getApi may return null; the check skips the flag report in that case, and the API is
            // looked up a second time for the actual call.
            if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                BaseApi.getApi(FeaturesReportApi.class).report("MY", false);
            }
            return;
        }

        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("MY", true);
        }
        // JSONObject.put declares JSONException; if it is thrown the error is logged and the
        // livestart event is skipped, but the flag above has already been sent.
        try {
            boolean isHDMode = BeautyConfigManager.getInstance().getIsHDMode();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isnew", isHDMode ? "1" : "0");
            Report.event("zs/status/live/beauty/livestart", "助手/状态/直播间/美颜/开播中", "", jsonObject.toString());
        } catch (JSONException e) {
            L.error(TAG, e);
        }
    }

    /**
     * Counterpart of liveStartBeautyVersion for stream close. When no beauty is in use it sends
     * nothing at all, not even the false flag. Otherwise it sets the flag to false and sends the
     * offbroadcast event with the same "isnew" field.
     */
    public static void liveCloseBeautyVersion() {
        if (!isBeautyUsing()) {
            return;
        }

        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("MY", false);
        }

        try {
            boolean isHDMode = BeautyConfigManager.getInstance().getIsHDMode();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isnew", isHDMode ? "1" : "0");
            Report.event("zs/status/live/beauty/offbroadcast", "助手/状态/直播间/美颜/关播时", "", jsonObject.toString());
        } catch (JSONException e) {
            L.error(TAG, e);
        }
    }

    /**
     * 新旧版本切换判断
     */
    public static void reportVersionIfChange() {
        // Both stored keys must exist; if either is missing, no event is sent. Only a mismatch
        // between the two flags reports anything. For example, first true and current false calls
        // new2old, first false and current true calls old2new, and equal flags send nothing.
        if (ChannelBeautyConfig.isNewVersionFirstKeyExist() && ChannelBeautyConfig.isNewVersionKeyExist()) {
            boolean isNewVersionFirst = ChannelBeautyConfig.isNewVersionFirst();
            boolean isNewVersion = ChannelBeautyConfig.isNewVersion();
            if (isNewVersionFirst && !isNewVersion) {        //新版到旧版
                new2old();
            } else if (!isNewVersionFirst && isNewVersion) { //旧版到新版
                old2new();
            }
        }
    }

    //新版到旧版
    public static void new2old() {
        // Plain event with no payload; it is public, so it can also be sent directly without the
        // check in reportVersionIfChange.
        Report.event("zs/status/live/beauty/new-old", "助手/状态/直播间/美颜/新版-旧版");
    }

    //旧版到新版
    public static void old2new() {
        Report.event("zs/status/live/beauty/old-new", "助手/状态/直播间/美颜/旧版-新版");
    }

    /**
     * Sends the firstassignment click event. Unlike the stream events, the HD flag comes from the
     * caller rather than from BeautyConfigManager, so isHd true gives {"isnew":"1"}.
     */
    public static void firstAssignment(boolean isHd) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isnew", isHd ? "1" : "0");
            Report.event("zs/click/beauty/firstassignment", "助手/点击/美颜/第一次分配", "", jsonObject.toString());
        } catch (JSONException e) {
            L.error(TAG, e);
        }
    }

    /**
     * 美颜入口事件
     *
     * @param isPreview 是预览页还是开播页
     */
    public static void entrance(boolean isPreview) {
        // isPreview only chooses between two fixed id and label pairs; no payload and no flag are
        // sent.
        if (isPreview) {
            Report.event("Status/Preview/Beautify", "预览页/美颜设置");
        } else {
            Report.event("Status/Live2/More/Beautify", "点击/直播间/更多/美化设置");
        }
    }

    /**
     * Same two-way choice as entrance, for the beauty tab; the live-room id sits under the
     * Status/Live2/More path while the preview id uses Click.
     */
    public static void beautyTabReport(boolean isPreview) {
        if (isPreview) {
            Report.event("Click/Preview/Beautify/Beauty", "点击/预览页/美化/美颜");
        } else {
            Report.event("Status/Live2/More/Beautify/Beauty", "点击/直播间/更多/美化设置/美颜");
        }
    }

    /**
     * Same two-way choice for the filter tab, with the same id layout as beautyTabReport.
     */
    public static void filterTabReport(boolean isPreview) {
        if (isPreview) {
            Report.event("Click/Preview/Beautify/Filter", "点击/预览页/美化/滤镜");
        } else {
            Report.event("Status/Live2/More/Beautify/Filter", "点击/直播间/更多/美化设置/滤镜");
        }
    }

    /**
     * Save click; both ids follow the zs/click naming used by the item and style events below.
     */
    public static void saveReport(boolean isPreview) {
        if (isPreview) {
            Report.event("zs/click/preview/beauty/save", "助手/点击/预览页/美颜/保存");
        } else {
            Report.event("zs/click/live/beauty/save", "助手/点击/直播间/美颜/保存");
        }
    }


    /**
     * A style pick sends up to three reports: a style click event carrying style_information, a
     * second event whose id and payload depend on HD mode, and the "MY" flag. style_information is
     * "HD+" plus the style name in HD mode; otherwise it is the current game id, "+", and the
     * name. For a style named "Soft" in HD mode it is "HD+Soft". style must be non-null: a null
     * throws NullPointerException, which the JSONException catch does not handle.
     */
    public static void reportStyleSelect(BeautyStyleBean style, boolean isPreview) {
        try {

            String styleInfo;
            if (BeautyConfigManager.getInstance().getIsHDMode()) {
                styleInfo = "HD+" + style.getStyleName();
            } else {
                styleInfo = BeautyPanelManager.getInstance().getGameId() + "+" + style.getStyleName();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("style_information", styleInfo);
            if (isPreview) {
                Report.event("zs/click/preview/beauty/style", "助手/点击/预览页/美颜/风格", "", jsonObject.toString());
            } else {
                Report.event("zs/click/live/beauty/style", "助手/点击/直播间/美颜/风格", "", jsonObject.toString());
            }

            // HD mode is read again here. Only the HD branch adds the style strength as
            // "parameter". isPreview is not consulted for this second event, so both branches use
            // the live-room id.
            if (BeautyConfigManager.getInstance().getIsHDMode()) {
                JSONObject jsonObject2 = new JSONObject();
                //HD+
                jsonObject2.put("stylename", style.getStyleName());
                jsonObject2.put("parameter", style.getStrength());
                Report.event("zs/click/live/beauty/newbeautystyle", "助手/点击/直播间/美颜/新版美颜风格", "", jsonObject2.toString());
            } else {
                //旧版风格
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("stylename", style.getStyleName());
                Report.event("zs/click/live/beauty/oldbeautystyle", "助手/点击/直播间/美颜/旧版美颜风格", "", jsonObject2.toString());
            }

            if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                // The flag is false only for the style whose id is "none_style_id"; any other
                // style sets it true.
                BaseApi.getApi(FeaturesReportApi.class).report("MY", !"none_style_id".equals(style.getStyleId()));
            }
        } catch (JSONException e) {
            // A JSONException ends the method at the failing put, so any later event and the flag
            // report in the block are skipped.
            L.error(TAG, e);
        }

    }

    /**
     * Maps a beauty item key to a click event id and label for the current screen. It sends the
     * "MY" flag as true first, then exactly one Report.event with an empty third argument. A null
     * key throws NullPointerException at the switch.
     */
    public static void reportBeautyEvent(LiveBeautyKey key, boolean isPreview) {
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("MY", true);
        }
        String eventId;
        String name;
        switch (key) {
            case RESET:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/reset";
                    name = "助手/点击/预览页/美颜/重置";
                } else {
                    eventId = "zs/click/live/beauty/reset";
                    name = "助手/点击/直播间/美颜/重置";
                }
                break;
            case FACE_NONE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/no beauty";
                    name = "助手/点击/预览页/美颜/无";
                } else {
                    // For FACE_NONE in the live room the flag is sent again as false after the
                    // true sent at the top, so that path reports true and then false. In preview
                    // only the true flag is sent.
                    if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                        BaseApi.getApi(FeaturesReportApi.class).report("MY", false);
                    }
                    eventId = "zs/click/live/beauty/no beauty";
                    name = "助手/点击/直播间/美颜/无";
                }
                break;
            case WHITE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/whitening";
                    name = "助手/点击/预览页/美颜/美白";
                } else {
                    eventId = "zs/click/live/beauty/whitening";
                    name = "助手/点击/直播间/美颜/美白";
                }
                break;
            case DERMADRASION:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/microdermabrasion";
                    name = "助手/点击/预览页/美颜/磨皮";
                } else {
                    eventId = "zs/click/live/beauty/microdermabrasion";
                    name = "助手/点击/直播间/美颜/磨皮";
                }
                break;
            case THIN_FACE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/face lifting";
                    name = "助手/点击/预览页/美颜/瘦脸";
                } else {
                    eventId = "zs/click/live/beauty/face lifting";
                    name = "助手/点击/直播间/美颜/瘦脸";
                }
                break;
            case BIG_EYE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/big eyes";
                    name = "助手/点击/预览页/美颜/大眼";
                } else {
                    eventId = "zs/click/live/beauty/big eyes";
                    name = "助手/点击/直播间/美颜/大眼";
                }
                break;
            case THIN_NOSE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/thin nose";
                    name = "助手/点击/预览页/美颜/瘦鼻";
                } else {
                    eventId = "zs/click/live/beauty/thin nose";
                    name = "助手/点击/直播间/美颜/瘦鼻";
                }
                break;
            case SHAVED_FACE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/shaved face";
                    name = "助手/点击/预览页/美颜/削脸";
                } else {
                    eventId = "zs/click/live/beauty/shaved face";
                    name = "助手/点击/直播间/美颜/削脸";
                }
                break;
            case SMALL_FACE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/small face";
                    name = "助手/点击/预览页/美颜/小脸";
                } else {
                    eventId = "zs/click/live/beauty/small face";
                    name = "助手/点击/直播间/美颜/小脸";
                }
                break;
            case BRIGHT_EYE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/bright eyes";
                    name = "助手/点击/预览页/美颜/亮眼";
                } else {
                    eventId = "zs/click/live/beauty/bright eyes";
                    name = "助手/点击/直播间/美颜/亮眼";
                }
                break;
            case LONG_NOSE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/proboscis";
                    name = "助手/点击/预览页/美颜/长鼻";
                } else {
                    eventId = "zs/click/live/beauty/proboscis";
                    name = "助手/点击/直播间/美颜/长鼻";
                }
                break;
            case EYE_DISTANCE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/eye distance";
                    name = "助手/点击/预览页/美颜/眼距";
                } else {
                    eventId = "zs/click/live/beauty/eye distance";
                    name = "助手/点击/直播间/美颜/眼距";
                }
                break;
            case EYE_ANGLE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/eye corner";
                    name = "助手/点击/预览页/美颜/眼角";
                } else {
                    eventId = "zs/click/live/beauty/eye corner";
                    name = "助手/点击/直播间/美颜/眼角";
                }
                break;
            case MONTH_FRAME:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/mouth type";
                    name = "助手/点击/预览页/美颜/嘴型";
                } else {
                    eventId = "zs/click/live/beauty/mouth type";
                    name = "助手/点击/直播间/美颜/嘴型";
                }
                break;
            case FACE_CHIN:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/chin";
                    name = "助手/点击/预览页/美颜/下巴";
                } else {
                    eventId = "zs/click/live/beauty/chin";
                    name = "助手/点击/直播间/美颜/下巴";
                }
                break;
            case HAIR_LINE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/hairline";
                    name = "助手/点击/预览页/美颜/发际线";
                } else {
                    eventId = "zs/click/live/beauty/hairline";
                    name = "助手/点击/直播间/美颜/发际线";
                }
                break;
            case CHEEKBONE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/thin cheekbones";
                    name = "助手/点击/预览页/美颜/瘦颧骨";
                } else {
                    eventId = "zs/click/live/beauty/thin cheekbones";
                    name = "助手/点击/直播间/美颜/瘦颧骨";
                }
                break;
            case EXPOSURE_COMPENSATION:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/fill light";
                    name = "助手/点击/预览页/美颜/补光";
                } else {
                    eventId = "zs/click/live/beauty/fill light";
                    name = "助手/点击/直播间/美颜/补光";
                }
                break;
            // 以下各项非预览页时依次落到 default，上报空事件
            case THIN_FACE_NATURAL:
                // The break sits inside the if, so in preview each of these keys stops at its own
                // id. Removing a break, or reordering these cases, changes which id a key ends
                // with. LONG_NOSE_V2 in preview reuses the same id and label as LONG_NOSE.
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/naturallythinface";
                    name = "助手/点击/预览页/美颜/自然瘦脸";
                    break;
                }
            case THIN_FACE_ROUND_FACE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/roundfaceexclusive";
                    name = "助手/点击/预览页/美颜/圆脸专属";
                    break;
                }
            case THIN_FACE_LONG_FACE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/longfaceexclusive";
                    name = "助手/点击/预览页/美颜/长脸专属";
                    break;
                }
            case THIN_FACE_OVAL_FACE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/sunflowerfaceexclusive";
                    name = "助手/点击/预览页/美颜/瓜子脸专属";
                    break;
                }
            case BLACK_EYE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/darkcircles";
                    name = "助手/点击/预览页/美颜/黑眼圈";
                    break;
                }
            case DECREE:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/decree";
                    name = "助手/点击/预览页/美颜/法令纹";
                    break;
                }
            case SHRINKING:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/shrinking";
                    name = "助手/点击/预览页/美颜/缩人中";
                    break;
                }
            case LONG_NOSE_V2:
                if (isPreview) {
                    eventId = "zs/click/preview/beauty/proboscis";
                    name = "助手/点击/预览页/美颜/长鼻";
                    break;
                }
            // Assigning both variables here makes them definitely assigned on every path, which
            // Java requires before their use below. Keys not listed, and the live-room path of the
            // fall-through cases above, end here.
            default:
                eventId = "";
                name = "";
        }
        // The third argument is always empty for item clicks; only the id and label differ between
        // keys.
        Report.event(eventId, name, "");
    }

    /**
     * 上报拖动逻辑
     */
    public static void reportBeautyProgressChangeStatusEvent(LiveBeautyKey key, int progress, boolean isPreview) {
        // 按 LiveBeautyKey 的序号匹配
        switch (key.ordinal()) {
            // The case numbers are positions in LiveBeautyKey's declaration order, not ids.
            // Inserting or reordering constants there changes which slider sends which event.
            // Ordinals not listed fall to default and send nothing. Progress is sent as its
            // decimal string, e.g. 45 becomes "45"; "" + progress and String.valueOf give the same
            // text.
            case 28:
                if (isPreview) {
                    // This case uses zs/click ids, while the other sliders use Status/Preview and
                    // Status/Live2 ids.
                    Report.event("zs/click/preview/beauty/slimming", "助手/点击/预览页/美颜/瘦身", "" + progress);
                } else {
                    Report.event("zs/click/live/beauty/slimming", "助手/点击/直播间/美颜/瘦身", "" + progress);
                }
                break;
            case 9:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/Skin whitening", "预览页/美化设置/调节美白", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/Skin whitening", "点击/直播间/更多/美化设置/调节美白", String.valueOf(progress));
                }
                break;
            case 10:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/Dermabrasion", "预览页/美化设置/调节磨皮", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/Dermabrasion", "点击/直播间/更多/美化设置/调节磨皮", String.valueOf(progress));
                }
                break;
            case 11:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/BigEyes", "预览页/美化设置/调节大眼", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/BigEyes", "点击/直播间/更多/美化设置/调节大眼", String.valueOf(progress));
                }
                break;
            case 12:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/FaceLift", "预览页/美化设置/调节瘦脸", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/FaceLift", "点击/直播间/更多/美化设置/调节瘦脸", String.valueOf(progress));
                }
                break;
            case 15:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/Chin", "预览页/美化设置/调节下巴", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/Chin", "点击/直播间/更多/美化设置/调节下巴", String.valueOf(progress));
                }
                break;
            case 16:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/Smallnose", "预览页/美化设置/调节瘦鼻", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/Smallnose", "点击/直播间/更多/美化设置/调节瘦鼻", String.valueOf(progress));
                }
                break;
            case 13:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/Shavedface", "预览页/美化设置/调节削脸", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/Shavedface", "点击/直播间/更多/美化设置/调节削脸", String.valueOf(progress));
                }
                break;
            case 14:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/Smallface", "预览页/美化设置/调节小脸", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/Smallface", "点击/直播间/更多/美化设置/调节小脸", String.valueOf(progress));
                }
                break;
            case 17:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/Lighteyes", "预览页/美化设置/调节亮眼", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/Lighteyes", "点击/直播间/更多/美化设置/调节亮眼", String.valueOf(progress));
                }
                break;
            case 21:
                if (isPreview) {
                    // The labels from this case through case 20 use a shorter path than cases 9 to
                    // 17; the ids keep the same layout.
                    Report.event("Status/Preview/Beautify/Beauty/LongNose", "点击/预览页/美化/调节长鼻", "" + progress);
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/LongNose", "点击/直播间/更多/美化/调节长鼻", "" + progress);
                }
                break;
            case 18:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/EyeSpan", "点击/预览页/美化/调节眼距", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/EyeSpan", "点击/直播间/更多/美化/调节眼距", String.valueOf(progress));
                }
                break;
            case 19:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/Canthus", "点击/预览页/美化/调节眼角", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/Canthus", "点击/直播间/更多/美化/调节眼角", String.valueOf(progress));
                }
                break;
            case 20:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/Mouth", "点击/预览页/美化/调节嘴型", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/Mouth", "点击/直播间/更多/美化/调节嘴型", String.valueOf(progress));
                }
                break;
            // Case order in a switch does not affect matching, so listing case 8 last still
            // matches ordinal 8 directly.
            case 8:
                if (isPreview) {
                    Report.event("Status/Preview/Beautify/Beauty/Fill light", "预览页/美化设置/调节补光", String.valueOf(progress));
                } else {
                    Report.event("Status/Live2/More/Beautify/Beauty/Fill light", "点击/直播间/更多/美化设置/调节补光", String.valueOf(progress));
                }
                break;
            // Unlike reportBeautyEvent, whose default still calls Report.event, unmatched keys
            // here report nothing.
            default:
                break;
        }
    }

    /**
     * A filter pick sends one event whose payload comes from BeautyDataSupport.getFilterReportData
     * for the given bean. Only the id and label change with isPreview, and unlike style and item
     * clicks, no "MY" flag is sent.
     */
    public static void reportFilterEvent(LiveBeautyFilterConfigBean filterConfigBean, boolean isPreview) {
        String eventId;
        String name;
        if (isPreview) {
            eventId = "zs/click/preview/beauty/filter";
            name = "助手/点击/预览页/美颜/滤镜";
        } else {
            eventId = "zs/click/live/beauty/filter";
            name = "助手/点击/直播间/美颜/滤镜";
        }

        // The filter payload goes in the third argument, the slot that item click events leave
        // empty.
        Report.event(eventId, name, BeautyDataSupport.getFilterReportData(filterConfigBean));
    }
}
