/*
 * Carries a UserId plus two long numbers, a channel and a task, encoded under JCE tags 0, 1 and 2.
 * writeTo emits them in tag order and skips a null UserId, and readFrom decodes them back, using a
 * lazily built static UserId as the type template for tag 0. The Parcelable methods wrap that same
 * encoding in a single byte array, so a parcel and a network message carry identical bytes.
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
 * tId                    用户标识
 * lChannelId             频道号
 * lTaskId                任务号
 */

public class GetTaskImagesReq extends JceStruct implements Cloneable,Parcelable
{
	public UserId tId = null;

	public long lChannelId = 0L;

	public long lTaskId = 0L;

	/**
	 * Leaves tId null and both ids at zero, the same values the field initializers give.
	 */
	public GetTaskImagesReq()
	{
		setTId(this.tId);
		setLChannelId(this.lChannelId);
		setLTaskId(this.lTaskId);
	}

	public GetTaskImagesReq(UserId tId, long lChannelId, long lTaskId)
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

		GetTaskImagesReq t = (GetTaskImagesReq) o;

		// Two requests match only when the user and both ids match; tId goes through
		// JceUtil.equals, so two null users count as equal here.
		return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lChannelId, t.lChannelId) && JceUtil.equals(this.lTaskId, t.lTaskId);
	}

	public int hashCode()
	{
		int[] ai = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId)};
		return Arrays.hashCode(ai);
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// The copy is shallow, so both objects point at the same UserId; changing it through
			// one changes it for the other.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Tag 0 is omitted when there is no user, while both ids are always written, even when
		// they are zero.
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}
		_os.write(this.lChannelId, 1);
		_os.write(this.lTaskId, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		// The template is made on first decode and then reused by every later call, because the
		// stream needs an object of the right type to know how to read the nested struct.
		if (null == cache_tId)
		{
			cache_tId = new UserId();
		}
		// Tag 0 is optional here, which matches writeTo leaving it out for a null user.
		setTId((UserId) _is.read(cache_tId, 0, false));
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
		// Reuses writeTo, so any new field added to the encoding shows up in parcels without
		// further changes.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}
	
	public static final Parcelable.Creator<GetTaskImagesReq> CREATOR = new Parcelable.Creator<GetTaskImagesReq>()
	{
		@Override
		public GetTaskImagesReq createFromParcel(Parcel source)
		{
			byte[] bs = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			GetTaskImagesReq ret = new GetTaskImagesReq();
			// readFrom overwrites the defaults of a fresh instance; if the bytes lack tags 1 or 2,
			// those ids stay at zero.
			ret.readFrom(_is);
			return ret;
		}

		@Override
		public GetTaskImagesReq[] newArray(int size)
		{
			return new GetTaskImagesReq[size];
		}
	};
	public String className()
	{
		return "Thor.GetTaskImagesReq";
	}
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.GetTaskImagesReq";
	}
}
