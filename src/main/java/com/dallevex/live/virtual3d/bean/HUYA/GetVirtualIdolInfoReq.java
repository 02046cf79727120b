/*
 * Holds an avatar query: a user id struct at tag 0 and a list of string ids at tag 1, both null
 * until set. writeTo leaves out a null field. readFrom decodes both fields through static
 * prototypes that are built on first use and shared by all instances. Getters and setters expose
 * both fields.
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
 * Asks for the user's avatars with the given ids (all when none).
 */
public class GetVirtualIdolInfoReq extends JceStruct implements Cloneable {

    /**
     * Prototypes only; they tell the stream which struct type and which list element type to
     * decode, and they are not the values an instance holds.
     */
    static com.duowan.HUYA.UserId cache_tId;
    static ArrayList<String> cache_vId;

    public com.duowan.HUYA.UserId tId = null;
    public ArrayList<String> vId = null;

    public GetVirtualIdolInfoReq() {
    }

    public com.duowan.HUYA.UserId getTId() {
        return tId;
    }

    public void setTId(com.duowan.HUYA.UserId tId) {
        this.tId = tId;
    }

    public ArrayList<String> getVId() {
        return vId;
    }

    /**
     * Stores the caller's list as is, so later changes to that list show up in this request and in
     * what writeTo sends.
     */
    public void setVId(ArrayList<String> vId) {
        this.vId = vId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetVirtualIdolInfoReq t = (GetVirtualIdolInfoReq) o;
        return JceUtil.equals(tId, t.tId)
                && JceUtil.equals(vId, t.vId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(vId)});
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
        if (null != vId) {
            _os.write(vId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        tId = (com.duowan.HUYA.UserId) _is.read(cache_tId, 0, false);
        if (null == cache_vId) {
            // One String element in the prototype list gives the stream the element type for tag
            // 1.
            ArrayList<String> _tmp_vId = new ArrayList<String>();
            _tmp_vId.add("");
            cache_vId = _tmp_vId;
        }
        vId = (ArrayList<String>) _is.read(cache_vId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(vId, "vId");
    }
}
