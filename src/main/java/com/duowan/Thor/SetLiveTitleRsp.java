/*
 * Wraps the single result code returned after a live title change. writeTo encodes it under JCE
 * tag 0, and readFrom decodes it from the same tag. The Parcelable methods carry that encoding as
 * one byte array. equals, hashCode and display all look only at iRet.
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
 * 设置直播标题的响应
 */
public class SetLiveTitleRsp extends JceStruct implements Cloneable, Parcelable{
	
	public int iRet = 0;
	
	/**
	 * Passes the initializer through the setter, so iRet starts at 0.
	 */
	public SetLiveTitleRsp() {
		setIRet(iRet);
	}
	public SetLiveTitleRsp(int iRet) {
		setIRet(iRet);
	}

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int value) {
        this.iRet = value;
    }

    @Override
    public boolean equals(Object o) {
    	if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SetLiveTitleRsp SetLiveTitleRsp = (SetLiveTitleRsp)o;
        if(!JceUtil.equals(iRet, SetLiveTitleRsp.iRet)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The array has one element, so the hash depends on iRet alone.
        return Arrays.hashCode(new int[] {
        		JceUtil.hashCode(iRet)});
    }
    
    @Override
    public Object clone() {
    	Object o = null;
        try {
            // Cloneable is implemented, so the catch is not expected to run; if it did, null would
            // be returned.
            o = (Object)super.clone();
        } catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.write(iRet, 0);
    }
    
    @Override
    public void readFrom(JceInputStream ois) {
    	// The optional flag means a missing tag 0 leaves the passed current value, 0 on a fresh
    	// instance, as the result.
    	setIRet(ois.read(iRet, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
    }
    
	@Override
	public int describeContents() {
		return 0;
	}
	
    @Override
	public void writeToParcel(Parcel dest, int flags) {
    	// The parcel holds only the JCE bytes of this one field, written as a byte array.
    	JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
	}
    
    public static final Creator<SetLiveTitleRsp> CREATOR = new Creator<SetLiveTitleRsp>() {
		
		@Override
		public SetLiveTitleRsp[] newArray(int size) {
			return new SetLiveTitleRsp[size];
		}
		
		@Override
		public SetLiveTitleRsp createFromParcel(Parcel in) {
			// Reverses writeToParcel: it reads the byte array, wraps it, and decodes it into a
			// fresh instance.
			byte[] b = in.createByteArray();
		    JceInputStream ois = new JceInputStream();
		    ois.warp(b);
		    
		    SetLiveTitleRsp SetLiveTitleRsp = new SetLiveTitleRsp();
		    SetLiveTitleRsp.readFrom(ois);
			return SetLiveTitleRsp;
		}
	};
	
	public String fullClassName() {
		return "com.duowan.Thor.SetLiveTitleRsp";
	}
	

	public String className() {
		return "Thor.SetLiveTitleRsp";
	}

}
