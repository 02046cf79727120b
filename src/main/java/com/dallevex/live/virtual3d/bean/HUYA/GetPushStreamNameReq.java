/*
 * Holds a stream-name request of three numbers, an int app id at tag 0, a long user id at tag 1
 * and an int type at tag 2, which writeTo always writes and readFrom reads back under the same
 * tags.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for the stream name that the virtual scene publishes to.
 */
public class GetPushStreamNameReq extends JceStruct implements Cloneable {

    public int iAppId = 0;
    public long lUid = 0;
    public int iType = 0;

    public GetPushStreamNameReq() {
    }

    /**
     * Sets all three fields at once; the no-argument constructor leaves them at zero.
     */
    public GetPushStreamNameReq(int iAppId, long lUid, int iType) {
        this.iAppId = iAppId;
        this.lUid = lUid;
        this.iType = iType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPushStreamNameReq t = (GetPushStreamNameReq) o;
        return JceUtil.equals(iAppId, t.iAppId)
                && JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(iType, t.iType);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in the order that equals compares them: with hashes a, b
        // and c the result is ((31 + a) * 31 + b) * 31 + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iAppId), JceUtil.hashCode(lUid), JceUtil.hashCode(iType)});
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
        _os.write(iAppId, 0);
        _os.write(lUid, 1);
        _os.write(iType, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as its fallback, so a freshly built request keeps
        // zero for any tag the stream lacks.
        iAppId = _is.read(iAppId, 0, false);
        lUid = _is.read(lUid, 1, false);
        iType = _is.read(iType, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iAppId, "iAppId");
        _ds.display(lUid, "lUid");
        _ds.display(iType, "iType");
    }
}
