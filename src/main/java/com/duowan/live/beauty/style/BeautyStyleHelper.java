/*
 * Applies a preset beauty style to the stream and stores its values, and turns the current
 * settings back into a saved custom style. setBeautyStyle runs three steps in order. It picks and
 * sends the thin-face algorithm. It converts each visible face parameter from a percent to an
 * engine value and sends them all in one SetBeautyValueMapEvent. Then it applies the style's
 * filter. Each applied percent is also written to ChannelBeautyConfig, which saveCustomStyle later
 * reads back to build a BeautyStyleBean and store it as JSON. HD mode, read from
 * BeautyConfigManager, decides whether the style strength scales the shape parameters and whether
 * the style's own thin-face algorithm is used.
 */
package com.duowan.live.beauty.style;

import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.common.BeautySettingsHelper;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyStyleBean;
import com.duowan.live.beauty.event.BeautyStyleEvent;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.filter.BeautyFilterUtil;
import com.duowan.live.helper.BeautyPanelManager;
import com.google.gson.Gson;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own: settings are read from and written to ChannelBeautyConfig and
 * BeautyConfigManager, and results leave as events through ArkUtils.send.
 */
public class BeautyStyleHelper {
    public static final String TAG = "BeautyStyleHelper";
    public static final String NONE_STYLE_ID = "none_style_id";
    /**
     * Id set on the bean built by saveCustomStyle, and recorded as the last style id by
     * resetStyleToCustom's non-display branch.
     */
    public static final String CUSTOM_STYLE_ID = "custom_style_id";

    /**
     * 设置美颜滤镜样式
     */
    public static BeautyStyleSettingData setBeautyStyle(BeautyStyleBean beautyStyle, boolean addBeautyWhite) {
        //把瘦脸算法设置给sdk侧
        LiveBeautyKey beautyKey = setThinFactAlgorith(beautyStyle);
        //一次性把美颜参数传递给sdk
        Map<LiveBeautyKey, Integer> intValueMap = updateBeautyFaceStyle(beautyStyle, addBeautyWhite);
        // The filter goes through its own events and config keys, so it adds nothing to the
        // returned map.
        updateBeautyFilterStyle(beautyStyle);
        // Pairs the integer percents actually applied with the chosen thin-face key. The map is
        // null when the style was null. The key is null in HD mode when no algorithm matched.
        return new BeautyStyleSettingData(intValueMap, beautyKey);
    }

