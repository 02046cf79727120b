package com.dallevex.live.virtualbase.bean;

/**
 * Common part of the virtual resources handed to the 2D and 3D sessions. The type tells the
 * sessions what the bean is: 0 2D model, 1 3D model, 2 2D background, 3 3D background,
 * 4 2D emotion, 5 3D emotion, 7 camera, 8 codec parameters.
 */
public class VirtualBeanBase {
    protected int type;
    protected int detailType;
    public String name;
    protected String thumbName;
    protected String version;
    protected String des;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbName() {
        return thumbName;
    }

    public void setThumbName(String thumbName) {
        this.thumbName = thumbName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
