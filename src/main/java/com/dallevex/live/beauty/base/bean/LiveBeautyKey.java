package com.dallevex.live.beauty.base.bean;

/**
 * Every beauty setting, filter and face shape. The order is relied on: the sliders run from
 * EXPOSURE_COMPENSATION up to FILTER_NONE (WHITE first among the face ones), the filters follow
 * FILTER_NONE, and the face shapes THIN_FACE_NATURAL to THIN_FACE_OVAL_FACE are in one run.
 */
public enum LiveBeautyKey {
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

    LiveBeautyKey(String value) {
        mValue = value;
    }

    /**
     * The name the key has in the beauty configs and in the beauty data kept on the server.
     */
    public String value() {
        return mValue;
    }

    public static LiveBeautyKey fromValue(String value) {
        for (LiveBeautyKey key : values()) {
            if (key.mValue.equals(value)) {
                return key;
            }
        }
        return null;
    }

    public static LiveBeautyKey fromOrdinal(int ordinal) {
        LiveBeautyKey[] keys = values();
        return ordinal >= 0 && ordinal < keys.length ? keys[ordinal] : null;
    }

    /**
     * The face sliders, WHITE up to FILTER_NONE; THIN_BODY only when withThinBody is true.
     */
    public static LiveBeautyKey[] onlyBeautyValues(boolean withThinBody) {
        java.util.List<LiveBeautyKey> keys = new java.util.ArrayList<>();
        LiveBeautyKey[] all = values();
        for (int i = WHITE.ordinal(); i < FILTER_NONE.ordinal(); i++) {
            if (withThinBody || all[i] != THIN_BODY) {
                keys.add(all[i]);
            }
        }
        return keys.toArray(new LiveBeautyKey[0]);
    }

    /**
     * The effect package that draws a face shape, set once the face detector in use is known.
     */
    public String getEffectPath() {
        return mEffectPath;
    }

    public void setEffectPath(String effectPath) {
        mEffectPath = effectPath;
    }
}
