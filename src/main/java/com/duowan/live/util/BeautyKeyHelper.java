/*
 * Converts LiveBeautyKey constants to the short string names used as server keys, and back again.
 * getBeautyServerKey switches on the constant, while getLocalBeautyKey walks an if/else chain over
 * the same strings. The two tables are kept in step by hand, so a key added to one and not the
 * other maps only one way. Anything unlisted gives null in both directions.
 */
package com.duowan.live.util;

import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

public class BeautyKeyHelper {
    public static String getBeautyServerKey(LiveBeautyKey key) {
        // Checked first because a switch on a null enum reference throws NullPointerException.
        if (key == null) {
            return null;
        }
        switch (key) {
            case THIN_FACE_NORMAL:
                return "tfNormal";
            case THIN_FACE_NATURAL:
                return "tfNatural";
            case THIN_FACE_ROUND_FACE:
                return "tfRoundFace";
            case THIN_FACE_LONG_FACE:
                return "tfLongFace";
            case THIN_FACE_OVAL_FACE:
                return "tfOvalFace";
            case WHITE:
                return "white";
            case DERMADRASION:
                return "dermabrasion";
            case BIG_EYE:
                return "bigEye";
            // THIN_FACE, named thinFace, is a separate key from the five tf-prefixed face-shape
            // keys above.
            case THIN_FACE:
                return "thinFace";
            case SHAVED_FACE:
                return "shavedFace";
            case SMALL_FACE:
                return "smallFace";
            case FACE_CHIN:
                return "faceChin";
            case THIN_NOSE:
                return "thinNose";
            case BRIGHT_EYE:
                return "brightEye";
            case EYE_DISTANCE:
                // The server name is eyeDisc, not a spelling of the constant; getLocalBeautyKey
                // must match this exact string.
                return "eyeDisc";
            case EYE_ANGLE:
                return "eyeAngle";
            case MONTH_FRAME:
                return "monthFrame";
            case LONG_NOSE:
                return "longNose";
            case HAIR_LINE:
                return "hairLine";
            case CHEEKBONE:
                return "cheekBone";
            case BLACK_EYE:
                return "blackEye";
            case DECREE:
                return "decree";
            case SHRINKING:
                return "shrinking";
            // LONG_NOSE and LONG_NOSE_V2 are separate keys with separate names, longNose and
            // longNoseV2.
            case LONG_NOSE_V2:
                return "longNoseV2";
            case THIN_BODY:
                return "thinBody";
            case LOWER_JAW_BONE:
                return "lowerJawBone";
            case SHARPNESS_INTENSITY:
                // SHARPNESS_INTENSITY travels under the name clarity, so a round trip goes clarity
                // to SHARPNESS_INTENSITY and back.
                return "clarity";
            default:
                // Constants of LiveBeautyKey not listed above have no server name.
                return null;
        }
    }

    /**
     * tfType is handled by neither mapping, so getLocalBeautyKey("tfType") returns null.
     */
    public static final String KEY_THIN_FACE_TYPE = "tfType";

    /**
     * Matching is exact and case-sensitive: bigEye gives BIG_EYE but BigEye gives null. A null key
     * needs no check of its own, since every equals call returns false and the chain ends in the
     * final null.
     */
    public static LiveBeautyKey getLocalBeautyKey(String key) {
        if ("".equals(key))
        {
            return null;
        }
        if ("tfNormal".equals(key)) {
            return LiveBeautyKey.THIN_FACE_NORMAL;
        } else if ("tfNatural".equals(key)) {
            return LiveBeautyKey.THIN_FACE_NATURAL;
        } else if ("tfRoundFace".equals(key)) {
            return LiveBeautyKey.THIN_FACE_ROUND_FACE;
        } else if ("tfLongFace".equals(key)) {
            return LiveBeautyKey.THIN_FACE_LONG_FACE;
        } else if ("tfOvalFace".equals(key)) {
            return LiveBeautyKey.THIN_FACE_OVAL_FACE;
        } else if ("white".equals(key)) {
            return LiveBeautyKey.WHITE;
        } else if ("dermabrasion".equals(key)) {
            return LiveBeautyKey.DERMADRASION;
        } else if ("bigEye".equals(key)) {
            return LiveBeautyKey.BIG_EYE;
        } else if ("thinFace".equals(key)) {
            return LiveBeautyKey.THIN_FACE;
        } else if ("shavedFace".equals(key)) {
            return LiveBeautyKey.SHAVED_FACE;
        } else if ("smallFace".equals(key)) {
            return LiveBeautyKey.SMALL_FACE;
        } else if ("faceChin".equals(key)) {
            return LiveBeautyKey.FACE_CHIN;
        } else if ("thinNose".equals(key)) {
            return LiveBeautyKey.THIN_NOSE;
        } else if ("brightEye".equals(key)) {
            return LiveBeautyKey.BRIGHT_EYE;
        } else if ("eyeDisc".equals(key)) {
            return LiveBeautyKey.EYE_DISTANCE;
        } else if ("eyeAngle".equals(key)) {
            return LiveBeautyKey.EYE_ANGLE;
        } else if ("monthFrame".equals(key)) {
            return LiveBeautyKey.MONTH_FRAME;
        } else if ("longNose".equals(key)) {
            return LiveBeautyKey.LONG_NOSE;
        } else if ("hairLine".equals(key)) {
            return LiveBeautyKey.HAIR_LINE;
        } else if ("cheekBone".equals(key)) {
            return LiveBeautyKey.CHEEKBONE;
        } else if ("blackEye".equals(key)) {
            return LiveBeautyKey.BLACK_EYE;
        } else if ("decree".equals(key)) {
            return LiveBeautyKey.DECREE;
        } else if ("shrinking".equals(key)) {
            return LiveBeautyKey.SHRINKING;
        } else if ("longNoseV2".equals(key)) {
            return LiveBeautyKey.LONG_NOSE_V2;
        } else if ("thinBody".equals(key)) {
            return LiveBeautyKey.THIN_BODY;
        } else if ("lowerJawBone".equals(key)) {
            return LiveBeautyKey.LOWER_JAW_BONE;
        } else if ("clarity".equals(key)) {
            return LiveBeautyKey.SHARPNESS_INTENSITY;
        } else {
            return null;
        }
    }
}
