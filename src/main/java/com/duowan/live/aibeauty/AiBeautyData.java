/*
 * Describes one AI beauty option: a fixed type code, a label string, normal and selected
 * drawables, and a mutable slider value that the manager stores and turns into effect strength.
 */
package com.duowan.live.aibeauty;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class AiBeautyData {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_AGE = 1;
    public static final int TYPE_GENDER = 2;
    public static final int TYPE_FACE = 3;
    public static final int TYPE_MAKE_UP = 4;

    public final int type;
    @StringRes
    public final int textId;
    @DrawableRes
    public final int resId;
    @DrawableRes
    public final int selectResId;

    /**
     * The only mutable field; the manager loads it from config, writes it back and divides its
     * magnitude by 50 to scale effect coefficients.
     */
    public int value;

    public AiBeautyData(int type, int textId, int resId, int selectResId) {
        this.type = type;
        this.textId = textId;
        this.resId = resId;
        this.selectResId = selectResId;
    }
}
