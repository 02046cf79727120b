/*
 * Holds a response of one int, one nested LiveRoomInfo and three strings, and converts it to and
 * from tagged JCE bytes using tags 0 to 4. writeTo and readFrom must use the same tag for each
 * field. Parcel transport wraps that same encoding in one byte array. equals, hashCode and display
 * all cover the five fields in tag order.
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

public class GetLiveStatusRsp extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Rebuilds an instance by reading the byte array that writeToParcel stored and decoding it
	 * with readFrom into a fresh object, so fields absent from the bytes keep the constructor
	 * defaults.
	 */
	public static final Parcelable.Creator<GetLiveStatusRsp> CREATOR	=	new Parcelable.Creator<GetLiveStatusRsp>() {
		@Override
		public GetLiveStatusRsp createFromParcel(Parcel _input) {
			byte[]	buf	=	_input.createByteArray();
			JceInputStream	_is	=	new JceInputStream();
			_is.warp(buf);
			GetLiveStatusRsp	_jce_struct	=	new GetLiveStatusRsp();
			_jce_struct.readFrom(_is);
			return _jce_struct;
		}
		@Override
		public GetLiveStatusRsp[] newArray(int _size) {
			return new GetLiveStatusRsp[_size];
		}};
	public int	iRet	=	0;
	public LiveRoomInfo	tLiveRoom	=	null;
	public String	sAppId	=	"";
	public String	sToken	=	"";
	public String	sArgs	=	"";

	/**
	 * Each setter gets the field's own initial value, so a new instance holds 0, a null room and
	 * three empty strings.
	 */
	public GetLiveStatusRsp() {
		setIRet(this.iRet);
		setTLiveRoom(this.tLiveRoom);
		setSAppId(this.sAppId);
		setSToken(this.sToken);
		setSArgs(this.sArgs);
	}
	public GetLiveStatusRsp(int iRet, LiveRoomInfo tLiveRoom, String sAppId, String sToken, String sArgs) {
		setIRet(iRet);
		setTLiveRoom(tLiveRoom);
		setSAppId(sAppId);
		setSToken(sToken);
		setSArgs(sArgs);
	}
	public int getIRet(){
		return this.iRet;
	}
	public void setIRet(int iRet){
		this.iRet	=	iRet;
	}
	public LiveRoomInfo getTLiveRoom(){
		return this.tLiveRoom;
	}
	public void setTLiveRoom(LiveRoomInfo tLiveRoom){
		this.tLiveRoom	=	tLiveRoom;
	}
	public String getSAppId(){
		return this.sAppId;
	}
	public void setSAppId(String sAppId){
		this.sAppId	=	sAppId;
	}
	public String getSToken(){
		return this.sToken;
	}
	public void setSToken(String sToken){
		this.sToken	=	sToken;
	}
	public String getSArgs(){
		return this.sArgs;
	}
	public void setSArgs(String sArgs){
		this.sArgs	=	sArgs;
	}
	@Override
	public boolean equals(Object _o) {
		if(this == _o) return true;
		if(_o == null || getClass() != _o.getClass()) return false;
		GetLiveStatusRsp _o1 = (GetLiveStatusRsp) _o;
		if (!JceUtil.equals(this.iRet, _o1.iRet)) return false;
		if (!JceUtil.equals(this.tLiveRoom, _o1.tLiveRoom)) return false;
		if (!JceUtil.equals(this.sAppId, _o1.sAppId)) return false;
		if (!JceUtil.equals(this.sToken, _o1.sToken)) return false;
		if (!JceUtil.equals(this.sArgs, _o1.sArgs)) return false;
		return true;
	}
	public int hashCode() {
		// Arrays.hashCode folds the five field hashes as h = 31*h + e starting from 1, so the
		// order of fields matters. It uses the same fields as equals, so equal objects get equal
		// hashes.
		int[]	iTmpRet	=	new	int[]{JceUtil.hashCode(this.iRet), 	JceUtil.hashCode(this.tLiveRoom), 	JceUtil.hashCode(this.sAppId), 	JceUtil.hashCode(this.sToken), 	JceUtil.hashCode(this.sArgs)};
		return Arrays.hashCode(iTmpRet);
	}
	public Object clone() {
		Object _o	=	null;
		try {
			// If super.clone throws CloneNotSupportedException, the exception is swallowed and
			// null is returned.
			_o	=	super.clone();
		} catch (CloneNotSupportedException ex) {}
		return _o;
	}
	public void writeTo(JceOutputStream _os) {
		// A default instance writes tag 0 as 0 and tags 2 to 4 as empty strings. Tag 1 is left out
		// because tLiveRoom is null.
		_os.write(this.iRet, 0);
		if(null != this.tLiveRoom) {
			_os.write(this.tLiveRoom, 1);
		}
		if(null != this.sAppId) {
			_os.write(this.sAppId, 2);
		}
		if(null != this.sToken) {
			_os.write(this.sToken, 3);
		}
		if(null != this.sArgs) {
			_os.write(this.sArgs, 4);
		}
	}
	/**
	 * Shared prototype that tells the stream to decode tag 1 as a LiveRoomInfo. It is created on
	 * the first readFrom and kept for all later decodes by every instance.
	 */
	static LiveRoomInfo cache_tLiveRoom;
	public void readFrom(JceInputStream _is) {
		// Every tag is read as optional. For the int, the current value is passed as the fallback
		// when the tag is missing.
		setIRet(_is.read(this.iRet, 0, false));
		if(null == cache_tLiveRoom) {
			cache_tLiveRoom	=	new LiveRoomInfo();
		}
		setTLiveRoom((LiveRoomInfo) _is.read(cache_tLiveRoom,1,false));
		setSAppId(_is.readString(2,false));
		setSToken(_is.readString(3,false));
		setSArgs(_is.readString(4,false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds	=	new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.tLiveRoom, "tLiveRoom");
		_ds.display(this.sAppId, "sAppId");
		_ds.display(this.sToken, "sToken");
		_ds.display(this.sArgs, "sArgs");
	}
	public int describeContents() {
		return 0;
	}
	/**
	 * The Parcel receives a single byte array holding the whole encoding, and _flag is not used.
	 */
	public void writeToParcel(Parcel _output, int _flag) {
		JceOutputStream _jcestream	=	new JceOutputStream();
		this.writeTo(_jcestream);
		_output.writeByteArray(_jcestream.toByteArray());
	}
	public String className() {
		return "Thor.GetLiveStatusRsp";
	}
	public String fullClassName() {
		return "com.duowan.Thor.GetLiveStatusRsp";
	}
}
