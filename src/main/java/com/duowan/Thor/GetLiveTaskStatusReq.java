/*
 * Holds a user id object and two long ids, and converts them to and from JCE bytes under tags 0, 1
 * and 2 in declaration order. writeTo and readFrom must use the same tag for each field. The
 * Parcelable methods wrap those same JCE bytes in one byte array, so a parcel round trip runs
 * through writeTo and readFrom. equals, hashCode and display each cover all three fields in tag
 * order.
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

public class GetLiveTaskStatusReq extends JceStruct implements Cloneable, Parcelable {

	public UserId tId = null;
	
	public long lChannelId = 0L;
	
	public long lTaskId = 0L;
	
	/**
	 * Calls each setter with the field's own initializer value, so a new instance keeps tId null
	 * and both ids at 0.
	 */
	public GetLiveTaskStatusReq() {
		setTId(tId);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
	}

	public GetLiveTaskStatusReq(UserId tId, long lChannelId, long lTaskId ) {
		setTId(tId);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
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

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Compares exact classes rather than using instanceof, so an instance never equals a
		// subclass instance, even when the fields match.
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
	   GetLiveTaskStatusReq t = (GetLiveTaskStatusReq) o;
		return (JceUtil.equals(this.tId, t.tId))
		    && (JceUtil.equals(this.lChannelId, t.lChannelId))
		    && (JceUtil.equals(this.lTaskId, t.lTaskId))
		;
	}

	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal objects get equal hashes.
		int[] __h = new int[3];
		__h[0] = JceUtil.hashCode(this.tId);
		__h[1] = JceUtil.hashCode(this.lChannelId);
		__h[2] = JceUtil.hashCode(this.lTaskId);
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
		// A null tId leaves tag 0 out entirely, while the two longs are always written. Example:
		// tId null, lChannelId 5 and lTaskId 9 put only tags 1 and 2 on the stream.
		if (null != tId) {
            _os.write(tId, 0);
		}
        _os.write(lChannelId, 1);
        _os.write(lTaskId, 2);
	}

	/**
	 * A shared static prototype handed to the stream to describe the type at tag 0. The first
	 * readFrom creates it, and every later read by any instance reuses it.
	 */
	static UserId cache_tId = null;
	
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
	    // Each read passes a value together with its tag, and false marks the tag as optional. The
	    // two long reads pass the field's current value.
	    this.setTId((UserId) _is.read(cache_tId, 0, false));
		this.setLChannelId(_is.read(this.lChannelId, 1, false));
		this.setLTaskId(_is.read(this.lTaskId, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lChannelId, "lChannelId");
		_ds.display(lTaskId, "lTaskId");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel carries only the JCE encoding, so adding a field to writeTo and readFrom
		// changes the parcel format too.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] data = os.toByteArray();
		dest.writeByteArray(data);
	}

	public static final Parcelable.Creator<GetLiveTaskStatusReq> CREATOR = new Parcelable.Creator<GetLiveTaskStatusReq>() {
		@Override
		public GetLiveTaskStatusReq createFromParcel(Parcel source) {
			byte[] bb = source.createByteArray();
			JceInputStream js = new JceInputStream();
			js.warp(bb);
			GetLiveTaskStatusReq r = new GetLiveTaskStatusReq();
			r.readFrom(js);
			return r;
		}

		@Override
		public GetLiveTaskStatusReq[] newArray(int size) {
			return new GetLiveTaskStatusReq[size];
		}

	};
	public String className() {
		return "Thor.GetLiveTaskStatusReq";
	}

	public String fullClassName() {
		return "com.duowan.Thor.GetLiveTaskStatusReq";
	}
}
