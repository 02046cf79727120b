/*
 * Holds the beauty panel's shared constants: two int codes, asset paths for face effects, grid
 * column counts and one static BeautyItem per option or filter, each pairing an R.string id and an
 * R.drawable id with a LiveBeautyKey. All items are built once when the class loads and are
 * reached through public static fields. initThinFaceEffectPath writes asset paths into the
 * thin-face LiveBeautyKey constants, picking the HUYA_ group or the HD_ group by its flag. The
 * paths those keys carry therefore depend on the most recent call.
 */
package com.duowan.live.beauty.data;

import com.duowan.auk.util.L;
import com.duowan.live.beauty.face.R;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

public class Constants {

    /**
     * Two int codes, FACESCORE as 0 and OUTDOOR as 1; they must stay distinct for any comparison
     * against them to tell the two apart.
     */
    public static final int FACESCORE = 0;
    public static final int OUTDOOR = 1;

    /**
     * Relative asset paths: initThinFaceEffectPath uses NORMAL_EFFECT as the default path for
     * THIN_FACE_NORMAL, and HD_EFFECT as the path for THIN_FACE_NATURAL when its flag is false.
     */
    public static final String NORMAL_EFFECT = "filter/beautyFace_live";
    public static final String HD_EFFECT = "filter/beautyFace_withBigEyes";
    public static final String HD_SKIN_GRIND = "beauty/skin_grind2";
    public static final String HD_SKIN_WHITE = "beauty/huya_skinwhite1";

    /**
     * Paths for the round, long and oval thin-face keys when initThinFaceEffectPath gets false;
     * this group has no natural-face path, so that branch uses HD_EFFECT for the natural variant.
     */
    public static final String HD_THIN_FACE_OVAL_FACE = "beauty/thin_face_oval_face";
    public static final String HD_THIN_FACE_LONG_FACE = "beauty/thin_face_long_face";
    public static final String HD_THIN_FACE_ROUND_FACE = "beauty/thin_face_round_face";

    /**
     * The same three shapes plus a natural one under a nested huya folder; when the flag is true,
     * all four thin-face variants take their paths from this group.
     */
    public static final String HUYA_THIN_FACE_OVAL_FACE = "beauty/huya/thin_face_oval_face";
    public static final String HUYA_THIN_FACE_LONG_FACE = "beauty/huya/thin_face_long_face";
    public static final String HUYA_THIN_FACE_ROUND_FACE = "beauty/huya/thin_face_round_face";
    public static final String HUYA_THIN_FACE_NATURAL_FACE = "beauty/huya/thin_face_natural_face";

    /**
     * Tag passed as the first argument to L.info in both branches of initThinFaceEffectPath.
     */
    private static final String BEAUTY_THIN_FACE_CONFIG = "thin_face_config";

    // 竖屏时，一行5个
    public static final int PORT_COLUMNS_COUNT = 5;
    // 横屏时，一行2个
    public static final int LAND_COLUMNS_COUNT = 2;


    /**
     * Each BeautyItem below is built from an R.string id, an R.drawable id and a LiveBeautyKey;
     * the key is the only argument that differs between entries sharing a label or icon.
     */
    public static BeautyItem sBeautyReset = new BeautyItem(R.string.hyzs_beauty_reset, R.drawable.hyzs_beauty_reset, LiveBeautyKey.RESET);
    public static BeautyItem sBeautyNone = new BeautyItem(R.string.hyzs_beauty_type_none, R.drawable.hyzs_beauty_none, LiveBeautyKey.FACE_NONE);

    public static BeautyItem sFillLight = new BeautyItem(R.string.hyzs_beauty_type_fill_light, R.drawable.hyzs_beauty_fill_light_bg, LiveBeautyKey.EXPOSURE_COMPENSATION);
    public static BeautyItem sWhitening = new BeautyItem(R.string.hyzs_beauty_type_whitening, R.drawable.hyzs_beauty_whitening_bg, LiveBeautyKey.WHITE);
    public static BeautyItem sGrindingSkin = new BeautyItem(R.string.hyzs_beauty_type_grinding_skin, R.drawable.hyzs_beauty_grinding_skin_bg, LiveBeautyKey.DERMADRASION);

