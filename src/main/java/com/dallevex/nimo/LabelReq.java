/*
 * Wraps a single language string as a JCE struct that can also travel through an Android Parcel.
 * writeTo and readFrom encode it under tag 0. The Parcelable side does not write the field
 * directly: it stores the complete JCE encoding as one byte array, and CREATOR decodes that array
 * back through readFrom.
 */
package com.dallevex.nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LabelReq extends JceStruct implements Cloneable , Parcelable{

	public String language = "";

	public LabelReq()
	{
		setLanguage(language);
	}

	public LabelReq(String _language)
	{
		setLanguage(_language);
	}

	public String getLanguage()
	{
		return language;
	}
	public void setLanguage(String _language)
	{
		this.language = _language;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		LabelReq other = (LabelReq) o;
		return ( JceUtil.equals(language, other.language));
	}

	/**
	 * Hashes the one field that equals compares, so equal requests give equal hash codes.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[]
		{ JceUtil.hashCode(language)});
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = (LabelReq) super.clone();
		} catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null language writes nothing, so the encoding is empty and a later readFrom finds no
		// tag 0.
		if (null != language)
			_os.write(language, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		setLanguage(_is.readString(0, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(language, "language");
	}

	/**
	 * Rebuilds an instance from the byte array written by writeToParcel, decoding it with readFrom
	 * into a fresh LabelReq.
	 */
	public static final Creator<LabelReq> CREATOR = new Creator<LabelReq>()
	{
		@Override
		public LabelReq createFromParcel(Parcel source)
		{
			byte[] bs = source.createByteArray();
			JceInputStream jceIs = new JceInputStream();
			jceIs.warp(bs);
			LabelReq o = new LabelReq();
			o.readFrom(jceIs);
			return o;
		}

		@Override
		public LabelReq[] newArray(int size)
		{
			return new LabelReq[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Only the JCE bytes go into the parcel, as one array; flags are not used.
	 */
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream jceOs = new JceOutputStream();
		writeTo(jceOs);
		dest.writeByteArray(jceOs.toByteArray());
	}

	public String fullClassName()
	{
		return "com.duowan.HomePage_ui.LabelReq";
	}

	public String className()
	{
		return "HomePage_ui.LabelReq";
	}
}
