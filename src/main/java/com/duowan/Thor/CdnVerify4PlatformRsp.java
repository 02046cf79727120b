/*
 * Carries a response made of an integer code and a reason string. writeTo puts iCode under tag 0
 * and sReason under tag 1, and readFrom reads those tags back in the same order. writeToParcel and
 * createFromParcel move the encoded bytes through an Android Parcel. equals and hashCode compare
 * both fields.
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

public class CdnVerify4PlatformRsp extends JceStruct implements Cloneable,Parcelable {
	public int iCode = 0;
	public String sReason = "";

	/**
	 * The setters get the initializer values, so a new response starts with code 0 and an empty
	 * reason.
	 */
	public CdnVerify4PlatformRsp() {
		setICode(this.iCode);
		setSReason(this.sReason);
	}
	public CdnVerify4PlatformRsp(int iCode, String sReason) {
		setICode(iCode);
		setSReason(sReason);
	}
	public int getICode()
	{
		return this.iCode;
	}

	public void setICode(int iCode)
	{
		this.iCode = iCode;
	}
	public String getSReason()
	{
		return this.sReason;
	}

	public void setSReason(String sReason)
	{
		this.sReason = sReason;
	}

	public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		CdnVerify4PlatformRsp _o = (CdnVerify4PlatformRsp)o;
		if(!JceUtil.equals(this.iCode, _o.iCode)) return false;
		if(!JceUtil.equals(this.sReason, _o.sReason)) return false;
		return true;
	}

	public int hashCode() {
		int[] result = {JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sReason)};
		return Arrays.hashCode(result);
}

	/**
	 * Shallow copy. Both fields are an int and an immutable String, so the copy shares no mutable
	 * state.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = (CdnVerify4PlatformRsp)super.clone();
		} catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * iCode is always written, even when it is 0. sReason is left out when null, so tag 1 is
	 * absent in that case.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iCode, 0);
		if (null != this.sReason) {
			_os.write(this.sReason, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Both tags are optional. For tag 0 the current iCode serves as the fallback, which is 0
		// on the fresh instance that createFromParcel builds.
		setICode(_is.read(this.iCode, 0, false));
		setSReason(_is.readString(1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iCode, "iCode");
		_ds.display(this.sReason, "sReason");
	}
	/**
	 * flags is ignored. The whole struct travels as one byte array produced by writeTo.
	 */
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}
	public int describeContents() {
		return 0;
	}
	public static final Creator<CdnVerify4PlatformRsp> CREATOR = new Creator<CdnVerify4PlatformRsp>() {
		public CdnVerify4PlatformRsp[] newArray(int size) {
			return new CdnVerify4PlatformRsp[size];
		}

		public CdnVerify4PlatformRsp createFromParcel(Parcel _parcel) {
			byte[] _buf = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_buf);
			CdnVerify4PlatformRsp _o = new CdnVerify4PlatformRsp();
			_o.readFrom(_is);
			return _o;
		}
	};
	public String className() {
		return "Thor.CdnVerify4PlatformRsp";
	}

	public String fullClassName() {
		return "com.duowan.Thor.CdnVerify4PlatformRsp";
	}
}
