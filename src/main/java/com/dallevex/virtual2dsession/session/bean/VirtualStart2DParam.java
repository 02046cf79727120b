package com.dallevex.virtual2dsession.session.bean;

/**
 * 2D 开始参数: orientation and the size of the picture the model is drawn into.
 */
public class VirtualStart2DParam {

    private final boolean isLand;
    private final int width;
    private final int height;

    public VirtualStart2DParam(boolean isLand, int width, int height) {
        this.isLand = isLand;
        this.width = width;
        this.height = height;
    }

    public boolean isLand() {
        return isLand;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
