/*
 * Wraps one engine-type string as a JCE struct stored under tag 0. equals, hashCode and Android
 * Parcel support are all built on that single field and on the same JCE byte encoding, which
 * writeTo produces and readFrom consumes.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EndpointGameInfo extends JceStruct implements Cloneable,Parcelable {

	public String getHygEngineType() {
		return hygEngineType;
	}
	public void setHygEngineType(String hygEngineType) {
		this.hygEngineType = hygEngineType;
	}
	public String hygEngineType = "";

	/**
	 * Sends the empty-string default through the setter, giving CREATOR a defined starting value.
	 */
	public EndpointGameInfo() {
		setHygEngineType(this.hygEngineType);
	}

	public EndpointGameInfo(String hygEngineType) {
		setHygEngineType(hygEngineType);
	}
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ( null == o || getClass() != o.getClass())
			return false;

		 	EndpointGameInfo t = (EndpointGameInfo) o;
		// With only one field, equality reduces to comparing hygEngineType after the exact-class
		// check.
		return (JceUtil.equals(hygEngineType, t.hygEngineType)) 
				;
	}

	@Override
	public int hashCode() {
		// For a single element, Arrays.hashCode gives 31 + h, where h is the string's JceUtil
		// hash.
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(hygEngineType), 
				});
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null hygEngineType writes nothing, so the encoded struct is then empty.
		if (null != this.hygEngineType) {
			_os.write(hygEngineType, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads tag 0 as optional, so a missing tag does not fail the decode.
		setHygEngineType(_is.readString(0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(hygEngineType,"hygEngineType");
	}

	/**
	 * The flags are ignored, and the Parcel gets one byte array with the JCE encoding.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream output = new JceOutputStream();
		this.writeTo(output);
		dest.writeByteArray(output.toByteArray());
	}

	public static final Parcelable.Creator<EndpointGameInfo> CREATOR = new Parcelable.Creator<EndpointGameInfo>() {
		@Override
		public EndpointGameInfo createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream input = new JceInputStream();
			input.warp(data);
			EndpointGameInfo ret = new EndpointGameInfo();
			ret.readFrom(input);
			return ret;
		}

		@Override
		public EndpointGameInfo[] newArray(int size) {
			return new EndpointGameInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "MidExtQuery.EndpointGameInfo";
	}

	public String fullClassName() {
		return "com.duowan.MidExtQuery.EndpointGameInfo";
	}

}
