/*
 * Carries one actor message over JCE as a numeric type at tag 0 and an undecoded byte payload at
 * tag 1, so a caller can choose which struct to parse from the type. writeTo and readFrom use the
 * same two tag numbers. equals, hashCode and display cover the same two fields.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A virtual actor message (VirtualActorPacket command 10): its type and the JCE bytes of the
 * struct that the type names.
 */
public class HuyaVirtualActorPacket extends JceStruct implements Cloneable {

    /**
     * Empty array created on the first readFrom and then shared by every instance; it only serves
     * as a type sample, so the stream decodes tag 1 as a byte array.
     */
    static byte[] cache_data;

    public long type = 0;
    public byte[] data = null;

    public HuyaVirtualActorPacket() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorPacket t = (HuyaVirtualActorPacket) o;
        return JceUtil.equals(type, t.type)
                && JceUtil.equals(data, t.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(type), JceUtil.hashCode(data)});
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
        _os.write(type, 0);
        // A null payload writes no tag 1; readFrom marks that tag optional, so reading such bytes
        // does not fail.
        if (null != data) {
            _os.write(data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current type is passed as the default, so it is kept when tag 0 is absent; for a new
        // object that is 0.
        type = _is.read(type, 0, false);
        if (null == cache_data) {
            cache_data = new byte[0];
        }
        data = (byte[]) _is.read(cache_data, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(data, "data");
    }
}
