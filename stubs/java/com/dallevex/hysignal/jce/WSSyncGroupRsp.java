// Stand-in for the signal SDK's JCE struct (outside code that is not served).
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The result code and the groups the link is now in.
 */
public class WSSyncGroupRsp extends JceStruct implements Cloneable {

    static ArrayList<String> cache_vRegisterGroupId;

    public int iResCode = 0;
    public ArrayList<String> vRegisterGroupId = null;

    public WSSyncGroupRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSSyncGroupRsp t = (WSSyncGroupRsp) o;
        return JceUtil.equals(iResCode, t.iResCode)
                && JceUtil.equals(vRegisterGroupId, t.vRegisterGroupId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iResCode), JceUtil.hashCode(vRegisterGroupId)});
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
        _os.write(iResCode, 0);
        if (null != vRegisterGroupId) {
            _os.write(vRegisterGroupId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iResCode = _is.read(iResCode, 0, false);
        if (null == cache_vRegisterGroupId) {
            ArrayList<String> _tmp_vRegisterGroupId = new ArrayList<String>();
            _tmp_vRegisterGroupId.add("");
            cache_vRegisterGroupId = _tmp_vRegisterGroupId;
        }
        vRegisterGroupId = (ArrayList<String>) _is.read(cache_vRegisterGroupId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iResCode, "iResCode");
        _ds.display(vRegisterGroupId, "vRegisterGroupId");
    }
}
