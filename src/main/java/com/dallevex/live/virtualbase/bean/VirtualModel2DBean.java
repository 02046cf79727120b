/*
 * Describes a 2D avatar model on top of VirtualBean2DBase: list index, texture names, hair
 * colours, dress support, and a scale with x and y offsets, all set through plain setters after
 * construction.
 */
package com.dallevex.live.virtualbase.bean;

import com.dallevex.live.virtualbase.bean.haircolor.VirtualImageHairColorItem;

import java.util.List;

/**
 * A 2D avatar model: its place in the model list, textures, hair colours, dress support and
 * placement.
 */
public class VirtualModel2DBean extends VirtualBean2DBase {
    private int modelIndex;
    private String[] texStrings;
    private List<VirtualImageHairColorItem> mHairColorItemList;
    private boolean supportDress;
    /**
     * Scale and offsets stay 0f until their setters run; nothing here defaults the scale to 1.
     */
    private float iScale;
    private float iXOffset;
    private float iYOffset;

    public VirtualModel2DBean() {
        // Type 0 is the 2D model code in VirtualBeanBase's table.
        setType(0);
    }

    public int getModelIndex() {
        return modelIndex;
    }

    public void setModelIndex(int modelIndex) {
        this.modelIndex = modelIndex;
    }

    /**
     * Returns the stored array itself, not a copy, so caller edits change this bean.
     */
    public String[] getTexStrings() {
        return texStrings;
    }

    public void setTexStrings(String[] texStrings) {
        this.texStrings = texStrings;
    }

    /**
     * Likewise returns the held list; the setter stores the caller's list without copying.
     */
    public List<VirtualImageHairColorItem> getmHairColorItemList() {
        return mHairColorItemList;
    }

    public void setmHairColorItemList(List<VirtualImageHairColorItem> hairColorItemList) {
        this.mHairColorItemList = hairColorItemList;
    }

    public boolean isSupportDress() {
        return supportDress;
    }

    public void setSupportDress(boolean supportDress) {
        this.supportDress = supportDress;
    }

    public float getiScale() {
        return iScale;
    }

    public void setiScale(float iScale) {
        this.iScale = iScale;
    }

    public float getiXOffset() {
        return iXOffset;
    }

    public void setiXOffset(float iXOffset) {
        this.iXOffset = iXOffset;
    }

    public float getiYOffset() {
        return iYOffset;
    }

    public void setiYOffset(float iYOffset) {
        this.iYOffset = iYOffset;
    }
}
