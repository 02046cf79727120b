/*
 * Holds a single string, the stream name, at tag 0, written only when not null and read back with
 * readString.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The stream name to publish to.
 */
public class GetPushStreamNameRsp extends JceStruct implements Cloneable {

    /**
     * Starts as an empty string but can be set to null by direct assignment, in which case writeTo
     * omits tag 0.
     */
    public String sStreamName = "";

    public GetPushStreamNameRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPushStreamNameRsp t = (GetPushStreamNameRsp) o;
        return JceUtil.equals(sStreamName, t.sStreamName);
    }

    @Override
    public int hashCode() {
        // Wraps the one field hash in an array, so that with hash h the result is 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sStreamName)});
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
        if (null != sStreamName) {
            _os.write(sStreamName, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The stream call decides the value for tag 0; readString is given no fallback, so the
        // previous name is not kept as a default.
        sStreamName = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sStreamName, "sStreamName");
    }
}
