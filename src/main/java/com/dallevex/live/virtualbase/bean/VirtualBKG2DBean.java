/*
 * Models a 2D background resource whose lookup key is either set explicitly or derived from its
 * name. getBkgKey builds the derived form from the prefix returned by VirtualSessionConstant, and
 * isDefBkg compares that result with the default key.
 */
package com.dallevex.live.virtualbase.bean;

import android.text.TextUtils;

import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;

import java.io.File;

/**
 * Both constructors set type code 2, so every instance carries it whichever constructor is used.
 */
public class VirtualBKG2DBean extends VirtualBean2DBase {

    private String bkgKey;

    public VirtualBKG2DBean(String resourceFileUrl, String name, String thumbName, String version) {
        super(resourceFileUrl, name, thumbName, version);
        setType(2);
    }

    /**
     * Goes through getBkgKey rather than the field, so a bean with no explicit key can still match
     * the default key through its derived key.
     */
    public boolean isDefBkg() {
        return VirtualSessionConstant.getCL2DDefBkgKey().equals(getBkgKey());
    }

    public VirtualBKG2DBean() {
        setType(2);
    }

    public void setBkgKey(String bkgKey) {
        this.bkgKey = bkgKey;

    }

    /**
     * An explicit non-empty key always wins. Otherwise the default background name maps to prefix
     * plus name. Any other name is doubled around a separator: the name "sea" gives prefix +
     * "sea/sea" where the separator is "/".
     */
    public String getBkgKey() {
        if (!TextUtils.isEmpty(bkgKey)) {
            return bkgKey;
        }
        if (VirtualSessionConstant.getCL2DDefBkgName().equals(getName())) {
            return VirtualSessionConstant.getCL2DTAGBkg() + getName();
        } else {
            return VirtualSessionConstant.getCL2DTAGBkg() + getName() + File.separator + getName();
        }
    }

    /**
     * Prints the raw bkgKey field, which may be null, rather than the derived key from getBkgKey.
     */
    @Override
    public String toString() {
        return "VirtualBKG2DBean{" +
                "bkgKey='" + bkgKey + '\'' +
                ", resourceFileUrl='" + resourceFileUrl + '\'' +
                ", hasCheckAllFileExits=" + hasCheckAllFileExits +
                ", allFileExits=" + allFileExits +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", thumbName='" + thumbName + '\'' +
                ", version='" + version + '\'' +
                ", des='" + des + '\'' +
                '}';
    }
}
