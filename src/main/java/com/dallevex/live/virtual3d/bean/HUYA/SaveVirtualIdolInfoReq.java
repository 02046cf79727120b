/*
 * Bundles a user id struct at tag 0 and an avatar info struct at tag 1 into one JCE request. Both
 * are nested structs written only when they are non-null. readFrom decodes them through static
 * sample instances that are created once and then shared by every instance.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Saves (or updates) an avatar of the user.
 */
public class SaveVirtualIdolInfoReq extends JceStruct implements Cloneable {

    /**
     * Sample objects that tell the stream which struct type to build for tags 0 and 1.
     */
    static com.duowan.HUYA.UserId cache_tId;
    static VirtualIdolInfo cache_tInfo;

    public com.duowan.HUYA.UserId tId = null;
    public VirtualIdolInfo tInfo = null;

    public SaveVirtualIdolInfoReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SaveVirtualIdolInfoReq t = (SaveVirtualIdolInfoReq) o;
        return JceUtil.equals(tId, t.tId)
                && JceUtil.equals(tInfo, t.tInfo);
    }

    @Override
    public int hashCode() {
        // Nested structs contribute through JceUtil.hashCode; with field hashes 4 and 1 the result
        // is 31 * (31 + 4) + 1 = 1086.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(tInfo)});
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
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != tInfo) {
            _os.write(tInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Because they are created lazily, the samples exist only after the first readFrom on any
        // instance.
        if (null == cache_tId) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        tId = (com.duowan.HUYA.UserId) _is.read(cache_tId, 0, false);
        if (null == cache_tInfo) {
            cache_tInfo = new VirtualIdolInfo();
        }
        tInfo = (VirtualIdolInfo) _is.read(cache_tInfo, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(tInfo, "tInfo");
    }
}
