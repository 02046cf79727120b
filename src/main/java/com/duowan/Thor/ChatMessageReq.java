/*
 * Models a chat message request. It carries a nested UserId, numeric room, presenter, channel and
 * task ids, the message text, a type, height and width values, and an optional string map of extra
 * data. writeTo and readFrom map the ten fields to stream tags 0 to 9 in declaration order. The
 * nested UserId and the map are decoded against shared static templates. writeToParcel and CREATOR
 * move the encoded bytes through an Android Parcel, and equals, hashCode and display walk the same
 * ten fields.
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

public class ChatMessageReq extends JceStruct implements Cloneable,Parcelable {
	/**
	 * A nested struct, null until set. When it is null, tag 0 is left out of the stream.
	 */
	public UserId tId = null;
	public long lRoomId = 0;
	public String sMessage = "";
	public long lPresenterUid = 0;
	public long lChannelId = 0;
	public long lTaskId = 0;
	public int iType = 0;
	public int iHeight = 0;
	public int iWidth = 0;
	/**
	 * Null unless set, in which case tag 9 is omitted. An empty map is still written.
	 */
	public Map<String,String> mExtData = null;

	/**
	 * Each setter gets the field's own initializer, so a new request has a null tId and mExtData,
	 * an empty message and every number at 0.
	 */
	public ChatMessageReq() {
		setTId(this.tId);
		setLRoomId(this.lRoomId);
		setSMessage(this.sMessage);
		setLPresenterUid(this.lPresenterUid);
		setLChannelId(this.lChannelId);
		setLTaskId(this.lTaskId);
		setIType(this.iType);
		setIHeight(this.iHeight);
		setIWidth(this.iWidth);
		setMExtData(this.mExtData);
	}
	public ChatMessageReq(UserId tId, long lRoomId, String sMessage, long lPresenterUid, long lChannelId, long lTaskId, int iType, int iHeight, int iWidth, Map<String,String> mExtData) {
		setTId(tId);
		setLRoomId(lRoomId);
		setSMessage(sMessage);
		setLPresenterUid(lPresenterUid);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
		setIType(iType);
		setIHeight(iHeight);
		setIWidth(iWidth);
		setMExtData(mExtData);
	}
	public UserId getTId()
	{
		return this.tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}
	public long getLRoomId()
	{
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}
	public String getSMessage()
	{
		return this.sMessage;
	}

	public void setSMessage(String sMessage)
	{
		this.sMessage = sMessage;
	}
	public long getLPresenterUid()
	{
		return this.lPresenterUid;
	}

	public void setLPresenterUid(long lPresenterUid)
	{
		this.lPresenterUid = lPresenterUid;
	}
	public long getLChannelId()
	{
		return this.lChannelId;
	}

	public void setLChannelId(long lChannelId)
	{
		this.lChannelId = lChannelId;
	}
	public long getLTaskId()
	{
		return this.lTaskId;
	}

	public void setLTaskId(long lTaskId)
	{
		this.lTaskId = lTaskId;
	}
	public int getIType()
	{
		return this.iType;
	}

	public void setIType(int iType)
	{
		this.iType = iType;
	}
	public int getIHeight()
	{
		return this.iHeight;
	}

	public void setIHeight(int iHeight)
	{
		this.iHeight = iHeight;
	}
	public int getIWidth()
	{
		return this.iWidth;
	}

	public void setIWidth(int iWidth)
	{
		this.iWidth = iWidth;
	}
	public Map<String,String> getMExtData()
	{
		return this.mExtData;
	}

	public void setMExtData(Map<String,String> mExtData)
	{
		this.mExtData = mExtData;
	}

	public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		ChatMessageReq _o = (ChatMessageReq)o;
		if(!JceUtil.equals(this.tId, _o.tId)) return false;
		if(!JceUtil.equals(this.lRoomId, _o.lRoomId)) return false;
		if(!JceUtil.equals(this.sMessage, _o.sMessage)) return false;
		if(!JceUtil.equals(this.lPresenterUid, _o.lPresenterUid)) return false;
		if(!JceUtil.equals(this.lChannelId, _o.lChannelId)) return false;
		if(!JceUtil.equals(this.lTaskId, _o.lTaskId)) return false;
		if(!JceUtil.equals(this.iType, _o.iType)) return false;
		if(!JceUtil.equals(this.iHeight, _o.iHeight)) return false;
		if(!JceUtil.equals(this.iWidth, _o.iWidth)) return false;
		if(!JceUtil.equals(this.mExtData, _o.mExtData)) return false;
		return true;
	}

	public int hashCode() {
		// Combines the ten per-field hashes in the same order equals checks them. This keeps equal
		// requests hashing the same.
		int[] result = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iHeight), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.mExtData)};
		return Arrays.hashCode(result);
}

	/**
	 * Shallow copy: the clone shares the tId object and the mExtData map with the original, so
	 * changing either affects both.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = (ChatMessageReq)super.clone();
		} catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Only tId, sMessage and mExtData are conditional. The seven numeric fields under tags 1 and 3
	 * to 8 are always written, even when 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.lRoomId, 1);
		if (null != this.sMessage) {
			_os.write(this.sMessage, 2);
		}
		_os.write(this.lPresenterUid, 3);
		_os.write(this.lChannelId, 4);
		_os.write(this.lTaskId, 5);
		_os.write(this.iType, 6);
		_os.write(this.iHeight, 7);
		_os.write(this.iWidth, 8);
		if (null != this.mExtData) {
			_os.write(this.mExtData, 9);
		}
	}
	/**
	 * Static templates shared across all instances and created lazily in readFrom. They only tell
	 * the stream which types to decode for tags 0 and 9.
	 */
	static UserId cache_tId;
	static Map<String,String> cache_mExtData;

	public void readFrom(JceInputStream _is) {
		// A default UserId is enough for the template, since only its type guides the decode of
		// tag 0.
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		setTId((UserId)_is.read(cache_tId, 0, false));
		// For each numeric tag, the current field value is passed as the fallback used when that
		// tag is absent. On a new instance that value is 0.
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setSMessage(_is.readString(2, false));
		setLPresenterUid(_is.read(this.lPresenterUid, 3, false));
		setLChannelId(_is.read(this.lChannelId, 4, false));
		setLTaskId(_is.read(this.lTaskId, 5, false));
		setIType(_is.read(this.iType, 6, false));
		setIHeight(_is.read(this.iHeight, 7, false));
		setIWidth(_is.read(this.iWidth, 8, false));
		// The single placeholder entry marks keys and values as strings for the decoder.
		if (null == cache_mExtData) {
			cache_mExtData = new HashMap<String,String>();
			cache_mExtData.put("", "");
		}
		// The stream returns Object, so the decoded map is cast back to Map of String to String.
		setMExtData((Map<String,String>)_is.read(cache_mExtData, 9, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.sMessage, "sMessage");
		_ds.display(this.lPresenterUid, "lPresenterUid");
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.lTaskId, "lTaskId");
		_ds.display(this.iType, "iType");
		_ds.display(this.iHeight, "iHeight");
		_ds.display(this.iWidth, "iWidth");
		_ds.display(this.mExtData, "mExtData");
	}
	/**
	 * Encodes the whole request with writeTo and stores it as one byte array. flags is not used.
	 */
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}
	public int describeContents() {
		return 0;
	}
	public static final Creator<ChatMessageReq> CREATOR = new Creator<ChatMessageReq>() {
		public ChatMessageReq[] newArray(int size) {
			return new ChatMessageReq[size];
		}

		// Mirrors writeToParcel: the byte array is read back and decoded through readFrom into a
		// fresh request.
		public ChatMessageReq createFromParcel(Parcel _parcel) {
			byte[] _buf = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_buf);
			ChatMessageReq _o = new ChatMessageReq();
			_o.readFrom(_is);
			return _o;
		}
	};
	/**
	 * Returns the module-qualified name, while fullClassName returns the Java package-qualified
	 * name.
	 */
	public String className() {
		return "Thor.ChatMessageReq";
	}

	public String fullClassName() {
		return "com.duowan.Thor.ChatMessageReq";
	}
}
