/*
 * Wraps a single integer result code as a JCE struct under tag 0. Android parceling stores the JCE
 * bytes in one array and decodes them back through readFrom.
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

public class DelLiveChannelRsp extends JceStruct implements Cloneable, Parcelable
{
	public int iRet = 0;

	public DelLiveChannelRsp()
	{
		setIRet(this.iRet);
	}

	public DelLiveChannelRsp(int iRet)
	{
		setIRet(iRet);
	}

	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		// An exact class match is required, so subclass instances never compare equal.
		if ((other == null) || (getClass() != other.getClass()))
		{
			return false;
		}

		DelLiveChannelRsp rsp = (DelLiveChannelRsp) other;
		return JceUtil.equals(this.iRet, rsp.iRet);
	}

	public int hashCode()
	{
		// A one-element array hashes to 31 + h, where h is the per-field hash of iRet.
		int[] hashes = { JceUtil.hashCode(this.iRet) };

		return Arrays.hashCode(hashes);
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			// A CloneNotSupportedException from the superclass is swallowed, and null is returned.
			copy = super.clone();
		} catch (CloneNotSupportedException e)
		{
		}
		return copy;
	}

	public int getIRet()
	{
		return this.iRet;
	}

	public void setIRet(int iRet)
	{
		this.iRet = iRet;
	}

	public void writeTo(JceOutputStream out)
	{
		out.write(this.iRet, 0);
	}

	public void readFrom(JceInputStream in)
	{
		// Tag 0 is read as optional, matching the single tag that writeTo emits.
		setIRet(in.read(this.iRet, 0, false));
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		parcel.writeByteArray(out.toByteArray());
	}

	public String className()
	{
		return "Thor.DelLiveChannelRsp";
	}

	public void display(StringBuilder sb, int level)
	{
		// Builds a throwaway displayer that appends iRet with its name to sb at the given level.
		new JceDisplayer(sb, level).display(this.iRet, "iRet");
	}

	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<DelLiveChannelRsp> CREATOR = new Parcelable.Creator<DelLiveChannelRsp>()
	{
		public DelLiveChannelRsp createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream in = new JceInputStream();
			in.warp(bytes);
			DelLiveChannelRsp rsp = new DelLiveChannelRsp();
			rsp.readFrom(in);
			return rsp;

		}

		public DelLiveChannelRsp[] newArray(int size)
		{
			return new DelLiveChannelRsp[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.DelLiveChannelRsp";
	}
}
