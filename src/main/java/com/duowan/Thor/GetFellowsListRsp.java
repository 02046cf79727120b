/*
 * Carries an int iRet, a list of SubUserInfo and an int position at JCE tags 0, 1 and 2. writeTo
 * and readFrom must keep that tag order in step. The Parcelable code wraps them so the encoded
 * bytes travel as one array inside an Android Parcel. equals, hashCode and display all take the
 * three fields in tag order.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetFellowsListRsp extends JceStruct
		implements Cloneable, Parcelable {

	public int iRet = 0;

	public ArrayList<SubUserInfo> vAnchorInfo = null;

	public int iPos = 0;

	public GetFellowsListRsp() {
		setIRet(iRet);
		setVAnchorInfo(vAnchorInfo);
		setIPos(iPos);
	}

	public GetFellowsListRsp(int iRet,
			ArrayList<SubUserInfo> vAnchorInfo, int iPos) {
		setIRet(iRet);
		setVAnchorInfo(vAnchorInfo);
		setIPos(iPos);
	}

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public ArrayList<SubUserInfo> getVAnchorInfo() {
		return vAnchorInfo;
	}

	public void setVAnchorInfo(ArrayList<SubUserInfo> vAnchorInfo) {
		this.vAnchorInfo = vAnchorInfo;
	}

	public int getIPos() {
		return iPos;
	}

	public void setIPos(int iPos) {
		this.iPos = iPos;
	}

	/**
	 * Equal only for the exact same class, with iRet, vAnchorInfo and iPos all matching through
	 * JceUtil.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		GetFellowsListRsp other = (GetFellowsListRsp) o;
		return (true && JceUtil.equals(iRet, other.iRet) && JceUtil.equals(
				vAnchorInfo, other.vAnchorInfo) && JceUtil.equals(iPos,
				other.iPos));
	}

	/**
	 * The three per-field hashes are combined by Arrays.hashCode, so objects equal under equals
	 * get the same hash.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iRet),
				JceUtil.hashCode(vAnchorInfo), JceUtil.hashCode(iPos) });
	}

	/**
	 * Returns null when the superclass clone throws CloneNotSupportedException.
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
	 * iRet and iPos go out on every call. vAnchorInfo is written only when non-null, so a null
	 * list leaves tag 1 absent between the two ints.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iRet, 0);
		if (vAnchorInfo != null) {
			_os.write(vAnchorInfo, 1);
		}
		_os.write(iPos, 2);
	}

	/**
	 * Shared across instances and built once; its one SubUserInfo tells the stream which element
	 * type to decode for tag 1.
	 */
	static ArrayList<SubUserInfo> cache_vAnchorInfo;

	public void readFrom(JceInputStream _is) {
		// Each int read passes the current field value as its default, so a missing tag 0 or 2
		// keeps the present value.
		setIRet(_is.read(iRet, 0, false));
		if (cache_vAnchorInfo == null) {
			cache_vAnchorInfo = new ArrayList<SubUserInfo>();
			SubUserInfo info = new SubUserInfo();
			cache_vAnchorInfo.add(info);
		}
		setVAnchorInfo((ArrayList<SubUserInfo>) _is.read(cache_vAnchorInfo, 1,
				false));
		setIPos(_is.read(iPos, 2, false));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(vAnchorInfo, "vAnchorInfo");
		_ds.display(iPos, "iPos");
	}

	/**
	 * flags is unused. The struct is encoded by writeTo and written as one byte array.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		out.writeByteArray(jos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetFellowsListRsp> CREATOR = new Parcelable.Creator<GetFellowsListRsp>() {
		// Mirrors writeToParcel: the byte array is wrapped and decoded by readFrom into a new
		// instance.
		public GetFellowsListRsp createFromParcel(Parcel in) {
			byte[] arrayTmp = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(arrayTmp);
			GetFellowsListRsp pojo = new GetFellowsListRsp();
			pojo.readFrom(jis);
			return pojo;
		}

		public GetFellowsListRsp[] newArray(int size) {
			return new GetFellowsListRsp[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.GetFellowsListRsp";
	}

	public String className() {
		return "Thor.GetFellowsListRsp";
	}
}
