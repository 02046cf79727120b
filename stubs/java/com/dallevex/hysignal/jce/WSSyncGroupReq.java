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
 * The whole set of groups the link wants to be in (command 31).
 */
public class WSSyncGroupReq extends JceStruct implements Cloneable {

    static ArrayList<String> cache_vGroupId;

    public ArrayList<String> vGroupId = null;

    public WSSyncGroupReq() {
    }

    public ArrayList<String> getVGroupId() {
        return vGroupId;
    }

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSSyncGroupReq t = (WSSyncGroupReq) o;
        return JceUtil.equals(vGroupId, t.vGroupId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vGroupId)});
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
        if (null != vGroupId) {
            _os.write(vGroupId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vGroupId) {
            ArrayList<String> _tmp_vGroupId = new ArrayList<String>();
            _tmp_vGroupId.add("");
            cache_vGroupId = _tmp_vGroupId;
        }
        vGroupId = (ArrayList<String>) _is.read(cache_vGroupId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vGroupId, "vGroupId");
    }
}
