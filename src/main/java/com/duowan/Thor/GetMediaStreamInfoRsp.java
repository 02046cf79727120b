/*
 * Holds a stream description made of a string list, several strings, a nested MediaResolution, and
 * several ints and longs, encoded as JCE tags 0 through 14 in declaration order. writeTo skips any
 * null reference field and always writes the primitives. readFrom reads the same tags back, using
 * shared static prototypes for the list and resolution types. The Parcelable methods carry that
 * same JCE encoding as one byte array, so a parcel round trip is a writeTo followed by readFrom on
 * a new instance. equals, hashCode and display cover all fifteen fields.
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

public class GetMediaStreamInfoRsp extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Starts null rather than empty, so writeTo leaves out tag 0 until a list is set.
	 */
	public ArrayList<String> vCdnList = null;
	
	/**
	 * The string fields start as empty strings, so a default instance writes tags 1, 2, 7, 8, 10
	 * and 11 as empty values instead of omitting them.
	 */
	public String sRoomid = "";
	
	public String sStreamName = "";
	
	/**
	 * Starts null, so a default instance leaves out tag 3.
	 */
	public MediaResolution tResolution = null;
	
	public int iBps = 0;
	
	public int iFrameRate = 0;
	
	public int iCodecType = 0;
	
	public String sPushIp = "";
	
	public String sUA = "";
	
	public long lTime = 0L;
	
	public String sSrcCdn = "";
	
	public String sPushStreamParams = "";
	
	/**
	 * This is the only nonzero numeric default, so a new instance writes 127 under tag 12.
	 */
	public int iNetType = 127;
	
	public int iByAnchor = 0;
	
	public int iDistribute = 0;
	
	/**
	 * Re-applies each initializer through its setter. This leaves vCdnList and tResolution null,
	 * the strings empty, iNetType at 127 and the other numbers at 0.
	 */
	public GetMediaStreamInfoRsp() {
		setVCdnList(vCdnList);
		setSRoomid(sRoomid);
		setSStreamName(sStreamName);
		setTResolution(tResolution);
		setIBps(iBps);
		setIFrameRate(iFrameRate);
		setICodecType(iCodecType);
		setSPushIp(sPushIp);
		setSUA(sUA);
		setLTime(lTime);
		setSSrcCdn(sSrcCdn);
		setSPushStreamParams(sPushStreamParams);
		setINetType(iNetType);
		setIByAnchor(iByAnchor);
		setIDistribute(iDistribute);
	}

	public GetMediaStreamInfoRsp(ArrayList<String> vCdnList, String sRoomid, String sStreamName, MediaResolution tResolution, int iBps, int iFrameRate, int iCodecType, String sPushIp, String sUA, long lTime, String sSrcCdn, String sPushStreamParams, int iNetType, int iByAnchor, int iDistribute ) {
		setVCdnList(vCdnList);
		setSRoomid(sRoomid);
		setSStreamName(sStreamName);
		setTResolution(tResolution);
		setIBps(iBps);
		setIFrameRate(iFrameRate);
		setICodecType(iCodecType);
		setSPushIp(sPushIp);
		setSUA(sUA);
		setLTime(lTime);
		setSSrcCdn(sSrcCdn);
		setSPushStreamParams(sPushStreamParams);
		setINetType(iNetType);
		setIByAnchor(iByAnchor);
		setIDistribute(iDistribute);
	}

	public ArrayList<String> getVCdnList() {
		return vCdnList;
	}

	public void setVCdnList(ArrayList<String> vCdnList) {
		this.vCdnList = vCdnList;
	}

	public String getSRoomid() {
		return sRoomid;
	}

	public void setSRoomid(String sRoomid) {
		this.sRoomid = sRoomid;
	}

	public String getSStreamName() {
		return sStreamName;
	}

	public void setSStreamName(String sStreamName) {
		this.sStreamName = sStreamName;
	}

	public MediaResolution getTResolution() {
		return tResolution;
	}

	public void setTResolution(MediaResolution tResolution) {
		this.tResolution = tResolution;
	}

	public int getIBps() {
		return iBps;
	}

	public void setIBps(int iBps) {
		this.iBps = iBps;
	}

	public int getIFrameRate() {
		return iFrameRate;
	}

	public void setIFrameRate(int iFrameRate) {
		this.iFrameRate = iFrameRate;
	}

	public int getICodecType() {
		return iCodecType;
	}

	public void setICodecType(int iCodecType) {
		this.iCodecType = iCodecType;
	}

	public String getSPushIp() {
		return sPushIp;
	}

	public void setSPushIp(String sPushIp) {
		this.sPushIp = sPushIp;
	}

	public String getSUA() {
		return sUA;
	}

	public void setSUA(String sUA) {
		this.sUA = sUA;
	}

	public long getLTime() {
		return lTime;
	}

	public void setLTime(long lTime) {
		this.lTime = lTime;
	}

	public String getSSrcCdn() {
		return sSrcCdn;
	}

	public void setSSrcCdn(String sSrcCdn) {
		this.sSrcCdn = sSrcCdn;
	}

	public String getSPushStreamParams() {
		return sPushStreamParams;
	}

	public void setSPushStreamParams(String sPushStreamParams) {
		this.sPushStreamParams = sPushStreamParams;
	}

	public int getINetType() {
		return iNetType;
	}

	public void setINetType(int iNetType) {
		this.iNetType = iNetType;
	}

	public int getIByAnchor() {
		return iByAnchor;
	}

	public void setIByAnchor(int iByAnchor) {
		this.iByAnchor = iByAnchor;
	}

	public int getIDistribute() {
		return iDistribute;
	}

	public void setIDistribute(int iDistribute) {
		this.iDistribute = iDistribute;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Compares exact classes rather than using instanceof, so a subclass instance never
		// compares equal.
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
	   GetMediaStreamInfoRsp t = (GetMediaStreamInfoRsp) o;
		return (JceUtil.equals(this.vCdnList, t.vCdnList))
		    && (JceUtil.equals(this.sRoomid, t.sRoomid))
		    && (JceUtil.equals(this.sStreamName, t.sStreamName))
		    && (JceUtil.equals(this.tResolution, t.tResolution))
		    && (JceUtil.equals(this.iBps, t.iBps))
		    && (JceUtil.equals(this.iFrameRate, t.iFrameRate))
		    && (JceUtil.equals(this.iCodecType, t.iCodecType))
		    && (JceUtil.equals(this.sPushIp, t.sPushIp))
		    && (JceUtil.equals(this.sUA, t.sUA))
		    && (JceUtil.equals(this.lTime, t.lTime))
		    && (JceUtil.equals(this.sSrcCdn, t.sSrcCdn))
		    && (JceUtil.equals(this.sPushStreamParams, t.sPushStreamParams))
		    && (JceUtil.equals(this.iNetType, t.iNetType))
		    && (JceUtil.equals(this.iByAnchor, t.iByAnchor))
		    && (JceUtil.equals(this.iDistribute, t.iDistribute))
		;
	}

	public int hashCode() {
		// Fifteen slots, one per field in tag order. Keep this method, equals and writeTo in step
		// when adding a field.
		int[] __h = new int[15];
		__h[0] = JceUtil.hashCode(this.vCdnList);
		__h[1] = JceUtil.hashCode(this.sRoomid);
		__h[2] = JceUtil.hashCode(this.sStreamName);
		__h[3] = JceUtil.hashCode(this.tResolution);
		__h[4] = JceUtil.hashCode(this.iBps);
		__h[5] = JceUtil.hashCode(this.iFrameRate);
		__h[6] = JceUtil.hashCode(this.iCodecType);
		__h[7] = JceUtil.hashCode(this.sPushIp);
		__h[8] = JceUtil.hashCode(this.sUA);
		__h[9] = JceUtil.hashCode(this.lTime);
		__h[10] = JceUtil.hashCode(this.sSrcCdn);
		__h[11] = JceUtil.hashCode(this.sPushStreamParams);
		__h[12] = JceUtil.hashCode(this.iNetType);
		__h[13] = JceUtil.hashCode(this.iByAnchor);
		__h[14] = JceUtil.hashCode(this.iDistribute);
		return Arrays.hashCode(__h);
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			//there by never happen			
			return null;
		}
	}

    @Override
    public void writeTo(JceOutputStream _os) {
		// Example: a default instance emits tags 1, 2 and 4 through 14, and skips 0 and 3 because
		// vCdnList and tResolution are null.
		if (null != vCdnList) {
            _os.write(vCdnList, 0);
		}
		if (null != sRoomid) {
            _os.write(sRoomid, 1);
		}
		if (null != sStreamName) {
            _os.write(sStreamName, 2);
		}
		if (null != tResolution) {
            _os.write(tResolution, 3);
		}
        _os.write(iBps, 4);
        _os.write(iFrameRate, 5);
        _os.write(iCodecType, 6);
		if (null != sPushIp) {
            _os.write(sPushIp, 7);
		}
		if (null != sUA) {
            _os.write(sUA, 8);
		}
        _os.write(lTime, 9);
		if (null != sSrcCdn) {
            _os.write(sSrcCdn, 10);
		}
		if (null != sPushStreamParams) {
            _os.write(sPushStreamParams, 11);
		}
        _os.write(iNetType, 12);
        _os.write(iByAnchor, 13);
        _os.write(iDistribute, 14);
	}

	/**
	 * These statics are shared across all instances and created lazily by readFrom. They serve as
	 * type prototypes handed to the stream for tags 0 and 3.
	 */
	static ArrayList<String> cache_vCdnList = null;
	
	static MediaResolution cache_tResolution = null;
	
	public void readFrom(JceInputStream _is) {
		if (null == cache_vCdnList) {
			cache_vCdnList = new ArrayList<String>();
			// The single empty string gives the stream a sample element, because generic erasure
			// leaves an empty ArrayList with no runtime element type.
			cache_vCdnList.add("");
		}
	    this.setVCdnList((ArrayList<String>) _is.read(cache_vCdnList, 0, false));
		// Strings go through readString, which takes no current value, unlike the numeric reads
		// that pass the field in.
		this.setSRoomid(_is.readString(1, false));
		this.setSStreamName(_is.readString(2, false));
		// Uses the same one-time creation as the list prototype. Both statics are checked on every
		// call but built only while still null.
		if (null == cache_tResolution) {
			cache_tResolution = new MediaResolution();
		}
	    this.setTResolution((MediaResolution) _is.read(cache_tResolution, 3, false));
		this.setIBps(_is.read(this.iBps, 4, false));
		this.setIFrameRate(_is.read(this.iFrameRate, 5, false));
		this.setICodecType(_is.read(this.iCodecType, 6, false));
		this.setSPushIp(_is.readString(7, false));
		this.setSUA(_is.readString(8, false));
		this.setLTime(_is.read(this.lTime, 9, false));
		this.setSSrcCdn(_is.readString(10, false));
		this.setSPushStreamParams(_is.readString(11, false));
		// Passes the current iNetType, so on a fresh instance the value given to the stream for
		// tag 12 is 127.
		this.setINetType(_is.read(this.iNetType, 12, false));
		this.setIByAnchor(_is.read(this.iByAnchor, 13, false));
		this.setIDistribute(_is.read(this.iDistribute, 14, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vCdnList, "vCdnList");
		_ds.display(sRoomid, "sRoomid");
		_ds.display(sStreamName, "sStreamName");
		_ds.display(tResolution, "tResolution");
		_ds.display(iBps, "iBps");
		_ds.display(iFrameRate, "iFrameRate");
		_ds.display(iCodecType, "iCodecType");
		_ds.display(sPushIp, "sPushIp");
		_ds.display(sUA, "sUA");
		_ds.display(lTime, "lTime");
		_ds.display(sSrcCdn, "sSrcCdn");
		_ds.display(sPushStreamParams, "sPushStreamParams");
		_ds.display(iNetType, "iNetType");
		_ds.display(iByAnchor, "iByAnchor");
		_ds.display(iDistribute, "iDistribute");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel holds only this JCE encoding, so the field and tag layout in writeTo is also
		// the parcel layout.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] data = os.toByteArray();
		dest.writeByteArray(data);
	}

	public static final Parcelable.Creator<GetMediaStreamInfoRsp> CREATOR = new Parcelable.Creator<GetMediaStreamInfoRsp>() {
		@Override
		public GetMediaStreamInfoRsp createFromParcel(Parcel source) {
			byte[] bb = source.createByteArray();
			JceInputStream js = new JceInputStream();
			js.warp(bb);
			// readFrom runs on an instance that already holds the constructor defaults, including
			// iNetType 127 and the empty strings.
			GetMediaStreamInfoRsp r = new GetMediaStreamInfoRsp();
			r.readFrom(js);
			return r;
		}

		@Override
		public GetMediaStreamInfoRsp[] newArray(int size) {
			return new GetMediaStreamInfoRsp[size];
		}

	};
	/**
	 * Returns the short name prefixed with the module name, while fullClassName returns the Java
	 * package path.
	 */
	public String className() {
		return "Thor.GetMediaStreamInfoRsp";
	}

	public String fullClassName() {
		return "com.duowan.Thor.GetMediaStreamInfoRsp";
	}
}
