/*
 * Response carrying a list of PresenterRedDotCfg entries at JCE tag 0, usable both as a JCE struct
 * and as an Android Parcelable. Parcel transfer reuses the JCE path: writeToParcel encodes with
 * writeTo into one byte array, and CREATOR decodes that array into a new instance through
 * readFrom. A null list is left out of the encoding altogether.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPresenterRedDotCfgRsp extends JceStruct implements Cloneable, Parcelable {

	public ArrayList<PresenterRedDotCfg> vCfg = null;

	public GetPresenterRedDotCfgRsp() {
	}

	public GetPresenterRedDotCfgRsp(ArrayList<PresenterRedDotCfg> vCfg) {
		this.vCfg = vCfg;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetPresenterRedDotCfgRsp t = (GetPresenterRedDotCfgRsp) o;
		return (JceUtil.equals(this.vCfg, t.vCfg));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCfg)});
	}

	/**
	 * Object.clone copies the list reference only, so the clone and the original share one
	 * ArrayList and its entries.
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
		if (null != this.vCfg) {
			_os.write(this.vCfg, 0);
		}
	}

	/**
	 * Created on the first readFrom and shared by all instances. Its single empty
	 * PresenterRedDotCfg means the list handed to the stream for tag 0 carries one element of the
	 * right type.
	 */
	static ArrayList<PresenterRedDotCfg> cache_vCfg;

	public void readFrom(JceInputStream _is) {
		if (null == cache_vCfg) {
			cache_vCfg = new ArrayList<PresenterRedDotCfg>();
			PresenterRedDotCfg _tmp_cache_vCfg_0 = new PresenterRedDotCfg();
			cache_vCfg.add(_tmp_cache_vCfg_0);
		}
		this.vCfg = (ArrayList<PresenterRedDotCfg>) _is.read(cache_vCfg, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vCfg, "vCfg");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * A fresh JceOutputStream is made on each call, so nothing carries over between writes, and
	 * only the resulting byte array goes into the parcel.
	 */
	public void writeToParcel(Parcel _os, int flag) {
		JceOutputStream _oos = new JceOutputStream();
		writeTo(_oos);
		byte[] _buf = _oos.toByteArray();
		_os.writeByteArray(_buf);
	}

	/**
	 * createFromParcel must read exactly what writeToParcel wrote, which is one byte array. warp
	 * attaches that array to a new JceInputStream before readFrom fills the new response.
	 */
	public static final Creator<GetPresenterRedDotCfgRsp> CREATOR = new Creator<GetPresenterRedDotCfgRsp>() {
		public GetPresenterRedDotCfgRsp createFromParcel(Parcel _is) {
			byte[] data = _is.createByteArray();
			JceInputStream _ios = new JceInputStream();
			_ios.warp(data);
			GetPresenterRedDotCfgRsp result = new GetPresenterRedDotCfgRsp();
			result.readFrom(_ios);
			return result;
		}
		// Returns an array of the requested size whose slots are all null, which is what Android
		// expects for Parcelable arrays.
		public GetPresenterRedDotCfgRsp[] newArray(int size) {
			return new GetPresenterRedDotCfgRsp[size];
		}
	};

	public String className() {
		return "HUYA.GetPresenterRedDotCfgRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetPresenterRedDotCfgRsp";
	}
}