    /**
     * Chooses the thin-face algorithm and sends it to the stream. Outside HD mode it always sends
     * THIN_FACE_NATURAL and leaves ChannelBeautyConfig untouched. In HD mode it searches
     * LiveBeautyKey by ordinal for a key whose value() equals the style's algorithm string. On a
     * match it sends and stores that key; otherwise it sends nothing and returns null.
     */
    public static LiveBeautyKey setThinFactAlgorith(BeautyStyleBean beautyStyle) {
        // This default is kept only outside HD mode; the HD branch resets it to null so a failed
        // search shows up in the return value.
        LiveBeautyKey beautyKey = LiveBeautyKey.THIN_FACE_NATURAL;
        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            LiveBeautyKey[] beautyTypes = LiveBeautyKey.values();
            beautyKey = null;
            // The loop assumes the thin-face algorithm constants sit contiguously between these
            // two ordinals in LiveBeautyKey, so reordering the enum changes which keys are
            // searched.
            for (int i = LiveBeautyKey.THIN_FACE_NATURAL.ordinal(); i <= LiveBeautyKey.THIN_FACE_OVAL_FACE.ordinal(); i++) {
                // A null algorithm string on the style matches nothing, because equals(null) is
                // false, so the result is null.
                if (beautyTypes[i].value().equals(beautyStyle.getThinFaceAlgorith())) {
                    beautyKey = beautyTypes[i];
                    break;
                }
            }
            if (beautyKey != null) {
                L.info(TAG, "style setThinFactAlgorith, beautyKey:" + beautyKey.value() + ",Algorith:" + beautyStyle.getThinFaceAlgorith());
                ArkUtils.send(new BeautyStreamEvent.SetThinFaceAlgorithEvent(beautyKey));
                // Storing the key lets saveCustomStyle read it back through beautyTypeThinFace().
                ChannelBeautyConfig.setBeautyTypeThinFace(beautyKey);
            }
        } else {
            // Non-HD mode ignores the style's algorithm and always uses the natural one.
            ArkUtils.send(new BeautyStreamEvent.SetThinFaceAlgorithEvent(beautyKey));
        }
        return beautyKey;
    }

    /**
     * Converts each visible face parameter of the style into an engine value, records its percent
     * in ChannelBeautyConfig, and sends all engine values in one event. Returns null for a null
     * bean; otherwise it returns the integer percents actually applied. Keys hidden by isVisible
     * are skipped entirely, neither sent nor saved, so their earlier config values stay in place.
     */
    public static Map<LiveBeautyKey, Integer> updateBeautyFaceStyle(BeautyStyleBean beautyStyleBean, boolean addBeautyWhite) {
        if (beautyStyleBean == null) {
            // Nothing is sent or stored for a null bean, and setBeautyStyle then passes this null
            // map into BeautyStyleSettingData.
            return null;
        }
        // Strength stays 1 outside HD mode, so style values are used as they are. In HD mode a
        // style strength of 80 gives 0.8, so a bigEye of 50 becomes (int)(50 * 0.8) = 40.
        float strength = 1f;
        if (BeautyConfigManager.getInstance().getIsHDMode()) { //点美样式强度只在高清模式下才做处理
            strength = beautyStyleBean.getStrength() / 100f;
            L.info(TAG, "the style id is %s,strength is %f", beautyStyleBean.getStyleId(), strength);
        }
        // Two parallel maps: float engine values from percentToValue go to the stream event, and
        // the integer percents go back to the caller.
        Map<LiveBeautyKey, Float> beautyValueMap = new HashMap<>();
        Map<LiveBeautyKey, Integer> intValueMap = new HashMap<>();
        //美白
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.WHITE)) {
            // White and dermabrasion use the full style value; strength scales only the parameters
            // from big eye onward.
            beautyValueMap.put(LiveBeautyKey.WHITE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.WHITE, beautyStyleBean.getWhite()));
            intValueMap.put(LiveBeautyKey.WHITE, beautyStyleBean.getWhite());
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.WHITE, beautyStyleBean.getWhite());
        }

        //磨皮
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.DERMADRASION)) {
            beautyValueMap.put(LiveBeautyKey.DERMADRASION, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.DERMADRASION, beautyStyleBean.getDermabrasion()));
            intValueMap.put(LiveBeautyKey.DERMADRASION, beautyStyleBean.getDermabrasion());
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.DERMADRASION, beautyStyleBean.getDermabrasion());

        }

        //大眼
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.BIG_EYE)) {
            // The int cast truncates toward zero, e.g. bigEye 33 at strength 0.5 gives 16.5,
            // stored and sent as 16.
            beautyValueMap.put(LiveBeautyKey.BIG_EYE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.BIG_EYE, (int) (beautyStyleBean.getBigEye() * strength)));
            intValueMap.put(LiveBeautyKey.BIG_EYE, (int) (beautyStyleBean.getBigEye() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.BIG_EYE, (int) (beautyStyleBean.getBigEye() * strength));
        }

        //瘦脸
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.THIN_FACE)) {
            beautyValueMap.put(LiveBeautyKey.THIN_FACE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.THIN_FACE, (int) (beautyStyleBean.getThinFace() * strength)));
            intValueMap.put(LiveBeautyKey.THIN_FACE, (int) (beautyStyleBean.getThinFace() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.THIN_FACE, (int) (beautyStyleBean.getThinFace() * strength));
        }

        //削脸
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.SHAVED_FACE)) {
            beautyValueMap.put(LiveBeautyKey.SHAVED_FACE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.SHAVED_FACE, (int) (beautyStyleBean.getShavedFace() * strength)));
            intValueMap.put(LiveBeautyKey.SHAVED_FACE, (int) (beautyStyleBean.getShavedFace() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.SHAVED_FACE, (int) (beautyStyleBean.getShavedFace() * strength));
        }

        //小脸
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.SMALL_FACE)) {
            beautyValueMap.put(LiveBeautyKey.SMALL_FACE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.SMALL_FACE, (int) (beautyStyleBean.getSmallFace() * strength)));
            intValueMap.put(LiveBeautyKey.SMALL_FACE, (int) (beautyStyleBean.getSmallFace() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.SMALL_FACE, (int) (beautyStyleBean.getSmallFace() * strength));
        }

        //下巴
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.FACE_CHIN)) {
            // Chin and the other keys routed through generDoubleValue get a 50 offset when
            // addBeautyWhite is true, e.g. faceChin 20 at strength 0.5 gives 60 with the flag and
            // 10 without.
            int chinValue = generDoubleValue(beautyStyleBean.getFaceChin(), strength, addBeautyWhite);
            beautyValueMap.put(LiveBeautyKey.FACE_CHIN, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.FACE_CHIN, chinValue));
            intValueMap.put(LiveBeautyKey.FACE_CHIN, chinValue);
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.FACE_CHIN, chinValue);
        }

        //瘦鼻
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.THIN_NOSE)) {
            beautyValueMap.put(LiveBeautyKey.THIN_NOSE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.THIN_NOSE, (int) (beautyStyleBean.getThinNose() * strength)));
            intValueMap.put(LiveBeautyKey.THIN_NOSE, (int) (beautyStyleBean.getThinNose() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.THIN_NOSE, (int) (beautyStyleBean.getThinNose() * strength));
        }

        //亮眼
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.BRIGHT_EYE)) {
            beautyValueMap.put(LiveBeautyKey.BRIGHT_EYE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.BRIGHT_EYE, (int) (beautyStyleBean.getBrightEye() * strength)));
            intValueMap.put(LiveBeautyKey.BRIGHT_EYE, (int) (beautyStyleBean.getBrightEye() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.BRIGHT_EYE, (int) (beautyStyleBean.getBrightEye() * strength));
        }

        //眼距
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.EYE_DISTANCE)) {
            int eyeDisValue = generDoubleValue(beautyStyleBean.getEyeDistance(), strength, addBeautyWhite);
            beautyValueMap.put(LiveBeautyKey.EYE_DISTANCE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.EYE_DISTANCE, eyeDisValue));
            intValueMap.put(LiveBeautyKey.EYE_DISTANCE, eyeDisValue);
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.EYE_DISTANCE, eyeDisValue);
        }

        //眼角
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.EYE_ANGLE)) {
            int eyeAngleValue = generDoubleValue(beautyStyleBean.getEyeAngle(), strength, addBeautyWhite);
            beautyValueMap.put(LiveBeautyKey.EYE_ANGLE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.EYE_ANGLE, eyeAngleValue));
            intValueMap.put(LiveBeautyKey.EYE_ANGLE, eyeAngleValue);
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.EYE_ANGLE, eyeAngleValue);
        }

        //嘴型
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.MONTH_FRAME)) {
            int monthFrameValue = generDoubleValue(beautyStyleBean.getMonthFrame(), strength, addBeautyWhite);
            beautyValueMap.put(LiveBeautyKey.MONTH_FRAME, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.MONTH_FRAME, monthFrameValue));
            intValueMap.put(LiveBeautyKey.MONTH_FRAME, monthFrameValue);
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.MONTH_FRAME, monthFrameValue);
        }

        //发际线
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.HAIR_LINE)) {
            int hairLineValue = generDoubleValue(beautyStyleBean.getHairLine(), strength, addBeautyWhite);
            beautyValueMap.put(LiveBeautyKey.HAIR_LINE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.HAIR_LINE, hairLineValue));
            intValueMap.put(LiveBeautyKey.HAIR_LINE, hairLineValue);
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.HAIR_LINE, hairLineValue);
        }

        //颧骨
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.CHEEKBONE)) {
            beautyValueMap.put(LiveBeautyKey.CHEEKBONE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.CHEEKBONE, (int) (beautyStyleBean.getCheekbone() * strength)));
            intValueMap.put(LiveBeautyKey.CHEEKBONE, (int) (beautyStyleBean.getCheekbone() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.CHEEKBONE, (int) (beautyStyleBean.getCheekbone() * strength));
        }

        //黑眼圈
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.BLACK_EYE)) {
            beautyValueMap.put(LiveBeautyKey.BLACK_EYE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.BLACK_EYE, (int) (beautyStyleBean.getBlackEye() * strength)));
            intValueMap.put(LiveBeautyKey.BLACK_EYE, (int) (beautyStyleBean.getBlackEye() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.BLACK_EYE, (int) (beautyStyleBean.getBlackEye() * strength));
        }

        //法令
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.DECREE)) {
            beautyValueMap.put(LiveBeautyKey.DECREE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.DECREE, (int) (beautyStyleBean.getDecree() * strength)));
            intValueMap.put(LiveBeautyKey.DECREE, (int) (beautyStyleBean.getDecree() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.DECREE, (int) (beautyStyleBean.getDecree() * strength));
        }

        //皱纹
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.SHRINKING)) {
            int shrikingValue = generDoubleValue(beautyStyleBean.getShrinking(), strength, addBeautyWhite);
            beautyValueMap.put(LiveBeautyKey.SHRINKING, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.SHRINKING, shrikingValue));
            intValueMap.put(LiveBeautyKey.SHRINKING, shrikingValue);
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.SHRINKING, shrikingValue);
        }

        //高鼻梁
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.LONG_NOSE_V2)) {
            int heightNoseV2Value = generDoubleValue(beautyStyleBean.getLongNoseV2(), strength, addBeautyWhite);
            beautyValueMap.put(LiveBeautyKey.LONG_NOSE_V2, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.LONG_NOSE_V2, heightNoseV2Value));
            intValueMap.put(LiveBeautyKey.LONG_NOSE_V2, heightNoseV2Value);
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.LONG_NOSE_V2, heightNoseV2Value);
        }

        //下颚骨
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.LOWER_JAW_BONE)) {
            beautyValueMap.put(LiveBeautyKey.LOWER_JAW_BONE, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.LOWER_JAW_BONE, (int) (beautyStyleBean.getLowerJawBone() * strength)));
            intValueMap.put(LiveBeautyKey.LOWER_JAW_BONE, (int) (beautyStyleBean.getLowerJawBone() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.LOWER_JAW_BONE, (int) (beautyStyleBean.getLowerJawBone() * strength));
        }

        //清晰度锐化
        if (BeautyConfigManager.getInstance().isVisible(LiveBeautyKey.SHARPNESS_INTENSITY)) {
            beautyValueMap.put(LiveBeautyKey.SHARPNESS_INTENSITY, BeautyConfigManager.getInstance().percentToValue(LiveBeautyKey.SHARPNESS_INTENSITY, (int) (beautyStyleBean.getSharpnessIntensity() * strength)));
            intValueMap.put(LiveBeautyKey.SHARPNESS_INTENSITY, (int) (beautyStyleBean.getSharpnessIntensity() * strength));
            ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.SHARPNESS_INTENSITY, (int) (beautyStyleBean.getSharpnessIntensity() * strength));
        }

        // In HD mode the thin-face amount is moved onto the chosen algorithm key, repeating the
        // ordinal search from setThinFactAlgorith. If nothing matches, the THIN_FACE entry set
        // above stays.
        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            LiveBeautyKey beautyKey = null;
            LiveBeautyKey[] beautyTypes = LiveBeautyKey.values();
            for (int i = LiveBeautyKey.THIN_FACE_NATURAL.ordinal(); i <= LiveBeautyKey.THIN_FACE_OVAL_FACE.ordinal(); i++) {
                if (beautyTypes[i].value().equals(beautyStyleBean.getThinFaceAlgorith())) {
                    beautyKey = beautyTypes[i];
                    break;
                }
            }
            if (beautyKey != null) {
                // This runs even when THIN_FACE is hidden, so the algorithm key gets the style's
                // scaled thinFace regardless of that visibility check.
                ChannelBeautyConfig.setBeautyPercent(beautyKey, (int) (beautyStyleBean.getThinFace() * strength));
                // Only the engine map drops THIN_FACE. intValueMap keeps it and also gains the
                // algorithm key, so the returned map can hold both.
                beautyValueMap.remove(LiveBeautyKey.THIN_FACE);
                beautyValueMap.put(beautyKey, BeautyConfigManager.getInstance().percentToValue(beautyKey, (int) (beautyStyleBean.getThinFace() * strength)));
                intValueMap.put(beautyKey, (int) (beautyStyleBean.getThinFace() * strength));
            }
        }
        // Runs after every percent has been written, leaving WHITE as the channel's current beauty
        // type.
        ChannelBeautyConfig.setBeautyType(LiveBeautyKey.WHITE);
        // A single event carries every value, so the stream receives the whole style at once
        // rather than key by key.
        ArkUtils.send(new BeautyStreamEvent.SetBeautyValueMapEvent(beautyValueMap));
        return intValueMap;
    }

    /**
     * The offset is added before the cast, so value 15 at strength 0.5 with the flag gives
     * (int)(50 + 7.5) = 57, and without it (int)7.5 = 7.
     */
    private static int generDoubleValue(int value, float strength, boolean addBeautyWhite) {
        return (int) (addBeautyWhite ? (50 + value * strength) : (value * strength));
    }


    /**
     * Applies the style's filter. A null or empty filter name leaves the current filter as it is.
     * A name found in BeautyFilterManager's map is stored as the filter percent and the last
     * filter for the current game id. It is then sent to the stream if filters can be used;
     * otherwise the AI widget service is told it is in use. A name not found in the map switches
     * to no filter.
     */
    public static void updateBeautyFilterStyle(BeautyStyleBean beautyStyle) {
        if (beautyStyle == null) {
            return;
        }
        String filterName = beautyStyle.getFilter();
        if (!TextUtils.isEmpty(filterName)) {
            // The style's filter string is the key into the manager's filter map.
            LiveBeautyFilterConfigBean filterConfigBean = BeautyFilterManager.getInstance().getBeautyFilterMap().get(filterName);
            if (filterConfigBean != null) {
                // Config is written before the canUseFliter check, so the choice is kept even when
                // it can't be sent right now.
                ChannelBeautyConfig.setBeautyFilterPercent(beautyStyle.getFilter(), beautyStyle.getFilterValue(), BeautyPanelManager.getInstance().getGameId());
                ChannelBeautyConfig.setLastFilter(BeautyPanelManager.getInstance().getGameId(), filterConfigBean);
                if (BeautyFilterUtil.canUseFliter()) {
                    // The stored percent is converted to the engine's filter value before sending.
                    float value = BeautyConfigManager.getInstance().percentFilterToValue(beautyStyle.getFilterValue());
                    ArkUtils.send(new BeautyStreamEvent.SetSingleFilterValueEvent(filterConfigBean, value));
                } else {
                    // If the service lookup returns null, nothing is sent on this path.
                    IAiWidgetControl aiWidgetControl = ServiceCenter.instance().getService(IAiWidgetControl.class);
                    if (aiWidgetControl != null) {
                        aiWidgetControl.setUsingAiWidget();
                    }
                }
            } else { //取不到filter配置，说明是无滤镜
                BeautyFilterManager.getInstance().useFilterNone();
            }
        }
    }

    /**
     * Copies the current per-key percents from ChannelBeautyConfig into a new bean tagged with
     * CUSTOM_STYLE_ID, then serializes it and passes it to setCustomBeautyStyle. Because
     * updateBeautyFaceStyle writes each applied percent to the same config, saving right after
     * applying a style records that style's scaled values.
     */
    public static void saveCustomStyle() {
        BeautyStyleBean beautyStyleBean;
        beautyStyleBean = new BeautyStyleBean();
        beautyStyleBean.setExposureCompensation(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.EXPOSURE_COMPENSATION));
        beautyStyleBean.setWhite(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.WHITE));
        beautyStyleBean.setDermabrasion(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.DERMADRASION));
        beautyStyleBean.setBigEye(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.BIG_EYE));
        beautyStyleBean.setThinFace(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.THIN_FACE));
        beautyStyleBean.setShavedFace(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.SHAVED_FACE));
        beautyStyleBean.setSmallFace(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.SMALL_FACE));
        beautyStyleBean.setFaceChin(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.FACE_CHIN));
        beautyStyleBean.setThinNose(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.THIN_NOSE));
        beautyStyleBean.setBrightEye(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.BRIGHT_EYE));
        beautyStyleBean.setEyeDistance(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.EYE_DISTANCE));
        beautyStyleBean.setEyeAngle(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.EYE_ANGLE));
        beautyStyleBean.setMonthFrame(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.MONTH_FRAME));
        beautyStyleBean.setHairLine(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.HAIR_LINE));
        beautyStyleBean.setCheekbone(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.CHEEKBONE));
        beautyStyleBean.setBlackEye(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.BLACK_EYE));
        beautyStyleBean.setDecree(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.DECREE));
        beautyStyleBean.setShrinking(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.SHRINKING));
        beautyStyleBean.setLongNoseV2(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.LONG_NOSE_V2));
        beautyStyleBean.setLowerJawBone(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.LOWER_JAW_BONE));
        beautyStyleBean.setSharpnessIntensity(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.SHARPNESS_INTENSITY));
        beautyStyleBean.setStyleId(CUSTOM_STYLE_ID);
        if (BeautySettingsHelper.isNewVersion()) {
            // With the new settings version, the thinFace read above is replaced by the percent
            // stored under the chosen algorithm key. This matches how HD mode writes the thin-face
            // amount under that key in updateBeautyFaceStyle.
            beautyStyleBean.setThinFaceAlgorith(ChannelBeautyConfig.beautyTypeThinFace().value());
            beautyStyleBean.setThinFace(ChannelBeautyConfig.beautyPercent(ChannelBeautyConfig.beautyTypeThinFace()));
        }

        // When no last filter exists for the current game id, the bean keeps its default filter
        // fields.
        LiveBeautyFilterConfigBean filterConfigBean = ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
        if (filterConfigBean != null) {
            beautyStyleBean.setFilter(filterConfigBean.getId());
            beautyStyleBean.setFilterValue(ChannelBeautyConfig.beautyFilterPercent(filterConfigBean.getId(), BeautyPanelManager.getInstance().getGameId()));
        }

        Gson gson = new Gson();
        // Gson serializes the bean's fields as they stand at this point, including the custom
        // style id set above.
        String saveStyleStr = gson.toJson(beautyStyleBean);
        ChannelBeautyConfig.setCustomBeautyStyle(saveStyleStr);
        L.info(TAG, "saveCustomStyle saveStyle string :" + saveStyleStr);

    }

    /**
     * Switches the selection to the custom style. When styles are shown it sends the to-custom
     * event, then SwitchBeautyEvent(true) only if isCloseThinFace is set, then the custom-type
     * switch, in that order. Otherwise it only records CUSTOM_STYLE_ID as the last style id.
     */
    public static void resetStyleToCustom(boolean isCloseThinFace) {
        if (isShowBeautyStyle()) {
            ArkUtils.send(new BeautyStyleEvent.BeautyStyleToCustomEvent());
            if (isCloseThinFace) {
                ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(true));
            }
            ArkUtils.send(new BeautyStyleEvent.SwitchBeautyStyleCustomType());
        } else {
            //当前美颜界面不展示风格，当前的最后美颜风格选成自定义type
            ChannelBeautyConfig.setLastBeautyStyleId(CUSTOM_STYLE_ID);
        }
    }

    /**
     * Returns true unconditionally, so resetStyleToCustom always takes its event branch.
     */
    public static boolean isShowBeautyStyle() {
        return true;
    }
}
