/*
 * Carries a user's uid, gender, nickname and avatar and converts it to and from tagged JCE bytes,
 * with tags 0 to 3 shared by writeTo and readFrom. Android Parcel support wraps the same encoding:
 * writeToParcel writes the bytes from writeTo as one array, and CREATOR unwraps that array and
 * fills a new instance through readFrom. Gender is tag 1 here but tag 2 in McSeat, so the two
 * structs' bytes are not interchangeable.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class McUser extends JceStruct implements Cloneable, Parcelable {
    
    static int cache_eGender;

    /**
     * Reads back the single byte array from writeToParcel; createByteArray must stay paired with
     * writeByteArray on the writing side.
     */
    public static final Parcelable.Creator<McUser> CREATOR = new Parcelable.Creator<McUser>() {
        public McUser createFromParcel(Parcel _p) {
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            McUser user = new McUser();
            user.readFrom(_is);
            return user;
        }
        
        public McUser[] newArray(int size) {
            return new McUser[size];
        }
    };
    
    public long lUid = 0L;                           ///  UID
    public int eGender = EGender.MALE.value();       ///  Gender
    public String sNick = "";                        ///  Nickname
    public String sAvatarUrl = "";                   ///  Avatar Icon

    /**
     * Routes the declared defaults through the setters, leaving uid 0, both strings empty and
     * gender at the value of EGender.MALE.
     */
    public McUser() {
        setLUid(this.lUid);
        setEGender(this.eGender);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public McUser(long lUid, int eGender, String sNick, String sAvatarUrl) {
        setLUid(lUid);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getEGender() {
        return eGender;
    }

    public void setEGender(int eGender) {
        this.eGender = eGender;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    /**
     * Exact-class check first, then all four fields compared with JceUtil.equals; hashCode below
     * uses the same four fields, keeping the two consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        McUser t = (McUser) o;
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.eGender, t.eGender) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl));
    }

    public int hashCode() {
        int[] code = {JceUtil.hashCode(lUid),
                 JceUtil.hashCode(eGender),
                 JceUtil.hashCode(sNick),
                 JceUtil.hashCode(sAvatarUrl)};
        return Arrays.hashCode(code);
    }

    /**
     * Shallow copy whose strings are shared; a CloneNotSupportedException from super.clone() is
     * swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null nick or avatar is skipped, so its tag 2 or 3 is absent from the bytes.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        _os.write(eGender, 1);
        if (null != sNick) {
            _os.write(sNick, 2);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 3);
        }
    }

    /**
     * Tags must match writeTo one for one; numeric reads pass the current field value along with
     * required set to false, and results go through the setters.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(lUid, 0, false));
        setEGender(_is.read(eGender, 1, false));
        setSNick(_is.readString(2, false));
        setSAvatarUrl(_is.readString(3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lUid, "lUid");
        _ds.display(eGender, "eGender");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatarUrl, "sAvatarUrl");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

    public String className() {
        return "Thor.McUser";
    }

    public String fullClassName() {
        return "com.duowan.Thor.McUser";
    }

}
