/*
 * Carries the reply to a start-live request: a result code iRet, the user, room and company ids,
 * four strings (app id, token, stream code, args) and a live id. writeTo encodes the nine fields
 * under tags 0 to 8 in declaration order, and readFrom reads them back by the same tags through
 * the setters. The Parcel methods only ship the bytes that writeTo produced. Unlike the request,
 * it has no nested struct, so readFrom needs no cached prototype.
 */
package com.duowan.Thor;

import java.util.Arrays;

public class BeginLiveRsp extends com.duowan.taf.jce.JceStruct implements Cloneable, android.os.Parcelable {
    public int iRet = 0;
    public long lUid = 0L;
    public long lRoomId = 0L;
    public int iCompanyId = 0;
    /**
     * The four String fields start as empty strings rather than null, so a default instance writes
     * all of tags 4, 5, 6 and 8. Only a setter passing null drops one of them.
     */
    public java.lang.String sAppId = "";
    public java.lang.String sToken = "";
    public java.lang.String sStreamCode = "";
    public long lLiveId = 0L;
    public java.lang.String sArgs = "";
    /**
     * Passes each declared default back through its setter. CREATOR builds this default before
     * readFrom runs.
     */
    public BeginLiveRsp() {
        super();
        setIRet(iRet);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setICompanyId(iCompanyId);
        setSAppId(sAppId);
        setSToken(sToken);
        setSStreamCode(sStreamCode);
        setLLiveId(lLiveId);
        setSArgs(sArgs);
    }
    /**
     * Takes all nine values in tag order and stores them unchecked through the setters.
     */
    public BeginLiveRsp(int iRet, long lUid, long lRoomId, int iCompanyId, java.lang.String sAppId, java.lang.String sToken, java.lang.String sStreamCode, long lLiveId, java.lang.String sArgs) {
        super();
        setIRet(iRet);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setICompanyId(iCompanyId);
        setSAppId(sAppId);
        setSToken(sToken);
        setSStreamCode(sStreamCode);
        setLLiveId(lLiveId);
        setSArgs(sArgs);
    }
    public int getIRet() {
        return iRet;
    }
    public void setIRet(int iRet) {
        this.iRet = iRet;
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
    public java.lang.String getSAppId() {
        return sAppId;
    }
    public void setSAppId(java.lang.String sAppId) {
        this.sAppId = sAppId;
    }
    public java.lang.String getSToken() {
        return sToken;
    }
    public void setSToken(java.lang.String sToken) {
        this.sToken = sToken;
    }
    public java.lang.String getSStreamCode() {
        return sStreamCode;
    }
    public void setSStreamCode(java.lang.String sStreamCode) {
        this.sStreamCode = sStreamCode;
    }
    public long getLLiveId() {
        return lLiveId;
    }
    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }
    public java.lang.String getSArgs() {
        return sArgs;
    }
    public void setSArgs(java.lang.String sArgs) {
        this.sArgs = sArgs;
    }
    /**
     * Needs the identical runtime class, and all nine fields, iRet included, must match.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BeginLiveRsp t = (BeginLiveRsp) o;
        return (
				com.duowan.taf.jce.JceUtil.equals(this.iRet, t.iRet)
						 && com.duowan.taf.jce.JceUtil.equals(this.lUid, t.lUid)
						 && com.duowan.taf.jce.JceUtil.equals(this.lRoomId, t.lRoomId)
						 && com.duowan.taf.jce.JceUtil.equals(this.iCompanyId, t.iCompanyId)
						 && com.duowan.taf.jce.JceUtil.equals(this.sAppId, t.sAppId)
						 && com.duowan.taf.jce.JceUtil.equals(this.sToken, t.sToken)
						 && com.duowan.taf.jce.JceUtil.equals(this.sStreamCode, t.sStreamCode)
						 && com.duowan.taf.jce.JceUtil.equals(this.lLiveId, t.lLiveId)
						 && com.duowan.taf.jce.JceUtil.equals(this.sArgs, t.sArgs));
    }
    /**
     * Covers the same nine fields as equals, in the same order, so the two lists must change
     * together.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                com.duowan.taf.jce.JceUtil.hashCode(iRet),
                com.duowan.taf.jce.JceUtil.hashCode(lUid),
                com.duowan.taf.jce.JceUtil.hashCode(lRoomId),
                com.duowan.taf.jce.JceUtil.hashCode(iCompanyId),
                com.duowan.taf.jce.JceUtil.hashCode(sAppId),
                com.duowan.taf.jce.JceUtil.hashCode(sToken),
                com.duowan.taf.jce.JceUtil.hashCode(sStreamCode),
                com.duowan.taf.jce.JceUtil.hashCode(lLiveId),
                com.duowan.taf.jce.JceUtil.hashCode(sArgs)});
    }
    @Override
    public java.lang.Object clone() {
        // On CloneNotSupportedException the result is null, not an exception.
        try {
            return (java.lang.Object) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        return null;
    }
    @Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Numbers are written unconditionally, and each string only when it is non-null. For
        // example, with sToken null the output holds tags 0 to 4 and 6 to 8, and the reader finds
        // nothing under tag 5.
        _os.write(iRet, 0);
        _os.write(lUid, 1);
        _os.write(lRoomId, 2);
        _os.write(iCompanyId, 3);
        if (null != sAppId) {
            _os.write(sAppId, 4);
        }
        if (null != sToken) {
            _os.write(sToken, 5);
        }
        if (null != sStreamCode) {
            _os.write(sStreamCode, 6);
        }
        _os.write(lLiveId, 7);
        if (null != sArgs) {
            _os.write(sArgs, 8);
        }
    }
	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Tag order mirrors writeTo. Numeric reads pass the current value, the tag and false;
        // strings use readString; each result is applied through its setter.
        this.setIRet(_is.read(iRet, 0, false));
        this.setLUid(_is.read(lUid, 1, false));
        this.setLRoomId(_is.read(lRoomId, 2, false));
        this.setICompanyId(_is.read(iCompanyId, 3, false));
        this.setSAppId(_is.readString(4, false));
        this.setSToken(_is.readString(5, false));
        this.setSStreamCode(_is.readString(6, false));
        this.setLLiveId(_is.read(lLiveId, 7, false));
        this.setSArgs(_is.readString(8, false));
    }
	@Override
    public void display(java.lang.StringBuilder _os, int _level) {
        // Emits the nine fields by name, in tag order, at the given level.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iCompanyId, "iCompanyId");
        _ds.display(sAppId, "sAppId");
        _ds.display(sToken, "sToken");
        _ds.display(sStreamCode, "sStreamCode");
        _ds.display(lLiveId, "lLiveId");
        _ds.display(sArgs, "sArgs");
    }
    @Override
	public int describeContents() {
        return 0;
    }
    @Override
	public void writeToParcel(android.os.Parcel out, int arg1) {
        // The flags argument is ignored; the parcel receives one byte array holding the whole
        // struct.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        byte[] b = _os.toByteArray();
        out.writeByteArray(b);
    }
    public static final android.os.Parcelable.Creator<BeginLiveRsp> CREATOR = new android.os.Parcelable.Creator<BeginLiveRsp>() {
        @Override
		public BeginLiveRsp createFromParcel(android.os.Parcel in) {
            // Builds a default response and fills it by readFrom from the wrapped byte array.
            byte[] b = in.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(b);
            BeginLiveRsp _jce = new BeginLiveRsp();
            _jce.readFrom(_is);
            return _jce;
        }
        @Override
		public BeginLiveRsp[] newArray(int size) {
            return new BeginLiveRsp[size];
        }
    };
	/**
	 * These names are hard-coded and do not follow a rename or package move.
	 */
	public java.lang.String fullClassName() {
        return "com.duowan.Thor.BeginLiveRsp";
    }
	public java.lang.String className() {
        return "Thor.BeginLiveRsp";
    }
}
