/*
 * Stand-in for the media engine's beauty items, under the same names and values as the app's
 * LiveBeautyKey, so that value() (the name in the beauty configs) names the same item in both. An
 * item may carry the path of the effect package that draws it.
 */
package com.dallevex.mint.filter.api.beatuty.config;

public enum BeautyKey {
    EXPOSURE_COMPENSATION("exposureCompensation"),
    WHITE("white"),
    DERMADRASION("dermabrasion"),
    BIG_EYE("bigEye"),
    THIN_FACE("thinFace"),
    SHAVED_FACE("shavedFace"),
    SMALL_FACE("smallFace"),
    FACE_CHIN("faceChin"),
    THIN_NOSE("thinNose"),
    BRIGHT_EYE("brightEye"),
    EYE_DISTANCE("eyeDisc"),
    EYE_ANGLE("eyeAngle"),
    MONTH_FRAME("monthFrame"),
    LONG_NOSE("longNose"),
    HAIR_LINE("hairLine"),
    CHEEKBONE("cheekBone"),
    BLACK_EYE("blackEye"),
    DECREE("decree"),
    SHRINKING("shrinking"),
    LONG_NOSE_V2("longNoseV2"),
    THIN_BODY("thinBody"),
    LOWER_JAW_BONE("lowerJawBone"),
    SHARPNESS_INTENSITY("clarity"),
    FILTER_NONE("filterNone"),
    NATURAL("natural"),
    FRESH("fresh"),
    SWEETNESS("sweetness"),
    CITY("city"),
    DAWN("dawn"),
    SUMMER("summer"),
    PORTRAIT("portrait"),
    NIGHT_VIEW("nightView"),
    WARM_SUN("warmSun"),
    RURAL("rural"),
    GLAMOROUS("glamorous"),
    APPETITE("appetite"),
    APPETITE_1("appetite1"),
    APPETITE_2("appetite2"),
    DELICIOUS("delicious"),
    DELICIOUS_1("delicious1"),
    DELICIOUS_2("delicious2"),
    SWEETS("sweets"),
    SWEETS_1("sweets1"),
    WILD_FOOD("wildFood"),
    WILD_FOOD_1("wildFood1"),
    THIN_FACE_NORMAL("tfNormal"),
    THIN_FACE_NATURAL("tfNatural"),
    THIN_FACE_ROUND_FACE("tfRoundFace"),
    THIN_FACE_LONG_FACE("tfLongFace"),
    THIN_FACE_OVAL_FACE("tfOvalFace"),
    THIN_FACE_BACK("tfBack"),
    FACE_NONE("faceNone"),
    RESET("reset");

    private final String mValue;
    private String mEffectPath;

    BeautyKey(String value) {
        mValue = value;
    }

    public String value() {
        return mValue;
    }

    /** The item with that value, or null. */
    public static BeautyKey fromValue(String value) {
        for (BeautyKey key : values()) {
            if (key.mValue.equals(value)) {
                return key;
            }
        }
        return null;
    }

    public String getEffectPath() {
        return mEffectPath;
    }

    public void setEffectPath(String effectPath) {
        mEffectPath = effectPath;
    }
}
