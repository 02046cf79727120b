/*
 * Holds three result fields and moves them between objects, JCE tagged bytes and Android parcels.
 * writeTo encodes iRet, lForbidUid and iOptType as tags 0, 1 and 2, and readFrom decodes them with
 * the same tags. The parcel methods carry that encoding as a single byte array.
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

public class ForbidUserRsp extends JceStruct implements Cloneable, Parcelable
{
	public int iRet = 0;
	public long lForbidUid = 0;
	public int iOptType = 0;

	/**
	 * Setters receive the initializer values, leaving all three fields at 0.
	 */
	public ForbidUserRsp()
	{
		setIRet(this.iRet);
		setLForbidUid(this.lForbidUid);
		setIOptType(this.iOptType);
	}

	public ForbidUserRsp(int iRet, long lForbidUid, int iOptType)
	{
		setIRet(iRet);
		setLForbidUid(lForbidUid);
		setIOptType(iOptType);
	}

	public int getIRet()
	{
		return this.iRet;
	}
	public void setIRet(int iRet) {
		this.iRet = iRet;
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

	public boolean equals(Object o) {
		if (this == o) return true; 
		// The getClass check makes instances of different classes unequal even when their fields
		// match.
		if (o== null || getClass() != o.getClass()) return false; 
		ForbidUserRsp t = (ForbidUserRsp) o;
		return (   
			JceUtil.equals(this.iRet, t.iRet) && 
			JceUtil.equals(this.lForbidUid, t.lForbidUid) && 
			JceUtil.equals(this.iOptType, t.iOptType)
		);
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.iRet), 
			JceUtil.hashCode(this.lForbidUid), 
			JceUtil.hashCode(this.iOptType)
		});
	}

	public Object clone() {
	   // Returns null instead of throwing if super.clone raises CloneNotSupportedException.
	   Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "Thor.ForbidUserRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.ForbidUserRsp";
	}

	/**
	 * All three fields are primitives written without a condition, so every encoding has tags 0, 1
	 * and 2, zeros included.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iRet, 0);

		_os.write(this.lForbidUid, 1);

		_os.write(this.iOptType, 2);

	}

	/**
	 * Reads tags in the same numbering writeTo uses; changing a tag on one side only would move
	 * values into the wrong fields.
	 */
	public void readFrom(JceInputStream _is)
	{
		setIRet(_is.read(this.iRet, 0, false));
		setLForbidUid(_is.read(this.lForbidUid, 1, false));
		setIOptType(_is.read(this.iOptType, 2, false));
	}
	/**
	 * Appends each field under its name at the given indent level, in tag order.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.lForbidUid, "lForbidUid");
		_ds.display(this.iOptType, "iOptType");
	}

	/**
	 * Implement the Parcelable interface
	 * */

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ForbidUserRsp> CREATOR = new Parcelable.Creator<ForbidUserRsp>()
	{

		// Decodes the parcel's byte array into a newly constructed instance rather than reusing
		// one.
		public ForbidUserRsp createFromParcel(Parcel p)
		{
			byte[] bs = p.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bs);

			ForbidUserRsp c = new ForbidUserRsp();
			c.readFrom(is);

			return c; 
		}

		public ForbidUserRsp[] newArray(int size) {
			return new ForbidUserRsp[size];
		}

	};

	/**
	 * Builds a new JceOutputStream on each call and stores its bytes with writeByteArray, which
	 * createFromParcel reads back with createByteArray.
	 */
	public void writeToParcel(Parcel p, int nContentsMask)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] bs = os.toByteArray();
		p.writeByteArray(bs);
	}
}
