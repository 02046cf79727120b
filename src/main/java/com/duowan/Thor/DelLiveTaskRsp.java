/*
 * Carries a single integer result code, iRet, as a tagged struct that writeTo encodes under tag 0
 * and readFrom decodes from the same tag. Android parcels reuse this encoding: writeToParcel turns
 * the struct into bytes, and CREATOR decodes those bytes into a fresh instance through readFrom,
 * so both paths must keep the same tag. equals, hashCode and display all work from that one field.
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

public class DelLiveTaskRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * readFrom passes the current value as the fallback for an optional tag 0, so a fresh instance
	 * reads 0 when the tag is absent.
	 */
	public int iRet = 0;
	
	public DelLiveTaskRsp()
	{
		setIRet(iRet);
	}
	
	public DelLiveTaskRsp(int iRet)
	{
		setIRet(iRet);
	}
	
	public int getIRet()
	{
		return iRet;
	}
	
	public void setIRet(int iRet)
	{
		this.iRet = iRet;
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
		
		DelLiveTaskRsp other = (DelLiveTaskRsp) o;
		
		return JceUtil.equals(iRet, other.iRet);
	}
	
	@Override
	public int hashCode()
	{
		// Wraps the field hash in a one-element array so the result follows Arrays.hashCode, the
		// same form the multi-field structs use to combine theirs.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iRet) });
	}
	
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// If the superclass refuses to clone, the exception is swallowed and null is returned,
			// so callers must check the result.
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
		_os.write(iRet, 0);
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		setIRet(_is.read(iRet, 0, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
	}
	
	public static final Creator<DelLiveTaskRsp> CREATOR = new Creator<DelLiveTaskRsp>()
	{
		public DelLiveTaskRsp createFromParcel(Parcel in)
		{
			// Reads the byte array that writeToParcel wrote, then wraps it as the stream's input
			// before decoding.
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			DelLiveTaskRsp r = new DelLiveTaskRsp();
			r.readFrom(is);
			return r;
		}
		
		public DelLiveTaskRsp[] newArray(int size)
		{
			return new DelLiveTaskRsp[size];
		}
	};
	
	public int describeContents()
	{
		return 0;
	}
	
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}
	
	public String className()
	{
		return "Thor.DelLiveTaskRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Thor.DelLiveTaskRsp";
	}
	
}
