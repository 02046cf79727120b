/*
 * Holds seven primitive values, four ints and three longs, and encodes them as JCE tags 0 through
 * 6 in declaration order. No field can be null, so writeTo always emits all seven tags, and
 * readFrom reads them back by the same tags, passing each field's current value to the stream. The
 * Parcelable methods wrap that JCE encoding in a single byte array, so the parcel form and the
 * stream form share one layout. equals, hashCode and display all walk the same seven fields.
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

public class GetLiveTaskStatusRsp extends JceStruct implements Cloneable, Parcelable {

	public int iRet = 0;
	
	public long lChannelId = 0L;
	
	public long lTaskId = 0L;
	
	public long lUid = 0L;
	
	public int iStatus = 0;
	
	public int iLiveType = 0;
	
	public int iAuthType = 0;
	
	/**
	 * The setter calls reassign the initializer values, which leaves every field at 0.
	 */
	public GetLiveTaskStatusRsp() {
		setIRet(iRet);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
		setLUid(lUid);
		setIStatus(iStatus);
		setILiveType(iLiveType);
		setIAuthType(iAuthType);
	}

	public GetLiveTaskStatusRsp(int iRet, long lChannelId, long lTaskId, long lUid, int iStatus, int iLiveType, int iAuthType ) {
		setIRet(iRet);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
		setLUid(lUid);
		setIStatus(iStatus);
		setILiveType(iLiveType);
		setIAuthType(iAuthType);
	}

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public long getLChannelId() {
		return lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	public long getLTaskId() {
		return lTaskId;
	}

	public void setLTaskId(long lTaskId) {
		this.lTaskId = lTaskId;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public int getILiveType() {
		return iLiveType;
	}

	public void setILiveType(int iLiveType) {
		this.iLiveType = iLiveType;
	}

	public int getIAuthType() {
		return iAuthType;
	}

	public void setIAuthType(int iAuthType) {
		this.iAuthType = iAuthType;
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
	   GetLiveTaskStatusRsp t = (GetLiveTaskStatusRsp) o;
		return (JceUtil.equals(this.iRet, t.iRet))
		    && (JceUtil.equals(this.lChannelId, t.lChannelId))
		    && (JceUtil.equals(this.lTaskId, t.lTaskId))
		    && (JceUtil.equals(this.lUid, t.lUid))
		    && (JceUtil.equals(this.iStatus, t.iStatus))
		    && (JceUtil.equals(this.iLiveType, t.iLiveType))
		    && (JceUtil.equals(this.iAuthType, t.iAuthType))
		;
	}

	public int hashCode() {
		// The array length of 7 matches the field count. A new field needs its own slot here and a
		// matching clause in equals.
		int[] __h = new int[7];
		__h[0] = JceUtil.hashCode(this.iRet);
		__h[1] = JceUtil.hashCode(this.lChannelId);
		__h[2] = JceUtil.hashCode(this.lTaskId);
		__h[3] = JceUtil.hashCode(this.lUid);
		__h[4] = JceUtil.hashCode(this.iStatus);
		__h[5] = JceUtil.hashCode(this.iLiveType);
		__h[6] = JceUtil.hashCode(this.iAuthType);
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
 		// The tag numbers are the wire contract, so readFrom must read each field with the same
 		// tag. For example, iStatus is tag 4 on both sides.
 		_os.write(iRet, 0);
 		_os.write(lChannelId, 1);
 		_os.write(lTaskId, 2);
 		_os.write(lUid, 3);
 		_os.write(iStatus, 4);
 		_os.write(iLiveType, 5);
 		_os.write(iAuthType, 6);
	}

	public void readFrom(JceInputStream _is) {
	    // Each read receives the field's current value along with the tag, and false marks the tag
	    // as optional. On a fresh instance, that current value is the 0 default.
	    this.setIRet(_is.read(this.iRet, 0, false));
	    this.setLChannelId(_is.read(this.lChannelId, 1, false));
	    this.setLTaskId(_is.read(this.lTaskId, 2, false));
	    this.setLUid(_is.read(this.lUid, 3, false));
	    this.setIStatus(_is.read(this.iStatus, 4, false));
	    this.setILiveType(_is.read(this.iLiveType, 5, false));
	    this.setIAuthType(_is.read(this.iAuthType, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(lChannelId, "lChannelId");
		_ds.display(lTaskId, "lTaskId");
		_ds.display(lUid, "lUid");
		_ds.display(iStatus, "iStatus");
		_ds.display(iLiveType, "iLiveType");
		_ds.display(iAuthType, "iAuthType");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// flags is ignored. The JCE bytes are written as one length-prefixed array, which
		// createFromParcel reads back with createByteArray.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] data = os.toByteArray();
		dest.writeByteArray(data);
	}

	public static final Parcelable.Creator<GetLiveTaskStatusRsp> CREATOR = new Parcelable.Creator<GetLiveTaskStatusRsp>() {
		@Override
		public GetLiveTaskStatusRsp createFromParcel(Parcel source) {
			byte[] bb = source.createByteArray();
			JceInputStream js = new JceInputStream();
			js.warp(bb);
			// Decodes into a freshly constructed instance, so readFrom starts from the all-zero
			// values that the constructor leaves.
			GetLiveTaskStatusRsp r = new GetLiveTaskStatusRsp();
			r.readFrom(js);
			return r;
		}

		@Override
		public GetLiveTaskStatusRsp[] newArray(int size) {
			return new GetLiveTaskStatusRsp[size];
		}

	};
	/**
	 * Returns the short name prefixed with the module name, while fullClassName returns the Java
	 * package path.
	 */
	public String className() {
		return "Thor.GetLiveTaskStatusRsp";
	}

	public String fullClassName() {
		return "com.duowan.Thor.GetLiveTaskStatusRsp";
	}
}
