/*
 * A JCE struct of a long uid at tag 0 and a room id string at tag 1, with getters and setters over
 * the public fields. writeTo and readFrom use the same tags, and equals, hashCode and display
 * cover both fields.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks the scene to stop publishing.
 */
public class StopGameLive extends JceStruct implements Cloneable {

    public long lUid = 0;
    public String sRoomId = "";

    public StopGameLive() {
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSRoomId() {
        return sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StopGameLive t = (StopGameLive) o;
        return JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(sRoomId, t.sRoomId);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal instances always hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sRoomId)});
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
        // The uid is always written, even when it is 0; only the string can be left off, and only
        // when it is null.
        _os.write(lUid, 0);
        if (null != sRoomId) {
            _os.write(sRoomId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the default, so when the optional tag is missing lUid
        // keeps what it held.
        lUid = _is.read(lUid, 0, false);
        sRoomId = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sRoomId, "sRoomId");
    }
}
