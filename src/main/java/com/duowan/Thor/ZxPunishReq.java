/*
 * Describes an operation on a user as a type code with old and new string values, plus a task id
 * and a channel. It is carried as a JCE struct under tags 0 to 5. writeTo and readFrom use the
 * same tag order, and the Parcel methods move that same encoding as a byte array. A change to a
 * tag or a type in one of these places needs the same change in the others. The struct holds only
 * primitives and strings, so decoding needs no prototype objects.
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

public class ZxPunishReq extends JceStruct implements Cloneable,Parcelable
{
	public String className()
	{
		return "Thor.ZxPunishReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.ZxPunishReq";
	}

    /**
     * 用户id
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
     * 操作类型
     */
  	public int iType = 0;

	public int getIType()
	{
		return iType;
	}
	public void setIType(int value)
	{
		this.iType = value;
	}

    /**
     * 旧值
     */
  	public String oldVal = "";

	public String getOldVal()
	{
		return oldVal;
	}
	public void setOldVal(String value)
	{
		this.oldVal = value;
	}

    /**
     * 新值
     */
  	public String newVal = "";

	public String getNewVal()
	{
		return newVal;
	}
	public void setNewVal(String value)
	{
		this.newVal = value;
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
	 * Starts with zero for the uid, the type, the task and the channel, and with empty old and new
	 * values.
	 */
	public ZxPunishReq()
	{
		setLUid(this.lUid);
		setIType(this.iType);
		setOldVal(this.oldVal);
		setNewVal(this.newVal);
		setLTaskId(this.lTaskId);
		setLChannelId(this.lChannelId);
	}

	public ZxPunishReq(long lUid, int iType, String oldVal, String newVal, long lTaskId, long lChannelId)
	{
		setLUid(lUid);
		setIType(iType);
		setOldVal(oldVal);
		setNewVal(newVal);
		setLTaskId(lTaskId);
		setLChannelId(lChannelId);
	}

	/**
	 * Matches only the exact same class with all six fields equal through JceUtil.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		ZxPunishReq t = (ZxPunishReq) o;
		return 
				 JceUtil.equals(this.lUid, t.lUid)
		 && JceUtil.equals(this.iType, t.iType)
		 && JceUtil.equals(this.oldVal, t.oldVal)
		 && JceUtil.equals(this.newVal, t.newVal)
		 && JceUtil.equals(this.lTaskId, t.lTaskId)
		 && JceUtil.equals(this.lChannelId, t.lChannelId)
		;
	}

	/**
	 * Hashes the same six fields in the order equals uses, so equal requests hash the same.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(lUid),
			JceUtil.hashCode(iType),
			JceUtil.hashCode(oldVal),
			JceUtil.hashCode(newVal),
			JceUtil.hashCode(lTaskId),
			JceUtil.hashCode(lChannelId)
		});
	}

	/**
	 * Shallow copy; every field is a primitive or an immutable String, so the copy and the
	 * original share no changeable state.
	 */
	public Object clone()
	{
		try
		{
			return (ZxPunishReq) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return null;
	}

	/**
	 * lUid, iType, lTaskId and lChannelId are always written; each string is written only when
	 * non-null, so a null value leaves its tag absent.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lUid, 0);
		_os.write(iType, 1);
		if (null != this.oldVal) {
			_os.write(oldVal, 2);
		}
		if (null != this.newVal) {
			_os.write(newVal, 3);
		}
		_os.write(lTaskId, 4);
		_os.write(lChannelId, 5);
	}
	
	/**
	 * All tags are read as optional; the numeric reads fall back to the current field value, and
	 * the strings come from readString, which takes no fallback argument.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setLUid(_is.read(this.lUid, 0, false));
		this.setIType(_is.read(this.iType, 1, false));
		this.setOldVal(_is.readString(2, false));
		this.setNewVal(_is.readString(3, false));
		this.setLTaskId(_is.read(this.lTaskId, 4, false));
		this.setLChannelId(_is.read(this.lChannelId, 5, false));
	}

	/**
	 * Appends each field with its name to the builder at the given nesting level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUid, "lUid");
		_ds.display(iType, "iType");
		_ds.display(oldVal, "oldVal");
		_ds.display(newVal, "newVal");
		_ds.display(lTaskId, "lTaskId");
		_ds.display(lChannelId, "lChannelId");
	}
	
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array; flags is not used.
     */
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator< ZxPunishReq > CREATOR = new Parcelable.Creator< ZxPunishReq >() {     
        // Reads back the byte array written by writeToParcel and decodes it with readFrom into a
        // new instance, so both must use the same tag layout.
        public ZxPunishReq createFromParcel(Parcel in) {         
            byte[] buff = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buff);
            ZxPunishReq result = new ZxPunishReq();
            result.readFrom(_is);
            return result;
        }     
      
        public ZxPunishReq[] newArray(int size) {     
            return new ZxPunishReq[size];     
        }     
    };      
    

}
