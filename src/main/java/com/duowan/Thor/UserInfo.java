/*
 * Carries a user's profile, including room, gender, nickname, avatar, age, company, region and
 * birthday values, as a JCE tagged struct that can also travel in an Android Parcel. writeTo
 * assigns tags 0 to 13 in declaration order and readFrom reads them back under the same numbers.
 * The parcel form is just those encoded bytes, produced by writeToParcel and decoded by CREATOR,
 * so any change to a tag must be made in both methods. equals and hashCode both cover all fourteen
 * fields.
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

public class UserInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads the byte array written by writeToParcel, wraps it in a JCE input stream and decodes it
     * into a new default instance with readFrom. A tag missing from the bytes leaves that numeric
     * field at its constructor default.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        public UserInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserInfo info = new UserInfo();
            info.readFrom(stream);
            return info;
        }

        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
    static int cache_eGender;
    /**
     * Numeric fields default to 0 and strings to empty text. Only eGender starts from a different
     * value.
     */
    public long lUid = 0;
    public long lRoomId = 0;
    /**
     * Starts at the value of EGender.MALE rather than 0. Because readFrom passes the current value
     * as the fallback, a stream without tag 2 leaves this default in place.
     */
    public int eGender = EGender.MALE.value();
    public String sNick = "";
    public String sAvatarUrl = "";
    public int iAge = 0;
    public String sSignature = "";
    public int iCompanyId = 0;
    public int iUserType = 0;
    public long lBirthday = 0;
    public int isCertify = 0;
    public String sCompanyName = "";
    public String sRegion = "";
    public long lZid = 0;

    /**
     * Feeds each field's initializer value back through its setter, so the defaults are unchanged:
     * 0, empty strings, and the EGender.MALE value for eGender.
     */
    public UserInfo() {
        this.setLUid(this.lUid);
        this.setLRoomId(this.lRoomId);
        this.setEGender(this.eGender);
        this.setSNick(this.sNick);
        this.setSAvatarUrl(this.sAvatarUrl);
        this.setIAge(this.iAge);
        this.setSSignature(this.sSignature);
        this.setICompanyId(this.iCompanyId);
        this.setIUserType(this.iUserType);
        this.setLBirthday(this.lBirthday);
        this.setIsCertify(this.isCertify);
        this.setSCompanyName(this.sCompanyName);
        this.setSRegion(this.sRegion);
        this.setLZid(this.lZid);
    }

    /**
     * Assigns all fourteen values unchecked. A null string is kept and later omitted by writeTo.
     */
    public UserInfo(long lUid, long lRoomId, int eGender, String sNick, String sAvatarUrl, int iAge, String sSignature, int iCompanyId, int iUserType, long lBirthday, int isCertify, String sCompanyName, String sRegion, long lZid) {
        this.setLUid(lUid);
        this.setLRoomId(lRoomId);
        this.setEGender(eGender);
        this.setSNick(sNick);
        this.setSAvatarUrl(sAvatarUrl);
        this.setIAge(iAge);
        this.setSSignature(sSignature);
        this.setICompanyId(iCompanyId);
        this.setIUserType(iUserType);
        this.setLBirthday(lBirthday);
        this.setIsCertify(isCertify);
        this.setSCompanyName(sCompanyName);
        this.setSRegion(sRegion);
        this.setLZid(lZid);
    }

    /**
     * Returns 0 because only a byte array is written to the parcel, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.UserInfo";
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getEGender() {
        return this.eGender;
    }

    public void setEGender(int eGender) {
        this.eGender = eGender;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIAge() {
        return this.iAge;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    public String getSSignature() {
        return this.sSignature;
    }

    public void setSSignature(String sSignature) {
        this.sSignature = sSignature;
    }

    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public int getIUserType() {
        return this.iUserType;
    }

    public void setIUserType(int iUserType) {
        this.iUserType = iUserType;
    }

    public long getLBirthday() {
        return this.lBirthday;
    }

    public void setLBirthday(long lBirthday) {
        this.lBirthday = lBirthday;
    }

    public int getIsCertify() {
        return this.isCertify;
    }

    public void setIsCertify(int isCertify) {
        this.isCertify = isCertify;
    }

    public String getSCompanyName() {
        return this.sCompanyName;
    }

    public void setSCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    public String getSRegion() {
        return this.sRegion;
    }

    public void setSRegion(String sRegion) {
        this.sRegion = sRegion;
    }

    public long getLZid() {
        return this.lZid;
    }

    public void setLZid(long lZid) {
        this.lZid = lZid;
    }

    /**
     * True only for the very same runtime class with all fourteen fields equal, checked in
     * declaration order and stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UserInfo other = (UserInfo) o;
            return !JceUtil.equals(this.lUid, other.lUid) ? false : (!JceUtil.equals(this.lRoomId, other.lRoomId) ? false : (!JceUtil.equals(this.eGender, other.eGender) ? false : (!JceUtil.equals(this.sNick, other.sNick) ? false : (!JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) ? false : (!JceUtil.equals(this.iAge, other.iAge) ? false : (!JceUtil.equals(this.sSignature, other.sSignature) ? false : (!JceUtil.equals(this.iCompanyId, other.iCompanyId) ? false : (!JceUtil.equals(this.iUserType, other.iUserType) ? false : (!JceUtil.equals(this.lBirthday, other.lBirthday) ? false : (!JceUtil.equals(this.isCertify, other.isCertify) ? false : (!JceUtil.equals(this.sCompanyName, other.sCompanyName) ? false : (!JceUtil.equals(this.sRegion, other.sRegion) ? false : JceUtil.equals(this.lZid, other.lZid)))))))))))));
        } else {
            return false;
        }
    }

    /**
     * Combines hashes of exactly the fields equals compares, which keeps equal objects hashing
     * alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.eGender), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iAge), JceUtil.hashCode(this.sSignature), JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.lBirthday), JceUtil.hashCode(this.isCertify), JceUtil.hashCode(this.sCompanyName), JceUtil.hashCode(this.sRegion), JceUtil.hashCode(this.lZid)});
    }

    /**
     * Shallow copy through Object.clone. Strings are shared between the copy and the original. A
     * CloneNotSupportedException is caught, and null is returned in that case.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Numeric fields are written on every call, and string fields only when non-null. For example,
     * with sNick and sRegion null the stream holds tags 0, 1, 2, 4 to 11, and 13. Each tag number
     * here must equal the one readFrom uses for the same field.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        stream.write(this.lRoomId, 1);
        stream.write(this.eGender, 2);
        if (this.sNick != null) {
            stream.write(this.sNick, 3);
        }

        if (this.sAvatarUrl != null) {
            stream.write(this.sAvatarUrl, 4);
        }

        stream.write(this.iAge, 5);
        if (this.sSignature != null) {
            stream.write(this.sSignature, 6);
        }

        stream.write(this.iCompanyId, 7);
        stream.write(this.iUserType, 8);
        stream.write(this.lBirthday, 9);
        stream.write(this.isCertify, 10);
        if (this.sCompanyName != null) {
            stream.write(this.sCompanyName, 11);
        }

        if (this.sRegion != null) {
            stream.write(this.sRegion, 12);
        }

        stream.write(this.lZid, 13);
    }

    /**
     * Reads tags 0 to 13 as optional, in the same order writeTo uses. Each numeric read gets the
     * field's current value as its fallback, so calling this on an existing instance keeps that
     * value when the tag is missing.
     */
    public void readFrom(JceInputStream stream) {
        this.setLUid(stream.read(this.lUid, 0, false));
        this.setLRoomId(stream.read(this.lRoomId, 1, false));
        this.setEGender(stream.read(this.eGender, 2, false));
        this.setSNick(stream.readString(3, false));
        this.setSAvatarUrl(stream.readString(4, false));
        this.setIAge(stream.read(this.iAge, 5, false));
        this.setSSignature(stream.readString(6, false));
        this.setICompanyId(stream.read(this.iCompanyId, 7, false));
        this.setIUserType(stream.read(this.iUserType, 8, false));
        this.setLBirthday(stream.read(this.lBirthday, 9, false));
        this.setIsCertify(stream.read(this.isCertify, 10, false));
        this.setSCompanyName(stream.readString(11, false));
        this.setSRegion(stream.readString(12, false));
        this.setLZid(stream.read(this.lZid, 13, false));
    }

    /**
     * Appends every field with its name at the given indent level, in declaration order, for debug
     * output.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.eGender, "eGender");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.iAge, "iAge");
        displayer.display(this.sSignature, "sSignature");
        displayer.display(this.iCompanyId, "iCompanyId");
        displayer.display(this.iUserType, "iUserType");
        displayer.display(this.lBirthday, "lBirthday");
        displayer.display(this.isCertify, "isCertify");
        displayer.display(this.sCompanyName, "sCompanyName");
        displayer.display(this.sRegion, "sRegion");
        displayer.display(this.lZid, "lZid");
    }

    /**
     * Encodes the struct with writeTo and stores the bytes as one array, the form CREATOR expects
     * to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Package-qualified form of the name returned by className.
     */
    public String fullClassName() {
        return "com.duowan.Thor.UserInfo";
    }
}
