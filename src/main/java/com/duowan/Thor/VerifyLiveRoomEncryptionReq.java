/*
 * Holds a user, a room, a uid, a channel, a room key and a task id as a JCE struct. The struct can
 * be encoded to and decoded from tagged binary fields and passed through Android Parcels. writeTo
 * puts the fields under tags 0 to 5 and readFrom reads the same tags back, so the two must keep
 * matching tag numbers and types. The Parcel path wraps that same encoding in one byte array, and
 * equals and hashCode go over the fields in the same order.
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

public class VerifyLiveRoomEncryptionReq extends JceStruct implements Cloneable,Parcelable
{
	public String className()
	{
		return "Thor.VerifyLiveRoomEncryptionReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.VerifyLiveRoomEncryptionReq";
	}

    /**
     * 用户ID
     */
  	public UserId tId = null;

	public UserId getTId()
	{
		return tId;
	}
	public void setTId(UserId value)
	{
		this.tId = value;
	}

    /**
     * 房间ID
     */
  	public long lRoomId = 0;

	public long getLRoomId()
	{
		return lRoomId;
	}
	public void setLRoomId(long value)
	{
		this.lRoomId = value;
	}

    /**
     * UID
     */
  	public long lUid = 0;

	public long getLUid()
	{
		return lUid;
	}
	public void setLUid(long value)
	{
		this.lUid = value;
	}

    /**
     * 频道号
     */
  	public long lChannelId = 0;

	public long getLChannelId()
	{
		return lChannelId;
	}
	public void setLChannelId(long value)
	{
		this.lChannelId = value;
	}

    /**
     * 密钥
     */
  	public String sRoomKey = "";

	public String getSRoomKey()
	{
		return sRoomKey;
	}
	public void setSRoomKey(String value)
	{
		this.sRoomKey = value;
	}

    /**
     * 任务ID
     */
  	public long lTaskId = 0;

	public long getLTaskId()
	{
		return lTaskId;
	}
	public void setLTaskId(long value)
	{
		this.lTaskId = value;
	}

	/**
	 * Leaves every field at its declared default: null tId, zero for the four longs and an empty
	 * room key.
	 */
	public VerifyLiveRoomEncryptionReq()
	{
		setTId(this.tId);
		setLRoomId(this.lRoomId);
		setLUid(this.lUid);
		setLChannelId(this.lChannelId);
		setSRoomKey(this.sRoomKey);
		setLTaskId(this.lTaskId);
	}

	public VerifyLiveRoomEncryptionReq(UserId tId, long lRoomId, long lUid, long lChannelId, String sRoomKey, long lTaskId)
	{
		setTId(tId);
		setLRoomId(lRoomId);
		setLUid(lUid);
		setLChannelId(lChannelId);
		setSRoomKey(sRoomKey);
		setLTaskId(lTaskId);
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance is never equal; every field,
	 * object or primitive, is compared through JceUtil.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		VerifyLiveRoomEncryptionReq t = (VerifyLiveRoomEncryptionReq) o;
		return 
				 JceUtil.equals(this.tId, t.tId)
		 && JceUtil.equals(this.lRoomId, t.lRoomId)
		 && JceUtil.equals(this.lUid, t.lUid)
		 && JceUtil.equals(this.lChannelId, t.lChannelId)
		 && JceUtil.equals(this.sRoomKey, t.sRoomKey)
		 && JceUtil.equals(this.lTaskId, t.lTaskId)
		;
	}

	/**
	 * Hashes the same six fields that equals compares, so equal requests give equal hashes.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(tId),
			JceUtil.hashCode(lRoomId),
			JceUtil.hashCode(lUid),
			JceUtil.hashCode(lChannelId),
			JceUtil.hashCode(sRoomKey),
			JceUtil.hashCode(lTaskId)
		});
	}

	/**
	 * Object.clone makes a shallow copy, so the copy shares the same tId object and a change made
	 * to it through either one shows in both.
	 */
	public Object clone()
	{
		try
		{
			return (VerifyLiveRoomEncryptionReq) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return null;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null tId or sRoomKey is skipped, so its tag is absent from the output, while the four
		// long fields are always written.
		if (null != this.tId) {
			_os.write(tId, 0);
		}
		_os.write(lRoomId, 1);
		_os.write(lUid, 2);
		_os.write(lChannelId, 3);
		if (null != this.sRoomKey) {
			_os.write(sRoomKey, 4);
		}
		_os.write(lTaskId, 5);
	}
	
	/**
	 * Static prototype handed to read so it has a UserId to decode tag 0 against; it is created on
	 * first decode and shared by every instance.
	 */
	static UserId cache_tId = null;
	public void readFrom(JceInputStream _is)
	{
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		// Each read passes false as the required flag, so a missing tag does not stop decoding;
		// the long reads pass the current field value as their fallback.
		this.setTId((UserId) _is.read(cache_tId, 0, false));
		this.setLRoomId(_is.read(this.lRoomId, 1, false));
		this.setLUid(_is.read(this.lUid, 2, false));
		this.setLChannelId(_is.read(this.lChannelId, 3, false));
		this.setSRoomKey(_is.readString(4, false));
		this.setLTaskId(_is.read(this.lTaskId, 5, false));
	}

	/**
	 * Appends each field's value under its name to the builder at the given nesting level, in tag
	 * order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(lUid, "lUid");
		_ds.display(lChannelId, "lChannelId");
		_ds.display(sRoomKey, "sRoomKey");
		_ds.display(lTaskId, "lTaskId");
	}
	
    /**
     * Returns 0 because the parcel content is only a byte array with no special objects such as
     * file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator< VerifyLiveRoomEncryptionReq > CREATOR = new Parcelable.Creator< VerifyLiveRoomEncryptionReq >() {     
        // Reverses writeToParcel: the byte array is read with createByteArray, wrapped in a new
        // stream and decoded by readFrom into a fresh default instance, so both sides must use the
        // same tag layout.
        public VerifyLiveRoomEncryptionReq createFromParcel(Parcel in) {         
            byte[] buff = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buff);
            VerifyLiveRoomEncryptionReq result = new VerifyLiveRoomEncryptionReq();
            result.readFrom(_is);
            return result;
        }     
      
        public VerifyLiveRoomEncryptionReq[] newArray(int size) {     
            return new VerifyLiveRoomEncryptionReq[size];     
        }     
    };      
    

}
