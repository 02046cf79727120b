/*
 * Packs a UserId, a channel id and a task id into JCE tags 0, 1 and 2 for a request about a task
 * poster. The encode and decode paths mirror each other, and the only nested struct, the UserId,
 * is decoded against a static template made once and shared by every instance. writeToParcel and
 * CREATOR reuse the JCE form, so what goes into a Parcel is the exact wire encoding.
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

/**
 * 
 * tId                       用户标识
 * lChannelId         频道号
 * lTaskId                任务号
 */

public class GetTaskPosterReq extends JceStruct implements Cloneable,Parcelable
{
	public UserId tId = null;

	public long lChannelId = 0L;

	public long lTaskId = 0L;

	/**
	 * The setters receive the field initializers, giving a null user and zero ids.
	 */
	public GetTaskPosterReq()
	{
		setTId(this.tId);
		setLChannelId(this.lChannelId);
		setLTaskId(this.lTaskId);
	}

	public GetTaskPosterReq(UserId tId, long lChannelId, long lTaskId)
	{
		setTId(tId);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
	}

	public UserId getTId()
	{
		return this.tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public long getLChannelId()
	{
		return this.lChannelId;
	}

	public void setLChannelId(long lChannelId)
	{
		this.lChannelId = lChannelId;
	}

	public long getLTaskId()
	{
		return this.lTaskId;
	}

	public void setLTaskId(long lTaskId)
	{
		this.lTaskId = lTaskId;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetTaskPosterReq t = (GetTaskPosterReq) o;

		// All three fields must match; two requests with different users but the same channel and
		// task are not equal.
		return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lChannelId, t.lChannelId) 
				&& JceUtil.equals(this.lTaskId, t.lTaskId);
	}

	public int hashCode()
	{
		int[] ai = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId)};
		// The int array is hashed by Arrays.hashCode, which stays consistent with equals because
		// the fields are the same.
		return Arrays.hashCode(ai);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// The copy is shallow and shares the UserId; null is returned only if super.clone
			// throws.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Skipping a null user keeps the encoder from writing an empty struct for tag 0.
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}
		_os.write(this.lChannelId, 1);
		_os.write(this.lTaskId, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		// A lazily created UserId tells the stream which struct type to decode for tag 0; it is
		// kept for every later readFrom.
		if (null == cache_tId)
		{
			cache_tId = new UserId();
		}
		setTId((UserId) _is.read(cache_tId, 0, false));
		// The current field values act as fallbacks when a tag is missing, so a short message
		// leaves zero ids.
		setLChannelId(_is.read(this.lChannelId, 1, false));
		setLTaskId(_is.read(this.lTaskId, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.lTaskId, "lTaskId");
	}

	static UserId cache_tId;
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The receiving side must decode with createFromParcel, which expects one byte array in
		// JCE form.
		dest.writeByteArray(_os.toByteArray());
	}
	
	public static final Parcelable.Creator<GetTaskPosterReq> CREATOR = new Parcelable.Creator<GetTaskPosterReq>()
	{
		@Override
		public GetTaskPosterReq createFromParcel(Parcel source)
		{
			byte[] bs = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			// A fresh default object is filled in by readFrom, so it is never a shared instance.
			GetTaskPosterReq ret = new GetTaskPosterReq();
			ret.readFrom(_is);
			return ret;
		}

		@Override
		public GetTaskPosterReq[] newArray(int size)
		{
			return new GetTaskPosterReq[size];
		}
	};
	public String className()
	{
		return "Thor.GetTaskPosterReq";
	}
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.GetTaskPosterReq";
	}
}
