/*
 * Returns the saved avatar's id as a single JCE string at tag 0; writeTo leaves it out when it is
 * null, and readFrom accepts its absence.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The id the saved avatar got.
 */
public class SaveVirtualIdolInfoRsp extends JceStruct implements Cloneable {

    public String sId = "";

    public SaveVirtualIdolInfoRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SaveVirtualIdolInfoRsp t = (SaveVirtualIdolInfoRsp) o;
        return JceUtil.equals(sId, t.sId);
    }

    @Override
    public int hashCode() {
        // The result is 31 plus the id's JceUtil hash, which matches equals because equals
        // compares only this id.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sId)});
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
        if (null != sId) {
            _os.write(sId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The result of readString replaces sId even when tag 0 is missing, unlike the numeric
        // reads elsewhere, which keep a default.
        sId = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sId, "sId");
    }
}