    /**
     * Field names, labels and keys do not always match word for word, for example sNoseScaleV2
     * carries LONG_NOSE_V2, so code that matches an item should compare keys rather than names.
     */
    public static BeautyItem sBigEyes = new BeautyItem(R.string.hyzs_beauty_type_big_eyes, R.drawable.hyzs_beauty_big_eyes_bg, LiveBeautyKey.BIG_EYE);
    public static BeautyItem sThinFace = new BeautyItem(R.string.hyzs_beauty_type_thin_face, R.drawable.hyzs_beauty_thin_face_bg, LiveBeautyKey.THIN_FACE);
    public static BeautyItem sFaceChin = new BeautyItem(R.string.hyzs_beauty_type_face_chin, R.drawable.hyzs_beauty_face_chin_bg, LiveBeautyKey.FACE_CHIN);
    public static BeautyItem sSmallFace = new BeautyItem(R.string.hyzs_beauty_type_small_face, R.drawable.hyzs_beauty_small_face_bg, LiveBeautyKey.SMALL_FACE);
    public static BeautyItem sShavedFace = new BeautyItem(R.string.hyzs_beauty_type_shaved_face, R.drawable.hyzs_beauty_shaved_face_bg, LiveBeautyKey.SHAVED_FACE);
    public static BeautyItem sThinNose = new BeautyItem(R.string.hyzs_beauty_type_thin_nose, R.drawable.hyzs_beauty_thin_nose_bg, LiveBeautyKey.THIN_NOSE);
    public static BeautyItem sBrightEyes = new BeautyItem(R.string.hyzs_beauty_type_bright_eyes, R.drawable.hyzs_beauty_bright_eyes_bg, LiveBeautyKey.BRIGHT_EYE);
    public static BeautyItem sEyeDistance = new BeautyItem(R.string.hyzs_beauty_type_eye_distance, R.drawable.hyzs_beauty_eyes_distance_bg, LiveBeautyKey.EYE_DISTANCE);
    public static BeautyItem sEyeAngle = new BeautyItem(R.string.hyzs_beauty_type_eye_angle, R.drawable.hyzs_beauty_eyes_angle_bg, LiveBeautyKey.EYE_ANGLE);
    public static BeautyItem sMouthFrame = new BeautyItem(R.string.hyzs_beauty_type_mouth_frame, R.drawable.hyzs_beauty_mouth_frame_bg, LiveBeautyKey.MONTH_FRAME);
    public static BeautyItem sHairLine = new BeautyItem(R.string.hyzs_beauty_type_hair_line, R.drawable.hyzs_beauty_hair_line_bg, LiveBeautyKey.HAIR_LINE);
    public static BeautyItem sCheekbone = new BeautyItem(R.string.hyzs_beauty_type_cheekbone, R.drawable.hyzs_beauty_cheekbone_bg, LiveBeautyKey.CHEEKBONE);
    public static BeautyItem sBlackEye = new BeautyItem(R.string.hyzs_beauty_type_black_eye, R.drawable.hyzs_beauty_black_eye_bg, LiveBeautyKey.BLACK_EYE);
    public static BeautyItem sDecree = new BeautyItem(R.string.hyzs_beauty_type_decree, R.drawable.hyzs_beauty_decree_bg, LiveBeautyKey.DECREE);
    public static BeautyItem sShringking = new BeautyItem(R.string.hyzs_beauty_type_shrinking, R.drawable.hyzs_beauty_shrinking_bg, LiveBeautyKey.SHRINKING);
    public static BeautyItem sNoseScaleV2 = new BeautyItem(R.string.hyzs_beauty_type_nose_scale_v2, R.drawable.hyzs_beauty_nose_scale_v2_bg, LiveBeautyKey.LONG_NOSE_V2);

    // 瘦脸各路线
    public static BeautyItem sThinFaceNatural = new BeautyItem(R.string.hyzs_beauty_type_thin_face_natural, R.drawable.hyzs_beauty_type_thin_face_natural_bg, LiveBeautyKey.THIN_FACE_NATURAL);
    /**
     * Together with sThinFaceNatural above, these shape variants use the four keys whose effect
     * paths initThinFaceEffectPath rewrites, so the asset behind each one depends on that call's
     * flag.
     */
    public static BeautyItem sThinFaceRoundFace = new BeautyItem(R.string.hyzs_beauty_type_thin_face_round_face, R.drawable.hyzs_beauty_type_thin_face_round_face_bg, LiveBeautyKey.THIN_FACE_ROUND_FACE);
    public static BeautyItem sThinFaceLongFace = new BeautyItem(R.string.hyzs_beauty_type_thin_face_long_face, R.drawable.hyzs_beauty_type_thin_face_long_face_bg, LiveBeautyKey.THIN_FACE_LONG_FACE);
    public static BeautyItem sThinFaceOvalFace = new BeautyItem(R.string.hyzs_beauty_type_thin_face_oval_face, R.drawable.hyzs_beauty_type_thin_face_oval_face_bg, LiveBeautyKey.THIN_FACE_OVAL_FACE);
    /**
     * Reuses the plain thin face label with its own back icon and the THIN_FACE_BACK key;
     * initThinFaceEffectPath sets no path for this key.
     */
    public static BeautyItem sThinFaceBack = new BeautyItem(R.string.hyzs_beauty_type_thin_face, R.drawable.hyzs_beauty_type_thin_face_back, LiveBeautyKey.THIN_FACE_BACK);

