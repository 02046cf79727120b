/*
 * Wraps the list of PresenterResourceConf entries that a resource lookup returns, encoded at tag
 * 0. A null list is not written, and readFrom decodes the tag through a one-element template list
 * that is shared by all instances.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The presenter resources of one kind.
 */
public class GetPresenterResourceRsp extends JceStruct implements Cloneable {

    static ArrayList<PresenterResourceConf> cache_vConf;

    public ArrayList<PresenterResourceConf> vConf = null;

    public GetPresenterResourceRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPresenterResourceRsp t = (GetPresenterResourceRsp) o;
        return JceUtil.equals(vConf, t.vConf);
    }

    @Override
    public int hashCode() {
        // With a single field this equals 31 plus the list's hash, because Arrays.hashCode starts
        // at 1 and multiplies by 31 before adding each element.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vConf)});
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
        // With no list set, tag 0 is absent from the stream instead of being encoded as an empty
        // list.
        if (null != vConf) {
            _os.write(vConf, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vConf) {
            // The one placeholder element only fixes the element type for the decoder; it is never
            // returned as data of its own.
            ArrayList<PresenterResourceConf> _tmp_vConf = new ArrayList<PresenterResourceConf>();
            _tmp_vConf.add(new PresenterResourceConf());
            cache_vConf = _tmp_vConf;
        }
        vConf = (ArrayList<PresenterResourceConf>) _is.read(cache_vConf, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vConf, "vConf");
    }
}
