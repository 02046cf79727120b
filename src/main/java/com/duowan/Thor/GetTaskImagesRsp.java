/*
 * Holds an int status and a list of TaskImageItem entries, encoded as JCE tags 0 and 1. readFrom
 * needs a sample list with one TaskImageItem to learn the element type, so it builds one static
 * template on first use and shares it across all instances. Parceling goes through the same JCE
 * encoding: the bytes from writeTo become one byte array, and createFromParcel decodes them into a
 * fresh object.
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

/**
 * 
 * iRet          错误码
 * vImageList    图片列表
 * 
 */

public class GetTaskImagesRsp extends JceStruct implements Cloneable,Parcelable
{
	public int iRet = 0;

	public ArrayList<TaskImageItem> vImageList = null;

	/**
	 * A new instance starts with a status of zero and a null image list.
	 */
	public GetTaskImagesRsp()
	{
		setIRet(this.iRet);
		setVImageList(this.vImageList);
	}

	public GetTaskImagesRsp(int iRet, ArrayList<TaskImageItem> vImageList)
	{
		setIRet(iRet);
		setVImageList(vImageList);
	}

	public int getIRet()
	{
		return this.iRet;
	}

	public void setIRet(int iRet)
	{
		this.iRet = iRet;
	}

	public ArrayList<TaskImageItem> getVImageList()
	{
		return this.vImageList;
	}

	public void setVImageList(ArrayList<TaskImageItem> vImageList)
	{
		this.vImageList = vImageList;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetTaskImagesRsp t = (GetTaskImagesRsp) o;

		// Lists are compared through JceUtil.equals, element by element for non-null lists,
		// assuming it follows ArrayList equality.
		return JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.vImageList, t.vImageList);
	}

	public int hashCode()
	{
		int[] ai = {JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.vImageList)};
		return Arrays.hashCode(ai);
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// Shallow: the clone keeps a reference to the same vImageList, so adding an item to
			// one list shows up in the other.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iRet, 0);
		// A null list writes nothing for tag 1, and after decoding, the reader keeps its default
		// for that tag.
		if (null != this.vImageList)
		{
			_os.write(this.vImageList, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		setIRet(_is.read(this.iRet, 0, false));
		// The sample TaskImageItem is only a type hint for decoding a vector; it never ends up in
		// a decoded result as shared data.
		if (null == cache_vImageList)
		{
			cache_vImageList = new ArrayList<TaskImageItem>();
			TaskImageItem item = new TaskImageItem();
			cache_vImageList.add(item);
		}
		// The unchecked cast relies on the stream returning a list of the same type as the
		// template it was given.
		setVImageList((ArrayList<TaskImageItem>) _is.read(cache_vImageList, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.vImageList, "vImageList");
	}

	/**
	 * Static, so it is created at most once per class load and then read by every readFrom call.
	 */
	static ArrayList<TaskImageItem> cache_vImageList;

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// Parcel flags are ignored; the payload is always just the JCE bytes.
		dest.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<GetTaskImagesRsp> CREATOR = new Parcelable.Creator<GetTaskImagesRsp>()
	{
		@Override
		public GetTaskImagesRsp createFromParcel(Parcel source)
		{
			byte[] bs = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			GetTaskImagesRsp ret = new GetTaskImagesRsp();
			ret.readFrom(_is);
			return ret;
		}

		@Override
		public GetTaskImagesRsp[] newArray(int size)
		{
			return new GetTaskImagesRsp[size];
		}
	};

	public String className()
	{
		return "Thor.GetTaskImagesRsp";
	}
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.GetTaskImagesRsp";
	}
}
