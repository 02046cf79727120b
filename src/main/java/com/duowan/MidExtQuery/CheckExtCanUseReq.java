/*
 * Models a request that asks whether a plugin can be used, pairing user and common-request structs
 * with the uid, plugin uuid, game type, game id and sign channel. writeTo encodes the seven fields
 * under JCE tags 0 through 6, and readFrom decodes the same tags back through the setters.
 * writeToParcel and CREATOR move that same JCE byte encoding through an Android Parcel, so the
 * Parcel path and the JCE path share one wire format. equals and hashCode cover all seven fields,
 * and both take them in the same order.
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

/** 校验插件可用性请求包体
 */
public class CheckExtCanUseReq extends JceStruct implements Cloneable,Parcelable {

	/**
	 * Static template for decoding tag 0. The first readFrom creates it, and after that every
	 * instance of this class shares it.
	 */
	static com.duowan.MidExtComm.UserId cache_tId = null;

	/** 用户ID信息*/
	public com.duowan.MidExtComm.UserId getTId() {
		return tId;
	}
	/** 用户ID信息*/
	public void setTId(com.duowan.MidExtComm.UserId tId) {
		this.tId = tId;
	}
	/** 用户ID信息*/
	public com.duowan.MidExtComm.UserId tId = null;

	/**
	 * Static template for decoding tag 1. Like cache_tId, it is created lazily and shared by all
	 * instances.
	 */
	static com.duowan.MidExtComm.ExtCommonRequest cache_request = null;

	/** 请求的公共包体*/
	public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
		return request;
	}
	/** 请求的公共包体*/
	public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
		this.request = request;
	}
	/** 请求的公共包体*/
	public com.duowan.MidExtComm.ExtCommonRequest request = null;

	/** 用户的YYUID*/
	public long getUid() {
		return uid;
	}
	/** 用户的YYUID*/
	public void setUid(long uid) {
		this.uid = uid;
	}
	/** 用户的YYUID*/
	public long uid = 0L;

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

	/** 频道类型*/
	public int getGameType() {
		return gameType;
	}
	/** 频道类型*/
	public void setGameType(int gameType) {
		this.gameType = gameType;
	}
	/** 频道类型*/
	public int gameType = 0;

	/** 频道九宫格唯一标识*/
	public int getGameId() {
		return gameId;
	}
	/** 频道九宫格唯一标识*/
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	/** 频道九宫格唯一标识*/
	public int gameId = 0;

	/** 签约渠道唯一标识*/
	public long getSignChannel() {
		return signChannel;
	}
	/** 签约渠道唯一标识*/
	public void setSignChannel(long signChannel) {
		this.signChannel = signChannel;
	}
	/** 签约渠道唯一标识*/
	public long signChannel = 0L;

	/**
	 * Passes the declared defaults through the setters, so a new object has null tId and request,
	 * zero numbers and an empty extUuid. CREATOR depends on this baseline before it calls
	 * readFrom.
	 */
	public CheckExtCanUseReq() {
		setTId(this.tId);
		setRequest(this.request);
		setUid(this.uid);
		setExtUuid(this.extUuid);
		setGameType(this.gameType);
		setGameId(this.gameId);
		setSignChannel(this.signChannel);
	}

	/**
	 * Stores each argument as given. Null structs or a null extUuid are accepted, and writeTo then
	 * leaves their tags out.
	 */
	public CheckExtCanUseReq(com.duowan.MidExtComm.UserId tId, com.duowan.MidExtComm.ExtCommonRequest request, long uid, String extUuid, int gameType, int gameId, long signChannel) {
		setTId(tId);
		setRequest(request);
		setUid(uid);
		setExtUuid(extUuid);
		setGameType(gameType);
		setGameId(gameId);
		setSignChannel(signChannel);
	}
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Because getClass is compared, a subclass instance never equals this class, even when
		// every field matches.
		if ( null == o || getClass() != o.getClass())
			return false;

		 	CheckExtCanUseReq t = (CheckExtCanUseReq) o;
		return (JceUtil.equals(tId, t.tId)) 
				&& (JceUtil.equals(request, t.request)) 
				&& (JceUtil.equals(uid, t.uid)) 
				&& (JceUtil.equals(extUuid, t.extUuid)) 
				&& (JceUtil.equals(gameType, t.gameType)) 
				&& (JceUtil.equals(gameId, t.gameId)) 
				&& (JceUtil.equals(signChannel, t.signChannel)) 
				;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields that equals compares, so equal objects get equal hashes.
		// Arrays.hashCode folds them as 31 * running + element, starting from 1.
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(tId), 
				JceUtil.hashCode(request), 
				JceUtil.hashCode(uid), 
				JceUtil.hashCode(extUuid), 
				JceUtil.hashCode(gameType), 
				JceUtil.hashCode(gameId), 
				JceUtil.hashCode(signChannel), 
				});
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// If super.clone throws, the exception is swallowed and the method returns null.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null references are skipped, so their tags are absent from the output, while tags 2, 4,
		// 5 and 6 are always written. For example, with tId null and everything else set, the
		// stream holds tags 1 to 6 only.
		if (null != this.tId) {
			_os.write(tId, 0);
		}
		if (null != this.request) {
			_os.write(request, 1);
		}
		_os.write(uid, 2);
		if (null != this.extUuid) {
			_os.write(extUuid, 3);
		}
		_os.write(gameType, 4);
		_os.write(gameId, 5);
		_os.write(signChannel, 6);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags are read in the same ascending order that writeTo uses, and the false argument
		// marks each one as not required.
		if (null == cache_tId) {
			cache_tId = new com.duowan.MidExtComm.UserId();
		}
		setTId((com.duowan.MidExtComm.UserId) _is.read(cache_tId, 0, false));
		if (null == cache_request) {
			cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
		}
		setRequest((com.duowan.MidExtComm.ExtCommonRequest) _is.read(cache_request, 1, false));
		// The current field value is passed as the fallback for a missing tag, so on a
		// default-built object an absent uid stays 0.
		setUid(_is.read(uid, 2, false));
		setExtUuid(_is.readString(3, false));
		setGameType(_is.read(gameType, 4, false));
		setGameId(_is.read(gameId, 5, false));
		setSignChannel(_is.read(signChannel, 6, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId,"tId");
		_ds.display(request,"request");
		_ds.display(uid,"uid");
		_ds.display(extUuid,"extUuid");
		_ds.display(gameType,"gameType");
		_ds.display(gameId,"gameId");
		_ds.display(signChannel,"signChannel");
	}

	/**
	 * The flags are ignored. The Parcel gets a single byte array holding the full JCE encoding,
	 * and CREATOR reads it back with createByteArray.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream output = new JceOutputStream();
		this.writeTo(output);
		dest.writeByteArray(output.toByteArray());
	}

	public static final Parcelable.Creator<CheckExtCanUseReq> CREATOR = new Parcelable.Creator<CheckExtCanUseReq>() {
		@Override
		public CheckExtCanUseReq createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream input = new JceInputStream();
			input.warp(data);
			// Starts from a default instance, so any tag missing from the bytes keeps its declared
			// default.
			CheckExtCanUseReq ret = new CheckExtCanUseReq();
			ret.readFrom(input);
			return ret;
		}

		@Override
		public CheckExtCanUseReq[] newArray(int size) {
			return new CheckExtCanUseReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "MidExtQuery.CheckExtCanUseReq";
	}

	public String fullClassName() {
		return "com.duowan.MidExtQuery.CheckExtCanUseReq";
	}

}
