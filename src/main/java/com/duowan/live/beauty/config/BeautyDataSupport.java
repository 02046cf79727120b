/*
 * Builds the per-key beauty values handed to the effect engine and sends analytics events that
 * describe the current beauty, filter and style settings. getBeautyData turns the stored
 * percentages in ChannelBeautyConfig into engine values through BeautyConfigManager, or into each
 * key's zero value when beauty is off. report, reportNewBeauty and reportStyleLeft read the same
 * percentages and turn each LiveBeautyKey into a field name with convertReportName. They pack the
 * results into JSON and pass them to Report.event, and report calls reportNewBeauty after its own
 * events. Every method is static and reads singleton state from BeautyPanelManager and
 * BeautyConfigManager instead of keeping its own.
 */
package com.duowan.live.beauty.config;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.common.BeautySettingsHelper;
import com.duowan.live.beauty.data.BeautyStyleBean;
import com.duowan.live.beauty.face.R;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.mtp.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeautyDataSupport {

    private static final String TAG = "BeautyDataSupport";
    /**
     * JSON field that carries the numeric id returned by getGameId, not a name.
     */
    private static final String BEAUTY_DATA_SUPPORT_GAME_NAME = "game_name";

    /**
     * Produces an entry for every key whose ordinal lies from WHITE up to but not including
     * FILTER_NONE. Edit mode computes real values even when the channel's beauty type is
     * FACE_NONE, so the panel can preview settings while beauty is off.
     */
    public static Map<LiveBeautyKey, Float> getBeautyData(boolean isEditMode) {

        // For example, a FACE_NONE beauty type with isEditMode false takes the else branch, and
        // every key in the range then maps to its zero value.
        boolean hasBeauty = ChannelBeautyConfig.beautyType() != LiveBeautyKey.FACE_NONE
                || isEditMode;
        LiveBeautyKey[] liveBeautyKeys = LiveBeautyKey.values();

        Map<LiveBeautyKey, Float> beautyKeyFloatMap = new HashMap<>();
        if (hasBeauty) {
            // The range depends on the declaration order of LiveBeautyKey, so reordering that enum
            // changes which keys are sent. Hidden keys still get an entry with their zero value,
            // so the map always covers the whole range.
            for (int i = LiveBeautyKey.WHITE.ordinal(); i < LiveBeautyKey.FILTER_NONE.ordinal(); i++) {
                LiveBeautyKey beautyType = liveBeautyKeys[i];
                float value;
                if (BeautyConfigManager.getInstance().isVisible(beautyType)) {
                    int valuePercent = ChannelBeautyConfig.beautyPercent(beautyType, isEditMode);
                    value = BeautyConfigManager.getInstance().percentToValue(beautyType, valuePercent);
                } else {
                    value = BeautyConfigManager.getInstance().zeroValue(beautyType);
                }
                beautyKeyFloatMap.put(beautyType, value);
            }

            // In the new version the THIN_FACE slot is overwritten with the value of the selected
            // thin-face variant. That value is converted with the variant's own percent-to-value
            // mapping but stored under THIN_FACE.
            if (BeautySettingsHelper.isNewVersion()) {
                LiveBeautyKey thinFaceKey = ChannelBeautyConfig.beautyTypeThinFace();

                int thinFacePercent = ChannelBeautyConfig.beautyPercent(thinFaceKey, isEditMode);
                float value = BeautyConfigManager.getInstance().percentToValue(thinFaceKey, thinFacePercent);
                beautyKeyFloatMap.put(LiveBeautyKey.THIN_FACE, value);
            }
        } else {
            //都为0
            for (int i = LiveBeautyKey.WHITE.ordinal(); i < LiveBeautyKey.FILTER_NONE.ordinal(); i++) {
                LiveBeautyKey beautyType = liveBeautyKeys[i];
                beautyKeyFloatMap.put(beautyType, BeautyConfigManager.getInstance().zeroValue(beautyType));
            }
        }
        L.info(TAG, "getBeautyData: " + beautyKeyFloatMap.toString());
        return beautyKeyFloatMap;
    }

    /**
     * Sends nothing for game, voice-chat or audio channels. Otherwise isPush chooses between
     * reporting every visible key and reporting only whitening and dermabrasion. The camera event
     * and reportNewBeauty run in both cases.
     */
    public static void report( boolean isPush, boolean hasCamera){
        long gameId = BeautyPanelManager.getInstance().getGameId();
        if(BeautyChannelTypeHelper.isGameType(BeautyPanelManager.getInstance().getActionTypeGame()) || BeautyChannelTypeHelper.isVoiceChatLive(gameId) || BeautyChannelTypeHelper.isAudioLive(gameId)){

        } else {
            LiveBeautyKey beattyType = ChannelBeautyConfig.beautyType();
            boolean hasBeauty = beattyType != LiveBeautyKey.FACE_NONE;
            LiveBeautyKey[] liveBeautyKeys = LiveBeautyKey.values();
            Map<LiveBeautyKey, Integer> beautyKeyFloatMap = new HashMap<>();
            if (isPush) {
                if (hasBeauty) {
                    // This path starts at EXPOSURE_COMPENSATION rather than WHITE, so it can cover
                    // a different range than getBeautyData. Only keys visible in
                    // BeautyConfigManager are reported.
                    for (int i = LiveBeautyKey.EXPOSURE_COMPENSATION.ordinal(); i < LiveBeautyKey.FILTER_NONE.ordinal(); i++) {
                        LiveBeautyKey beautyType = liveBeautyKeys[i];
                        if (BeautyConfigManager.getInstance().isVisible(beautyType)) {
                            int valuePercent = ChannelBeautyConfig.beautyPercent(beautyType);
                            if (BeautyConfigManager.getInstance().hasDoubleProgress(beautyType)) {
                                // Multiplying by 100 and then dividing by 100 leaves an ordinary
                                // int unchanged, so the step subtracts 50 from two-sided sliders.
                                // For example, a stored 70 is reported as 20 and a stored 30 as
                                // -20.
                                valuePercent = valuePercent * 100 / 100 - 50;
                            }
                            beautyKeyFloatMap.put(beautyType, valuePercent);
                        }
                    }
                    // Walks the thin-face variants from NATURAL to OVAL_FACE inclusive. Only the
                    // visible variant that equals the selected thin-face key gets an entry, and
                    // the loop stops at that match, so at most one variant is reported.
                    for(int j = LiveBeautyKey.THIN_FACE_NATURAL.ordinal(); j <= LiveBeautyKey.THIN_FACE_OVAL_FACE.ordinal(); j++) {
                        LiveBeautyKey beautyType = liveBeautyKeys[j];
                        if (BeautyConfigManager.getInstance().isVisible(beautyType)) {
                            LiveBeautyKey thinFaceKey = ChannelBeautyConfig.beautyTypeThinFace();
                            if (thinFaceKey != null && thinFaceKey == beautyType) {
                                int thinFacePercent = ChannelBeautyConfig.beautyPercent(thinFaceKey);
                                beautyKeyFloatMap.put(beautyType, thinFacePercent);
                                break;
                            }
                        }
                    }
                    // FACE_NONE works as a flag: it is reported as 0 when beauty is on and 1 when
                    // beauty is off.
                    beautyKeyFloatMap.put(LiveBeautyKey.FACE_NONE, 0);
                } else {
                    beautyKeyFloatMap.put(LiveBeautyKey.FACE_NONE, 1);
                }
            } else {
                // This branch reports only WHITE and DERMADRASION, read without the two-sided
                // shift.
                if (hasBeauty) {
                    int valuePercent = ChannelBeautyConfig.beautyPercent(LiveBeautyKey.WHITE);
                    beautyKeyFloatMap.put(LiveBeautyKey.WHITE, valuePercent);
                    valuePercent = ChannelBeautyConfig.beautyPercent(LiveBeautyKey.DERMADRASION);
                    beautyKeyFloatMap.put(LiveBeautyKey.DERMADRASION, valuePercent);
                    beautyKeyFloatMap.put(LiveBeautyKey.FACE_NONE, 0);
                } else {
                    beautyKeyFloatMap.put(LiveBeautyKey.FACE_NONE, 1);
                }
            }

            // jsonObject collects the beauty values and the game id, while jsonFilter separately
            // collects the last filter selection.
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonFilter = new JSONObject();
            try {
                for (Map.Entry<LiveBeautyKey, Integer> entry : beautyKeyFloatMap.entrySet()) {
                    LiveBeautyKey key = entry.getKey();
                    int value = entry.getValue();
                    String strKey = convertReportName(key);
                    // Keys that convertReportName has no case for come back as "" and are left out
                    // of the JSON.
                    if (!StringUtils.isNullOrEmpty(strKey)) {
                        jsonObject.put(strKey, value);
                    }
                }
                // A game id of 0 leaves the game field out entirely.
                if (gameId != 0) {
                    jsonObject.put(BEAUTY_DATA_SUPPORT_GAME_NAME, gameId);
                }

                LiveBeautyFilterConfigBean configBean = ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
				//上报滤镜
                jsonFilter.put("game name", gameId);
                // For filter_none the parameter stays 0 and no percentage is looked up. With no
                // saved filter, the report uses the localized original-face name, filter id 0 and
                // parameter 0.
                if (configBean != null) {
                    int filterValue = 0;
                    if (!configBean.getId().equals("filter_none")) {
                        filterValue = ChannelBeautyConfig.beautyFilterPercent(configBean.getId(), BeautyPanelManager.getInstance().getGameId());
                    }
                    // A saved filter without a name falls back to the same localized original-face
                    // string.
                    jsonFilter.put("filtername", configBean.getFilterName() != null ?
                            configBean.getFilterName() : ArkValue.gContext.getResources().getString(R.string.hyzs_original_face));
                    jsonFilter.put("filterid", configBean.getId());
                    jsonFilter.put("Parameter", filterValue);
                } else {
                    jsonFilter.put("filtername", ArkValue.gContext.getResources().getString(R.string.hyzs_original_face));
                    jsonFilter.put("filterid", 0);
                    jsonFilter.put("Parameter", 0);
                }

                // Sent as the string "1" or "0", not as a boolean.
                jsonObject.put("isnew", ChannelBeautyConfig.isNewVersion() ? "1" : "0");

            } catch (JSONException e) {
                // A JSONException stops filling the current objects, but the events below are
                // still sent with whatever fields were already added.
                e.printStackTrace();
            }
            // Three events follow: beauty status, filter selection, and a camera event whose
            // payload is empty.
            Report.event("zs/status/live/beauty", "\u52a9\u624b/\u72b6\u6001/\u76f4\u64ad\u95f4/\u7f8e\u989c", "", jsonObject.toString());
            Report.event("usr/click/beauty-filter/live", "\u7528\u6237/\u70b9\u51fb/\u7f8e\u989c-\u6ee4\u955c/\u5f00\u64ad\u4e2d", "", jsonFilter.toString());

            Report.event("usr/click/livestart/camera", "\u7528\u6237/\u70b9\u51fb/\u5f00\u59cb\u5f00\u64ad/\u6444\u50cf\u5934", "", "");

            // reportNewBeauty emits events only when beauty is on and HD mode is active.
            reportNewBeauty(hasBeauty);
            L.info(TAG, "beauty data support :" + jsonObject.toString());
            L.info(TAG, "filter data support :" + jsonFilter.toString());
        }
    }

    /**
     * Sends each of four fixed keys as its own event carrying one "parameter" field, then sends
     * one event for the selected thin-face variant. Event names and descriptions are chosen per
     * variant in the switch.
     */
    private static void reportNewBeauty(boolean hasBeauty){
        try {
            if(hasBeauty && BeautyConfigManager.getInstance().getIsHDMode()){
                JSONObject beautyData = new JSONObject();
                int beautyValue = ChannelBeautyConfig.beautyPercent(LiveBeautyKey.BLACK_EYE);
                beautyData.put("parameter", beautyValue);
                Report.event("zs/status/live/beauty/Darkcircles", "\u52a9\u624b/\u72b6\u6001/\u76f4\u64ad\u95f4/\u7f8e\u989c/\u9ed1\u773c\u5708", "", beautyData.toString());

                beautyData = new JSONObject();
                beautyValue = ChannelBeautyConfig.beautyPercent(LiveBeautyKey.DECREE);
                beautyData.put("parameter", beautyValue);
                Report.event("zs/status/live/beauty/Decree", "\u52a9\u624b/\u72b6\u6001/\u76f4\u64ad\u95f4/\u7f8e\u989c/\u6cd5\u4ee4\u7eb9", "", beautyData.toString());

                beautyData = new JSONObject();
                beautyValue = ChannelBeautyConfig.beautyPercent(LiveBeautyKey.SHRINKING);
                beautyData.put("parameter", beautyValue);
                Report.event("zs/status/live/beauty/Shrinking", "\u52a9\u624b/\u72b6\u6001/\u76f4\u64ad\u95f4/\u7f8e\u989c/\u7f29\u4eba\u4e2d", "", beautyData.toString());

                beautyData = new JSONObject();
                beautyValue = ChannelBeautyConfig.beautyPercent(LiveBeautyKey.LONG_NOSE_V2);
                beautyData.put("parameter", beautyValue);
                Report.event("zs/status/live/beauty/proboscis", "\u52a9\u624b/\u72b6\u6001/\u76f4\u64ad\u95f4/\u7f8e\u989c/\u957f\u9f3b", "", beautyData.toString());

                LiveBeautyKey thinFaceKey = ChannelBeautyConfig.beautyTypeThinFace();
                String reportKey = "", reportDesc = "";
                switch (thinFaceKey){
                    case THIN_FACE_NATURAL:
                        beautyValue = ChannelBeautyConfig.beautyPercent(LiveBeautyKey.THIN_FACE_NATURAL);
                        reportKey = "zs/status/live/beauty/Naturallythinface";
                        reportDesc = "\u52a9\u624b/\u72b6\u6001/\u76f4\u64ad\u95f4/\u7f8e\u989c/\u81ea\u7136\u7626\u8138";
                        break;
                    case THIN_FACE_LONG_FACE:
                        beautyValue = ChannelBeautyConfig.beautyPercent(LiveBeautyKey.THIN_FACE_LONG_FACE);
                        reportKey = "zs/status/live/beauty/Longfaceexclusive";
                        reportDesc = "\u52a9\u624b/\u72b6\u6001/\u76f4\u64ad\u95f4/\u7f8e\u989c/\u957f\u8138\u4e13\u5c5e";
                        break;
                    case THIN_FACE_ROUND_FACE:
                        beautyValue = ChannelBeautyConfig.beautyPercent(LiveBeautyKey.THIN_FACE_ROUND_FACE);
                        reportKey = "zs/status/live/beauty/RoundFaceExclusive";
                        reportDesc = "\u52a9\u624b/\u72b6\u6001/\u76f4\u64ad\u95f4/\u7f8e\u989c/\u5706\u8138\u4e13\u5c5e";
                        break;
                    case THIN_FACE_OVAL_FACE:
                        beautyValue = ChannelBeautyConfig.beautyPercent(LiveBeautyKey.THIN_FACE_OVAL_FACE);
                        reportKey = "zs/status/live/beauty/SunflowerFaceExclusive";
                        reportDesc = "\u52a9\u624b/\u72b6\u6001/\u76f4\u64ad\u95f4/\u7f8e\u989c/\u74dc\u5b50\u8138\u4e13\u5c5e";
                        break;
                }
                beautyData = new JSONObject();
                beautyData.put("parameter", beautyValue);
                Report.event(reportKey, reportDesc, "", beautyData.toString());
            }
        }catch (JSONException e){
            // Because a single try block wraps every event, an exception here skips all the events
            // that come after it.
            e.printStackTrace();
        }
    }

    /**
     * Maps a key to its JSON field name and returns "" for any key not listed, which the callers
     * treat as "skip". LONG_NOSE and LONG_NOSE_V2 share "proboscis", so when both are in one map,
     * the JSON keeps whichever entry the HashMap iterates last.
     */
    public static String convertReportName(LiveBeautyKey dataType) {
        String name = "";
        switch (dataType){
            case FACE_NONE:
                name = "no beauty";
                break;
            case WHITE:
                name = "whitening";
                break;
            case DERMADRASION:
                // These strings become the emitted JSON keys exactly as written, so editing any of
                // them changes the reported field name.
                name = "microdermabrasionr";
                break;
            case THIN_FACE:
                name = "face lifting";
                break;
            case SMALL_FACE:
                name = "small face";
                break;
            case EXPOSURE_COMPENSATION:
                name = "fill light";
                break;
            case BIG_EYE:
                name = "big eyes";
                break;
            case BRIGHT_EYE:
                name = "bright eyes";
                break;
            case EYE_DISTANCE:
                name = "eye distance";
                break;
            case EYE_ANGLE:
                name = "eye corner";
                break;
            case THIN_NOSE:
                name = "thin nose";
                break;
            case MONTH_FRAME:
                name = "mouth type";
                break;
            case LONG_NOSE:
            case LONG_NOSE_V2:
                name = "proboscis";
                break;
            case HAIR_LINE:
                name = "hairline";
                break;
            case FACE_CHIN:
                name = "chin";
                break;
            case CHEEKBONE:
                name = "thin cheekbones";
                break;
            case SHAVED_FACE:
                name = "shaved face";
                break;
            case THIN_BODY:
                name = "slimming";
                break;
            case SHRINKING:
                name = "shrinking";
                break;
            case SHARPNESS_INTENSITY:
                name = "sharpness";
                break;
            case THIN_FACE_NATURAL:
                name = "naturallythinface";
                break;
            case THIN_FACE_ROUND_FACE:
                name = "roundfaceexclusive";
                break;
            case THIN_FACE_LONG_FACE:
                name = "longfaceexclusive";
                break;
            case THIN_FACE_OVAL_FACE:
                name = "sunflowerfaceexclusive";
                break;
            case BLACK_EYE:
                name = "darkcircles";
                break;
            case DECREE:
                name = "decree";
                break;
            case LOWER_JAW_BONE:
                name = "mandibularangle";
                break;
        }
        return  name;
    }

    /**
     * Joins the filter name and id with no separator; for example, name "Soft" with id "f1" gives
     * "Softf1". filter_none uses the localized original-face string followed by "filter_none", and
     * a null bean gives "". If the name is null, Java string concatenation writes "null" in its
     * place.
     */
    public static String getFilterReportData(LiveBeautyFilterConfigBean bean) {
        return bean != null ? (bean.getId().equals("filter_none") ?
                ArkValue.gContext.getResources().getString(R.string.hyzs_original_face) + "filter_none"
                : bean.getFilterName() + bean.getId()) : "";
    }

    //美颜风格离开时数据打点
    public static void reportStyleLeft(BeautyStyleBean beautyStyle) {
        // Gathers the same visible-key values, with the same minus-50 shift, as the push path of
        // report. It checks neither the channel type nor whether beauty is on, and it never adds
        // FACE_NONE.
        Map<LiveBeautyKey, Integer> beautyKeyFloatMap = new HashMap<>();
        LiveBeautyKey[] liveBeautyKeys = LiveBeautyKey.values();
        for (int i = LiveBeautyKey.EXPOSURE_COMPENSATION.ordinal(); i < LiveBeautyKey.FILTER_NONE.ordinal(); i++) {
            LiveBeautyKey beautyType = liveBeautyKeys[i];
            if (BeautyConfigManager.getInstance().isVisible(beautyType)) {
                int valuePercent = ChannelBeautyConfig.beautyPercent(beautyType);
                if (BeautyConfigManager.getInstance().hasDoubleProgress(beautyType)) {
                    valuePercent = valuePercent * 100 / 100 - 50;
                }
                beautyKeyFloatMap.put(beautyType, valuePercent);
            }
        }

        // Like report, adds at most one thin-face variant: the visible one that matches the
        // current selection.
        for (int j = LiveBeautyKey.THIN_FACE_NATURAL.ordinal(); j <= LiveBeautyKey.THIN_FACE_OVAL_FACE.ordinal(); j++) {
            LiveBeautyKey beautyType = liveBeautyKeys[j];
            if (BeautyConfigManager.getInstance().isVisible(beautyType)) {
                LiveBeautyKey thinFaceKey = ChannelBeautyConfig.beautyTypeThinFace();
                if (thinFaceKey != null && thinFaceKey == beautyType) {
                    int thinFacePercent = ChannelBeautyConfig.beautyPercent(thinFaceKey);
                    beautyKeyFloatMap.put(beautyType, thinFacePercent);
                    break;
                }
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<LiveBeautyKey, Integer> entry : beautyKeyFloatMap.entrySet()) {
                LiveBeautyKey key = entry.getKey();
                int value = entry.getValue();
                String strKey = convertReportName(key);
                if (!StringUtils.isNullOrEmpty(strKey)) {
                    jsonObject.put(strKey, value);
                }
            }
            if (BeautyPanelManager.getInstance().getGameId() != 0) {
                jsonObject.put(BEAUTY_DATA_SUPPORT_GAME_NAME, BeautyPanelManager.getInstance().getGameId());
            }
            jsonObject.put("isnew", ChannelBeautyConfig.isNewVersion() ? "1" : "0");
            // A null style is reported with an empty stylename.
            jsonObject.put("stylename", beautyStyle != null ? beautyStyle.getStyleName() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even if building the JSON stopped partway on an exception.
        Report.event("usr/click/beauty-style/left", "\u7528\u6237/\u70b9\u51fb/\u7f8e\u989c-\u98ce\u683c/\u79bb\u5f00", "", jsonObject.toString());
        L.info(TAG, "reportStyleLeft jsonObject:"+jsonObject.toString());
    }
}
