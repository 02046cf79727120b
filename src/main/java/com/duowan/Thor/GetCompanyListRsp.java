/*
 * Holds a response made of a long id, a list of Company, an Integer-to-Integer map and a list of
 * CompanyUser, encoded at JCE tags 0 to 3 in that order. writeTo emits these fields, and readFrom
 * decodes them using static one-entry templates. The Parcelable code wraps both as a single byte
 * array so the object can pass through an Android Parcel. equals, hashCode and display cover the
 * same four fields.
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
import java.util.HashMap;
import java.util.Map;

public class GetCompanyListRsp extends JceStruct
		implements Cloneable, Parcelable {

	public long lUid = 0l;

	public ArrayList<Company> vCompanyList = null;

	public Map<Integer, Integer> mUserTypes = null;

	public ArrayList<CompanyUser> vCompanyUserList = null;

	public GetCompanyListRsp() {
		setLUid(lUid);
		setVCompanyList(vCompanyList);
		setMUserTypes(mUserTypes);
		setVCompanyUserList(vCompanyUserList);
	}

	public GetCompanyListRsp(long lUid,
			ArrayList<Company> vCompanyList,
			Map<Integer, Integer> mUserTypes,
			ArrayList<CompanyUser> vCompanyUserList) {
		setLUid(lUid);
		setVCompanyList(vCompanyList);
		setMUserTypes(mUserTypes);
		setVCompanyUserList(vCompanyUserList);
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

	public Map<Integer, Integer> getMUserTypes() {
		return mUserTypes;
	}

	public void setMUserTypes(Map<Integer, Integer> mUserTypes) {
		this.mUserTypes = mUserTypes;
	}

	public ArrayList<CompanyUser> getVCompanyUserList() {
		return vCompanyUserList;
	}

	public void setVCompanyUserList(
			ArrayList<CompanyUser> vCompanyUserList) {
		this.vCompanyUserList = vCompanyUserList;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		GetCompanyListRsp other = (GetCompanyListRsp) o;
		// Fields are compared in tag order with JceUtil.equals, and the chain stops at the first
		// mismatch.
		return (true && JceUtil.equals(lUid, other.lUid)
				&& JceUtil.equals(vCompanyList, other.vCompanyList)
				&& JceUtil.equals(mUserTypes, other.mUserTypes) && JceUtil
					.equals(vCompanyUserList, other.vCompanyUserList));
	}

	/**
	 * Feeds the four per-field hashes to Arrays.hashCode, so objects equal under equals above hash
	 * alike.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(lUid),
				JceUtil.hashCode(vCompanyList), JceUtil.hashCode(mUserTypes),
				JceUtil.hashCode(vCompanyUserList) });
	}

	/**
	 * Returns the superclass copy, or null if CloneNotSupportedException is thrown.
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
	 * lUid is always written at tag 0. Each collection is written only when non-null, so a null
	 * field leaves its tag out and a reader finds it missing.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(lUid, 0);
		if (vCompanyList != null) {
			_os.write(vCompanyList, 1);
		}
		if (mUserTypes != null) {
			_os.write(mUserTypes, 2);
		}
		if (vCompanyUserList != null) {
			_os.write(vCompanyUserList, 3);
		}
	}

	/**
	 * These templates are shared by every instance and built lazily on the first readFrom. Each
	 * holds one sample entry so the stream knows which element, key and value types to decode.
	 */
	static ArrayList<Company> cache_vCompanyList;

	static Map<Integer, Integer> cache_mUserTypes;

	static ArrayList<CompanyUser> cache_vCompanyUserList;

	public void readFrom(JceInputStream _is) {
		// lUid itself is the fallback if tag 0 is absent.
		setLUid(_is.read(lUid, 0, false));
		if (cache_vCompanyList == null) {
			cache_vCompanyList = new ArrayList<Company>();
			Company company = new Company();
			cache_vCompanyList.add(company);
		}
		setVCompanyList((ArrayList<Company>) _is.read(cache_vCompanyList, 1,
				false));
		if (cache_mUserTypes == null) {
			cache_mUserTypes = new HashMap<Integer, Integer>();
			// A single 0-to-0 entry marks both key and value as Integer for the decoder.
			cache_mUserTypes.put(0, 0);
		}
		setMUserTypes((Map<Integer, Integer>) _is.read(cache_mUserTypes, 2,
				false));
		if (cache_vCompanyUserList == null) {
			cache_vCompanyUserList = new ArrayList<CompanyUser>();
			CompanyUser user = new CompanyUser();
			cache_vCompanyUserList.add(user);
		}
		// Fields are read in ascending tag order, matching the order writeTo emits them.
		setVCompanyUserList((ArrayList<CompanyUser>) _is.read(cache_vCompanyUserList, 3,
				false));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUid, "lUid");
		_ds.display(vCompanyList, "vCompanyList");
		_ds.display(mUserTypes, "mUserTypes");
		_ds.display(vCompanyUserList, "vCompanyUserList");
	}

	/**
	 * flags is ignored. The whole object goes into the parcel as one length-prefixed byte array,
	 * which CREATOR reads back with createByteArray.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		out.writeByteArray(jos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetCompanyListRsp> CREATOR = new Parcelable.Creator<GetCompanyListRsp>() {
		// Decodes into a fresh instance, so fields whose tags are missing keep the defaults from
		// the no-argument constructor.
		public GetCompanyListRsp createFromParcel(Parcel in) {
			byte[] arrayTmp = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(arrayTmp);
			GetCompanyListRsp pojo = new GetCompanyListRsp();
			pojo.readFrom(jis);
			return pojo;
		}

		public GetCompanyListRsp[] newArray(int size) {
			return new GetCompanyListRsp[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.GetCompanyListRsp";
	}

	public String className() {
		return "Thor.GetCompanyListRsp";
	}
}
