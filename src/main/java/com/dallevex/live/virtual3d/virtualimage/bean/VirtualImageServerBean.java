/*
 * Pairs two idol info objects from the server with a flag for official images, and compares beans
 * by the id inside VirtualIdolInfo. Java serialization includes both info fields, since neither is
 * transient.
 */
package com.dallevex.live.virtual3d.virtualimage.bean;

import android.text.TextUtils;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualIdolInfo;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;

import java.io.Serializable;

public class VirtualImageServerBean  implements Serializable , VirtualNoProguard {

    HuyaMyVirtualActorIdolInfo mIdolInfo;

    VirtualIdolInfo mInfo;
    //是否是官方虚拟形象
    private boolean isOfficialImage ;

    public boolean isOfficialImage() {
        return isOfficialImage;
    }

    public void setOfficialImage(boolean officialImage) {
        isOfficialImage = officialImage;
    }

    public VirtualIdolInfo getInfo() {
        return mInfo;
    }

    public VirtualImageServerBean setInfo(VirtualIdolInfo mInfo) {
        this.mInfo = mInfo;
        return this;
    }

    public HuyaMyVirtualActorIdolInfo getIdolInfo() {
        return mIdolInfo;
    }

    public VirtualImageServerBean setIdolInfo(HuyaMyVirtualActorIdolInfo mIdolInfo) {
        this.mIdolInfo = mIdolInfo;
        return this;
    }

    /**
     * Compares only mInfo.sId and ignores mIdolInfo and the official flag. It returns false if
     * either bean or its info is null, or if this sId is null or empty, so two beans whose ids are
     * both "" do not match.
     */
    public boolean isSame(VirtualImageServerBean bean) {
        if (bean != null && mInfo != null && bean.mInfo != null) {
            return (!TextUtils.isEmpty(mInfo.sId) && mInfo.sId.equals(bean.mInfo.sId));
        }
        return false;
    }
}
