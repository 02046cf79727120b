/*
 * Holds a three-field reply, a result code iRet, a channel id lChannelId and a task id lTaskId,
 * and converts it to and from the JCE tagged binary form. writeTo emits the fields under tags 0, 1
 * and 2 in that order, and readFrom reads the same tags back. Android Parcel support stores the
 * JCE bytes as one byte array and rebuilds the object from them through readFrom.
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

public class AddLiveTaskV2Rsp extends JceStruct implements Cloneable,Parcelable {

	public int iRet = 0;
	public long lChannelId = 0L;
	public long lTaskId = 0L;

	public AddLiveTaskV2Rsp() {
		setIRet(this.iRet);
		setLChannelId(this.lChannelId);
		setLTaskId(this.lTaskId);
	}
	public AddLiveTaskV2Rsp(int iRet, long lChannelId, long lTaskId) {
		setIRet(iRet);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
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

	/**
	 * Only an object of exactly this runtime class can be equal; all three fields must then match.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || getClass() != other.getClass()) {
			return false;
		}
		AddLiveTaskV2Rsp t = (AddLiveTaskV2Rsp) other;
		return (JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.lChannelId, t.lChannelId) && JceUtil.equals(this.lTaskId, t.lTaskId));
	}

	public int hashCode() {
		int result = 0;
		// For three field hashes a, b, c, Arrays.hashCode gives 31*(31*(31+a)+b)+c, so the field
		// order in this array matters.
		result = Arrays.hashCode(new int[] { JceUtil.hashCode(iRet), JceUtil.hashCode(lChannelId), JceUtil.hashCode(lTaskId),
				  });
		return result;
	}

	/**
	 * Shallow copy through Object.clone; null is returned if CloneNotSupportedException is caught.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Tags 0, 1 and 2 must stay the same as in readFrom, or the bytes no longer decode into the
	 * same fields.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iRet, 0);
		_os.write(lChannelId, 1);
		_os.write(lTaskId, 2);
	}
	
	public void readFrom(JceInputStream _is) {
		// Each read passes the current value as the default with required=false, so a missing tag
		// keeps the existing value.
		setIRet(_is.read(iRet, 0, false));
		setLChannelId(_is.read(lChannelId, 1, false));
		setLTaskId(_is.read(lTaskId, 2, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(lChannelId, "lChannelId");
		_ds.display(lTaskId, "lTaskId");
	}
	
    public void writeToParcel(Parcel out, int flags)
    {
        // The whole struct is written into the Parcel as one JCE byte array; flags is ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte [] bb = _os.toByteArray();
        out.writeByteArray(bb);
    }

    public static final Parcelable.Creator<AddLiveTaskV2Rsp> CREATOR
        = new Parcelable.Creator<AddLiveTaskV2Rsp>()
    {
        public AddLiveTaskV2Rsp createFromParcel(Parcel in)
        {
            // A fresh default object is filled from the bytes, so any missing tag yields 0 for
            // that field.
            byte [] bb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bb);
            AddLiveTaskV2Rsp result = new AddLiveTaskV2Rsp();
            result.readFrom(_is);
            return result;
        }

        public AddLiveTaskV2Rsp[] newArray(int size)
        {
            return new AddLiveTaskV2Rsp[size];
        }
    };

    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }
    
	public String className() {
		return "Thor.AddLiveTaskV2Rsp";
	}
	public String fullClassName() {
		return "com.duowan.Thor.AddLiveTaskV2Rsp";
	} 
}
