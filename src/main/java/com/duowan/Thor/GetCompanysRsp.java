/*
 * Pairs a long id with a list of Company and moves them as JCE tags 0 and 1. writeTo and readFrom
 * mirror each other, and the Parcelable members wrap them so the same bytes travel in an Android
 * Parcel. equals and hashCode use both fields, and display prints them in tag order.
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

public class GetCompanysRsp extends JceStruct
		implements Cloneable, Parcelable {

	public long lUid = 0l;

	public ArrayList<Company> vCompanyList = null;

	public GetCompanysRsp() {
		setLUid(lUid);
		setVCompanyList(vCompanyList);
	}

	public GetCompanysRsp(long lUid,
			ArrayList<Company> vCompanyList) {
		setLUid(lUid);
		setVCompanyList(vCompanyList);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public ArrayList<Company> getVCompanyList() {
		return vCompanyList;
	}

	public void setVCompanyList(ArrayList<Company> vCompanyList) {
		this.vCompanyList = vCompanyList;
	}

	/**
	 * Requires an exact class match, then compares lUid and the list with JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		GetCompanysRsp other = (GetCompanysRsp) o;
		return (true && JceUtil.equals(lUid, other.lUid) && JceUtil
				.equals(vCompanyList, other.vCompanyList));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(lUid),
				JceUtil.hashCode(vCompanyList) });
	}

	/**
	 * Returns null rather than a copy when the superclass clone throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * A null list is skipped rather than written as empty, so the decoder later finds tag 1
	 * absent.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(lUid, 0);
		if (vCompanyList != null) {
			_os.write(vCompanyList, 1);
		}
	}

	/**
	 * Shared by all instances and made once, lazily. Its single Company entry tells the stream the
	 * element type for tag 1.
	 */
	static ArrayList<Company> cache_vCompanyList;

	public void readFrom(JceInputStream _is) {
		// Passing lUid as the default keeps its current value when tag 0 is absent.
		setLUid(_is.read(lUid, 0, false));
		if (cache_vCompanyList == null) {
			cache_vCompanyList = new ArrayList<Company>();
			Company company = new Company();
			cache_vCompanyList.add(company);
		}
		setVCompanyList((ArrayList<Company>) _is.read(cache_vCompanyList, 1,
				false));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUid, "lUid");
		_ds.display(vCompanyList, "vCompanyList");
	}

	/**
	 * Serialises through writeTo into one byte array; flags has no effect.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		out.writeByteArray(jos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetCompanysRsp> CREATOR = new Parcelable.Creator<GetCompanysRsp>() {
		// Reads the array back, wraps it in a JceInputStream and decodes it into a new instance
		// with readFrom.
		public GetCompanysRsp createFromParcel(Parcel in) {
			byte[] arrayTmp = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(arrayTmp);
			GetCompanysRsp pojo = new GetCompanysRsp();
			pojo.readFrom(jis);
			return pojo;
		}

		public GetCompanysRsp[] newArray(int size) {
			return new GetCompanysRsp[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.GetCompanysRsp";
	}

	public String className() {
		return "Thor.GetCompanysRsp";
	}
}
