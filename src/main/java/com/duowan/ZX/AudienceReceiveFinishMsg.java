/*
 * Holds a single long, serverTime, and carries it across JCE streams and Android parcels. writeTo
 * and readFrom encode it under tag 0. writeToParcel wraps that JCE encoding in one parcel byte
 * array, and CREATOR reverses this by decoding the bytes into a fresh default instance through
 * readFrom, so both paths depend on tag 0 staying unchanged.
 */
package com.duowan.ZX;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudienceReceiveFinishMsg extends JceStruct implements Cloneable, Parcelable
{

	public long serverTime = 0L;

	public long getServerTime()
	{
		return serverTime;
	}

	public void setServerTime(long serverTime)
	{
		this.serverTime = serverTime;
	}

	/**
	 * Re-assigns the field its initializer value of 0 through the setter, so a default instance
	 * reads 0 until readFrom or a setter changes it.
	 */
	public AudienceReceiveFinishMsg()
	{
		setServerTime(this.serverTime);
	}

	public AudienceReceiveFinishMsg(long serverTime)
	{
		setServerTime(serverTime);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || this.getClass() != o.getClass())
			return false;

		AudienceReceiveFinishMsg t = (AudienceReceiveFinishMsg) o;
		return (JceUtil.equals(this.serverTime, t.serverTime));
	}

	@Override
	public int hashCode()
	{
		// Arrays.hashCode over a one-element array gives 31 + h, where h is JceUtil's hash of
		// serverTime.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.serverTime)});
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// If super.clone throws CloneNotSupportedException, the exception is dropped and null
			// is returned.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.serverTime, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The field's current value is passed as the default for tag 0, and false marks the tag as
		// not required.
		this.setServerTime(_is.read(this.serverTime, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.serverTime, "serverTime");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// flags is not used; the parcel holds only the JCE bytes, which createFromParcel reads
		// back with createByteArray.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<AudienceReceiveFinishMsg> CREATOR = new Parcelable.Creator<AudienceReceiveFinishMsg>()
	{

		public AudienceReceiveFinishMsg createFromParcel(Parcel p)
		{
			byte[] bs = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			AudienceReceiveFinishMsg o = new AudienceReceiveFinishMsg();
			o.readFrom(_is);
			return o;
		}

		public AudienceReceiveFinishMsg[] newArray(int size)
		{
			return new AudienceReceiveFinishMsg[size];
		}
	};

	public String fullClassName()
	{
		// A fixed literal rather than a name derived from getClass, so renaming or moving the
		// class means editing this string and the one in className.
		return "com.duowan.ZX.AudienceReceiveFinishMsg";
	}

	public String className()
	{
		return "ZX.AudienceReceiveFinishMsg";
	}
}
