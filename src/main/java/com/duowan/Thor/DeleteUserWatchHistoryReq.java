/*
 * Pairs a user identity with a list of LiveHistory entries, encoded under tags 0 and 1. writeTo
 * omits either tag when its field is null, and readFrom reads both tags as optional. readFrom uses
 * static template objects, created on first use, to tell the stream which types to decode.
 * Parcelling goes through the same encoding: writeToParcel stores the encoded bytes, and CREATOR
 * rebuilds a new instance from them with readFrom.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DeleteUserWatchHistoryReq extends JceStruct implements Cloneable, Parcelable
{
	public UserId tId = null;
	public ArrayList<LiveHistory> vTaskList = null;
	
	/**
	 * Passing the fields' own initial values leaves both null, since the setters are plain
	 * assignments.
	 */
	public DeleteUserWatchHistoryReq()
	{
		setTId(tId);
		setVTaskList(vTaskList);
	}
	
	/**
	 * Stores the given references as they are, so later changes to the caller's list show through
	 * in this object.
	 */
	public DeleteUserWatchHistoryReq(UserId tId, ArrayList<LiveHistory> vTaskList)
	{
		setTId(tId);
		setVTaskList(vTaskList);
	}
	
	public UserId getTId()
	{
		return tId;
	}
	
	public void setTId(UserId tId)
	{
		this.tId = tId;
	}
	
	public ArrayList<LiveHistory> getVTaskList()
	{
		return vTaskList;
	}
	
	public void setVTaskList(ArrayList<LiveHistory> vTaskList)
	{
		this.vTaskList = vTaskList;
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
		
		DeleteUserWatchHistoryReq other = (DeleteUserWatchHistoryReq) o;
		
		return JceUtil.equals(tId, other.tId) && JceUtil.equals(vTaskList, other.vTaskList);
	}
	
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(vTaskList) });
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
		// Null fields are skipped rather than written, so the encoded form lacks that tag and a
		// reader falls back to its default.
		if (tId != null)
		{
			_os.write(tId, 0);
		}
		if (vTaskList != null)
		{
			_os.write(vTaskList, 1);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		// The template is static and built only once, then shared by every readFrom call on this
		// class.
		if (cache_tId == null)
		{
			cache_tId = new UserId();
		}
		setTId((UserId) _is.read(cache_tId, 0, false));
		if (cache_vTaskList == null)
		{
			cache_vTaskList = new ArrayList<LiveHistory>();
			// A list template needs one sample element so the stream knows that each entry decodes
			// as a LiveHistory.
			LiveHistory _cache_vTaskList_element = new LiveHistory();
			cache_vTaskList.add(_cache_vTaskList_element);
		}
		// The cast is unchecked; the list's element type rests on the template element added
		// above.
		setVTaskList((ArrayList<LiveHistory>) _is.read(cache_vTaskList, 1, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(vTaskList, "vTaskList");
	}
	
	/**
	 * Static decode templates, created lazily by readFrom while they are still null.
	 */
	static UserId cache_tId;
	static ArrayList<LiveHistory> cache_vTaskList;
	
	public static final Creator<DeleteUserWatchHistoryReq> CREATOR = new Creator<DeleteUserWatchHistoryReq>()
	{
		public DeleteUserWatchHistoryReq createFromParcel(Parcel in)
		{
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			DeleteUserWatchHistoryReq r = new DeleteUserWatchHistoryReq();
			r.readFrom(is);
			return r;
		}
		
		public DeleteUserWatchHistoryReq[] newArray(int size)
		{
			return new DeleteUserWatchHistoryReq[size];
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
		return "Thor.DeleteUserWatchHistoryReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Thor.DeleteUserWatchHistoryReq";
	}
	
}
