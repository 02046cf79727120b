/*
 * Request record with seven fields, namely an app id, a uid, start and end times, a stream name, a
 * bit rate and an interval, serialized to JCE tags 0 to 6 in declaration order. writeTo and
 * readFrom must keep the same tag for each field; a field moved to another tag would be read into
 * the wrong member. equals, hashCode and display each cover all seven fields. A new field
 * therefore has to be added to each of them as well as to both constructors.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveRecordHlsReq extends JceStruct implements Cloneable {

	public int iAppId = 0;

	public long lUid = 0L;

	public int iStartTime = 0;

	public int iEndTime = 0;

	public String sStreamName = "";

	public int iBitRate = 0;

	public int iInterval = 0;

	public GetLiveRecordHlsReq() {
		this.setIAppId(iAppId);
		this.setLUid(lUid);
		this.setIStartTime(iStartTime);
		this.setIEndTime(iEndTime);
		this.setSStreamName(sStreamName);
		this.setIBitRate(iBitRate);
		this.setIInterval(iInterval);
	}

	/**
	 * Stores each argument through its setter with no range or ordering checks. A null sStreamName
	 * is accepted here and is later left out by writeTo.
	 */
	public GetLiveRecordHlsReq(int iAppId, long lUid, int iStartTime,
			int iEndTime, String sStreamName, int iBitRate, int iInterval) {
		this.setIAppId(iAppId);
		this.setLUid(lUid);
		this.setIStartTime(iStartTime);
		this.setIEndTime(iEndTime);
		this.setSStreamName(sStreamName);
		this.setIBitRate(iBitRate);
		this.setIInterval(iInterval);
	}

	public int getIAppId() {
		return iAppId;
	}

	public void setIAppId(int iAppId) {
		this.iAppId = iAppId;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int getIStartTime() {
		return iStartTime;
	}

	public void setIStartTime(int iStartTime) {
		this.iStartTime = iStartTime;
	}

	public int getIEndTime() {
		return iEndTime;
	}

	public void setIEndTime(int iEndTime) {
		this.iEndTime = iEndTime;
	}

	public String getSStreamName() {
		return sStreamName;
	}

	public void setSStreamName(String sStreamName) {
		this.sStreamName = sStreamName;
	}

	public int getIBitRate() {
		return iBitRate;
	}

	public void setIBitRate(int iBitRate) {
		this.iBitRate = iBitRate;
	}

	public int getIInterval() {
		return iInterval;
	}

	public void setIInterval(int iInterval) {
		this.iInterval = iInterval;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetLiveRecordHlsReq t = (GetLiveRecordHlsReq) o;
		// All seven fields must match for two requests to be equal, with JceUtil.equals applied to
		// the primitives as well as to the string.
		return (JceUtil.equals(this.iAppId, t.iAppId)
				&& JceUtil.equals(this.lUid, t.lUid)
				&& JceUtil.equals(this.iStartTime, t.iStartTime)
				&& JceUtil.equals(this.iEndTime, t.iEndTime)
				&& JceUtil.equals(this.sStreamName, t.sStreamName)
				&& JceUtil.equals(this.iBitRate, t.iBitRate) && JceUtil
					.equals(this.iInterval, t.iInterval));
	}

	public int hashCode() {
		// Each field's JceUtil hash goes into one int array, and Arrays.hashCode folds them as 31
		// times the running result plus the next element, starting from 1. Equal requests
		// therefore hash equal, since the same seven fields feed both methods.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAppId),
				JceUtil.hashCode(this.lUid),
				JceUtil.hashCode(this.iStartTime),
				JceUtil.hashCode(this.iEndTime),
				JceUtil.hashCode(this.sStreamName),
				JceUtil.hashCode(this.iBitRate),
				JceUtil.hashCode(this.iInterval)});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Every primitive field is written unconditionally, even when it is zero; only the string at
	 * tag 4 is skipped, and only when it is null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iAppId, 0);
		_os.write(this.lUid, 1);
		_os.write(this.iStartTime, 2);
		_os.write(this.iEndTime, 3);
		if (null != this.sStreamName) {
			_os.write(this.sStreamName, 4);
		}
		_os.write(this.iBitRate, 5);
		_os.write(this.iInterval, 6);
	}


	/**
	 * Each numeric read passes the field's current value along with its tag and a false flag, so
	 * the tag is not required. The string at tag 4 comes from readString and replaces the old
	 * value outright.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIAppId(_is.read(this.iAppId, 0, false));
		this.setLUid(_is.read(this.lUid, 1, false));
		this.setIStartTime(_is.read(this.iStartTime, 2, false));
		this.setIEndTime(_is.read(this.iEndTime, 3, false));
		this.setSStreamName(_is.readString(4, false));
		this.setIBitRate(_is.read(this.iBitRate, 5, false));
		this.setIInterval(_is.read(this.iInterval, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iAppId, "iAppId");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.iStartTime, "iStartTime");
		_ds.display(this.iEndTime, "iEndTime");
		_ds.display(this.sStreamName, "sStreamName");
		_ds.display(this.iBitRate, "iBitRate");
		_ds.display(this.iInterval, "iInterval");
	}

	public String className() {
		return "HUYA.GetLiveRecordHlsReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetLiveRecordHlsReq";
	}
}
