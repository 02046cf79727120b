/*
 * Stand-in for the media engine's beauty items, in the order of the app's LiveBeautyKey, so that
 * value() (the position) names the same item in both. An item may carry the path of the effect
 * package that draws it.
 */
package com.dallevex.mint.filter.api.beatuty.config;

public enum BeautyKey {
    EXPOSURE_COMPENSATION, WHITE, DERMADRASION, BIG_EYE, THIN_FACE, SHAVED_FACE, SMALL_FACE, FACE_CHIN,
    THIN_NOSE, BRIGHT_EYE, EYE_DISTANCE, EYE_ANGLE, MONTH_FRAME, LONG_NOSE, HAIR_LINE, CHEEKBONE, BLACK_EYE,
    DECREE, SHRINKING, LONG_NOSE_V2, THIN_BODY, LOWER_JAW_BONE, SHARPNESS_INTENSITY, FILTER_NONE, NATURAL,
    FRESH, SWEETNESS, CITY, DAWN, SUMMER, PORTRAIT, NIGHT_VIEW, WARM_SUN, RURAL, GLAMOROUS, APPETITE,
    APPETITE_1, APPETITE_2, DELICIOUS, DELICIOUS_1, DELICIOUS_2, SWEETS, SWEETS_1, WILD_FOOD, WILD_FOOD_1,
    THIN_FACE_NORMAL, THIN_FACE_NATURAL, THIN_FACE_ROUND_FACE, THIN_FACE_LONG_FACE, THIN_FACE_OVAL_FACE,
    THIN_FACE_BACK, FACE_NONE, RESET;

    private String mEffectPath;

    public int value() {
        return ordinal();
    }

    public static BeautyKey fromValue(int value) {
        return values()[value];
    }

    public String getEffectPath() {
        return mEffectPath;
    }

    public void setEffectPath(String effectPath) {
        mEffectPath = effectPath;
    }
}
