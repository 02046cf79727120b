/*
 * Carries a UserId and an isRecvNotify int between client code, JCE streams and Android parcels.
 * writeTo puts tId at tag 0, skipped when null, and isRecvNotify at tag 1. readFrom reads those
 * tags back and uses a static UserId, shared by all instances, as the template for tag 0. The
 * Parcelable methods wrap the same JCE bytes, so both paths depend on the same tag numbers.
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
public class SetRecvNotifyReq extends JceStruct implements Cloneable, Parcelable{

	public UserId tId = null;

	public int isRecvNotify = 0;

	/**
	 * Re-applies the initializers through the setters, giving a null tId and an isRecvNotify of 0.
	 */
	public SetRecvNotifyReq() {
		setTId(tId);
		setIsRecvNotify(isRecvNotify);
	}
	/**
	 * Keeps the given UserId reference itself, so later changes to it show through this request.
	 */
	public SetRecvNotifyReq(UserId tId, int isRecvNotify) {
		setTId(tId);
		setIsRecvNotify(isRecvNotify);
	}

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId value) {
        this.tId = value;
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
        // getClass equality, rather than instanceof, keeps subclasses from matching.
        if (o == null || getClass() != o.getClass()) return false;

        SetRecvNotifyReq SetRecvNotifyReq = (SetRecvNotifyReq)o;
        if(!JceUtil.equals(tId, SetRecvNotifyReq.tId)) return false;
        if(!JceUtil.equals(isRecvNotify, SetRecvNotifyReq.isRecvNotify)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[] {
        		JceUtil.hashCode(tId), 
        		JceUtil.hashCode(isRecvNotify)});
    }
    
    @Override
    public Object clone() {
    	Object o = null;
        try {
            o = (Object)super.clone();
        } catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // A null tId leaves tag 0 out, so a reader finds it absent.
        if(tId != null) {
            oos.write(tId, 0);
        }
        oos.write(isRecvNotify, 1);
    }
    
    /**
     * Created on the first decode, then reused by every instance as the tag 0 type template.
     */
    static UserId cacheTId;
    @Override
    public void readFrom(JceInputStream ois) {
        if(cacheTId == null) {
            cacheTId = new UserId();
        }
        setTId((UserId) ois.read(cacheTId, 0, false));
        // The current value of isRecvNotify is passed as the value to use if tag 1 is missing.
        setIsRecvNotify(ois.read(isRecvNotify, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(isRecvNotify, "isRecvNotify");
    }
    
	@Override
	public int describeContents() {
		return 0;
	}
	
    @Override
	public void writeToParcel(Parcel dest, int flags) {
    	// Serialises through writeTo and stores the result as one byte array, which the creator
    	// below reads back.
    	JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
	}
    
    public static final Creator<SetRecvNotifyReq> CREATOR = new Creator<SetRecvNotifyReq>() {
		
		@Override
		public SetRecvNotifyReq[] newArray(int size) {
			return new SetRecvNotifyReq[size];
		}
		
		@Override
		public SetRecvNotifyReq createFromParcel(Parcel in) {
			// Reads the single byte array, wraps it in a new stream, and fills a fresh instance
			// through readFrom.
			byte[] b = in.createByteArray();
		    JceInputStream ois = new JceInputStream();
		    ois.warp(b);
		    
		    SetRecvNotifyReq SetRecvNotifyReq = new SetRecvNotifyReq();
		    SetRecvNotifyReq.readFrom(ois);
			return SetRecvNotifyReq;
		}
	};
	
	public String fullClassName() {
		return "com.duowan.Thor.SetRecvNotifyReq";
	}
	

	public String className() {
		return "Thor.SetRecvNotifyReq";
	}

}
