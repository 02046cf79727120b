/*
 * Holds a UserId and an int position as JCE tags 0 and 1. writeTo and readFrom define the wire
 * format, and writeToParcel and CREATOR reuse them to send the encoded bytes through an Android
 * Parcel. equals, hashCode and display each visit tId and then iPos.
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

public class GetFellowsListReq extends JceStruct
		implements Cloneable, Parcelable {

	public UserId tId = null;

	public int iPos = 0;

	public GetFellowsListReq() {
		setTId(tId);
		setIPos(iPos);
	}

	public GetFellowsListReq(com.duowan.Thor.UserId tId, int iPos) {
		setTId(tId);
		setIPos(iPos);
	}

	public com.duowan.Thor.UserId getTId() {
		return tId;
	}

	public void setTId(com.duowan.Thor.UserId tId) {
		this.tId = tId;
	}

	public int getIPos() {
		return iPos;
	}

	public void setIPos(int iPos) {
		this.iPos = iPos;
	}

	/**
	 * Two requests are equal only when the classes are identical and both tId (via JceUtil.equals)
	 * and iPos match.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		GetFellowsListReq other = (GetFellowsListReq) o;
		return (true && JceUtil.equals(tId, other.tId) && JceUtil.equals(iPos,
				other.iPos));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId),
				JceUtil.hashCode(iPos) });
	}

	/**
	 * Falls back to null if the superclass clone throws CloneNotSupportedException.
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
	 * Skips tId when null, so tag 0 is absent. iPos is written on every call, even when it is 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (tId != null) {
			_os.write(tId, 0);
		}
		_os.write(iPos, 1);
	}

	/**
	 * Shared by all instances and created on the first read, this struct names the type decoded at
	 * tag 0.
	 */
	static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		setTId((UserId) _is.read(cache_tId, 0, false));
		// iPos falls back to its current value if tag 1 is missing.
		setIPos(_is.read(iPos, 1, false));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iPos, "iPos");
	}

	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		out.writeByteArray(jos.toByteArray());
	}

	/**
	 * 0 declares that the parcelled contents hold no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetFellowsListReq> CREATOR = new Parcelable.Creator<GetFellowsListReq>() {
		// Each call builds a new object and fills it from the wrapped bytes via readFrom.
		public GetFellowsListReq createFromParcel(Parcel in) {
			byte[] arrayTmp = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(arrayTmp);
			GetFellowsListReq pojo = new GetFellowsListReq();
			pojo.readFrom(jis);
			return pojo;
		}

		public GetFellowsListReq[] newArray(int size) {
			return new GetFellowsListReq[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.GetFellowsListReq";
	}

	public String className() {
		return "Thor.GetFellowsListReq";
	}
}
