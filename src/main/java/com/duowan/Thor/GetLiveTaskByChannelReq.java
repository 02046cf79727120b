/*
 * Holds a request of one nested UserId and four ints, and converts it to and from tagged JCE
 * bytes: tag 0 for the UserId and tags 1 to 4 for the ints. The Parcelable creator and
 * writeToParcel move that encoding as one byte array. Parcel transport therefore depends on
 * writeTo and readFrom keeping the same tags. equals, hashCode and display cover the five fields
 * in tag order.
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

public class GetLiveTaskByChannelReq extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Decodes the stored byte array into a new instance, so any tag missing from the bytes leaves
	 * that field at its constructor default.
	 */
	public static final Parcelable.Creator<GetLiveTaskByChannelReq> CREATOR	=	new Parcelable.Creator<GetLiveTaskByChannelReq>() {
		@Override
		public GetLiveTaskByChannelReq createFromParcel(Parcel _input) {
			byte[]	buf	=	_input.createByteArray();
			JceInputStream	_is	=	new JceInputStream();
			_is.warp(buf);
			GetLiveTaskByChannelReq	_jce_struct	=	new GetLiveTaskByChannelReq();
			_jce_struct.readFrom(_is);
			return _jce_struct;
		}
		@Override
		public GetLiveTaskByChannelReq[] newArray(int _size) {
			return new GetLiveTaskByChannelReq[_size];
		}};
	public UserId	tId	=	null;
	public int	iStatus	=	0;
	public int	iPos	=	0;
	public int	iNum	=	0;
	public int	iSize	=	0;

	/**
	 * After construction, tId is null and all four ints are 0.
	 */
	public GetLiveTaskByChannelReq() {
		setTId(this.tId);
		setIStatus(this.iStatus);
		setIPos(this.iPos);
		setINum(this.iNum);
		setISize(this.iSize);
	}
	public GetLiveTaskByChannelReq(UserId tId, int iStatus, int iPos, int iNum, int iSize) {
		setTId(tId);
		setIStatus(iStatus);
		setIPos(iPos);
		setINum(iNum);
		setISize(iSize);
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
	@Override
	public boolean equals(Object _o) {
		if(this == _o) return true;
		if(_o == null || getClass() != _o.getClass()) return false;
		GetLiveTaskByChannelReq _o1 = (GetLiveTaskByChannelReq) _o;
		if (!JceUtil.equals(this.tId, _o1.tId)) return false;
		if (!JceUtil.equals(this.iStatus, _o1.iStatus)) return false;
		if (!JceUtil.equals(this.iPos, _o1.iPos)) return false;
		if (!JceUtil.equals(this.iNum, _o1.iNum)) return false;
		if (!JceUtil.equals(this.iSize, _o1.iSize)) return false;
		return true;
	}
	public int hashCode() {
		// Folds the five field hashes with h = 31*h + e from a start of 1, over the same fields
		// equals compares.
		int[]	iTmpRet	=	new	int[]{JceUtil.hashCode(this.tId), 	JceUtil.hashCode(this.iStatus), 	JceUtil.hashCode(this.iPos), 	JceUtil.hashCode(this.iNum), 	JceUtil.hashCode(this.iSize)};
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
		// Only tId can be omitted, and the ints are written every time. A default request
		// therefore encodes tags 1 to 4 as 0 and has no tag 0.
		if(null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.iStatus, 1);
		_os.write(this.iPos, 2);
		_os.write(this.iNum, 3);
		_os.write(this.iSize, 4);
	}
	/**
	 * Prototype telling the stream to decode tag 0 as a UserId. It is built on the first readFrom
	 * and shared by all instances of this class.
	 */
	static UserId cache_tId;
	public void readFrom(JceInputStream _is) {
		if(null == cache_tId) {
			cache_tId	=	new UserId();
		}
		setTId((UserId) _is.read(cache_tId,0,false));
		// The current field value is the fallback for a missing optional tag, so a fresh instance
		// keeps 0 for any int not present in the bytes.
		setIStatus(_is.read(this.iStatus, 1, false));
		setIPos(_is.read(this.iPos, 2, false));
		setINum(_is.read(this.iNum, 3, false));
		setISize(_is.read(this.iSize, 4, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds	=	new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.iPos, "iPos");
		_ds.display(this.iNum, "iNum");
		_ds.display(this.iSize, "iSize");
	}
	public int describeContents() {
		return 0;
	}
	/**
	 * The flags argument is ignored, and the Parcel holds only the encoded bytes, which CREATOR
	 * reads back.
	 */
	public void writeToParcel(Parcel _output, int _flag) {
		JceOutputStream _jcestream	=	new JceOutputStream();
		this.writeTo(_jcestream);
		_output.writeByteArray(_jcestream.toByteArray());
	}
	public String className() {
		return "Thor.GetLiveTaskByChannelReq";
	}
	public String fullClassName() {
		return "com.duowan.Thor.GetLiveTaskByChannelReq";
	}
}
