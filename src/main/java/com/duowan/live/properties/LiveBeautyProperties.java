/*
 * Process-wide observable properties with default values that beauty code reads and updates, plus
 * string keys used to look up beauty settings in a configuration source. Shared flags such as
 * exposure compensation, face detection and logging live here alongside per-feature upgrade maps
 * held as strings.
 */
package com.duowan.live.properties;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.Property;

public class LiveBeautyProperties {

    /**
     * Non-final properties can be replaced as whole objects. Code holding the earlier Property
     * instance would then miss values set on its replacement.
     */
    public static Property<Boolean> beautyNewUserIsNewVersion = new Property<>(true);
    /**
     * Final properties keep one instance for the process, so any reference to them stays current.
     */
    public static final Property<Boolean> enableExposureCompensation = new Property<>(false);
    public static final Property<Integer> beautyGroupType = new Property<>(0);
    public static final BooleanProperty enableOutdoorsBeauty = new BooleanProperty(false, "enableOutdoorsBeauty");
    public static Property<String> beautyNewTipParams = new Property<>("");
    public static final BooleanProperty enableHuyaFaceDetect = new BooleanProperty(false, "enableHuyaFaceDetect");
    public static Property<Boolean> openHYFaceDetect = new Property<>(true);
    /**
     * The filter, AI widget and gesture upgrade maps each start as an empty string until set.
     */
    public static Property<String> filterUpgradeMap = new Property<>("");
    public static Property<String> aiWidgetUpgradeMap = new Property<>("");
    public static final BooleanProperty enableBeautyLog = new BooleanProperty(false, "enableBeautyLog");
    public static Property<String> gestureUpgradeMap = new Property<>("");

    // 美颜相关配置键
    public static final String genericStyleList = "genericStyleList";
    public static final String foodStyleList = "foodStyleList";
    public static final String enableBeautyResearch = "enableBeautyResearch";
    public static final String beautyResearchDownloadUrl = "beautyResearchDownloadUrl";
    public static final String beautyResearchHDDownloadUrl = "beautyResearchHDDownloadUrl";
    public static final String beautyConfigHDDownloadUrl = "beautyConfigHDDownloadUrl";

    /**
     * Switch and style keys for old beauty, AI segmentation, AI expression and beauty config, used
     * alongside the download-URL keys above.
     */
    public static final String enableOldBeauty = "enableOldBeauty";
    public static final String enableAiSegment = "enableAiSegment";
    public static final String enableAiExpression = "enableAiExpression";
    public static final String beautyStyleConfig = "beautyStyleConfig";
    public static final String enableBeautyConfig = "enableBeautyConfig";

}
