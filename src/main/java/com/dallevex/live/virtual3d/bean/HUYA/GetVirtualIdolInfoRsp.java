/*
 * Holds a list of VirtualIdolInfo structs at tag 0, null until set or read; writeTo skips it when
 * null, and readFrom decodes it through a shared one-element prototype list.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's avatars.
 */
public class GetVirtualIdolInfoRsp extends JceStruct implements Cloneable {

    /**
     * Static prototype list whose single VirtualIdolInfo element gives the stream the type of each
     * decoded element.
     */
    static ArrayList<VirtualIdolInfo> cache_vVirtualIdolInfo;

    public ArrayList<VirtualIdolInfo> vVirtualIdolInfo = null;

    public GetVirtualIdolInfoRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetVirtualIdolInfoRsp t = (GetVirtualIdolInfoRsp) o;
        // List equality is left to JceUtil.equals; with only one field, equals and hashCode both
        // depend on this list alone.
        return JceUtil.equals(vVirtualIdolInfo, t.vVirtualIdolInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vVirtualIdolInfo)});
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
        // An empty list is not null, so it is still written under tag 0.
        if (null != vVirtualIdolInfo) {
            _os.write(vVirtualIdolInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built once, on the first readFrom of any instance; later reads reuse it without building
        // another.
        if (null == cache_vVirtualIdolInfo) {
            ArrayList<VirtualIdolInfo> _tmp_vVirtualIdolInfo = new ArrayList<VirtualIdolInfo>();
            _tmp_vVirtualIdolInfo.add(new VirtualIdolInfo());
            cache_vVirtualIdolInfo = _tmp_vVirtualIdolInfo;
        }
        vVirtualIdolInfo = (ArrayList<VirtualIdolInfo>) _is.read(cache_vVirtualIdolInfo, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vVirtualIdolInfo, "vVirtualIdolInfo");
    }
}
