/*
 * Adds to VirtualBeanBase the download address of a 2D resource's files and two flags that other
 * code sets: whether the files were checked, and whether all of them were found.
 */
package com.dallevex.live.virtualbase.bean;

/**
 * A 2D resource: a downloadable file and whether its files were checked and found.
 */
public class VirtualBean2DBase extends VirtualBeanBase {
    protected String resourceFileUrl;
    protected boolean hasCheckAllFileExits;
    protected boolean allFileExits;

    /**
     * Leaves the address null and both flags false; subclasses set their own type.
     */
    public VirtualBean2DBase() {
    }

    /**
     * Fills the inherited name, thumbnail name and version directly; the type keeps its int
     * default of 0.
     */
    public VirtualBean2DBase(String resourceFileUrl, String name, String thumbName, String version) {
        this.resourceFileUrl = resourceFileUrl;
        this.name = name;
        this.thumbName = thumbName;
        this.version = version;
    }

    public String getResourceFileUrl() {
        return resourceFileUrl;
    }

    public void setResourceFileUrl(String resourceFileUrl) {
        this.resourceFileUrl = resourceFileUrl;
    }

    public boolean isHasCheckAllFileExits() {
        return hasCheckAllFileExits;
    }

    public void setHasCheckAllFileExits(boolean hasCheckAllFileExits) {
        this.hasCheckAllFileExits = hasCheckAllFileExits;
    }

    public boolean isAllFileExits() {
        return allFileExits;
    }

    public void setAllFileExits(boolean allFileExits) {
        this.allFileExits = allFileExits;
    }
}
