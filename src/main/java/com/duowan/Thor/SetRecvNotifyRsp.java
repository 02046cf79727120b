/*
 * Reply to a notification setting request, holding a result code, a user id and the resulting
 * isRecvNotify value. All three are primitives, so writeTo writes every tag from 0 to 2 and
 * readFrom needs no cached template. The Parcelable code sends the same JCE bytes as a single
 * array and rebuilds through the no-argument constructor and readFrom.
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

/**
 * 设置是否接收通知
 */
public class SetRecvNotifyRsp extends JceStruct implements Cloneable, Parcelable{

	/**
	 * 返回码
	 */
	public int iRet = 0;

	/**
	 * 用户id
	 */
	public long lUid = 0;

	/**
	 * Travels under tag 2 after iRet and lUid.
	 */
	public int isRecvNotify = 0;

	/**
	 * Runs the zero initializers through the setters, so every field starts at 0.
	 */
	public SetRecvNotifyRsp() {
		setIRet(iRet);
		setLUid(lUid);
		setIsRecvNotify(isRecvNotify);
	}
	public SetRecvNotifyRsp(int iRet, long lUid, int isRecvNotify) {
		setIRet(iRet);
		setLUid(lUid);
		setIsRecvNotify(isRecvNotify);
	}

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int value) {
        this.iRet = value;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long value) {
        this.lUid = value;
    }

    public int getIsRecvNotify() {
        return isRecvNotify;
    }

    public void setIsRecvNotify(int value) {
        this.isRecvNotify = value;
    }

    @Override
    public boolean equals(Object o) {
    	if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals this class.
        if (o == null || getClass() != o.getClass()) return false;

        SetRecvNotifyRsp SetRecvNotifyRsp = (SetRecvNotifyRsp)o;
        if(!JceUtil.equals(iRet, SetRecvNotifyRsp.iRet)) return false;
        if(!JceUtil.equals(lUid, SetRecvNotifyRsp.lUid)) return false;
        if(!JceUtil.equals(isRecvNotify, SetRecvNotifyRsp.isRecvNotify)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the three fields that equals compares, so equal replies hash alike.
        return Arrays.hashCode(new int[] {
        		JceUtil.hashCode(iRet), 
        		JceUtil.hashCode(lUid), 
        		JceUtil.hashCode(isRecvNotify)});
    }
    
    @Override
    public Object clone() {
    	Object o = null;
        try {
            // Cloneable is implemented, so this is not expected to throw; on a throw the method
            // would return null.
            o = (Object)super.clone();
        } catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // No null checks are needed because all three fields are primitives.
        oos.write(iRet, 0);
        oos.write(lUid, 1);
        oos.write(isRecvNotify, 2);
    }
    
    @Override
    public void readFrom(JceInputStream ois) {
    	// Each read is optional, with the current field value used if its tag is absent; tags must
    	// stay 0, 1 and 2 to match writeTo.
    	setIRet(ois.read(iRet, 0, false));
    	setLUid(ois.read(lUid, 1, false));
        setIsRecvNotify(ois.read(isRecvNotify, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(lUid, "lUid");
        _ds.display(isRecvNotify, "isRecvNotify");
    }
    
	@Override
	public int describeContents() {
		return 0;
	}
	
    @Override
	public void writeToParcel(Parcel dest, int flags) {
    	// The parcel gets the full JCE encoding as one byte array.
    	JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
	}
    
    public static final Creator<SetRecvNotifyRsp> CREATOR = new Creator<SetRecvNotifyRsp>() {
		
		@Override
		public SetRecvNotifyRsp[] newArray(int size) {
			return new SetRecvNotifyRsp[size];
		}
		
		@Override
		public SetRecvNotifyRsp createFromParcel(Parcel in) {
			// Must mirror writeToParcel: one byte array is read, wrapped and decoded into a new
			// reply.
			byte[] b = in.createByteArray();
		    JceInputStream ois = new JceInputStream();
		    ois.warp(b);
		    
		    SetRecvNotifyRsp SetRecvNotifyRsp = new SetRecvNotifyRsp();
		    SetRecvNotifyRsp.readFrom(ois);
			return SetRecvNotifyRsp;
		}
	};
	
	/**
	 * Returns the package-qualified name; className gives the shorter Thor-prefixed one.
	 */
	public String fullClassName() {
		return "com.duowan.Thor.SetRecvNotifyRsp";
	}
	

	public String className() {
		return "Thor.SetRecvNotifyRsp";
	}

}
