/*
 * Holds one entry of a beauty panel list: a string resource id for its label, an icon resource id,
 * the LiveBeautyKey it controls, a selection flag and an int type. The label text is resolved on
 * demand through the app context, and the copy constructor lets a list be duplicated with its own
 * selection state.
 */
package com.duowan.live.beauty.data;

import com.duowan.auk.ArkValue;
import com.duowan.auk.NoProguard;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

public class BeautyItem implements NoProguard {

    private int mNameResId;

    private int mIconResId;

    private LiveBeautyKey mBeautyType;

    private boolean isSelected;

    /**
     * Defaults to 0, so items built by either resource-id constructor keep type 0 unless setType
     * is called.
     */
    private int type = 0;

    /**
     * Leaves both resource ids at 0, the key null and the flag false, so the item carries only its
     * type.
     */
    public BeautyItem(int type) {
        this.type = type;
    }

    public BeautyItem(int nameResId, int iconResId, LiveBeautyKey beautyType) {
        mNameResId = nameResId;
        mIconResId = iconResId;
        mBeautyType = beautyType;
    }

    public BeautyItem(int nameResId, int iconResId, LiveBeautyKey beautyType, boolean selected) {
        this.mNameResId = nameResId;
        this.mIconResId = iconResId;
        this.mBeautyType = beautyType;
        this.isSelected = selected;
    }

    /**
     * Copies all five fields, type included; the key reference is shared, but setSelected on the
     * copy leaves the original unchanged.
     */
    public BeautyItem(BeautyItem other) {
        this.mNameResId = other.mNameResId;
        this.mIconResId = other.mIconResId;
        this.mBeautyType = other.mBeautyType;
        this.isSelected = other.isSelected;
        this.type = other.type;
    }

    public String getName() {
        return ArkValue.gContext.getString(mNameResId);
    }

    public void setName(int name) {
        this.mNameResId = name;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public void setIconResId(int iconResId) {
        this.mIconResId = iconResId;
    }

    public LiveBeautyKey getBeautyType() {
        return mBeautyType;
    }

    public void setBeautyType(LiveBeautyKey beautyType) {
        this.mBeautyType = beautyType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
