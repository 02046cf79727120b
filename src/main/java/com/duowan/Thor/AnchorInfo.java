/*
 * Holds one anchor's profile as twelve fields and turns it into and out of tagged binary form.
 * writeTo emits each field under a fixed tag from 0 to 11, readFrom reads the same tags back
 * through the setters, and display prints them by name. Parcel transfer wraps that same encoding,
 * so writeToParcel and CREATOR only move a single byte array, and the tag numbers are the real
 * wire contract. equals and hashCode cover all twelve fields.
 */
package com.duowan.Thor;

import java.util.Arrays;

public class AnchorInfo extends com.duowan.taf.jce.JceStruct implements Cloneable, android.os.Parcelable {
    public long lUid = 0L;
    public long lRoomId = 0L;
    public int iCompanyId = 0;
    /**
     * Gender is kept as a plain int taken from EGender.MALE.value(), not as the enum. Any int can
     * be set, and it is written and read as an int under tag 3.
     */
    public int eGender = EGender.MALE.value();
    public java.lang.String sNick = "";
    public java.lang.String sAvatarUrl = "";
    public int iAge = 0;
    public java.lang.String sSignature = "";
    public int iFollowerNum = 0;
    public java.lang.String sCompanyName = "";
    public java.lang.String sRegion = "";
    public long lZid = 0L;
    /**
     * Re-applies each field's declared default through its setter, so every field passes through
     * its setter even on the no-argument path. CREATOR builds this default instance before
     * readFrom fills it.
     */
    public AnchorInfo() {
        super();
        setLUid(lUid);
        setLRoomId(lRoomId);
        setICompanyId(iCompanyId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIAge(iAge);
        setSSignature(sSignature);
        setIFollowerNum(iFollowerNum);
        setSCompanyName(sCompanyName);
        setSRegion(sRegion);
        setLZid(lZid);
    }
    /**
     * Stores every argument through its setter without checks. Null strings are accepted, and
     * writeTo then leaves their tags out.
     */
    public AnchorInfo(long lUid, long lRoomId, int iCompanyId, int eGender, java.lang.String sNick, java.lang.String sAvatarUrl, int iAge, java.lang.String sSignature, int iFollowerNum, java.lang.String sCompanyName, java.lang.String sRegion, long lZid) {
        super();
        setLUid(lUid);
        setLRoomId(lRoomId);
        setICompanyId(iCompanyId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIAge(iAge);
        setSSignature(sSignature);
        setIFollowerNum(iFollowerNum);
        setSCompanyName(sCompanyName);
        setSRegion(sRegion);
        setLZid(lZid);
    }
    public long getLUid() {
        return lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }
    public long getLRoomId() {
        return lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public int getICompanyId() {
        return iCompanyId;
    }
    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }
    public int getEGender() {
        return eGender;
    }
    public void setEGender(int eGender) {
        this.eGender = eGender;
    }
    public java.lang.String getSNick() {
        return sNick;
    }
    public void setSNick(java.lang.String sNick) {
        this.sNick = sNick;
    }
    public java.lang.String getSAvatarUrl() {
        return sAvatarUrl;
    }
    public void setSAvatarUrl(java.lang.String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }
    public int getIAge() {
        return iAge;
    }
    public void setIAge(int iAge) {
        this.iAge = iAge;
    }
    public java.lang.String getSSignature() {
        return sSignature;
    }
    public void setSSignature(java.lang.String sSignature) {
        this.sSignature = sSignature;
    }
    public int getIFollowerNum() {
        return iFollowerNum;
    }
    public void setIFollowerNum(int iFollowerNum) {
        this.iFollowerNum = iFollowerNum;
    }
    public java.lang.String getSCompanyName() {
        return sCompanyName;
    }
    public void setSCompanyName(java.lang.String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }
    public java.lang.String getSRegion() {
        return sRegion;
    }
    public void setSRegion(java.lang.String sRegion) {
        this.sRegion = sRegion;
    }
    public long getLZid() {
        return lZid;
    }
    public void setLZid(long lZid) {
        this.lZid = lZid;
    }
    /**
     * Requires the exact same runtime class, so a subclass instance never equals an AnchorInfo.
     * All twelve fields, strings included, are compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnchorInfo t = (AnchorInfo) o;
        return (
				com.duowan.taf.jce.JceUtil.equals(this.lUid, t.lUid)
						 && com.duowan.taf.jce.JceUtil.equals(this.lRoomId, t.lRoomId)
						 && com.duowan.taf.jce.JceUtil.equals(this.iCompanyId, t.iCompanyId)
						 && com.duowan.taf.jce.JceUtil.equals(this.eGender, t.eGender)
						 && com.duowan.taf.jce.JceUtil.equals(this.sNick, t.sNick)
						 && com.duowan.taf.jce.JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
						 && com.duowan.taf.jce.JceUtil.equals(this.iAge, t.iAge)
						 && com.duowan.taf.jce.JceUtil.equals(this.sSignature, t.sSignature)
						 && com.duowan.taf.jce.JceUtil.equals(this.iFollowerNum, t.iFollowerNum)
						 && com.duowan.taf.jce.JceUtil.equals(this.sCompanyName, t.sCompanyName)
						 && com.duowan.taf.jce.JceUtil.equals(this.sRegion, t.sRegion)
						 && com.duowan.taf.jce.JceUtil.equals(this.lZid, t.lZid));
    }
    /**
     * Hashes the same twelve fields that equals compares, in the same order. A field added to one
     * list must be added to the other to keep the two in step.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                com.duowan.taf.jce.JceUtil.hashCode(lUid),
                com.duowan.taf.jce.JceUtil.hashCode(lRoomId),
                com.duowan.taf.jce.JceUtil.hashCode(iCompanyId),
                com.duowan.taf.jce.JceUtil.hashCode(eGender),
                com.duowan.taf.jce.JceUtil.hashCode(sNick),
                com.duowan.taf.jce.JceUtil.hashCode(sAvatarUrl),
                com.duowan.taf.jce.JceUtil.hashCode(iAge),
                com.duowan.taf.jce.JceUtil.hashCode(sSignature),
                com.duowan.taf.jce.JceUtil.hashCode(iFollowerNum),
                com.duowan.taf.jce.JceUtil.hashCode(sCompanyName),
                com.duowan.taf.jce.JceUtil.hashCode(sRegion),
                com.duowan.taf.jce.JceUtil.hashCode(lZid)});
    }
    @Override
    public java.lang.Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and the
        // method returns null, so callers must check the result.
        try {
            return (java.lang.Object) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        return null;
    }
    @Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Tags 0 to 11 follow field order and must match readFrom exactly. Numeric fields are
        // always written, while each String is written only when non-null. For example, a null
        // sNick simply leaves tag 4 out of the output.
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        _os.write(iCompanyId, 2);
        _os.write(eGender, 3);
        if (null != sNick) {
            _os.write(sNick, 4);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 5);
        }
        _os.write(iAge, 6);
        if (null != sSignature) {
            _os.write(sSignature, 7);
        }
        _os.write(iFollowerNum, 8);
        if (null != sCompanyName) {
            _os.write(sCompanyName, 9);
        }
        if (null != sRegion) {
            _os.write(sRegion, 10);
        }
        _os.write(lZid, 11);
    }
    static int cache_eGender;
	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Each numeric read passes the field's current value with its tag and false, and the
        // returned value goes through the setter. Strings use readString with the same tag as
        // writeTo. Changing a tag here without the same change in writeTo breaks the round trip
        // through a Parcel.
        this.setLUid(_is.read(lUid, 0, false));
        this.setLRoomId(_is.read(lRoomId, 1, false));
        this.setICompanyId(_is.read(iCompanyId, 2, false));
        this.setEGender(_is.read(eGender, 3, false));
        this.setSNick(_is.readString(4, false));
        this.setSAvatarUrl(_is.readString(5, false));
        this.setIAge(_is.read(iAge, 6, false));
        this.setSSignature(_is.readString(7, false));
        this.setIFollowerNum(_is.read(iFollowerNum, 8, false));
        this.setSCompanyName(_is.readString(9, false));
        this.setSRegion(_is.readString(10, false));
        this.setLZid(_is.read(lZid, 11, false));
    }
	@Override
    public void display(java.lang.StringBuilder _os, int _level) {
        // Prints the fields in tag order, each labelled with its field name, at the given indent
        // level.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iCompanyId, "iCompanyId");
        _ds.display(eGender, "eGender");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iAge, "iAge");
        _ds.display(sSignature, "sSignature");
        _ds.display(iFollowerNum, "iFollowerNum");
        _ds.display(sCompanyName, "sCompanyName");
        _ds.display(sRegion, "sRegion");
        _ds.display(lZid, "lZid");
    }
    @Override
	public int describeContents() {
        // Zero tells Android the parcel carries no special objects such as file descriptors; the
        // payload is just bytes.
        return 0;
    }
    @Override
	public void writeToParcel(android.os.Parcel out, int arg1) {
        // The flags argument is ignored. The whole struct goes through writeTo into one array, so
        // the parcel holds a single byte array rather than separate per-field entries.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        byte[] b = _os.toByteArray();
        out.writeByteArray(b);
    }
    public static final android.os.Parcelable.Creator<AnchorInfo> CREATOR = new android.os.Parcelable.Creator<AnchorInfo>() {
        @Override
		public AnchorInfo createFromParcel(android.os.Parcel in) {
            // Reverses writeToParcel: it reads the one byte array, wraps it in an input stream,
            // builds a default instance and lets readFrom overwrite its fields by tag.
            byte[] b = in.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(b);
            AnchorInfo _jce = new AnchorInfo();
            _jce.readFrom(_is);
            return _jce;
        }
        @Override
		public AnchorInfo[] newArray(int size) {
            return new AnchorInfo[size];
        }
    };
	/**
	 * Both names are fixed strings and will not follow the class if it is renamed or moved.
	 */
	public java.lang.String fullClassName() {
        return "com.duowan.Thor.AnchorInfo";
    }
	public java.lang.String className() {
        return "Thor.AnchorInfo";
    }
}
