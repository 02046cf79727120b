/*
 * Carries one 3D model's data for the avatar lists: a model file path, an optional server-side
 * image record, and two flags saying whether the model is the user's own and whether it may be
 * edited. Every field starts null or false until its setter fills it, and no setter checks its
 * input.
 */
package com.dallevex.live.virtualbase.bean;

import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;

/**
 * A 3D avatar model: its model file and, for the user's own image, the saved idol info.
 */
public class VirtualModel3DBean extends VirtualBeanBase {
    private String modelFile;
    private VirtualImageServerBean idolInfo;
    private boolean myImage;
    private boolean canEditModel;

    /**
     * Fixes the base type at 1 when the bean is built, and nothing in this class changes it
     * afterwards.
     */
    public VirtualModel3DBean() {
        setType(1);
    }

    public String getModelFile() {
        return modelFile;
    }

    public void setModelFile(String modelFile) {
        this.modelFile = modelFile;
    }

    public VirtualImageServerBean getIdolInfo() {
        return idolInfo;
    }

    public void setIdolInfo(VirtualImageServerBean idolInfo) {
        this.idolInfo = idolInfo;
    }

    public boolean isMyImage() {
        return myImage;
    }

    public void setMyImage(boolean myImage) {
        this.myImage = myImage;
    }

    public boolean isCanEditModel() {
        return canEditModel;
    }

    public void setCanEditModel(boolean canEditModel) {
        this.canEditModel = canEditModel;
    }
}
