/*
 * Represents a timestamp range as a start and an end value, serialized as JCE tags 0 and 1.
 * Android parcels carry the JCE-encoded bytes as a single byte array, and CREATOR decodes them
 * back. Nothing checks that the start is not after the end.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class MpsTsInterval extends JceStruct implements Cloneable, Parcelable
{
	
    public java.lang.String className()
    {
        return "HUYA.MpsTsInterval";
    }

    public java.lang.String fullClassName()
    {
        return "com.duowan.HUYA.MpsTsInterval";
    }

	/**
	 * ts区间开始
	 */
	public long lStartTs = 0L;


	public long getLStartTs()
	{
		return this.lStartTs;
	}
	public void setLStartTs(final long __lStartTs)
	{
		this.lStartTs = __lStartTs;
	}

	/**
	 * ts区间结束
	 */
	public long lEndTs = 0L;


	public long getLEndTs()
	{
		return this.lEndTs;
	}
	public void setLEndTs(final long __lEndTs)
	{
		this.lEndTs = __lEndTs;
	}



	/**
	 * Re-applies the zero defaults through the setters, giving the range 0 to 0.
	 */
	public MpsTsInterval()
	{
		setLStartTs(this.lStartTs);
		setLEndTs(this.lEndTs);
	}
	/**
	 * Takes the start and end as given, without ordering or range checks.
	 */
	public MpsTsInterval(final long __lStartTs, final long __lEndTs)
	{
		setLStartTs(__lStartTs);
		setLEndTs(__lEndTs);
	}

	/**
	 * Two intervals are equal when both start and end match and the runtime classes are identical.
	 */
	@Override
	public boolean equals(final java.lang.Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null)
		{
			return false;
		}
		if (getClass() != o.getClass())
		{
			return false;
		}
	
		MpsTsInterval other = (MpsTsInterval) o;
		return (com.duowan.taf.jce.JceUtil.equals(this.lStartTs, other.lStartTs) &&
		        com.duowan.taf.jce.JceUtil.equals(this.lEndTs, other.lEndTs));
	}

	/**
	 * Combines the hashes of the start and end, the same fields equals compares.
	 */
	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(new int[] { com.duowan.taf.jce.JceUtil.hashCode(this.lStartTs),
				com.duowan.taf.jce.JceUtil.hashCode(this.lEndTs) });
	}

	@Override
	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	/**
	 * Both fields are always written, start under tag 0 and end under tag 1, because primitives
	 * cannot be null.
	 */
	@Override
	public void writeTo(final com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.write(this.lStartTs, 0);
		_os.write(this.lEndTs, 1);
	}

	/**
	 * Each tag is read as optional, and the current field value is passed to the read call, so the
	 * tag order matches writeTo.
	 */
	@Override
	public void readFrom(final com.duowan.taf.jce.JceInputStream _is)
	{
		this.setLStartTs(_is.read(this.lStartTs, 0, false));
		this.setLEndTs(_is.read(this.lEndTs, 1, false));
	}

	@Override
	public void display(final java.lang.StringBuilder _os, final int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.lStartTs, "lStartTs");
		_ds.display(this.lEndTs, "lEndTs");
	}

	@Override
	public int describeContents() {return 0;}

	/**
	 * Serializes with writeTo and stores the bytes as one array, the format createFromParcel
	 * expects.
	 */
	@Override
	public void writeToParcel(Parcel out, final int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		out.writeByteArray(os.toByteArray());
	}

	/**
	 * Unwraps the byte array from the parcel into a JCE stream, then fills a new default interval
	 * through readFrom.
	 */
	public static final Creator<MpsTsInterval> CREATOR = new Creator<MpsTsInterval>()
	{
		@Override
		public MpsTsInterval createFromParcel(Parcel in)
		{
			byte[] buffer = in.createByteArray();
			JceInputStream inputstream = new JceInputStream();
			inputstream.warp(buffer);

			MpsTsInterval insureUserInfo = new MpsTsInterval();
			insureUserInfo.readFrom(inputstream);
			return insureUserInfo;
		}

		@Override
		public MpsTsInterval[] newArray(int size) {return new MpsTsInterval[size];}
	};
}
