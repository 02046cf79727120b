/*
 * Holds a two-field reply, a result code iRet and a task id lTaskId, and converts it to and from
 * the JCE tagged binary form. writeTo emits iRet under tag 0 and lTaskId under tag 1, and readFrom
 * reads the same tags back. writeToParcel and CREATOR wrap that byte form in an Android Parcel.
 * equals, hashCode and display all cover the same two fields.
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

public class AddLiveTaskRsp extends JceStruct implements Cloneable,Parcelable {

	public int iRet = 0;
	public long lTaskId = 0L;

	public AddLiveTaskRsp() {
		setIRet(this.iRet);
		setLTaskId(this.lTaskId);
	}
	public AddLiveTaskRsp(int iRet, long lTaskId) {
		setIRet(iRet);
		setLTaskId(lTaskId);
	}
	
	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}
	public long getLTaskId() {
		return lTaskId;
	}

	public void setLTaskId(long lTaskId) {
		this.lTaskId = lTaskId;
	}	

	/**
	 * Equality requires the exact same runtime class, so an instance of a subclass never equals an
	 * instance of this class.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || getClass() != other.getClass()) {
			return false;
		}
		AddLiveTaskRsp t = (AddLiveTaskRsp) other;
		return (JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.lTaskId, t.lTaskId));
	}

	public int hashCode() {
		int result = 0;
		// Arrays.hashCode folds the per-field hashes as 31*(31+h(iRet))+h(lTaskId), so swapping
		// two field values changes the result.
		result = Arrays.hashCode(new int[] { JceUtil.hashCode(iRet), JceUtil.hashCode(lTaskId),
				  });
		return result;
	}

	/**
	 * Object.clone gives a shallow copy; if CloneNotSupportedException is caught, null is returned
	 * instead.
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
		_os.write(iRet, 0);
		_os.write(lTaskId, 1);
	}
	
	public void readFrom(JceInputStream _is) {
		// Each read passes the current field value as its default with required=false, so a tag
		// missing from the stream leaves that field unchanged.
		setIRet(_is.read(iRet, 0, false));
		setLTaskId(_is.read(lTaskId, 1, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(lTaskId, "lTaskId");
	}
	
    public void writeToParcel(Parcel out, int flags)
    {
        // The struct goes into the Parcel as one JCE byte array; flags is ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte [] bb = _os.toByteArray();
        out.writeByteArray(bb);
    }

    public static final Parcelable.Creator<AddLiveTaskRsp> CREATOR
        = new Parcelable.Creator<AddLiveTaskRsp>()
    {
        public AddLiveTaskRsp createFromParcel(Parcel in)
        {
            // Reads into a freshly constructed object, so any tag absent from the bytes comes back
            // as 0.
            byte [] bb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bb);
            AddLiveTaskRsp result = new AddLiveTaskRsp();
            result.readFrom(_is);
            return result;
        }

        public AddLiveTaskRsp[] newArray(int size)
        {
            return new AddLiveTaskRsp[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }
    
	public String className() {
		return "Thor.AddLiveTaskRsp";
	}
	public String fullClassName() {
		return "com.duowan.Thor.AddLiveTaskRsp";
	} 
}
