/*
 * Carries six request fields and converts them to and from JCE tagged bytes, using tags 0 to 5 in
 * declaration order. writeTo and readFrom must give each field the same tag. The Parcelable
 * methods reuse that encoding: they write the whole struct as one byte array and rebuild a fresh
 * instance from it. equals, hashCode and display cover the same six fields, so a new field needs
 * adding to each of these methods.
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

public class ForbidUserReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Only reference field. It starts as null and writeTo skips it when null, so it is the one
	 * field that can be absent from the encoded bytes.
	 */
	public UserId tId = null;
	public long lRoomId = 0;
	public long lForbidUid = 0;
	public int iOptType = 0;
	public long lChannelId = 0;
	public long lTaskId = 0;

	/**
	 * Each setter gets the field's own initializer value, so the object keeps null and zeros; no
	 * other defaults are applied.
	 */
	public ForbidUserReq()
	{
		setTId(this.tId);
		setLRoomId(this.lRoomId);
		setLForbidUid(this.lForbidUid);
		setIOptType(this.iOptType);
		setLChannelId(this.lChannelId);
		setLTaskId(this.lTaskId);
	}

	public ForbidUserReq(UserId tId, long lRoomId, long lForbidUid, int iOptType, long lChannelId, long lTaskId)
	{
		setTId(tId);
		setLRoomId(lRoomId);
		setLForbidUid(lForbidUid);
		setIOptType(iOptType);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
	}

	public UserId getTId()
	{
		return this.tId;
	}
	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public long getLRoomId() {
		return this.lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public long getLForbidUid() {
		return this.lForbidUid;
	}
	public void setLForbidUid(long lForbidUid) {
		this.lForbidUid = lForbidUid;
	}
	public int getIOptType() {
		return this.iOptType;
	}
	public void setIOptType(int iOptType) {
		this.iOptType = iOptType;
	}
	public long getLChannelId() {
		return this.lChannelId;
	}
	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}
	public long getLTaskId() {
		return this.lTaskId;
	}
	public void setLTaskId(long lTaskId) {
		this.lTaskId = lTaskId;
	}

	public boolean equals(Object o) {
		if (this == o) return true; 
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// ForbidUserReq, even with identical fields.
		if (o== null || getClass() != o.getClass()) return false; 
		ForbidUserReq t = (ForbidUserReq) o;
		return (   
			JceUtil.equals(this.tId, t.tId) && 
			JceUtil.equals(this.lRoomId, t.lRoomId) && 
			JceUtil.equals(this.lForbidUid, t.lForbidUid) && 
			JceUtil.equals(this.iOptType, t.iOptType) && 
			JceUtil.equals(this.lChannelId, t.lChannelId) && 
			JceUtil.equals(this.lTaskId, t.lTaskId)
		);
	}

	/**
	 * Hashes the same six fields that equals compares, so equal objects hash alike.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.tId), 
			JceUtil.hashCode(this.lRoomId), 
			JceUtil.hashCode(this.lForbidUid), 
			JceUtil.hashCode(this.iOptType), 
			JceUtil.hashCode(this.lChannelId), 
			JceUtil.hashCode(this.lTaskId)
		});
	}

	/**
	 * A CloneNotSupportedException is swallowed and null is returned, so callers have to cope with
	 * a null copy.
	 */
	public Object clone() {
	   Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "Thor.ForbidUserReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.ForbidUserReq";
	}

	/**
	 * Example: with tId null and lRoomId 5, nothing is written for tag 0, then tags 1 to 5 follow
	 * with lRoomId as 5 and the rest as their current values.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}

		_os.write(this.lRoomId, 1);

		_os.write(this.lForbidUid, 2);

		_os.write(this.iOptType, 3);

		_os.write(this.lChannelId, 4);

		_os.write(this.lTaskId, 5);

	}
	/**
	 * Static sample shared by every instance. readFrom creates it on first use and passes it to
	 * the stream as the type to decode at tag 0.
	 */
	static UserId cache_tId;

	public void readFrom(JceInputStream _is)
	{
		if (cache_tId == null){
			cache_tId = new UserId();
		}
		setTId((UserId)_is.read(cache_tId, 0, false));
		// Each primitive read passes the field's current value with its tag; the tag numbers must
		// match those in writeTo.
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setLForbidUid(_is.read(this.lForbidUid, 2, false));
		setIOptType(_is.read(this.iOptType, 3, false));
		setLChannelId(_is.read(this.lChannelId, 4, false));
		setLTaskId(_is.read(this.lTaskId, 5, false));
	}
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lForbidUid, "lForbidUid");
		_ds.display(this.iOptType, "iOptType");
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.lTaskId, "lTaskId");
	}

	/**
	 * Implement the Parcelable interface
	 * */

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ForbidUserReq> CREATOR = new Parcelable.Creator<ForbidUserReq>()
	{

		public ForbidUserReq createFromParcel(Parcel p)
		{
			// Reads the single byte array stored by writeToParcel and decodes it into a new
			// instance through readFrom.
			byte[] bs = p.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bs);

			ForbidUserReq c = new ForbidUserReq();
			c.readFrom(is);

			return c; 
		}

		public ForbidUserReq[] newArray(int size) {
			return new ForbidUserReq[size];
		}

	};

	/**
	 * nContentsMask is not consulted; all fields go through writeTo into one byte array.
	 */
	public void writeToParcel(Parcel p, int nContentsMask)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] bs = os.toByteArray();
		p.writeByteArray(bs);
	}
}
