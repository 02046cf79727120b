/*
 * Carries one integer result code, which writeTo encodes under tag 0 and readFrom reads back as an
 * optional tag. For Android parcels the struct is first encoded to a byte array, which CREATOR
 * later decodes into a new instance, so parcel contents follow the same tag layout. equals,
 * hashCode and display use only that code.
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

public class DisableAnchorReminderRsp extends JceStruct implements Cloneable, Parcelable
{
	public int iRet = 0;
	
	/**
	 * Calling the setter with the field's own value leaves iRet at 0.
	 */
	public DisableAnchorReminderRsp()
	{
		setIRet(iRet);
	}
	
	public DisableAnchorReminderRsp(int iRet)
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
		
		DisableAnchorReminderRsp other = (DisableAnchorReminderRsp) o;
		
		return JceUtil.equals(iRet, other.iRet);
	}
	
	@Override
	public int hashCode()
	{
		// Uses the same one-element Arrays.hashCode form as the multi-field structs.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iRet) });
	}
	
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Any CloneNotSupportedException is swallowed, leaving o null as the returned value.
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
		// Passes the current iRet as the fallback, so an absent tag 0 leaves the field unchanged.
		setIRet(_is.read(iRet, 0, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
	}
	
	public static final Creator<DisableAnchorReminderRsp> CREATOR = new Creator<DisableAnchorReminderRsp>()
	{
		public DisableAnchorReminderRsp createFromParcel(Parcel in)
		{
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			DisableAnchorReminderRsp r = new DisableAnchorReminderRsp();
			r.readFrom(is);
			return r;
		}
		
		public DisableAnchorReminderRsp[] newArray(int size)
		{
			return new DisableAnchorReminderRsp[size];
		}
	};
	
	/**
	 * Returns 0 because the parcel holds only a byte array and no file descriptors.
	 */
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
		return "Thor.DisableAnchorReminderRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Thor.DisableAnchorReminderRsp";
	}
	
}
