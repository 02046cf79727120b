/*
 * Holds beauty feature switches and settings as static observable Property and BooleanProperty
 * holders from the auk signal library, plus a set of string constants. Most holders start
 * disabled, zero or empty, while beautyNewUserIsNewVersion and openHYFaceDetect start true. Each
 * BooleanProperty also takes a name string equal to its field name.
 */
package com.dallevex.live.beauty.base.properties;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.Property;

public class LiveBeautyProperties {

    /**
     * Not final, so the holder object itself can be replaced, not only its value.
     */
    public static Property<Boolean> beautyNewUserIsNewVersion = new Property<Boolean>(true);

    // 曝光补偿
    public static final Property<Boolean> enableExposureCompensation = new Property<>(false);

    /**
     * 当前人的美颜分组
     */
    public static final Property<Integer> beautyGroupType = new Property<>(0);
    /**
     * The second argument is a name equal to the field name, as for every BooleanProperty here.
     */
    public static final BooleanProperty enableOutdoorsBeauty = new BooleanProperty(false, "enableOutdoorsBeauty");
    /**
     * Starts as an empty string when no tip parameters have been set.
     */
    public static Property<String> beautyNewTipParams = new Property<String>("");
    /**
     * 是否展示虎牙自己的人脸检测功能
     */
    public static final BooleanProperty enableHuyaFaceDetect = new BooleanProperty(false, "enableHuyaFaceDetect");

    public static Property<Boolean> openHYFaceDetect = new Property<>(true);


    /**
     * Each constant here equals its own field name; these constants hold names only, not setting
     * values.
     */
    public static final String enableBeautyConfig = "enableBeautyConfig";
    public static final String enableBeautyResearch = "enableBeautyResearch";
    public static final String beautyConfigHDDownloadUrl = "beautyConfigHDDownloadUrl";
    public static final String beautyResearchDownloadUrl = "beautyResearchDownloadUrl";
    public static final String enableOldBeauty = "enableOldBeauty";
    public static final String beautyStyleConfig = "beautyStyleConfig";
    public static final String genericStyleList = "genericStyleList";
    public static final String foodStyleList = "foodStyleList";
    public static final String enableAiExpression = "enableAiExpression";
    public static final String enableAiSegment = "enableAiSegment";


    public static final String beautyResearchHDDownloadUrl = "beautyResearchHDDownloadUrl";

    /**
     * 滤镜升级植入map
     */
    public static Property<String> filterUpgradeMap = new Property<>("");

    /**
     * ai组件升级植入map
     */
    public static Property<String> aiWidgetUpgradeMap = new Property<>("");

    /**
     * 是否打开美颜日志上传
     */
    public static final BooleanProperty enableBeautyLog = new BooleanProperty(false, "enableBeautyLog");

    /**
     * 手势升级植入map
     */
    public static Property<String> gestureUpgradeMap = new Property<>("");
}
