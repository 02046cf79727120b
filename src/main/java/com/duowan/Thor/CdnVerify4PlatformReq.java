/*
 * Holds a request made of a string code, a push flag, an argument string and an optional
 * string-to-string map, and converts it to and from a tagged binary stream. writeTo emits the
 * fields under tags 0 to 3, and readFrom reads the same tags back in the same order. writeToParcel
 * and CREATOR carry that encoded byte form through an Android Parcel. equals, hashCode and display
 * all cover the same four fields.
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
import java.util.HashMap;
import java.util.Map;

public class CdnVerify4PlatformReq extends JceStruct implements Cloneable,Parcelable {
	public String sCode = "";
	public boolean bSrcPush = true;
	public String sArgs = "";
	/**
	 * Stays null unless set. A null map is left out of the stream entirely, while an empty map is
	 * still written under tag 3.
	 */
	public Map<String,String> mExtraArgs = null;

	/**
	 * Each setter gets the field's own initializer value, so a new instance keeps sCode and sArgs
	 * empty, bSrcPush true and mExtraArgs null.
	 */
	public CdnVerify4PlatformReq() {
		setSCode(this.sCode);
		setBSrcPush(this.bSrcPush);
		setSArgs(this.sArgs);
		setMExtraArgs(this.mExtraArgs);
	}
	public CdnVerify4PlatformReq(String sCode, boolean bSrcPush, String sArgs, Map<String,String> mExtraArgs) {
		setSCode(sCode);
		setBSrcPush(bSrcPush);
		setSArgs(sArgs);
		setMExtraArgs(mExtraArgs);
	}
	public String getSCode()
	{
		return this.sCode;
	}

	public void setSCode(String sCode)
	{
		this.sCode = sCode;
	}
	public boolean getBSrcPush()
	{
		return this.bSrcPush;
	}

	public void setBSrcPush(boolean bSrcPush)
	{
		this.bSrcPush = bSrcPush;
	}
	public String getSArgs()
	{
		return this.sArgs;
	}

	public void setSArgs(String sArgs)
	{
		this.sArgs = sArgs;
	}
	public Map<String,String> getMExtraArgs()
	{
		return this.mExtraArgs;
	}

	public void setMExtraArgs(Map<String,String> mExtraArgs)
	{
		this.mExtraArgs = mExtraArgs;
	}

	public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		CdnVerify4PlatformReq _o = (CdnVerify4PlatformReq)o;
		if(!JceUtil.equals(this.sCode, _o.sCode)) return false;
		if(!JceUtil.equals(this.bSrcPush, _o.bSrcPush)) return false;
		if(!JceUtil.equals(this.sArgs, _o.sArgs)) return false;
		if(!JceUtil.equals(this.mExtraArgs, _o.mExtraArgs)) return false;
		return true;
	}

	public int hashCode() {
		// Hashes exactly the fields that equals compares, so two equal requests always produce the
		// same hash.
		int[] result = {JceUtil.hashCode(this.sCode), JceUtil.hashCode(this.bSrcPush), JceUtil.hashCode(this.sArgs), JceUtil.hashCode(this.mExtraArgs)};
		return Arrays.hashCode(result);
}

	/**
	 * Object.clone copies references, so the clone shares the same mExtraArgs map with the
	 * original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = (CdnVerify4PlatformReq)super.clone();
		} catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Null references are skipped, but bSrcPush is always written. readFrom marks every tag as not
	 * required, so a stream with skipped tags still decodes.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.sCode) {
			_os.write(this.sCode, 0);
		}
		_os.write(this.bSrcPush, 1);
		if (null != this.sArgs) {
			_os.write(this.sArgs, 2);
		}
		if (null != this.mExtraArgs) {
			_os.write(this.mExtraArgs, 3);
		}
	}
	/**
	 * Shared template, built once on the first read. Its single entry only tells the stream that
	 * keys and values are strings.
	 */
	static Map<String,String> cache_mExtraArgs;

	public void readFrom(JceInputStream _is) {
		setSCode(_is.readString(0, false));
		// The current flag is passed in as the value the stream falls back to when tag 1 is
		// missing. On a fresh instance that value is true.
		setBSrcPush(_is.read(this.bSrcPush, 1, false));
		setSArgs(_is.readString(2, false));
		if (null == cache_mExtraArgs) {
			cache_mExtraArgs = new HashMap<String,String>();
			cache_mExtraArgs.put("", "");
		}
		setMExtraArgs((Map<String,String>)_is.read(cache_mExtraArgs, 3, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sCode, "sCode");
		_ds.display(this.bSrcPush, "bSrcPush");
		_ds.display(this.sArgs, "sArgs");
		_ds.display(this.mExtraArgs, "mExtraArgs");
	}
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}
	public int describeContents() {
		return 0;
	}
	public static final Creator<CdnVerify4PlatformReq> CREATOR = new Creator<CdnVerify4PlatformReq>() {
		public CdnVerify4PlatformReq[] newArray(int size) {
			return new CdnVerify4PlatformReq[size];
		}

		// Reverses writeToParcel: the byte array is wrapped in an input stream and decoded through
		// readFrom into a newly constructed request.
		public CdnVerify4PlatformReq createFromParcel(Parcel _parcel) {
			byte[] _buf = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_buf);
			CdnVerify4PlatformReq _o = new CdnVerify4PlatformReq();
			_o.readFrom(_is);
			return _o;
		}
	};
	public String className() {
		return "Thor.CdnVerify4PlatformReq";
	}

	public String fullClassName() {
		return "com.duowan.Thor.CdnVerify4PlatformReq";
	}
}
