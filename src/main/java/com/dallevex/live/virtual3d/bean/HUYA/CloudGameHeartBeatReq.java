package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Keeps the user's cloud scene alive.
 */
public class CloudGameHeartBeatReq extends JceStruct implements Cloneable {

    static com.duowan.HUYA.UserId cache_tId;

    public com.duowan.HUYA.UserId tId = null;
    public String sRoomId = "";

    public CloudGameHeartBeatReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CloudGameHeartBeatReq t = (CloudGameHeartBeatReq) o;
        return JceUtil.equals(tId, t.tId)
                && JceUtil.equals(sRoomId, t.sRoomId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sRoomId)});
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
        if (null != sRoomId) {
            _os.write(sRoomId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        tId = (com.duowan.HUYA.UserId) _is.read(cache_tId, 0, false);
        sRoomId = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sRoomId, "sRoomId");
    }
}
