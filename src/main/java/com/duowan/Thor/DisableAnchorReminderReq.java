/*
 * Holds a user identity under tag 0 and two long identifiers, lAnchorUid and lRoomId, under tags 1
 * and 2. writeTo skips the identity when it is null but always writes both longs. readFrom decodes
 * all three as optional tags. It reuses a static UserId template for tag 0 and uses the current
 * field values as fallbacks for the longs. Parcel support wraps this same encoding: writeToParcel
 * emits the bytes, and CREATOR decodes them into a new instance.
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

public class DisableAnchorReminderReq extends JceStruct implements Cloneable, Parcelable
{
	public UserId tId = null;
	public long lAnchorUid = 0;
	public long lRoomId = 0;
	
	public DisableAnchorReminderReq()
	{
		setTId(tId);
		setLAnchorUid(lAnchorUid);
		setLRoomId(lRoomId);
	}
	
	/**
	 * No checks are made here; zero or negative ids and a null identity are stored as given.
	 */
	public DisableAnchorReminderReq(UserId tId, long lAnchorUid, long lRoomId)
	{
		setTId(tId);
		setLAnchorUid(lAnchorUid);
		setLRoomId(lRoomId);
	}
	
	public UserId getTId()
	{
		return tId;
	}
	
	public void setTId(UserId tId)
	{
		this.tId = tId;
	}
	
	public long getLAnchorUid()
	{
		return lAnchorUid;
	}
	
	public void setLAnchorUid(long lAnchorUid)
	{
		this.lAnchorUid = lAnchorUid;
	}
	
	public long getLRoomId()
	{
		return lRoomId;
	}
	
	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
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
		
		DisableAnchorReminderReq other = (DisableAnchorReminderReq) o;
		
		// Every field takes part, so two requests for the same anchor but different rooms are
		// unequal.
		return JceUtil.equals(tId, other.tId) && JceUtil.equals(lAnchorUid, other.lAnchorUid)
		        && JceUtil.equals(lRoomId, other.lRoomId);
	}
	
	@Override
	public int hashCode()
	{
		// Field hashes are combined in tag order, so reordering this array changes every hash
		// value.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(lAnchorUid), JceUtil.hashCode(lRoomId) });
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
		if (tId != null)
		{
			_os.write(tId, 0);
		}
		// Both longs are written even when 0, so a reader always sees tags 1 and 2 from this
		// writer.
		_os.write(lAnchorUid, 1);
		_os.write(lRoomId, 2);
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		// Builds the shared UserId template only on the first decode.
		if (cache_tId == null)
		{
			cache_tId = new UserId();
		}
		setTId((UserId) _is.read(cache_tId, 0, false));
		// These tag numbers must match writeTo; swapping 1 and 2 would silently exchange the
		// anchor and room ids.
		setLAnchorUid(_is.read(lAnchorUid, 1, false));
		setLRoomId(_is.read(lRoomId, 2, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lAnchorUid, "lAnchorUid");
		_ds.display(lRoomId, "lRoomId");
	}
	
	/**
	 * Static template shared by all instances of this class; it only sets the type for the tag 0
	 * read.
	 */
	static UserId cache_tId;
	
	public static final Creator<DisableAnchorReminderReq> CREATOR = new Creator<DisableAnchorReminderReq>()
	{
		public DisableAnchorReminderReq createFromParcel(Parcel in)
		{
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			DisableAnchorReminderReq r = new DisableAnchorReminderReq();
			r.readFrom(is);
			return r;
		}
		
		public DisableAnchorReminderReq[] newArray(int size)
		{
			return new DisableAnchorReminderReq[size];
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
		return "Thor.DisableAnchorReminderReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Thor.DisableAnchorReminderReq";
	}
	
}
