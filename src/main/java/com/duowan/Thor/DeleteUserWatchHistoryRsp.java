/*
 * Holds an integer result code under tag 0 and a list of long values under tag 1. writeTo always
 * writes the code but writes the list only when it is non-null. readFrom reads both as optional
 * tags, using a static one-element list template so the stream decodes the entries as longs.
 * Parcels carry the same encoded bytes: writeToParcel writes them, and CREATOR decodes them
 * through readFrom. equals and hashCode combine both fields in tag order.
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

public class DeleteUserWatchHistoryRsp extends JceStruct implements Cloneable, Parcelable
{
	public int iRet = 0;
	public ArrayList<Long> vErrRecord = null;
	
	public DeleteUserWatchHistoryRsp()
	{
		setIRet(iRet);
		setVErrRecord(vErrRecord);
	}
	
	public DeleteUserWatchHistoryRsp(int iRet, ArrayList<Long> vErrRecord)
	{
		setIRet(iRet);
		setVErrRecord(vErrRecord);
	}
	
	public int getIRet()
	{
		return iRet;
	}
	
	public void setIRet(int iRet)
	{
		this.iRet = iRet;
	}
	
	public ArrayList<Long> getVErrRecord()
	{
		return vErrRecord;
	}
	
	public void setVErrRecord(ArrayList<Long> vErrRecord)
	{
		this.vErrRecord = vErrRecord;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		
		DeleteUserWatchHistoryRsp other = (DeleteUserWatchHistoryRsp) o;
		
		return JceUtil.equals(iRet, other.iRet) && JceUtil.equals(vErrRecord, other.vErrRecord);
	}
	
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iRet), JceUtil.hashCode(vErrRecord) });
	}
	
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// iRet is primitive and is written even when it is 0, unlike the list below.
		_os.write(iRet, 0);
		if (vErrRecord != null)
		{
			_os.write(vErrRecord, 1);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		setIRet(_is.read(iRet, 0, false));
		if (cache_vErrRecord == null)
		{
			cache_vErrRecord = new ArrayList<Long>();
			// The element 0 serves as a type sample that marks the list entries as long values.
			long _cache_vErrRecord_element = 0;
			cache_vErrRecord.add(_cache_vErrRecord_element);
		}
		setVErrRecord((ArrayList<Long>) _is.read(cache_vErrRecord, 1, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(vErrRecord, "vErrRecord");
	}
	
	/**
	 * Shared across all instances and filled on the first readFrom call.
	 */
	static ArrayList<Long> cache_vErrRecord;
	
	public static final Creator<DeleteUserWatchHistoryRsp> CREATOR = new Creator<DeleteUserWatchHistoryRsp>()
	{
		public DeleteUserWatchHistoryRsp createFromParcel(Parcel in)
		{
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			DeleteUserWatchHistoryRsp r = new DeleteUserWatchHistoryRsp();
			r.readFrom(is);
			return r;
		}
		
		public DeleteUserWatchHistoryRsp[] newArray(int size)
		{
			return new DeleteUserWatchHistoryRsp[size];
		}
	};
	
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Encodes through writeTo first, so a null list also leaves tag 1 out of the parcel bytes.
	 */
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}
	
	public String className()
	{
		return "Thor.DeleteUserWatchHistoryRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Thor.DeleteUserWatchHistoryRsp";
	}
	
}