    public static BeautyItem sThinBody = new BeautyItem(R.string.hyzs_beauty_type_thin_body, R.drawable.hyzs_beauty_thin_body_bg, LiveBeautyKey.THIN_BODY);
    public static BeautyItem sLowerJawBone = new BeautyItem(R.string.hyzs_beauty_type_lower_jaw_bone, R.drawable.hyzs_beauty_lower_jow_bone_bg, LiveBeautyKey.LOWER_JAW_BONE);
    public static BeautyItem sSharpnessIntensity = new BeautyItem(R.string.hyzs_beauty_type_sharpness_intensity, R.drawable.hyzs_beauty_sharpness_intensity_bg, LiveBeautyKey.SHARPNESS_INTENSITY);

    // 滤镜
    public static BeautyItem sPortOriginal = new BeautyItem(R.string.hyzs_original_face, R.drawable.hyzs_new_beauty_filters_original_btn, LiveBeautyKey.FILTER_NONE);
    /**
     * Landscape counterpart of sPortOriginal: same label and FILTER_NONE key but a different icon,
     * so both select the same filter state.
     */
    public static BeautyItem sLandPortOriginal = new BeautyItem(R.string.hyzs_original_face, R.drawable.hyzs_land_beauty_filters_original_btn, LiveBeautyKey.FILTER_NONE);
    public static BeautyItem sNatural = new BeautyItem(R.string.hyzs_natural_face, R.drawable.hyzs_new_beauty_filters_natural_btn, LiveBeautyKey.NATURAL);
    public static BeautyItem sSweetness = new BeautyItem(R.string.hyzs_sweetness_face, R.drawable.hyzs_new_beauty_filters_sweetness_btn, LiveBeautyKey.SWEETNESS);
    public static BeautyItem sFresh = new BeautyItem(R.string.hyzs_fresh_face, R.drawable.hyzs_new_beauty_filters_fresh_btn, LiveBeautyKey.FRESH);
    public static BeautyItem sSummer = new BeautyItem(R.string.hyzs_summer_face, R.drawable.hyzs_new_beauty_filters_summer_btn, LiveBeautyKey.SUMMER);
    public static BeautyItem sGlamorous = new BeautyItem(R.string.hyzs_glamorous_face, R.drawable.hyzs_new_beauty_filters_glamorous_btn, LiveBeautyKey.GLAMOROUS);
    public static BeautyItem sDawn = new BeautyItem(R.string.hyzs_dawn_face, R.drawable.hyzs_new_beauty_filters_dawn_btn, LiveBeautyKey.DAWN);
    public static BeautyItem sWarmSun = new BeautyItem(R.string.hyzs_sun_face, R.drawable.hyzs_new_beauty_filters_sun_btn, LiveBeautyKey.WARM_SUN);

    /**
     * These four bind keys whose names differ from the field names, for example sHoliday carries
     * PORTRAIT and sFlowerSea carries NIGHT_VIEW, and they use land filter icons.
     */
    public static BeautyItem sHoliday = new BeautyItem(R.string.hyzs_holiday_face, R.drawable.hyzs_land_beauty_filters_origin_btn, LiveBeautyKey.PORTRAIT);
    public static BeautyItem sFlowerSea = new BeautyItem(R.string.hyzs_flower_sea_face, R.drawable.hyzs_land_beauty_filters_night_photo_btn, LiveBeautyKey.NIGHT_VIEW);
    public static BeautyItem sSoftLight = new BeautyItem(R.string.hyzs_soft_light_face, R.drawable.hyzs_land_beauty_filters_city_btn, LiveBeautyKey.CITY);
    public static BeautyItem sWarmAir = new BeautyItem(R.string.hyzs_warm_air_face, R.drawable.hyzs_land_beauty_filters_view_btn, LiveBeautyKey.RURAL);

