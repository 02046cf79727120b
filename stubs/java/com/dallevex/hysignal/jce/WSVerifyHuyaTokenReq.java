// Stand-in for the signal SDK's JCE struct (outside code that is not served).
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Signs the link in with the user's token.
 */
public class WSVerifyHuyaTokenReq extends JceStruct implements Cloneable {

    static UserId cache_tId;

    public UserId tId = null;
    public String sAppSrc = "";
    public int bAutoRegisterUid = 0;

    public WSVerifyHuyaTokenReq() {
    }

    public int getBAutoRegisterUid() {
        return bAutoRegisterUid;
    }

    public void setBAutoRegisterUid(int bAutoRegisterUid) {
        this.bAutoRegisterUid = bAutoRegisterUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSVerifyHuyaTokenReq t = (WSVerifyHuyaTokenReq) o;
        return JceUtil.equals(tId, t.tId)
                && JceUtil.equals(sAppSrc, t.sAppSrc)
                && JceUtil.equals(bAutoRegisterUid, t.bAutoRegisterUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sAppSrc), JceUtil.hashCode(bAutoRegisterUid)});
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
        if (null != sAppSrc) {
            _os.write(sAppSrc, 1);
        }
        _os.write(bAutoRegisterUid, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read(cache_tId, 0, false);
        sAppSrc = _is.readString(1, false);
        bAutoRegisterUid = _is.read(bAutoRegisterUid, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sAppSrc, "sAppSrc");
        _ds.display(bAutoRegisterUid, "bAutoRegisterUid");
    }
}
