/*
 * Holds an int status, a list of ChannelOverview entries, a message string and an int position,
 * and converts them to and from the JCE tagged binary form under tags 0 to 3. writeTo and readFrom
 * must use the same tag numbers, and the Parcelable path reuses them by sending the encoded bytes
 * as one byte array. This lets the struct cross Android process boundaries in the same form it
 * takes on the wire. equals and hashCode cover the same four fields.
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
 * vChannelList    频道列表
 * sMsg            提示信息
 */

public class GetTaskByKeyWordRsp extends JceStruct implements Cloneable,Parcelable
{
	public int iRet = 0;

	public ArrayList<ChannelOverview> vChannelList = null;

	public String sMsg = "";

	public int iPos = 0;

	/**
	 * The defaults go back through the setters unchanged, so a new instance has zero ints, an
	 * empty message and a null list.
	 */
	public GetTaskByKeyWordRsp()
	{
		setIRet(this.iRet);
		setVChannelList(this.vChannelList);
		setSMsg(this.sMsg);
		setIPos(this.iPos);
	}

	public GetTaskByKeyWordRsp(int iRet, ArrayList<ChannelOverview> vChannelList, String sMsg, int iPos)
	{
		setIRet(iRet);
		setVChannelList(vChannelList);
		setSMsg(sMsg);
		setIPos(iPos);
	}

	public int getIRet()
	{
		return this.iRet;
	}

	public void setIRet(int iRet)
	{
		this.iRet = iRet;
	}

	public ArrayList<ChannelOverview> getVChannelList()
	{
		return this.vChannelList;
	}

	public void setVChannelList(ArrayList<ChannelOverview> vChannelList)
	{
		this.vChannelList = vChannelList;
	}

	public String getSMsg()
	{
		return this.sMsg;
	}

	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}

	public int getIPos()
	{
		return this.iPos;
	}

	public void setIPos(int iPos)
	{
		this.iPos = iPos;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetTaskByKeyWordRsp t = (GetTaskByKeyWordRsp) o;

		// Because of the exact getClass check above, an instance of a subclass never equals an
		// instance of this class, even with identical fields.
		return JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.vChannelList, t.vChannelList) && JceUtil.equals(this.sMsg, t.sMsg) && JceUtil.equals(this.iPos, t.iPos);
	}

	public int hashCode()
	{
		int[] ai = {JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.vChannelList), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iPos)};
		// Built from the same four fields that equals compares, so two equal objects get the same
		// hash.
		return Arrays.hashCode(ai);
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone makes a shallow copy, so the clone and the original share one
			// vChannelList; null comes back only if this call throws.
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
		// A null list or message is left out, so its tag is absent from the output; readFrom reads
		// tags 1 and 2 as optional, and the object still decodes.
		if (null != this.vChannelList)
		{
			_os.write(this.vChannelList, 1);
		}
		if (null != this.sMsg)
		{
			_os.write(this.sMsg, 2);
		}
		_os.write(this.iPos, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		// The current field value is passed in with false, which marks tag 0 as not required; it
		// is the value that comes back when the tag is missing.
		setIRet(_is.read(this.iRet, 0, false));
		// Builds the shared static template only once: a one-element list whose sample
		// ChannelOverview tells the stream which element type to create.
		if (null == cache_vChannelList)
		{
			cache_vChannelList = new ArrayList<ChannelOverview>();
			ChannelOverview overview = new ChannelOverview();
			cache_vChannelList.add(overview);
		}
		setVChannelList((ArrayList<ChannelOverview>) _is.read(cache_vChannelList, 1, false));
		setSMsg(_is.readString(2, false));
		setIPos(_is.read(this.iPos, 3, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.vChannelList, "vChannelList");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.iPos, "iPos");
	}

	/**
	 * Shared by every instance and used only by readFrom as a type template, never as a place to
	 * store data.
	 */
	static ArrayList<ChannelOverview> cache_vChannelList;

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// createFromParcel must read this back with createByteArray, so both sides pass exactly
		// one byte array.
		dest.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<GetTaskByKeyWordRsp> CREATOR = new Parcelable.Creator<GetTaskByKeyWordRsp>()
	{
		@Override
		public GetTaskByKeyWordRsp createFromParcel(Parcel source)
		{
			byte[] bs = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			// Starts from a default object so that any tag missing from the bytes keeps its
			// initial value.
			GetTaskByKeyWordRsp ret = new GetTaskByKeyWordRsp();
			ret.readFrom(_is);
			return ret;
		}

		@Override
		public GetTaskByKeyWordRsp[] newArray(int size)
		{
			return new GetTaskByKeyWordRsp[size];
		}
	};

	public String className()
	{
		return "Thor.GetTaskByKeyWordRsp";
	}
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.GetTaskByKeyWordRsp";
	}
}
