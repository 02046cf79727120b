/*
 * Request holding one UserId that can also travel as an Android Parcelable by reusing its JCE
 * encoding. writeToParcel encodes the struct with writeTo into a byte array and writes that array.
 * CREATOR reverses this by reading the array, wrapping it in a JceInputStream and running readFrom
 * on a new instance. Both paths go through tag 0, so the parcel payload is exactly the JCE bytes.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPresenterRedDotCfgReq extends JceStruct implements Cloneable,
		Parcelable {

	public UserId tId = null;

	public GetPresenterRedDotCfgReq() {
	}

	public GetPresenterRedDotCfgReq(UserId tId) {
		this.tId = tId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetPresenterRedDotCfgReq t = (GetPresenterRedDotCfgReq) o;
		return (JceUtil.equals(this.tId, t.tId));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
	}

	static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.tId = (UserId) _is.read(cache_tId, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
	}

	/**
	 * Returns 0, declaring that the parcelled contents hold no special objects such as file
	 * descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * The flag argument is ignored. The parcel receives only one length-prefixed byte array, which
	 * createFromParcel must read back with createByteArray.
	 */
	public void writeToParcel(Parcel _os, int flag) {
		JceOutputStream _oos = new JceOutputStream();
		writeTo(_oos);
		byte[] _buf = _oos.toByteArray();
		_os.writeByteArray(_buf);
	}

	public static final Parcelable.Creator<GetPresenterRedDotCfgReq> CREATOR = new Parcelable.Creator<GetPresenterRedDotCfgReq>() {
		public GetPresenterRedDotCfgReq createFromParcel(Parcel _is) {
			byte[] data = _is.createByteArray();
			JceInputStream _ios = new JceInputStream();
			_ios.warp(data);
			// readFrom overwrites tId with whatever the stream yields for tag 0, using the shared
			// cache_tId for the read.
			GetPresenterRedDotCfgReq result = new GetPresenterRedDotCfgReq();
			result.readFrom(_ios);
			return result;
		}
		public GetPresenterRedDotCfgReq[] newArray(int size) {
			return new GetPresenterRedDotCfgReq[size];
		}
	};

	public String className() {
		return "HUYA.GetPresenterRedDotCfgReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetPresenterRedDotCfgReq";
	}
}
