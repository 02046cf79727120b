/*
 * Encodes the save request. writeTo skips either field when it is null. readFrom decodes the user
 * through a shared UserId template created on first use, and it reads the string directly. equals
 * and hashCode both cover the two fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Saves the user's beauty parameters: the user at tag 0, the parameters as JSON at tag 1.
 */
public class SetBeautyCamParamReq extends JceStruct implements Cloneable {

    static UserId cache_tId;

    public UserId tId = null;
    public String sValue = "";

    public SetBeautyCamParamReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetBeautyCamParamReq t = (SetBeautyCamParamReq) o;
        return JceUtil.equals(tId, t.tId) && JceUtil.equals(sValue, t.sValue);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over two hashes gives 31 * (31 + h(tId)) + h(sValue), so swapping values
        // between the fields changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sValue)});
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
        // Skipping a null user keeps tag 0 absent instead of writing an empty struct.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sValue) {
            _os.write(sValue, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is only a type marker for the decoder and is shared by all instances.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read(cache_tId, 0, false);
        sValue = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sValue, "sValue");
    }
}
