/*
 * Carries a start-live request: a nested UserId plus room, task and channel ids and a screen-style
 * int. The five fields travel under tags 0 to 4 via writeTo and readFrom, and the Parcel path just
 * moves the bytes that writeTo produces. The UserId is handled as a nested struct and is the only
 * field that starts out null.
 */
package com.duowan.Thor;

import java.util.Arrays;

public class BeginLiveReq extends com.duowan.taf.jce.JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Left null by default, in which case writeTo omits tag 0 entirely.
     */
    public UserId tId = null;
    public long lRoomId = 0L;
    public long lTaskId = 0L;
    public long lChannelId = 0L;
    public int iScreenStyle = 0;
    public BeginLiveReq() {
        super();
        setTId(tId);
        setLRoomId(lRoomId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setIScreenStyle(iScreenStyle);
    }
    /**
     * Stores the five values through their setters without checks; tId may be null.
     */
    public BeginLiveReq(UserId tId, long lRoomId, long lTaskId, long lChannelId, int iScreenStyle) {
        super();
        setTId(tId);
        setLRoomId(lRoomId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setIScreenStyle(iScreenStyle);
    }
    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public long getLRoomId() {
        return lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public long getLTaskId() {
        return lTaskId;
    }
    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }
    public long getLChannelId() {
        return lChannelId;
    }
    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }
    public int getIScreenStyle() {
        return iScreenStyle;
    }
    public void setIScreenStyle(int iScreenStyle) {
        this.iScreenStyle = iScreenStyle;
    }
    /**
     * Requires an exact class match. The nested UserId is compared along with the four numbers.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BeginLiveReq t = (BeginLiveReq) o;
        return (
				com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)
						 && com.duowan.taf.jce.JceUtil.equals(this.lRoomId, t.lRoomId)
						 && com.duowan.taf.jce.JceUtil.equals(this.lTaskId, t.lTaskId)
						 && com.duowan.taf.jce.JceUtil.equals(this.lChannelId, t.lChannelId)
						 && com.duowan.taf.jce.JceUtil.equals(this.iScreenStyle, t.iScreenStyle));
    }
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                com.duowan.taf.jce.JceUtil.hashCode(tId),
                com.duowan.taf.jce.JceUtil.hashCode(lRoomId),
                com.duowan.taf.jce.JceUtil.hashCode(lTaskId),
                com.duowan.taf.jce.JceUtil.hashCode(lChannelId),
                com.duowan.taf.jce.JceUtil.hashCode(iScreenStyle)});
    }
    @Override
    public java.lang.Object clone() {
        // Returns null rather than throwing when cloning is refused.
        try {
            return (java.lang.Object) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        return null;
    }
    @Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // A null tId skips tag 0. The four numeric fields are always written, in the same tag
        // order that readFrom expects.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lRoomId, 1);
        _os.write(lTaskId, 2);
        _os.write(lChannelId, 3);
        _os.write(iScreenStyle, 4);
    }
    /**
     * Shared across every instance: the first readFrom creates one empty UserId here, and all
     * later reads pass that same object to the stream.
     */
    static UserId cache_tId;
	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The stream's result comes back as a plain object and is cast to UserId before being
        // stored through the setter.
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setLRoomId(_is.read(lRoomId, 1, false));
        this.setLTaskId(_is.read(lTaskId, 2, false));
        this.setLChannelId(_is.read(lChannelId, 3, false));
        this.setIScreenStyle(_is.read(iScreenStyle, 4, false));
    }
	@Override
    public void display(java.lang.StringBuilder _os, int _level) {
        // Prints the nested id and then the four numbers, each labelled with its field name.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lTaskId, "lTaskId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(iScreenStyle, "iScreenStyle");
    }
    @Override
	public int describeContents() {
        return 0;
    }
    @Override
	public void writeToParcel(android.os.Parcel out, int arg1) {
        // The flags argument is unused; the parcel gets only the bytes that writeTo produced.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        byte[] b = _os.toByteArray();
        out.writeByteArray(b);
    }
    public static final android.os.Parcelable.Creator<BeginLiveReq> CREATOR = new android.os.Parcelable.Creator<BeginLiveReq>() {
        @Override
		public BeginLiveReq createFromParcel(android.os.Parcel in) {
            // Builds a default request and fills it by readFrom from the single byte array written
            // by writeToParcel.
            byte[] b = in.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(b);
            BeginLiveReq _jce = new BeginLiveReq();
            _jce.readFrom(_is);
            return _jce;
        }
        @Override
		public BeginLiveReq[] newArray(int size) {
            return new BeginLiveReq[size];
        }
    };
	/**
	 * These are fixed strings, not derived from the class, so renaming or moving the class needs
	 * them updated.
	 */
	public java.lang.String fullClassName() {
        return "com.duowan.Thor.BeginLiveReq";
    }
	public java.lang.String className() {
        return "Thor.BeginLiveReq";
    }
}
