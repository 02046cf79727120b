/*
 * A JCE struct holding a single long uid at tag 0, with a getter and a setter over the public
 * field. writeTo always writes the uid, readFrom reads it back by the same tag, and equals,
 * hashCode and display use only that field.
 */
package com.dallevex.live.virtual3d.bean.HUYA.cloudmix;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Stops the user's cloud mix.
 */
public class VACloudMixtureStopReq extends JceStruct implements Cloneable {

    public long lUid = 0;

    public VACloudMixtureStopReq() {
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VACloudMixtureStopReq t = (VACloudMixtureStopReq) o;
        return JceUtil.equals(lUid, t.lUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid)});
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
        // Always written, even when it is 0, so a reader always finds tag 0.
        _os.write(lUid, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current uid is the default, so a missing tag leaves it unchanged.
        lUid = _is.read(lUid, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
    }
}
