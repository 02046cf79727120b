/*
 * Carries a user's identity as a Jce struct: writeTo and readFrom encode the six fields under tags
 * 0 to 5, equals and hashCode compare all six, and the Parcelable form wraps the same Jce bytes,
 * so an instance crosses an Android Parcel by encoding with toByteArray and decoding with readFrom
 * on a fresh object.
 */
package com.dallevex.mtp.hyns.api;

import android.os.Parcel;
import android.os.Parcelable;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A user's identity as the cloud-game and signal calls take it: uid, guid, token, user agent,
 * cookie and token type, under the same tags as com.duowan.Thor.UserId.
 */
public class UserId extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults are 0 and empty strings, so a new instance encodes every tag; a string set to null
     * is left out on write.
     */
    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";
    public String sCookie = "";
    public int iTokenType = 0;

    public UserId() {
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSHuYaUA() {
        return sHuYaUA;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    public String getSCookie() {
        return sCookie;
    }

    public void setSCookie(String sCookie) {
        this.sCookie = sCookie;
    }

    public int getITokenType() {
        return iTokenType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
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
        return JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(sGuid, t.sGuid)
                && JceUtil.equals(sToken, t.sToken)
                && JceUtil.equals(sHuYaUA, t.sHuYaUA)
                && JceUtil.equals(sCookie, t.sCookie)
                && JceUtil.equals(iTokenType, t.iTokenType);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields equals compares, so equal ids hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sGuid), JceUtil.hashCode(sToken), JceUtil.hashCode(sHuYaUA), JceUtil.hashCode(sCookie), JceUtil.hashCode(iTokenType)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy from super.clone; the fields are a long, an int and Strings, so the
            // copy shares no mutable state. Returns null only if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 5 are the wire contract; changing a tag or a field's type breaks decoding by
        // any reader using these tags.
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
        if (null != sCookie) {
            _os.write(sCookie, 4);
        }
        _os.write(iTokenType, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads every tag as optional (false), so a missing tag doesn't fail the read; lUid and
        // iTokenType keep their current values as defaults, which are 0 on a fresh instance.
        lUid = _is.read(lUid, 0, false);
        sGuid = _is.readString(1, false);
        sToken = _is.readString(2, false);
        sHuYaUA = _is.readString(3, false);
        sCookie = _is.readString(4, false);
        iTokenType = _is.read(iTokenType, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sGuid, "sGuid");
        _ds.display(sToken, "sToken");
        _ds.display(sHuYaUA, "sHuYaUA");
        _ds.display(sCookie, "sCookie");
        _ds.display(iTokenType, "iTokenType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole Jce encoding as one byte array; createFromParcel must read it back with
        // createByteArray.
        dest.writeByteArray(toByteArray());
    }

    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        @Override
        public UserId createFromParcel(Parcel in) {
            // Decodes into a fresh instance so lUid and iTokenType fall back to 0 when their tags
            // are absent.
            UserId t = new UserId();
            t.readFrom(new JceInputStream(in.createByteArray()));
            return t;
        }

        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };
}
