/*
 * Carries a request made of a UserId and an int iUserType, encoded at JCE tags 0 and 1. writeTo
 * and readFrom are the wire pair. writeToParcel and CREATOR wrap that pair so the object travels
 * through an Android Parcel as one JCE byte array. equals, hashCode and display walk the same two
 * fields in tag order.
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

public class GetCompanyListReq extends JceStruct
		implements Cloneable, Parcelable {

	public UserId tId = null;

	public int iUserType = 0;

	public GetCompanyListReq() {
		setTId(tId);
		setIUserType(iUserType);
	}

	public GetCompanyListReq(com.duowan.Thor.UserId tId, int iUserType) {
		setTId(tId);
		setIUserType(iUserType);
	}

	public com.duowan.Thor.UserId getTId() {
		return tId;
	}

	public void setTId(com.duowan.Thor.UserId tId) {
		this.tId = tId;
	}

	public int getIUserType() {
		return iUserType;
	}

	public void setIUserType(int iUserType) {
		this.iUserType = iUserType;
	}

	/**
	 * Compares both fields through JceUtil. Because of the getClass test, a subclass instance
	 * never equals a plain instance.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		GetCompanyListReq other = (GetCompanyListReq) o;
		return (true && JceUtil.equals(tId, other.tId) && JceUtil.equals(
				iUserType, other.iUserType));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId),
				JceUtil.hashCode(iUserType) });
	}

	/**
	 * Returns the copy from the superclass clone, or null if that throws
	 * CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e1) {
		}
		return o;
	}

	/**
	 * A null tId is left out entirely, so tag 0 is absent on the wire. iUserType is always written
	 * at tag 1. These tag numbers must match readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		if (tId != null) {
			_os.write(tId, 0);
		}
		_os.write(iUserType, 1);
	}

	/**
	 * Shared by all instances and created on the first read; it gives the stream the struct type
	 * to decode at tag 0.
	 */
	static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		setTId((UserId) _is.read(cache_tId, 0, false));
		// The current value is the default when tag 1 is missing, so a stream without it keeps the
		// 0 set at construction.
		setIUserType(_is.read(iUserType, 1, false));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iUserType, "iUserType");
	}

	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		out.writeByteArray(jos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetCompanyListReq> CREATOR = new Parcelable.Creator<GetCompanyListReq>() {
		public GetCompanyListReq createFromParcel(Parcel in) {
			byte[] arrayTmp = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(arrayTmp);
			GetCompanyListReq pojo = new GetCompanyListReq();
			pojo.readFrom(jis);
			return pojo;
		}

		public GetCompanyListReq[] newArray(int size) {
			return new GetCompanyListReq[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.GetCompanyListReq";
	}

	public String className() {
		return "Thor.GetCompanyListReq";
	}
}
