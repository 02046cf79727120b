/*
 * Holds a company record plus a list of integer user types and converts it to and from JCE binary
 * form under tags 0 to 3. readFrom decodes the list through a shared static prototype list that it
 * builds on first use. The Android parcel path stores the writeTo bytes as one array, which
 * CREATOR decodes back through readFrom. equals and hashCode compare all four fields, the list
 * included.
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

public class CompanyUser extends JceStruct implements Cloneable, Parcelable
{
	public int iCompanyId = 0;
	public String sName = "";
	public String sIconUrl = "";
	/**
	 * Unlike the other fields, this one starts as null. A default instance therefore writes no tag
	 * 3, and getVUserType returns null until a list is set or read.
	 */
	public ArrayList<Integer> vUserType = null;
	public CompanyUser(){
		setICompanyId(this.iCompanyId);
		setSName(this.sName);
		setSIconUrl(this.sIconUrl);
		setVUserType(this.vUserType);
	}
	/**
	 * The list reference is stored as passed, not copied, so later changes the caller makes to
	 * that list show through this object.
	 */
	public CompanyUser(int iCompanyId, String sName, String sIconUrl, ArrayList<Integer> vUserType)
	{
		setICompanyId(iCompanyId);
		setSName(sName);
		setSIconUrl(sIconUrl);
		setVUserType(vUserType);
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

		CompanyUser user = (CompanyUser) other;
		return (JceUtil.equals(this.iCompanyId, user.iCompanyId)) && (JceUtil.equals(this.sName, user.sName)) && (JceUtil.equals(this.sIconUrl, user.sIconUrl)) && (JceUtil.equals(this.vUserType, user.vUserType));
	}

	public int hashCode()
	{
		// For per-field values a, b, c and d, Arrays.hashCode gives 923521 + 29791a + 961b + 31c +
		// d, so field order determines the result.
		int[] hashes = { JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.vUserType) };

		return Arrays.hashCode(hashes);
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			// The copy comes from the superclass clone, and null is returned if that throws
			// CloneNotSupportedException.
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

	public ArrayList<Integer> getVUserType()
	{
		return this.vUserType;
	}

	public void setVUserType(ArrayList<Integer> vUserType)
	{
		this.vUserType = vUserType;
	}

	public void writeTo(JceOutputStream out)
	{
		out.write(this.iCompanyId, 0);
		if (this.sName != null)
		{
			out.write(this.sName, 1);
		}
		if (this.sIconUrl != null)
		{
			out.write(this.sIconUrl, 2);
		}
		// Only null skips tag 3; an empty list is still written.
		if (this.vUserType != null)
		{
			out.write(this.vUserType, 3);
		}
	}

	/**
	 * Shared by every instance and created once, on the first readFrom call that finds it null.
	 * After that, its single element is never changed by this class.
	 */
	static ArrayList<Integer> cache_vUserType;
	public void readFrom(JceInputStream in)
	{
		setICompanyId(in.read(this.iCompanyId, 0, false));
		setSName(in.readString(1, false));
		setSIconUrl(in.readString(2, false));
		// Prototype list whose single element tells the reader the element type
		if (cache_vUserType == null)
		{
			cache_vUserType = new ArrayList<Integer>();
			cache_vUserType.add(Integer.valueOf(0));
		}
		// The value the stream returns for tag 3 is cast unchecked to ArrayList<Integer> and
		// stored as the field.
		setVUserType((ArrayList<Integer>) in.read(cache_vUserType, 3, false));
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		parcel.writeByteArray(out.toByteArray());
	}

	public String className()
	{
		return "Thor.CompanyUser";
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.iCompanyId, "iCompanyId");
		displayer.display(this.sName, "sName");
		displayer.display(this.sIconUrl, "sIconUrl");
		displayer.display(this.vUserType, "vUserType");
	}

	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<CompanyUser> CREATOR = new Parcelable.Creator<CompanyUser>()
	{
		public CompanyUser createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream in = new JceInputStream();
			in.warp(bytes);
			CompanyUser user = new CompanyUser();
			user.readFrom(in);
			return user;

		}

		public CompanyUser[] newArray(int size)
		{
			return new CompanyUser[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.CompanyUser";
	}
}
