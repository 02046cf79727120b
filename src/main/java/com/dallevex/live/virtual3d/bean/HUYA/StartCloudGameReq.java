/*
 * Requests a cloud game start with a user id struct, a game id, an app id, a signal protocol
 * number and a startup argument string at JCE tags 0 to 4. The struct and the strings are written
 * only when they are non-null, while the two ints are always written. readFrom walks the tags in
 * the same rising order and uses a shared static sample to decode the user id.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Starts the cloud scene of a game for the user.
 */
public class StartCloudGameReq extends JceStruct implements Cloneable {

    /**
     * Created on the first readFrom and then shared by every instance as the type sample for tag
     * 0.
     */
    static com.duowan.HUYA.UserId cache_tId;

    public com.duowan.HUYA.UserId tId = null;
    public String sGameId = "";
    public int iAppId = 0;
    /**
     * Plain numbers whose meaning is not checked here; 0 is what a new request sends.
     */
    public int iSignalProtocol = 0;
    public String sStartupArgs = "";

    public StartCloudGameReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StartCloudGameReq t = (StartCloudGameReq) o;
        return JceUtil.equals(tId, t.tId)
                && JceUtil.equals(sGameId, t.sGameId)
                && JceUtil.equals(iAppId, t.iAppId)
                && JceUtil.equals(iSignalProtocol, t.iSignalProtocol)
                && JceUtil.equals(sStartupArgs, t.sStartupArgs);
    }

    @Override
    public int hashCode() {
        // The five field hashes go through Arrays.hashCode, so the hash covers exactly the fields
        // that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sGameId), JceUtil.hashCode(iAppId), JceUtil.hashCode(iSignalProtocol), JceUtil.hashCode(sStartupArgs)});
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
        if (null != sGameId) {
            _os.write(sGameId, 1);
        }
        _os.write(iAppId, 2);
        _os.write(iSignalProtocol, 3);
        if (null != sStartupArgs) {
            _os.write(sStartupArgs, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        tId = (com.duowan.HUYA.UserId) _is.read(cache_tId, 0, false);
        sGameId = _is.readString(1, false);
        // Numeric reads keep the field's current value when their tag is absent, while readString
        // replaces the string fields.
        iAppId = _is.read(iAppId, 2, false);
        iSignalProtocol = _is.read(iSignalProtocol, 3, false);
        sStartupArgs = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sGameId, "sGameId");
        _ds.display(iAppId, "iAppId");
        _ds.display(iSignalProtocol, "iSignalProtocol");
        _ds.display(sStartupArgs, "sStartupArgs");
    }
}
