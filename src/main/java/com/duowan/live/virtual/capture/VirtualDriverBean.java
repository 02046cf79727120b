package com.duowan.live.virtual.capture;

/**
 * One thing that drives the 2D model: type 0 the face's expression (blend shapes as JSON), type 1
 * the voice level, type 2 no face in the picture.
 */
public class VirtualDriverBean {

    public int type;
    private boolean isLand;
    private String expressResult;
    private float value;

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    public String getExpressResult() {
        return expressResult;
    }

    public void setExpressResult(String expressResult) {
        this.expressResult = expressResult;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
