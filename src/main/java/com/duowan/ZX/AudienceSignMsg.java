/*
 * Holds signTime as a long plus the avatar and nickName strings, and serializes them to JCE
 * streams and Android parcels under tags 0, 1 and 2. writeTo skips either string when it is null,
 * so the encoded form can lack tag 1 or 2, and readFrom reads those tags as optional.
 * writeToParcel stores the JCE bytes as one array, and CREATOR rebuilds an instance by decoding
 * that array through readFrom. equals, hashCode and display cover all three fields.
 */
package com.duowan.ZX;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudienceSignMsg extends JceStruct implements Cloneable, Parcelable {
    public long signTime = 0;
    public String avatar = "";
    public String nickName = "";

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Re-applies the initializers through the setters, so a new instance has signTime 0 and both
     * strings set to the empty string.
     */
    public AudienceSignMsg() {
        setSignTime(this.signTime);
        setAvatar(this.avatar);
        setNickName(this.nickName);
    }

    /**
     * The setters store the arguments as given, so null strings are kept and later skipped by
     * writeTo.
     */
    public AudienceSignMsg(long signTime, String avatar, String nickName) {
        setSignTime(signTime);
        setAvatar(avatar);
        setNickName(nickName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;

        AudienceSignMsg t = (AudienceSignMsg) o;
        return (JceUtil.equals(this.signTime, t.signTime)
                && JceUtil.equals(this.avatar, t.avatar)
                && JceUtil.equals(this.nickName, t.nickName));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the three JceUtil hashes as 31*(31*(31+a)+b)+c, with a for
        // signTime, b for avatar and c for nickName.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.signTime), JceUtil.hashCode(this.avatar),
                JceUtil.hashCode(this.nickName)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Should super.clone throw CloneNotSupportedException, the catch does nothing and the
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.signTime, 0);
        // A null avatar is written as no tag at all, not as an empty string.
        if (this.avatar != null) {
            _os.write(this.avatar, 1);
        }
        if (this.nickName != null) {
            _os.write(this.nickName, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSignTime(_is.read(this.signTime, 0, false));
        // Unlike the long at tag 0, the string reads pass no default value, only the tag number
        // and false for required.
        this.setAvatar(_is.readString(1, false));
        this.setNickName(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.signTime, "signTime");
        _ds.display(this.avatar, "avatar");
        _ds.display(this.nickName, "nickName");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // flags is unused; the parcel carries only the JCE encoding.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AudienceSignMsg> CREATOR = new Parcelable.Creator<AudienceSignMsg>() {

        public AudienceSignMsg createFromParcel(Parcel p) {
            byte[] bs = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bs);
            AudienceSignMsg o = new AudienceSignMsg();
            o.readFrom(_is);
            return o;
        }

        @Override
        public AudienceSignMsg[] newArray(int size) {
            return new AudienceSignMsg[size];
        }
    };

    public String fullClassName() {
        // A literal name that has to be edited by hand if the class is renamed or moved.
        return "com.duowan.ZX.AudienceSignMsg";
    }

    public String className() {
        return "ZX.AudienceSignMsg";
    }
}
