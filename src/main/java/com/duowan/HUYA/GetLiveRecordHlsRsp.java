/*
 * Response holding a list of RecordInfo entries at JCE tag 0, with equality, hashing, shallow
 * cloning and display all working over that list. readFrom decodes the list with the help of a
 * static one-element list, and writeTo skips the tag entirely when the list is null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveRecordHlsRsp extends JceStruct implements Cloneable {

	public ArrayList<RecordInfo> vInfo = null;

	public GetLiveRecordHlsRsp() {
		this.setVInfo(vInfo);
	}

	public GetLiveRecordHlsRsp(ArrayList<RecordInfo> vInfo) {
		this.setVInfo(vInfo);
	}

	public ArrayList<RecordInfo> getVInfo() {
		return vInfo;
	}

	public void setVInfo(ArrayList<RecordInfo> vInfo) {
		this.vInfo = vInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetLiveRecordHlsRsp t = (GetLiveRecordHlsRsp) o;
		return (JceUtil.equals(this.vInfo, t.vInfo));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfo)});
	}

	/**
	 * The copy shares the same ArrayList object with the original, so a change made to the list
	 * through one is seen through the other.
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
		if (null != this.vInfo) {
			_os.write(this.vInfo, 0);
		}
	}

	/**
	 * Built on the first readFrom and shared by all instances. It holds one empty RecordInfo, so
	 * the list passed to the stream for tag 0 carries an element of the list's type.
	 */
	static ArrayList<RecordInfo> cache_vInfo;

	public void readFrom(JceInputStream _is) {
		if (null == cache_vInfo) {
			cache_vInfo = new ArrayList<RecordInfo>();
			RecordInfo _tmp_cache_vInfo_0 = new RecordInfo();
			cache_vInfo.add(_tmp_cache_vInfo_0);
		}
		this.setVInfo((ArrayList<RecordInfo>) _is.read(cache_vInfo, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vInfo, "vInfo");
	}

	public String className() {
		return "HUYA.GetLiveRecordHlsRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetLiveRecordHlsRsp";
	}
}
