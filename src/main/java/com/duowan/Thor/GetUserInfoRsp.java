/*
 * Holds one user-information response as a flat set of fields and converts it to and from the Jce
 * tagged binary encoding. writeTo and readFrom pair each field with a fixed tag from 0 to 20. The
 * Parcelable support reuses them: writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR rebuilds an instance by feeding that array to readFrom. equals, hashCode and display
 * walk the same 21 fields in tag order, so a new field must be added to each of them, to both
 * constructors and to both codec methods.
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

public class GetUserInfoRsp extends JceStruct implements Cloneable, Parcelable {
    static int cache_eGender;
    /**
     * Rebuilds an instance from a parcel written by writeToParcel; createByteArray reads the next
     * array at the parcel's current position, so that position must hold exactly the array written
     * there.
     */
    public static final Parcelable.Creator<GetUserInfoRsp> CREATOR = new Parcelable.Creator<GetUserInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public final GetUserInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Parsing into a freshly constructed object means a numeric tag missing from the bytes
            // leaves that field's initializer default, such as 1 for isRecvNotify, rather than
            // zero.
            GetUserInfoRsp getUserInfoRsp = new GetUserInfoRsp();
            getUserInfoRsp.readFrom(jceInputStream);
            return getUserInfoRsp;
        }

        @Override // android.os.Parcelable.Creator
        public final GetUserInfoRsp[] newArray(int size) {
            return new GetUserInfoRsp[size];
        }
    };
    public int iRet = 0;
    public long lRoomId = 0;
    public int iCompanyId = 0;
    /**
     * The default is taken from EGender.MALE rather than zero, and readFrom passes the current
     * value as fallback, so a new object parsed from bytes without tag 3 ends up with this value.
     */
    public int eGender = EGender.MALE.value();
    /**
     * String fields start as "" but can be set to null, by a setter, the constructor or readFrom;
     * writeTo then omits their tags instead of failing.
     */
    public String sNick = "";
    public String sAvatarUrl = "";
    public int iUserType = 0;
    public int iAge = 0;
    public String sSignature = "";
    public String sDeviceId = "";
    public long lUid = 0;
    public String sToken = "";
    public long lBirthday = 0;
    public int isCertify = 0;
    public String sCompanyName = "";
    public String sRegion = "";
    public String sProvince = "";
    public String sEmail = "";
    /**
     * Defaults to 1, unlike the other numeric fields, and keeps that value when tag 18 is absent
     * from parsed input.
     */
    public int isRecvNotify = 1;
    public int iStatus = 0;
    public long lZid = 0;

    /**
     * Passes each field's initializer value back through its setter, so a new object holds the
     * declared defaults.
     */
    public GetUserInfoRsp() {
        setIRet(this.iRet);
        setLRoomId(this.lRoomId);
        setICompanyId(this.iCompanyId);
        setEGender(this.eGender);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
        setIUserType(this.iUserType);
        setIAge(this.iAge);
        setSSignature(this.sSignature);
        setSDeviceId(this.sDeviceId);
        setLUid(this.lUid);
        setSToken(this.sToken);
        setLBirthday(this.lBirthday);
        setIsCertify(this.isCertify);
        setSCompanyName(this.sCompanyName);
        setSRegion(this.sRegion);
        setSProvince(this.sProvince);
        setSEmail(this.sEmail);
        setIsRecvNotify(this.isRecvNotify);
        setIStatus(this.iStatus);
        setLZid(this.lZid);
    }

    /**
     * Takes every field in tag order, iRet at tag 0 through lZid at tag 20, and stores arguments
     * as given, including null strings, which writeTo later skips.
     */
    public GetUserInfoRsp(int iRet, long lRoomId, int iCompanyId, int eGender, String sNick, String sAvatarUrl, int iUserType, int iAge, String sSignature, String sDeviceId, long lUid, String sToken, long lBirthday, int isCertify, String sCompanyName, String sRegion, String sProvince, String sEmail, int isRecvNotify, int iStatus, long lZid) {
        setIRet(iRet);
        setLRoomId(lRoomId);
        setICompanyId(iCompanyId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIUserType(iUserType);
        setIAge(iAge);
        setSSignature(sSignature);
        setSDeviceId(sDeviceId);
        setLUid(lUid);
        setSToken(sToken);
        setLBirthday(lBirthday);
        setIsCertify(isCertify);
        setSCompanyName(sCompanyName);
        setSRegion(sRegion);
        setSProvince(sProvince);
        setSEmail(sEmail);
        setIsRecvNotify(isRecvNotify);
        setIStatus(iStatus);
        setLZid(lZid);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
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

    public int getIUserType() {
        return this.iUserType;
    }

    public void setIUserType(int iUserType) {
        this.iUserType = iUserType;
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

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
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

    public String getSProvince() {
        return this.sProvince;
    }

    public void setSProvince(String sProvince) {
        this.sProvince = sProvince;
    }

    public String getSEmail() {
        return this.sEmail;
    }

    public void setSEmail(String sEmail) {
        this.sEmail = sEmail;
    }

    public int getIsRecvNotify() {
        return this.isRecvNotify;
    }

    public void setIsRecvNotify(int isRecvNotify) {
        this.isRecvNotify = isRecvNotify;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLZid() {
        return this.lZid;
    }

    public void setLZid(long lZid) {
        this.lZid = lZid;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals a GetUserInfoRsp,
        // even with identical field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetUserInfoRsp getUserInfoRsp = (GetUserInfoRsp) obj;
        // Compares all 21 fields through the JceUtil overload for each field type and stops at the
        // first mismatch.
        return JceUtil.equals(this.iRet, getUserInfoRsp.iRet) && JceUtil.equals(this.lRoomId, getUserInfoRsp.lRoomId) && JceUtil.equals(this.iCompanyId, getUserInfoRsp.iCompanyId) && JceUtil.equals(this.eGender, getUserInfoRsp.eGender) && JceUtil.equals(this.sNick, getUserInfoRsp.sNick) && JceUtil.equals(this.sAvatarUrl, getUserInfoRsp.sAvatarUrl) && JceUtil.equals(this.iUserType, getUserInfoRsp.iUserType) && JceUtil.equals(this.iAge, getUserInfoRsp.iAge) && JceUtil.equals(this.sSignature, getUserInfoRsp.sSignature) && JceUtil.equals(this.sDeviceId, getUserInfoRsp.sDeviceId) && JceUtil.equals(this.lUid, getUserInfoRsp.lUid) && JceUtil.equals(this.sToken, getUserInfoRsp.sToken) && JceUtil.equals(this.lBirthday, getUserInfoRsp.lBirthday) && JceUtil.equals(this.isCertify, getUserInfoRsp.isCertify) && JceUtil.equals(this.sCompanyName, getUserInfoRsp.sCompanyName) && JceUtil.equals(this.sRegion, getUserInfoRsp.sRegion) && JceUtil.equals(this.sProvince, getUserInfoRsp.sProvince) && JceUtil.equals(this.sEmail, getUserInfoRsp.sEmail) && JceUtil.equals(this.isRecvNotify, getUserInfoRsp.isRecvNotify) && JceUtil.equals(this.iStatus, getUserInfoRsp.iStatus) && JceUtil.equals(this.lZid, getUserInfoRsp.lZid);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines per-field hashes with Arrays.hashCode over exactly the fields equals compares,
        // so equal objects give equal hashes; the order of the array is part of the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.eGender), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.iAge), JceUtil.hashCode(this.sSignature), JceUtil.hashCode(this.sDeviceId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.lBirthday), JceUtil.hashCode(this.isCertify), JceUtil.hashCode(this.sCompanyName), JceUtil.hashCode(this.sRegion), JceUtil.hashCode(this.sProvince), JceUtil.hashCode(this.sEmail), JceUtil.hashCode(this.isRecvNotify), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lZid)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow field copy; because the class implements Cloneable,
            // this class never takes the catch branch that returns null.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers are each field's identity on the wire and must match readFrom; renumbering
        // one makes previously encoded data land in the wrong field or fall back to a default.
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.iCompanyId, 2);
        jceOutputStream.write(this.eGender, 3);
        // A null string is skipped rather than written, so the reader sees that tag as absent;
        // numeric fields are always written.
        String sNick = this.sNick;
        if (sNick != null) {
            jceOutputStream.write(sNick, 4);
        }
        String sAvatarUrl = this.sAvatarUrl;
        if (sAvatarUrl != null) {
            jceOutputStream.write(sAvatarUrl, 5);
        }
        jceOutputStream.write(this.iUserType, 6);
        jceOutputStream.write(this.iAge, 7);
        String sSignature = this.sSignature;
        if (sSignature != null) {
            jceOutputStream.write(sSignature, 8);
        }
        String sDeviceId = this.sDeviceId;
        if (sDeviceId != null) {
            jceOutputStream.write(sDeviceId, 9);
        }
        jceOutputStream.write(this.lUid, 10);
        String sToken = this.sToken;
        if (sToken != null) {
            jceOutputStream.write(sToken, 11);
        }
        jceOutputStream.write(this.lBirthday, 12);
        jceOutputStream.write(this.isCertify, 13);
        String sCompanyName = this.sCompanyName;
        if (sCompanyName != null) {
            jceOutputStream.write(sCompanyName, 14);
        }
        String sRegion = this.sRegion;
        if (sRegion != null) {
            jceOutputStream.write(sRegion, 15);
        }
        String sProvince = this.sProvince;
        if (sProvince != null) {
            jceOutputStream.write(sProvince, 16);
        }
        String sEmail = this.sEmail;
        if (sEmail != null) {
            jceOutputStream.write(sEmail, 17);
        }
        jceOutputStream.write(this.isRecvNotify, 18);
        jceOutputStream.write(this.iStatus, 19);
        jceOutputStream.write(this.lZid, 20);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as fallback with required set to
        // false, so a missing tag leaves the field as it was, which on a new instance is the
        // initializer default.
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setICompanyId(jceInputStream.read(this.iCompanyId, 2, false));
        setEGender(jceInputStream.read(this.eGender, 3, false));
        // String reads are given no fallback value, so an absent string tag sets the field to null
        // rather than keeping "".
        setSNick(jceInputStream.readString(4, false));
        setSAvatarUrl(jceInputStream.readString(5, false));
        setIUserType(jceInputStream.read(this.iUserType, 6, false));
        setIAge(jceInputStream.read(this.iAge, 7, false));
        setSSignature(jceInputStream.readString(8, false));
        setSDeviceId(jceInputStream.readString(9, false));
        setLUid(jceInputStream.read(this.lUid, 10, false));
        setSToken(jceInputStream.readString(11, false));
        setLBirthday(jceInputStream.read(this.lBirthday, 12, false));
        setIsCertify(jceInputStream.read(this.isCertify, 13, false));
        setSCompanyName(jceInputStream.readString(14, false));
        setSRegion(jceInputStream.readString(15, false));
        setSProvince(jceInputStream.readString(16, false));
        setSEmail(jceInputStream.readString(17, false));
        setIsRecvNotify(jceInputStream.read(this.isRecvNotify, 18, false));
        setIStatus(jceInputStream.read(this.iStatus, 19, false));
        setLZid(jceInputStream.read(this.lZid, 20, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends every field with its name at the given indent level, in tag order, to build
        // readable debug text.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iCompanyId, "iCompanyId");
        jceDisplayer.display(this.eGender, "eGender");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iUserType, "iUserType");
        jceDisplayer.display(this.iAge, "iAge");
        jceDisplayer.display(this.sSignature, "sSignature");
        jceDisplayer.display(this.sDeviceId, "sDeviceId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sToken, "sToken");
        jceDisplayer.display(this.lBirthday, "lBirthday");
        jceDisplayer.display(this.isCertify, "isCertify");
        jceDisplayer.display(this.sCompanyName, "sCompanyName");
        jceDisplayer.display(this.sRegion, "sRegion");
        jceDisplayer.display(this.sProvince, "sProvince");
        jceDisplayer.display(this.sEmail, "sEmail");
        jceDisplayer.display(this.isRecvNotify, "isRecvNotify");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.lZid, "lZid");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcel contents hold no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a new Jce buffer and writes the bytes as one array, the
        // layout CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * These names are string literals, so moving or renaming the class does not update them.
     */
    public String fullClassName() {
        return "com.duowan.Thor.GetUserInfoRsp";
    }

    public String className() {
        return "Thor.GetUserInfoRsp";
    }
}
