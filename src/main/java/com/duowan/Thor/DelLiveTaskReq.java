/*
 * Carries a task id and a user id as two longs and encodes them under JCE tags 0 and 1, which
 * readFrom reads back in the same order. The Android parcel path stores those JCE bytes as a
 * single byte array, and CREATOR decodes them into a new instance.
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

public class DelLiveTaskReq extends JceStruct implements Cloneable, Parcelable
{
	public long lTaskId = 0l;
	public long lUid = 0l;

	public DelLiveTaskReq()
	{
		setLTaskId(this.lTaskId);
		setLUid(this.lUid);
	}

	public DelLiveTaskReq(long lTaskId, long lUid)
	{
		setLTaskId(lTaskId);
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

		// Two requests are equal only when both the task id and the user id match.
		DelLiveTaskReq req = (DelLiveTaskReq) other;
		return (JceUtil.equals(this.lTaskId, req.lTaskId)) && (JceUtil.equals(this.lUid, req.lUid));
	}

	public int hashCode()
	{
		// Arrays.hashCode yields 961 + 31a + b for per-field hashes a and b, so swapping the two
		// ids generally changes the hash.
		int[] hashes = { JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.lUid) };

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

	public long getLTaskId()
	{
		return this.lTaskId;
	}

	public void setLTaskId(long lTaskId)
	{
		this.lTaskId = lTaskId;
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
		// These tag numbers are the contract with readFrom, and renumbering them breaks decoding
		// of bytes written earlier.
		out.write(this.lTaskId, 0);

		out.write(this.lUid, 1);
	}

	public void readFrom(JceInputStream in)
	{
		setLTaskId(in.read(this.lTaskId, 0, false));
		setLUid(in.read(this.lUid, 1, false));
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		// The flags argument is unused, and the parcel only ever receives the encoded byte array.
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		parcel.writeByteArray(out.toByteArray());
	}

	public String className()
	{
		return "Thor.DelLiveTaskReq";
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.lTaskId, "lTaskId");
		displayer.display(this.lUid, "lUid");
	}

	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<DelLiveTaskReq> CREATOR = new Parcelable.Creator<DelLiveTaskReq>()
	{
		public DelLiveTaskReq createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream in = new JceInputStream();
			in.warp(bytes);
			DelLiveTaskReq req = new DelLiveTaskReq();
			req.readFrom(in);
			return req;
		}

		public DelLiveTaskReq[] newArray(int size)
		{
			// The array comes back with every slot null.
			return new DelLiveTaskReq[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.DelLiveTaskReq";
	}
}
