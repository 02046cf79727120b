/*
 * Carries a channel id and a user id as two long fields. writeTo encodes them as JCE tags 0 and 1,
 * and readFrom reads them back from the same tags. writeToParcel and CREATOR move that encoding
 * across Android parcels as one byte array, and equals and hashCode compare both longs.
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

public class DelLiveChannelReq extends JceStruct implements Cloneable, Parcelable
{
	public long lChannelId = 0l;
	public long lUid = 0l;

	/**
	 * Both ids start at 0, and the setters just re-assign those initial values.
	 */
	public DelLiveChannelReq()
	{
		setLChannelId(this.lChannelId);
		setLUid(this.lUid);
	}

	public DelLiveChannelReq(long lChannelId, long lUid)
	{
		setLChannelId(lChannelId);
		setLUid(lUid);
	}

	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if ((other == null) || (getClass() != other.getClass()))
		{
			return false;
		}

		DelLiveChannelReq req = (DelLiveChannelReq) other;
		return (JceUtil.equals(this.lChannelId, req.lChannelId)) && (JceUtil.equals(this.lUid, req.lUid));
	}

	public int hashCode()
	{
		// For per-field hashes a and b, Arrays.hashCode gives (31 + a) * 31 + b, which is 961 +
		// 31a + b.
		int[] hashes = { JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lUid) };

		return Arrays.hashCode(hashes);
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			copy = super.clone();
		} catch (CloneNotSupportedException e)
		{
		}
		return copy;
	}

	public long getLChannelId()
	{
		return this.lChannelId;
	}

	public void setLChannelId(long lChannelId)
	{
		this.lChannelId = lChannelId;
	}

	public long getLUid()
	{
		return this.lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public void writeTo(JceOutputStream out)
	{
		// Both longs are primitives, so they are always written with no null check.
		out.write(this.lChannelId, 0);

		out.write(this.lUid, 1);
	}

	public void readFrom(JceInputStream in)
	{
		// Each read passes the current field value along with the tag, and false marks both tags
		// as optional.
		setLChannelId(in.read(this.lChannelId, 0, false));
		setLUid(in.read(this.lUid, 1, false));
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		parcel.writeByteArray(out.toByteArray());
	}

	public String className()
	{
		return "Thor.DelLiveChannelReq";
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.lChannelId, "lChannelId");
		displayer.display(this.lUid, "lUid");
	}

	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<DelLiveChannelReq> CREATOR = new Parcelable.Creator<DelLiveChannelReq>()
	{
		public DelLiveChannelReq createFromParcel(Parcel parcel)
		{
			// Rebuilds the request by decoding the parcel's byte array into a new default
			// instance.
			byte[] bytes = parcel.createByteArray();
			JceInputStream in = new JceInputStream();
			in.warp(bytes);
			DelLiveChannelReq req = new DelLiveChannelReq();
			req.readFrom(in);
			return req;

		}

		public DelLiveChannelReq[] newArray(int size)
		{
			return new DelLiveChannelReq[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.DelLiveChannelReq";
	}
}
