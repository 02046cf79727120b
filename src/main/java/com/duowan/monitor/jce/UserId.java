/*
 * Identifies the user sending monitor reports (numeric uid, guid, token and user-agent string) and
 * serializes it with the Jce stream. writeTo always writes lUid under tag 0 and each non-null
 * string under tags 1 to 3, and readFrom reads the same tags. equals and hashCode compare all four
 * fields.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The reporting user of the monitor service: uid, guid, token and user agent.
 */
public class UserId extends JceStruct implements Cloneable {

    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";

    public UserId() {
    }

    public UserId(long lUid, String sGuid, String sToken, String sHuYaUA) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.sHuYaUA = sHuYaUA;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId t = (UserId) o;
        // All four fields must match, so two instances with the same uid but different tokens are
        // not equal.
        return JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(sGuid, t.sGuid)
                && JceUtil.equals(sToken, t.sToken)
                && JceUtil.equals(sHuYaUA, t.sHuYaUA);
    }

    @Override
    public int hashCode() {
        // Combined as 31*(31*(31*(31+a)+b)+c)+d over the uid, guid, token and user-agent hashes in
        // that order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sGuid), JceUtil.hashCode(sToken), JceUtil.hashCode(sHuYaUA)});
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
        // lUid is written first and unconditionally because a primitive long has no null state; 0
        // is its unset value.
        _os.write(lUid, 0);
        if (null != sGuid) {
            _os.write(sGuid, 1);
        }
        if (null != sToken) {
            _os.write(sToken, 2);
        }
        if (null != sHuYaUA) {
            _os.write(sHuYaUA, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing lUid itself picks the long overload of read, matching the long written under tag
        // 0.
        lUid = _is.read(lUid, 0, false);
        sGuid = _is.readString(1, false);
        sToken = _is.readString(2, false);
        sHuYaUA = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sGuid, "sGuid");
        _ds.display(sToken, "sToken");
        _ds.display(sHuYaUA, "sHuYaUA");
    }
}