    /* 美食 */
    public static BeautyItem sBeautifulFood = new BeautyItem(R.string.hyzs_filter_beautiful_food, R.drawable.hyzs_new_beauty_filters_beautiful_food_btn,LiveBeautyKey.DELICIOUS);
    /**
     * Numbered food variants carry suffixed keys such as DELICIOUS_1 and DELICIOUS_2, so each maps
     * to its own LiveBeautyKey apart from the unsuffixed entry in its family.
     */
    public static BeautyItem sBeautifulFood2 = new BeautyItem(R.string.hyzs_filter_beautiful_food_2, R.drawable.hyzs_new_beauty_filters_beautiful_food_btn_2,LiveBeautyKey.DELICIOUS_1);
    public static BeautyItem sBeautifulFood3 = new BeautyItem(R.string.hyzs_filter_beautiful_food_3, R.drawable.hyzs_new_beauty_filters_beautiful_food_btn_3,LiveBeautyKey.DELICIOUS_2);
    public static BeautyItem sSweetFood = new BeautyItem(R.string.hyzs_filter_sweet_food, R.drawable.hyzs_new_beauty_filters_sweet_food_btn,LiveBeautyKey.SWEETS);
    public static BeautyItem sSweetFood2 = new BeautyItem(R.string.hyzs_filter_sweet_food_2, R.drawable.hyzs_new_beauty_filters_sweet_food_btn_2,LiveBeautyKey.SWEETS_1);
    public static BeautyItem sWildFood = new BeautyItem(R.string.hyzs_filter_wild_food, R.drawable.hyzs_new_beauty_filters_wild_food_btn,LiveBeautyKey.WILD_FOOD);
    public static BeautyItem sWildFood2 = new BeautyItem(R.string.hyzs_filter_wild_food_2, R.drawable.hyzs_new_beauty_filters_wild_food_btn_2,LiveBeautyKey.WILD_FOOD_1);
    public static BeautyItem sAppetitefood = new BeautyItem(R.string.hyzs_filter_appetite_food, R.drawable.hyzs_new_beauty_filters_appetite_food_btn,LiveBeautyKey.APPETITE);
    public static BeautyItem sAppetitefood2 = new BeautyItem(R.string.hyzs_filter_appetite_food_2, R.drawable.hyzs_new_beauty_filters_appetite_food_btn_2,LiveBeautyKey.APPETITE_1);
    public static BeautyItem sAppetitefood3 = new BeautyItem(R.string.hyzs_filter_appetite_food_3, R.drawable.hyzs_new_beauty_filters_appetite_food_btn_3,LiveBeautyKey.APPETITE_2);
    /**
     * Also keyed by FILTER_NONE, like sPortOriginal and sLandPortOriginal, so a lookup by key
     * alone cannot tell these three apart.
     */
    public static BeautyItem sOriginfood = new BeautyItem(R.string.hyzs_filter_origin_food, R.drawable.hyzs_new_beauty_filters_origin_food_btn,LiveBeautyKey.FILTER_NONE);

    /**
     * Writes effect paths into the thin-face key constants, so it has to run before anything reads
     * those paths. It can be called again to switch groups, because the four shape keys are
     * overwritten on every call.
     */
    public static void initThinFaceEffectPath(boolean useHuyaThinFace) {
        // 设置瘦脸效果路径
        if (LiveBeautyKey.THIN_FACE_NORMAL.getEffectPath() == null) {
            // Fills THIN_FACE_NORMAL only when it has no path yet, so a path set earlier is kept,
            // and repeated calls leave it unchanged whatever the flag.
            LiveBeautyKey.THIN_FACE_NORMAL.setEffectPath(Constants.NORMAL_EFFECT);
        }

        // True selects the HUYA_ paths; false selects the HD_ paths plus HD_EFFECT. For example,
        // THIN_FACE_ROUND_FACE ends up at beauty/huya/thin_face_round_face with true and at
        // beauty/thin_face_round_face with false.
        if (useHuyaThinFace) {
            L.info(BEAUTY_THIN_FACE_CONFIG, "use huya face config");
            LiveBeautyKey.THIN_FACE_NATURAL.setEffectPath(HUYA_THIN_FACE_NATURAL_FACE);
            LiveBeautyKey.THIN_FACE_ROUND_FACE.setEffectPath(HUYA_THIN_FACE_ROUND_FACE);
            LiveBeautyKey.THIN_FACE_LONG_FACE.setEffectPath(HUYA_THIN_FACE_LONG_FACE);
            LiveBeautyKey.THIN_FACE_OVAL_FACE.setEffectPath(HUYA_THIN_FACE_OVAL_FACE);
        } else {
            L.info(BEAUTY_THIN_FACE_CONFIG, "use st face config");
            // The natural variant takes the general HD_EFFECT path because the HD_ group has no
            // natural-face path of its own.
            LiveBeautyKey.THIN_FACE_NATURAL.setEffectPath(Constants.HD_EFFECT);
            LiveBeautyKey.THIN_FACE_ROUND_FACE.setEffectPath(HD_THIN_FACE_ROUND_FACE);
            LiveBeautyKey.THIN_FACE_LONG_FACE.setEffectPath(HD_THIN_FACE_LONG_FACE);
            LiveBeautyKey.THIN_FACE_OVAL_FACE.setEffectPath(HD_THIN_FACE_OVAL_FACE);
        }
    }

}
