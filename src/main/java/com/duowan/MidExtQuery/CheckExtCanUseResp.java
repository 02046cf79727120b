/*
 * Models the answer to a plugin usability check: a common response struct, an int flag saying
 * whether the plugin is usable, the plugin uuid, and a struct with disable details. writeTo
 * encodes these under JCE tags 0 through 3, and readFrom decodes the same tags in the same order
 * through the setters. The Parcelable members carry that JCE byte array through an Android Parcel.
 * equals and hashCode use all four fields.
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

/** 校验插件可用性返回包体
 */
public class CheckExtCanUseResp extends JceStruct implements Cloneable,Parcelable {

	/**
	 * Static template for decoding tag 0. readFrom creates it lazily, and every instance shares
	 * it.
	 */
	static com.duowan.MidExtComm.ExtCommonResponse cache_response = null;

	/** 通用返回字段*/
	public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
		return response;
	}
	/** 通用返回字段*/
	public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
		this.response = response;
	}
	/** 通用返回字段*/
	public com.duowan.MidExtComm.ExtCommonResponse response = null;

	/** 当前插件是否可用*/
	public int getIsCanUse() {
		return isCanUse;
	}
	/** 当前插件是否可用*/
	public void setIsCanUse(int isCanUse) {
		this.isCanUse = isCanUse;
	}
	/** 当前插件是否可用*/
	public int isCanUse = 0;

	/** 插件标识uuid*/
	public String getExtUuid() {
		return extUuid;
	}
	/** 插件标识uuid*/
	public void setExtUuid(String extUuid) {
		this.extUuid = extUuid;
	}
	/** 插件标识uuid*/
	public String extUuid = "";

	/**
	 * Static template for decoding tag 3. It is created on the first readFrom and then shared.
	 */
	static ExtDisableInfo cache_extDisableInfo = null;

	/** 插件不可用的相关信息*/
	public ExtDisableInfo getExtDisableInfo() {
		return extDisableInfo;
	}
	/** 插件不可用的相关信息*/
	public void setExtDisableInfo(ExtDisableInfo extDisableInfo) {
		this.extDisableInfo = extDisableInfo;
	}
	/** 插件不可用的相关信息*/
	public ExtDisableInfo extDisableInfo = null;

	/**
	 * Routes the declared defaults through the setters: null structs, 0 for isCanUse and an empty
	 * extUuid.
	 */
	public CheckExtCanUseResp() {
		setResponse(this.response);
		setIsCanUse(this.isCanUse);
		setExtUuid(this.extUuid);
		setExtDisableInfo(this.extDisableInfo);
	}

	public CheckExtCanUseResp(com.duowan.MidExtComm.ExtCommonResponse response, int isCanUse, String extUuid, ExtDisableInfo extDisableInfo) {
		setResponse(response);
		setIsCanUse(isCanUse);
		setExtUuid(extUuid);
		setExtDisableInfo(extDisableInfo);
	}
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Because getClass is compared, subclass instances are never equal to this class.
		if ( null == o || getClass() != o.getClass())
			return false;

		 	CheckExtCanUseResp t = (CheckExtCanUseResp) o;
		return (JceUtil.equals(response, t.response)) 
				&& (JceUtil.equals(isCanUse, t.isCanUse)) 
				&& (JceUtil.equals(extUuid, t.extUuid)) 
				&& (JceUtil.equals(extDisableInfo, t.extDisableInfo)) 
				;
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals checks, so objects that are equal always hash
		// alike.
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(response), 
				JceUtil.hashCode(isCanUse), 
				JceUtil.hashCode(extUuid), 
				JceUtil.hashCode(extDisableInfo), 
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
		// Null fields are left out of the stream and only isCanUse is unconditional. For example,
		// a response with extDisableInfo null encodes tags 0, 1 and 2 only.
		if (null != this.response) {
			_os.write(response, 0);
		}
		_os.write(isCanUse, 1);
		if (null != this.extUuid) {
			_os.write(extUuid, 2);
		}
		if (null != this.extDisableInfo) {
			_os.write(extDisableInfo, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_response) {
			cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
		}
		setResponse((com.duowan.MidExtComm.ExtCommonResponse) _is.read(cache_response, 0, false));
		// The current isCanUse is the fallback, so on a default-built object a missing tag 1
		// leaves it at 0.
		setIsCanUse(_is.read(isCanUse, 1, false));
		setExtUuid(_is.readString(2, false));
		if (null == cache_extDisableInfo) {
			cache_extDisableInfo = new ExtDisableInfo();
		}
		// Tag 3 is decoded last, with the shared cache_extDisableInfo as its template.
		setExtDisableInfo((ExtDisableInfo) _is.read(cache_extDisableInfo, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(response,"response");
		_ds.display(isCanUse,"isCanUse");
		_ds.display(extUuid,"extUuid");
		_ds.display(extDisableInfo,"extDisableInfo");
	}

	/**
	 * The flags are ignored, and the whole JCE encoding goes into the Parcel as a single byte
	 * array.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream output = new JceOutputStream();
		this.writeTo(output);
		dest.writeByteArray(output.toByteArray());
	}

	public static final Parcelable.Creator<CheckExtCanUseResp> CREATOR = new Parcelable.Creator<CheckExtCanUseResp>() {
		@Override
		public CheckExtCanUseResp createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream input = new JceInputStream();
			input.warp(data);
			// Begins from default values so that tags absent from the data keep their declared
			// defaults.
			CheckExtCanUseResp ret = new CheckExtCanUseResp();
			ret.readFrom(input);
			return ret;
		}

		@Override
		public CheckExtCanUseResp[] newArray(int size) {
			return new CheckExtCanUseResp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "MidExtQuery.CheckExtCanUseResp";
	}

	public String fullClassName() {
		return "com.duowan.MidExtQuery.CheckExtCanUseResp";
	}

}
