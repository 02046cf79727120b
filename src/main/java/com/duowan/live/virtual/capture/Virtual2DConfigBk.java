/*
 * A plain holder of what the 2D renderer is told to draw, filled either through the full
 * constructor or field by field through the setters.
 */
package com.duowan.live.virtual.capture;

/**
 * What the 2D renderer draws: the model's folder and name, the background and the texture of each
 * texture slot.
 */
public class Virtual2DConfigBk {

    private String modelHomeDir;
    private String modelName;
    private String bkgPath;
    /**
     * The array is kept and handed out by reference, not copied, so a caller changing its elements
     * changes this config too.
     */
    private String[] virtualTextureArray;

    /**
     * The empty constructor leaves every field null until the setters run.
     */
    public Virtual2DConfigBk() {
    }

    public Virtual2DConfigBk(String modelHomeDir, String modelName, String bkgPath, String[] virtualTextureArray) {
        this.modelHomeDir = modelHomeDir;
        this.modelName = modelName;
        this.bkgPath = bkgPath;
        this.virtualTextureArray = virtualTextureArray;
    }

    public String getModelHomeDir() {
        return modelHomeDir;
    }

    public void setModelHomeDir(String modelHomeDir) {
        this.modelHomeDir = modelHomeDir;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getBkgPath() {
        return bkgPath;
    }

    public void setBkgPath(String bkgPath) {
        this.bkgPath = bkgPath;
    }

    public String[] getVirtualTextureArray() {
        return virtualTextureArray;
    }

    public void setVirtualTextureArray(String[] virtualTextureArray) {
        this.virtualTextureArray = virtualTextureArray;
    }
}
