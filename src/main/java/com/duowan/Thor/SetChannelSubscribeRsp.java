/*
 * Carries the reply to a channel subscription change: a result code, a user id, a list of channel
 * ids and an iOpt value. writeTo encodes the four fields under JCE tags 0 to 3, and readFrom reads
 * those tags back in the same order. The Parcelable methods reuse that encoding, so a Parcel holds
 * only the JCE bytes. Rebuilding an object, from a parcel or from a JCE stream, means the
 * no-argument constructor followed by readFrom.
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

/**
 * 设置频道Id的订阅响应
 */
public class SetChannelSubscribeRsp extends JceStruct implements Cloneable, Parcelable{
	
	/**
	 * 返回码
	 */
	public int iRet = 0;
	
	/**
	 * 用户Id
	 */
	public long lUid = 0;
	
	/**
	 * 频道Id
	 */
	public ArrayList<Long> vChannelId = null;
	
	/**
	 * Stored, compared, hashed and displayed like the other fields, and carried under tag 3.
	 */
	public int iOpt = 0;
	
	/**
	 * Runs each field's initializer through its setter, so a new instance starts with zeros and a
	 * null channel list.
	 */
	public SetChannelSubscribeRsp() {
		setIRet(iRet);
		setLUid(lUid);
		setVChannelId(vChannelId);
		setIOpt(iOpt);
	}
	/**
	 * Stores each argument as given, so the list passed in is the same list the object holds.
	 */
	public SetChannelSubscribeRsp(
			int iRet, 
			long lUid, 
			ArrayList<Long> vChannelId, 
			int iOpt) {
		setIRet(iRet);
		setLUid(lUid);
		setVChannelId(vChannelId);
		setIOpt(iOpt);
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

    public ArrayList<Long> getVChannelId() {
        return vChannelId;
    }

    public void setVChannelId(ArrayList<Long> value) {
        this.vChannelId = value;
    }

    public int getIOpt() {
        return iOpt;
    }

    public void setIOpt(int value) {
        this.iOpt = value;
    }

    @Override
    public boolean equals(Object o) {
    	if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // this class.
        if (o == null || getClass() != o.getClass()) return false;

        SetChannelSubscribeRsp SetChannelSubscribeRsp = (SetChannelSubscribeRsp)o;
        if(!JceUtil.equals(iRet, SetChannelSubscribeRsp.iRet)) return false;
        if(!JceUtil.equals(lUid, SetChannelSubscribeRsp.lUid)) return false;
        if(!JceUtil.equals(vChannelId, SetChannelSubscribeRsp.vChannelId)) return false;
        if(!JceUtil.equals(iOpt, SetChannelSubscribeRsp.iOpt)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same four fields that equals compares, so equal objects get
        // equal hashes.
        return Arrays.hashCode(new int[] {
        		JceUtil.hashCode(iRet), 
        		JceUtil.hashCode(lUid), 
        		JceUtil.hashCode(vChannelId), 
        		JceUtil.hashCode(iOpt)});
    }
    
    @Override
    public Object clone() {
    	Object o = null;
        // The class implements Cloneable, so super.clone() is not expected to throw here; if it
        // did, the method would return null.
        try {
            o = (Object)super.clone();
        } catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.write(iRet, 0);
        oos.write(lUid, 1);
        // A null list writes nothing for tag 2, so a reader finds that tag absent.
        if(vChannelId != null) {
            oos.write(vChannelId, 2);
        }
        oos.write(iOpt, 3);
    }
    
    /**
     * Shared by all instances; its single Long element is the template handed to the list read for
     * tag 2.
     */
    static ArrayList<Long> cacheVChannelId;
    @Override
    public void readFrom(JceInputStream ois) {
    	// The false argument marks each tag optional, and the current field value is passed as the
    	// value to use when the tag is missing.
    	setIRet(ois.read(iRet, 0, false));
    	setLUid(ois.read(lUid, 1, false));
        
        // Built on the first decode and reused by every later call.
        if(cacheVChannelId == null) {
            cacheVChannelId = new ArrayList<Long>();
            cacheVChannelId.add(new Long(0));
        }
        setVChannelId((ArrayList<Long>) ois.read(cacheVChannelId, 2, false));
        setIOpt(ois.read(iOpt, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(lUid, "lUid");
        _ds.display(vChannelId, "vChannelId");
        _ds.display(iOpt, "iOpt");
    }
    
	@Override
	public int describeContents() {
		return 0;
	}
	
    @Override
	public void writeToParcel(Parcel dest, int flags) {
    	// The whole struct goes into the parcel as one byte array, which createFromParcel must
    	// read back with createByteArray.
    	JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
	}
    
    public static final Creator<SetChannelSubscribeRsp> CREATOR = new Creator<SetChannelSubscribeRsp>() {
		
		@Override
		public SetChannelSubscribeRsp[] newArray(int size) {
			return new SetChannelSubscribeRsp[size];
		}
		
		@Override
		public SetChannelSubscribeRsp createFromParcel(Parcel in) {
			// Mirrors writeToParcel: it reads one byte array, wraps it in a fresh stream and
			// decodes it into a new instance.
			byte[] b = in.createByteArray();
		    JceInputStream ois = new JceInputStream();
		    ois.warp(b);
		    
		    SetChannelSubscribeRsp SetChannelSubscribeRsp = new SetChannelSubscribeRsp();
		    SetChannelSubscribeRsp.readFrom(ois);
			return SetChannelSubscribeRsp;
		}
	};
	
	/**
	 * Returns the package-qualified name; className below returns the shorter Thor-prefixed form.
	 */
	public String fullClassName() {
		return "com.duowan.Thor.SetChannelSubscribeRsp";
	}
	

	public String className() {
		return "Thor.SetChannelSubscribeRsp";
	}

}
