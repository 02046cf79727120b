/*
 * Wraps a single long id as JCE tag 0 so it can be encoded by writeTo, decoded by readFrom and
 * passed through an Android Parcel as one byte array.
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

public class GetCompanysReq extends JceStruct implements Cloneable,
		Parcelable {

	public long lUid = 0l;

	public GetCompanysReq() {
		setLUid(lUid);
	}

	public GetCompanysReq(long lUid) {
		setLUid(lUid);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	/**
	 * Equality and the hash both depend on lUid alone, and the exact-class test keeps subclass
	 * instances unequal.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		GetCompanysReq other = (GetCompanysReq) o;
		return (true && JceUtil.equals(lUid, other.lUid));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(lUid) });
	}

	/**
	 * Yields null instead of a copy if the superclass clone throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lUid, 0);
	}

	/**
	 * lUid is optional on read. If tag 0 is missing, the current value is kept, which is 0 for a
	 * fresh object.
	 */
	public void readFrom(JceInputStream _is) {
		setLUid(_is.read(lUid, 0, false));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUid, "lUid");
	}

	/**
	 * Encodes with writeTo and stores the bytes as one array, which CREATOR below must read back
	 * the same way.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		out.writeByteArray(jos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds an instance by wrapping the array in a JceInputStream and running readFrom on a new
	 * object.
	 */
	public static final Parcelable.Creator<GetCompanysReq> CREATOR = new Parcelable.Creator<GetCompanysReq>() {
		public GetCompanysReq createFromParcel(Parcel in) {
			byte[] arrayTmp = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(arrayTmp);
			GetCompanysReq pojo = new GetCompanysReq();
			pojo.readFrom(jis);
			return pojo;
		}

		public GetCompanysReq[] newArray(int size) {
			return new GetCompanysReq[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.GetCompanysReq";
	}

	public String className() {
		return "Thor.GetCompanysReq";
	}
}
