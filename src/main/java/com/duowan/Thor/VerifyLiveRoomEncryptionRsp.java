/*
 * Holds a result code, a live-room struct and a map from long keys to replay URL strings as a JCE
 * struct under tags 0 to 2. Android Parcels carry the struct as a byte array. writeTo and readFrom
 * must agree on those tags. readFrom relies on static prototype objects to tell the stream what to
 * build for the nested struct and for the map.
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
import java.util.HashMap;
import java.util.Map;

public class VerifyLiveRoomEncryptionRsp extends JceStruct implements Cloneable,Parcelable
{
	public String className()
	{
		return "Thor.VerifyLiveRoomEncryptionRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.VerifyLiveRoomEncryptionRsp";
	}

    /**
     * Int32 ，返回validate的结果
     */
  	public int iRet = 0;

	public int getIRet()
	{
		return iRet;
	}
	public void setIRet(int value)
	{
		this.iRet = value;
	}

    /**
     * LiveRoomInfo
     */
  	public LiveRoomInfo tLiveRoom = null;

	public LiveRoomInfo getTLiveRoom()
	{
		return tLiveRoom;
	}
	public void setTLiveRoom(LiveRoomInfo value)
	{
		this.tLiveRoom = value;
	}

    /**
     * 回看URL列表
     */
  	public Map<Long, String> mReplayUrls = null;

	public Map<Long, String> getMReplayUrls()
	{
		return mReplayUrls;
	}
	public void setMReplayUrls(Map<Long, String> value)
	{
		this.mReplayUrls = value;
	}

	/**
	 * Leaves iRet at 0 and both tLiveRoom and mReplayUrls null, so callers must check for null
	 * before using either.
	 */
	public VerifyLiveRoomEncryptionRsp()
	{
		setIRet(this.iRet);
		setTLiveRoom(this.tLiveRoom);
		setMReplayUrls(this.mReplayUrls);
	}

	public VerifyLiveRoomEncryptionRsp(int iRet, LiveRoomInfo tLiveRoom, Map<Long, String> mReplayUrls)
	{
		setIRet(iRet);
		setTLiveRoom(tLiveRoom);
		setMReplayUrls(mReplayUrls);
	}

	/**
	 * Two responses match only when they have the same class and when the code, the room and the
	 * map all compare equal through JceUtil.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		VerifyLiveRoomEncryptionRsp t = (VerifyLiveRoomEncryptionRsp) o;
		return 
				 JceUtil.equals(this.iRet, t.iRet)
		 && JceUtil.equals(this.tLiveRoom, t.tLiveRoom)
		 && JceUtil.equals(this.mReplayUrls, t.mReplayUrls)
		;
	}

	/**
	 * Combines the same three fields that equals uses, in the same order.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(iRet),
			JceUtil.hashCode(tLiveRoom),
			JceUtil.hashCode(mReplayUrls)
		});
	}

	/**
	 * Shallow copy: the clone shares the same LiveRoomInfo and map objects, so an entry put into
	 * the map through one is seen through the other.
	 */
	public Object clone()
	{
		try
		{
			return (VerifyLiveRoomEncryptionRsp) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return null;
	}

	public void writeTo(JceOutputStream _os)
	{
		// iRet is always written under tag 0; the room and the map are left out when null, so
		// their tags are then absent.
		_os.write(iRet, 0);
		if (null != this.tLiveRoom) {
			_os.write(tLiveRoom, 1);
		}
		if (null != this.mReplayUrls) {
			_os.write(mReplayUrls, 2);
		}
	}
	
	/**
	 * Static prototypes shared by all instances and built on the first decode.
	 */
	static LiveRoomInfo cache_tLiveRoom = null;
	static Map<Long, String> cache_mReplayUrls = null;
	public void readFrom(JceInputStream _is)
	{
		this.setIRet(_is.read(this.iRet, 0, false));
		if (cache_tLiveRoom == null) {
			cache_tLiveRoom = new LiveRoomInfo();
		}
		this.setTLiveRoom((LiveRoomInfo) _is.read(cache_tLiveRoom, 1, false));
		// The prototype map gets one sample entry, a Long key and a String value, which gives the
		// reader the key and value types for tag 2; the entry only gives the types and is not
		// copied into the result as data.
		if (cache_mReplayUrls == null) {
			cache_mReplayUrls = new HashMap<Long, String>();
			Long _var_mReplayUrls_key = (Long) 0L;
			String _var_mReplayUrls_value = "";
			cache_mReplayUrls.put(_var_mReplayUrls_key, _var_mReplayUrls_value);
		}
		// Unchecked cast of whatever map the stream builds for tag 2.
		this.setMReplayUrls((Map<Long, String>) _is.read(cache_mReplayUrls, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(tLiveRoom, "tLiveRoom");
		_ds.display(mReplayUrls, "mReplayUrls");
	}
	
    public int describeContents() {
        return 0;
    }

    /**
     * Same encoding as writeTo, stored as a single byte array.
     */
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator< VerifyLiveRoomEncryptionRsp > CREATOR = new Parcelable.Creator< VerifyLiveRoomEncryptionRsp >() {     
        // The byte array must be the one writeToParcel wrote; it is wrapped in a new stream and
        // decoded by readFrom into a fresh instance.
        public VerifyLiveRoomEncryptionRsp createFromParcel(Parcel in) {         
            byte[] buff = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buff);
            VerifyLiveRoomEncryptionRsp result = new VerifyLiveRoomEncryptionRsp();
            result.readFrom(_is);
            return result;
        }     
      
        public VerifyLiveRoomEncryptionRsp[] newArray(int size) {     
            return new VerifyLiveRoomEncryptionRsp[size];     
        }     
    };      
    

}
