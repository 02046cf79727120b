/*
 * Encodes a camera type string at tag 0 and a screen type string at tag 1 as JCE fields. Writing
 * and reading share those tags, and equals and hashCode cover both strings.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Switches the camera of the virtual scene.
 */
public class HuyaVirtualCameraSwitch extends JceStruct implements Cloneable {

    public String sCameraType = "";
    public String sScreenType = "";

    public HuyaVirtualCameraSwitch() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualCameraSwitch t = (HuyaVirtualCameraSwitch) o;
        return com.duowan.taf.jce.JceUtil.equals(sCameraType, t.sCameraType)
                && com.duowan.taf.jce.JceUtil.equals(sScreenType, t.sScreenType);
    }

    @Override
    public int hashCode() {
        // Hashes the strings through Arrays.hashCode on an Object array, which uses each string's
        // own hashCode and 0 for null, while equals goes through JceUtil.
        return java.util.Arrays.hashCode(new Object[]{sCameraType, sScreenType});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sCameraType) {
            _os.write(sCameraType, 0);
        }
        if (null != sScreenType) {
            _os.write(sScreenType, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sCameraType = _is.readString(0, false);
        sScreenType = _is.readString(1, false);
    }

    /**
     * Appends nothing, so this struct adds no text to a display dump.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
