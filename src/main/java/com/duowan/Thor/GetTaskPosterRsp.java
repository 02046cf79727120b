/*
 * Carries an int status, a channel id, a task id and five strings: a title, a description, a
 * background, a logo URL and a poster URL. These are tagged 0 through 7 in JCE form. All fields
 * are primitives or strings, so unlike the list and UserId structs, readFrom needs no static
 * template and reads each tag directly. writeTo emits tags in ascending order and leaves out any
 * null string. readFrom takes each tag as optional, so output from a sender that omits some
 * strings still decodes. The Parcelable methods send the same encoded bytes as a single byte
 * array.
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
 * iRet                      错误码
 * lChannelId            频道号
 * lTaskId                  任务号
 * sTitle                       分享标题
 * sContent            任务描述
 * sBackGround    分享背景
 * sLogoUrl             频道logo
 * sPosterUrl          海报地址
 */

public class GetTaskPosterRsp extends JceStruct implements Cloneable,Parcelable
{
	public int iRet = 0;

	public long lChannelId = 0L;

	public long lTaskId = 0L;

	public String sTitle = "";

	public String sContent = "";

	public String sBackGround = "";

	public String sLogoUrl = "";

	public String sPosterUrl = "";

	/**
	 * A new response has a zero status, zero ids and all five strings empty rather than null, so
	 * none of its tags is skipped on encode.
	 */
	public GetTaskPosterRsp()
	{
		setIRet(this.iRet);
		setLChannelId(this.lChannelId);
		setLTaskId(this.lTaskId);
		setSTitle(this.sTitle);
		setSContent(this.sContent);
		setSBackGround(this.sBackGround);
		setSLogoUrl(this.sLogoUrl);
		setSPosterUrl(this.sPosterUrl);
	}

	/**
	 * Nulls passed for any string are stored as given, and writeTo then drops those tags.
	 */
	public GetTaskPosterRsp(int iRet, long lChannelId, long lTaskId, String sTitle, String sContent, String sBackGround, String sLogoUrl, String sPosterUrl)
	{
		setIRet(iRet);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
		setSTitle(sTitle);
		setSContent(sContent);
		setSBackGround(sBackGround);
		setSLogoUrl(sLogoUrl);
		setSPosterUrl(sPosterUrl);
	}

	public int getIRet()
	{
		return this.iRet;
	}

	public void setIRet(int iRet)
	{
		this.iRet = iRet;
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

	public String getSTitle()
	{
		return this.sTitle;
	}

	public void setSTitle(String sTitle)
	{
		this.sTitle = sTitle;
	}

	public String getSContent()
	{
		return this.sContent;
	}

	public void setSContent(String sContent)
	{
		this.sContent = sContent;
	}

	public String getSBackGround()
	{
		return this.sBackGround;
	}

	public void setSBackGround(String sBackGround)
	{
		this.sBackGround = sBackGround;
	}

	public String getSLogoUrl()
	{
		return this.sLogoUrl;
	}

	public void setSLogoUrl(String sLogoUrl)
	{
		this.sLogoUrl = sLogoUrl;
	}

	public String getSPosterUrl()
	{
		return this.sPosterUrl;
	}

	public void setSPosterUrl(String sPosterUrl)
	{
		this.sPosterUrl = sPosterUrl;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetTaskPosterRsp t = (GetTaskPosterRsp) o;

		// Strings are compared by content through JceUtil.equals, in field order; a false early
		// term ends the check.
		return JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.lChannelId, t.lChannelId) && JceUtil.equals(this.lTaskId, t.lTaskId) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sContent, t.sContent) && JceUtil.equals(this.sBackGround, t.sBackGround) && JceUtil.equals(this.sLogoUrl, t.sLogoUrl)
				&& JceUtil.equals(this.sPosterUrl, t.sPosterUrl);
	}

	public int hashCode()
	{
		// Holds all eight field hashes in equals order; adding a field means adding it here and in
		// equals.
		int[] ai = {JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sBackGround), JceUtil.hashCode(this.sLogoUrl),
				JceUtil.hashCode(this.sPosterUrl)};
		return Arrays.hashCode(ai);
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// The clone is shallow, but since every field is a primitive or an immutable String,
			// the copy cannot change the original.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// The numbers are always written, even when zero; the tag numbers fix each field's place
		// on the wire, so renumbering would break decoding of bytes from another side.
		_os.write(this.iRet, 0);
		_os.write(this.lChannelId, 1);
		_os.write(this.lTaskId, 2);
		// Each null string is skipped on its own; for example, a response with only sTitle null
		// writes tags 0, 1, 2, 4, 5, 6 and 7.
		if (null != this.sTitle)
		{
			_os.write(this.sTitle, 3);
		}
		if (null != this.sContent)
		{
			_os.write(this.sContent, 4);
		}
		if (null != this.sBackGround)
		{
			_os.write(this.sBackGround, 5);
		}
		if (null != this.sLogoUrl)
		{
			_os.write(this.sLogoUrl, 6);
		}
		if (null != this.sPosterUrl)
		{
			_os.write(this.sPosterUrl, 7);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// Numeric tags fall back to the current field values when absent, which are the defaults
		// in a freshly built object.
		setIRet(_is.read(this.iRet, 0, false));
		setLChannelId(_is.read(this.lChannelId, 1, false));
		setLTaskId(_is.read(this.lTaskId, 2, false));
		// readString gets no fallback argument, so whatever the stream returns for a missing tag
		// replaces the field's empty default.
		setSTitle(_is.readString(3, false));
		setSContent(_is.readString(4, false));
		setSBackGround(_is.readString(5, false));
		setSLogoUrl(_is.readString(6, false));
		setSPosterUrl(_is.readString(7, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		// Writes the fields as readable text into the caller's builder at the given indent level,
		// in the same order as the tags.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.lTaskId, "lTaskId");
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sContent, "sContent");
		_ds.display(this.sBackGround, "sBackGround");
		_ds.display(this.sLogoUrl, "sLogoUrl");
		_ds.display(this.sPosterUrl, "sPosterUrl");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The flags argument is unused; the parcel carries only the JCE bytes, with nothing else.
		dest.writeByteArray(_os.toByteArray());
	}
	public static final Parcelable.Creator<GetTaskPosterRsp> CREATOR = new Parcelable.Creator<GetTaskPosterRsp>()
	{
		@Override
		public GetTaskPosterRsp createFromParcel(Parcel source)
		{
			byte[] bs = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			// Decoding starts from a default object and fills in each field from the parcel's
			// bytes.
			GetTaskPosterRsp ret = new GetTaskPosterRsp();
			ret.readFrom(_is);
			return ret;
		}

		@Override
		public GetTaskPosterRsp[] newArray(int size)
		{
			return new GetTaskPosterRsp[size];
		}
	};
	public String className()
	{
		// Returns the JCE struct name, which is shorter than the Java class name that
		// fullClassName returns.
		return "Thor.GetTaskPosterRsp";
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.GetTaskPosterRsp";
	}
}
