package com.duowan.live.virtual.model;

import com.duowan.auk.NoProguard;

/**
 * A background that the anchor picked from the gallery: its name and the relative and absolute
 * paths of the cropped big image and its small thumbnail.
 */
public class VirtualCustomBkgModel implements NoProguard {
    public String name;
    public String bigImagePath;
    public String bigImagePathAbsolute;
    public String smallImagePath;
    public String smallImagePathAbsolute;

    public VirtualCustomBkgModel() {
    }

    public VirtualCustomBkgModel(VirtualCustomBkgModel other) {
        this.name = other.name;
        this.bigImagePath = other.bigImagePath;
        this.bigImagePathAbsolute = other.bigImagePathAbsolute;
        this.smallImagePath = other.smallImagePath;
        this.smallImagePathAbsolute = other.smallImagePathAbsolute;
    }
}
