/*
 * Holds a request of one nested UserId and five ints, and converts it to and from tagged JCE
 * bytes. Tags 0 to 4 carry the same fields, in the same order, as GetLiveTaskByChannelReq, and
 * iHelperPos is added at tag 5. The Parcelable creator and writeToParcel move that encoding as one
 * byte array. equals, hashCode and display cover all six fields in tag order.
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

public class GetLiveTaskByChannelV2Req extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Decodes the byte array written by writeToParcel into a fresh instance, so missing tags keep
	 * the constructor defaults.
	 */
	public static final Parcelable.Creator<GetLiveTaskByChannelV2Req> CREATOR	=	new Parcelable.Creator<GetLiveTaskByChannelV2Req>() {
		@Override
		public GetLiveTaskByChannelV2Req createFromParcel(Parcel _input) {
			byte[]	buf	=	_input.createByteArray();
			JceInputStream	_is	=	new JceInputStream();
			_is.warp(buf);
			GetLiveTaskByChannelV2Req	_jce_struct	=	new GetLiveTaskByChannelV2Req();
			_jce_struct.readFrom(_is);
			return _jce_struct;
		}
		@Override
		public GetLiveTaskByChannelV2Req[] newArray(int _size) {
			return new GetLiveTaskByChannelV2Req[_size];
		}};
	public UserId	tId	=	null;
	public int	iStatus	=	0;
	public int	iPos	=	0;
	public int	iNum	=	0;
	public int	iSize	=	0;
	public int	iHelperPos	=	0;

	/**
	 * After construction, tId is null and all five ints are 0.
	 */
	public GetLiveTaskByChannelV2Req() {
		setTId(this.tId);
		setIStatus(this.iStatus);
		setIPos(this.iPos);
		setINum(this.iNum);
		setISize(this.iSize);
		setIHelperPos(this.iHelperPos);
	}
	public GetLiveTaskByChannelV2Req(UserId tId, int iStatus, int iPos, int iNum, int iSize, int iHelperPos) {
		setTId(tId);
		setIStatus(iStatus);
		setIPos(iPos);
		setINum(iNum);
		setISize(iSize);
		setIHelperPos(iHelperPos);
	}
	public UserId getTId(){
		return this.tId;
	}
	public void setTId(UserId tId){
		this.tId	=	tId;
	}
	public int getIStatus(){
		return this.iStatus;
	}
	public void setIStatus(int iStatus){
		this.iStatus	=	iStatus;
	}
	public int getIPos(){
		return this.iPos;
	}
	public void setIPos(int iPos){
		this.iPos	=	iPos;
	}
	public int getINum(){
		return this.iNum;
	}
	public void setINum(int iNum){
		this.iNum	=	iNum;
	}
	public int getISize(){
		return this.iSize;
	}
	public void setISize(int iSize){
		this.iSize	=	iSize;
	}
	public int getIHelperPos(){
		return this.iHelperPos;
	}
	public void setIHelperPos(int iHelperPos){
		this.iHelperPos	=	iHelperPos;
	}
	@Override
	public boolean equals(Object _o) {
		if(this == _o) return true;
		if(_o == null || getClass() != _o.getClass()) return false;
		GetLiveTaskByChannelV2Req _o1 = (GetLiveTaskByChannelV2Req) _o;
		if (!JceUtil.equals(this.tId, _o1.tId)) return false;
		if (!JceUtil.equals(this.iStatus, _o1.iStatus)) return false;
		if (!JceUtil.equals(this.iPos, _o1.iPos)) return false;
		if (!JceUtil.equals(this.iNum, _o1.iNum)) return false;
		if (!JceUtil.equals(this.iSize, _o1.iSize)) return false;
		if (!JceUtil.equals(this.iHelperPos, _o1.iHelperPos)) return false;
		return true;
	}
	public int hashCode() {
		// Six field hashes folded by Arrays.hashCode as h = 31*h + e from 1. Adding a field
		// changes every hash, and the list must stay in step with equals.
		int[]	iTmpRet	=	new	int[]{JceUtil.hashCode(this.tId), 	JceUtil.hashCode(this.iStatus), 	JceUtil.hashCode(this.iPos), 	JceUtil.hashCode(this.iNum), 	JceUtil.hashCode(this.iSize), 	JceUtil.hashCode(this.iHelperPos)};
		return Arrays.hashCode(iTmpRet);
	}
	public Object clone() {
		Object _o	=	null;
		try {
			_o	=	super.clone();
		} catch (CloneNotSupportedException ex) {}
		return _o;
	}
	public void writeTo(JceOutputStream _os) {
		// tId is written only when non-null, and the five ints are written every time. A default
		// request therefore encodes tags 1 to 5 as 0 and has no tag 0.
		if(null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.iStatus, 1);
		_os.write(this.iPos, 2);
		_os.write(this.iNum, 3);
		_os.write(this.iSize, 4);
		_os.write(this.iHelperPos, 5);
	}
	/**
	 * This class's own UserId prototype, separate from the one in GetLiveTaskByChannelReq. It is
	 * created on the first readFrom and reused by all later decodes.
	 */
	static UserId cache_tId;
	public void readFrom(JceInputStream _is) {
		if(null == cache_tId) {
			cache_tId	=	new UserId();
		}
		setTId((UserId) _is.read(cache_tId,0,false));
		// Each int tag is optional, with the current value as the fallback. Bytes that stop at tag
		// 4 leave iHelperPos at 0 in a fresh instance.
		setIStatus(_is.read(this.iStatus, 1, false));
		setIPos(_is.read(this.iPos, 2, false));
		setINum(_is.read(this.iNum, 3, false));
		setISize(_is.read(this.iSize, 4, false));
		setIHelperPos(_is.read(this.iHelperPos, 5, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds	=	new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.iPos, "iPos");
		_ds.display(this.iNum, "iNum");
		_ds.display(this.iSize, "iSize");
		_ds.display(this.iHelperPos, "iHelperPos");
	}
	public int describeContents() {
		return 0;
	}
	/**
	 * The flags argument is ignored, and the Parcel holds only the encoded bytes, which CREATOR
	 * decodes.
	 */
	public void writeToParcel(Parcel _output, int _flag) {
		JceOutputStream _jcestream	=	new JceOutputStream();
		this.writeTo(_jcestream);
		_output.writeByteArray(_jcestream.toByteArray());
	}
	public String className() {
		return "Thor.GetLiveTaskByChannelV2Req";
	}
	public String fullClassName() {
		return "com.duowan.Thor.GetLiveTaskByChannelV2Req";
	}
}
