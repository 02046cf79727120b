/*
 * A JCE struct of a string id at tag 0 and a byte array at tag 1. writeTo leaves off whichever
 * field is null, and readFrom reads both back by the same tags. equals, hashCode and display cover
 * both fields.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A saved avatar on the server: its id and the JCE bytes of its HuyaMyVirtualActorIdolInfo.
 */
public class VirtualIdolInfo extends JceStruct implements Cloneable {

    /**
     * An empty array shared by all instances and created on the first readFrom, telling the stream
     * that tag 1 holds bytes.
     */
    static byte[] cache_sData;

    public String sId = "";
    public byte[] sData = null;

    public VirtualIdolInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VirtualIdolInfo t = (VirtualIdolInfo) o;
        return JceUtil.equals(sId, t.sId)
                && JceUtil.equals(sData, t.sData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sId), JceUtil.hashCode(sData)});
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy shares the data array with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sId) {
            _os.write(sId, 0);
        }
        // A null data array is skipped, so an info can go out with only its id.
        if (null != sData) {
            _os.write(sData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sId = _is.readString(0, false);
        if (null == cache_sData) {
            cache_sData = new byte[0];
        }
        sData = (byte[]) _is.read(cache_sData, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sId, "sId");
        _ds.display(sData, "sData");
    }
}
