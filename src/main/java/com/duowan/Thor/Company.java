/*
 * Holds a company record of an integer id, a name and an icon URL and converts it to and from JCE
 * binary form. writeTo writes tags 0 to 2, and readFrom reads the same tags back. Android
 * parceling reuses that encoding: writeToParcel stores the encoded bytes as one array, and CREATOR
 * decodes them into a new instance.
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

public class Company extends JceStruct implements Cloneable, Parcelable
{
	public int iCompanyId = 0;
	public String sName = "";
	public String sIconUrl = "";

	/**
	 * Each field is passed its own initializer value, so a new instance starts with id 0 and empty
	 * name and icon strings.
	 */
	public Company(){
		setICompanyId(this.iCompanyId);
		setSName(this.sName);
		setSIconUrl(this.sIconUrl);
	}
	public Company(int iCompanyId, String sName, String sIconUrl)
	{
		setICompanyId(iCompanyId);
		setSName(sName);
		setSIconUrl(sIconUrl);
	}

	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		// Exact class comparison means a subclass instance is never equal to a Company.
		if ((other == null) || (getClass() != other.getClass()))
		{
			return false;
		}

		Company company = (Company) other;
		return (JceUtil.equals(this.iCompanyId, company.iCompanyId)) && (JceUtil.equals(this.sName, company.sName)) && (JceUtil.equals(this.sIconUrl, company.sIconUrl));
	}

	public int hashCode()
	{
		// Combines three per-field hashes with Arrays.hashCode. For per-field values a, b and c
		// the result is ((31 + a) * 31 + b) * 31 + c, so reordering the fields changes every hash.
		int[] hashes = { JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIconUrl) };

		return Arrays.hashCode(hashes);
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			// If the superclass refuses to clone, the exception is dropped and null comes back to
			// the caller.
			copy = super.clone();
		} catch (CloneNotSupportedException e)
		{
		}
		return copy;
	}

	public int getICompanyId()
	{
		return this.iCompanyId;
	}

	public void setICompanyId(int iCompanyId)
	{
		this.iCompanyId = iCompanyId;
	}

	public String getSName()
	{
		return this.sName;
	}

	public void setSName(String sName)
	{
		this.sName = sName;
	}

	public String getSIconUrl()
	{
		return this.sIconUrl;
	}

	public void setSIconUrl(String sIconUrl)
	{
		this.sIconUrl = sIconUrl;
	}

	public void writeTo(JceOutputStream out)
	{
		out.write(this.iCompanyId, 0);
		// A null name or icon URL is left out of the stream rather than written, while the id is
		// always written.
		if (this.sName != null)
		{
			out.write(this.sName, 1);
		}
		if (this.sIconUrl != null)
		{
			out.write(this.sIconUrl, 2);
		}
	}

	public void readFrom(JceInputStream in)
	{
		// These tag numbers must stay in step with writeTo, and every tag is read as optional.
		setICompanyId(in.read(this.iCompanyId, 0, false));
		setSName(in.readString(1, false));
		setSIconUrl(in.readString(2, false));
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		parcel.writeByteArray(out.toByteArray());
	}

	public String className()
	{
		return "Thor.Company";
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.iCompanyId, "iCompanyId");
		displayer.display(this.sName, "sName");
		displayer.display(this.sIconUrl, "sIconUrl");
	}

	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>()
	{
		public Company createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream in = new JceInputStream();
			in.warp(bytes);
			Company company = new Company();
			company.readFrom(in);
			return company;

		}

		public Company[] newArray(int size)
		{
			return new Company[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.Company";
	}
}
