/*
 * A plain data holder for how the 2D avatar is placed and what it shows. Every field is read and
 * written only through its getter and setter, with no checks and no derived values.
 */
package com.duowan.live.virtual.data;

/**
 * Placement and content of the 2D avatar: model name, background, textures, scale and offset.
 */
public class VirtualModel2DConfig {
    private String virtualModeName;
    private String bgKey;
    /**
     * The array is stored and returned by reference, so callers share it with this config.
     */
    private String[] virtualTextureArray;
    /**
     * Scale and both offsets are 0 until their setters run, and nothing here checks their range.
     */
    private float scale;
    private float xOffset;
    private float yOffset;

    public String getVirtualModeName() {
        return virtualModeName;
    }

    public void setVirtualModeName(String virtualModeName) {
        this.virtualModeName = virtualModeName;
    }

    public String getBgKey() {
        return bgKey;
    }

    public void setBgKey(String bgKey) {
        this.bgKey = bgKey;
    }

    public String[] getVirtualTextureArray() {
        return virtualTextureArray;
    }

    public void setVirtualTextureArray(String[] virtualTextureArray) {
        this.virtualTextureArray = virtualTextureArray;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getxOffset() {
        return xOffset;
    }

    public void setxOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getyOffset() {
        return yOffset;
    }

    public void setyOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
