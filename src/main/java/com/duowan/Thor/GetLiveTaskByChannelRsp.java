/*
 * Holds a response of three ints and two Long-keyed maps, one to lists of LiveTaskInfo and one to
 * LiveChannel, and converts it to and from tagged JCE bytes. readFrom needs static sample maps to
 * learn the nested key and value types; it builds them once on first use and then reads each tag
 * as optional. Parcel transport wraps the same encoding in a single byte array. equals, hashCode
 * and display cover the five fields in tag order.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetLiveTaskByChannelRsp extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Reverses writeToParcel: the stored byte array is wrapped in a JceInputStream and decoded
	 * into a new instance.
	 */
	public static final Parcelable.Creator<GetLiveTaskByChannelRsp> CREATOR	=	new Parcelable.Creator<GetLiveTaskByChannelRsp>() {
		@Override
		public GetLiveTaskByChannelRsp createFromParcel(Parcel _input) {
			byte[]	buf	=	_input.createByteArray();
			JceInputStream	_is	=	new JceInputStream();
			_is.warp(buf);
			GetLiveTaskByChannelRsp	_jce_struct	=	new GetLiveTaskByChannelRsp();
			_jce_struct.readFrom(_is);
			return _jce_struct;
		}
		@Override
		public GetLiveTaskByChannelRsp[] newArray(int _size) {
			return new GetLiveTaskByChannelRsp[_size];
		}};
	public int	iRet	=	0;
	public Map<Long,ArrayList<LiveTaskInfo>>	mTaskInfos	=	null;
	public int	iEndPos	=	0;
	public int	iChannelCount	=	0;
	public Map<Long,LiveChannel>	mChannelInfos	=	null;

	/**
	 * A new instance has both maps null and all three ints at 0.
	 */
	public GetLiveTaskByChannelRsp() {
		setIRet(this.iRet);
		setMTaskInfos(this.mTaskInfos);
		setIEndPos(this.iEndPos);
		setIChannelCount(this.iChannelCount);
		setMChannelInfos(this.mChannelInfos);
	}
	public GetLiveTaskByChannelRsp(int iRet, Map<Long,ArrayList<LiveTaskInfo>> mTaskInfos, int iEndPos, int iChannelCount, Map<Long,LiveChannel> mChannelInfos) {
		setIRet(iRet);
		setMTaskInfos(mTaskInfos);
		setIEndPos(iEndPos);
		setIChannelCount(iChannelCount);
		setMChannelInfos(mChannelInfos);
	}
	public int getIRet(){
		return this.iRet;
	}
	public void setIRet(int iRet){
		this.iRet	=	iRet;
	}
	public Map<Long,ArrayList<LiveTaskInfo>> getMTaskInfos(){
		return this.mTaskInfos;
	}
	public void setMTaskInfos(Map<Long,ArrayList<LiveTaskInfo>> mTaskInfos){
		this.mTaskInfos	=	mTaskInfos;
	}
	public int getIEndPos(){
		return this.iEndPos;
	}
	public void setIEndPos(int iEndPos){
		this.iEndPos	=	iEndPos;
	}
	public int getIChannelCount(){
		return this.iChannelCount;
	}
	public void setIChannelCount(int iChannelCount){
		this.iChannelCount	=	iChannelCount;
	}
	public Map<Long,LiveChannel> getMChannelInfos(){
		return this.mChannelInfos;
	}
	public void setMChannelInfos(Map<Long,LiveChannel> mChannelInfos){
		this.mChannelInfos	=	mChannelInfos;
	}
	@Override
	public boolean equals(Object _o) {
		if(this == _o) return true;
		if(_o == null || getClass() != _o.getClass()) return false;
		GetLiveTaskByChannelRsp _o1 = (GetLiveTaskByChannelRsp) _o;
		if (!JceUtil.equals(this.iRet, _o1.iRet)) return false;
		if (!JceUtil.equals(this.mTaskInfos, _o1.mTaskInfos)) return false;
		if (!JceUtil.equals(this.iEndPos, _o1.iEndPos)) return false;
		if (!JceUtil.equals(this.iChannelCount, _o1.iChannelCount)) return false;
		if (!JceUtil.equals(this.mChannelInfos, _o1.mChannelInfos)) return false;
		return true;
	}
	public int hashCode() {
		// Uses the same five fields as equals, combined in tag order by Arrays.hashCode (h = 31*h
		// + e, starting from 1).
		int[]	iTmpRet	=	new	int[]{JceUtil.hashCode(this.iRet), 	JceUtil.hashCode(this.mTaskInfos), 	JceUtil.hashCode(this.iEndPos), 	JceUtil.hashCode(this.iChannelCount), 	JceUtil.hashCode(this.mChannelInfos)};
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
		// The ints at tags 0, 2 and 3 are written every time, and each map only when it is
		// non-null. A default instance therefore encodes three zero ints and no tag 1 or tag 4.
		_os.write(this.iRet, 0);
		if(null != this.mTaskInfos) {
			_os.write(this.mTaskInfos, 1);
		}
		_os.write(this.iEndPos, 2);
		_os.write(this.iChannelCount, 3);
		if(null != this.mChannelInfos) {
			_os.write(this.mChannelInfos, 4);
		}
	}
	// Sample maps with one entry each, so the stream knows the key and value types to decode.
	static Map<Long,ArrayList<LiveTaskInfo>> cache_mTaskInfos;
	static Map<Long,LiveChannel> cache_mChannelInfos;
	public void readFrom(JceInputStream _is) {
		// Tags are read in ascending order, matching the order writeTo emits them.
		setIRet(_is.read(this.iRet, 0, false));
		// The sample maps key 0L to a one-element list holding a default LiveTaskInfo. This gives
		// the stream the key type, the list type and the element type together.
		if(null == cache_mTaskInfos) { 
			cache_mTaskInfos	=	new HashMap<Long,ArrayList<LiveTaskInfo>>();
	        Long _k0	=	0L;
	        ArrayList<LiveTaskInfo>	_v0	=	new ArrayList<LiveTaskInfo>();
	        LiveTaskInfo	_v00	=	new LiveTaskInfo();
        	_v0.add(_v00);
        	cache_mTaskInfos.put(_k0, _v0);
		}
		// The stream returns an Object shaped after the sample map, so the result is cast back to
		// the declared map type without a type check.
		setMTaskInfos((Map<Long,ArrayList<LiveTaskInfo>>) _is.read(cache_mTaskInfos,1,false));
		setIEndPos(_is.read(this.iEndPos, 2, false));
		setIChannelCount(_is.read(this.iChannelCount, 3, false));
		// Same one-time setup for the channel map: key 0L with a default LiveChannel as the value
		// prototype for tag 4.
		if(null == cache_mChannelInfos) { 
			cache_mChannelInfos	=	new HashMap<Long,LiveChannel>();
	        Long _k0	=	0L;
	        LiveChannel	_v0	=	new LiveChannel();
        	cache_mChannelInfos.put(_k0, _v0);
		}
		setMChannelInfos((Map<Long,LiveChannel>) _is.read(cache_mChannelInfos,4,false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds	=	new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.mTaskInfos, "mTaskInfos");
		_ds.display(this.iEndPos, "iEndPos");
		_ds.display(this.iChannelCount, "iChannelCount");
		_ds.display(this.mChannelInfos, "mChannelInfos");
	}
	public int describeContents() {
		return 0;
	}
	/**
	 * The Parcel gets the whole encoding as one byte array, and the flags argument is not used.
	 */
	public void writeToParcel(Parcel _output, int _flag) {
		JceOutputStream _jcestream	=	new JceOutputStream();
		this.writeTo(_jcestream);
		_output.writeByteArray(_jcestream.toByteArray());
	}
	public String className() {
		return "Thor.GetLiveTaskByChannelRsp";
	}
	public String fullClassName() {
		return "com.duowan.Thor.GetLiveTaskByChannelRsp";
	}
}
