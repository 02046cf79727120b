/*
 * Describes a live channel with eleven fields (ids, names, texts, counts, a creation time and an
 * app id) and converts it to and from JCE bytes and Android parcels. writeTo assigns tags 0
 * through 10 in field order, and readFrom reads the same tags back through the setters.
 * writeToParcel wraps the JCE encoding in a byte array, and CREATOR reverses it, so both paths
 * depend on those two methods staying in step. equals, hashCode and display walk the same field
 * list.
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

public class LiveChannel extends JceStruct implements Cloneable , Parcelable{

	/**
	 * Mirrors writeToParcel: it takes the stored byte array, wraps it for JCE reading, and fills a
	 * new default-constructed channel through readFrom.
	 */
	public static final Parcelable.Creator<LiveChannel> CREATOR = new Parcelable.Creator<LiveChannel>() {
        public LiveChannel createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveChannel jceStruct = new LiveChannel();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
 
        public LiveChannel[] newArray(int size) {
            return new LiveChannel[size];
        }
    };
 
    /**
	 * 直播通道id
	 */
	public long lChannelId = 0;
	
	/**
	 * 直播通道名字
	 */
	public String sChannelName = "";
	
	/**
	 * 厂商id
	 */
	public int iCompanyId = 0;
	
	/**
	 * 封面图片URL
	 */
	public String sCoverImageUrl = "";
	
	/**
	 * 简介
	 */
	public String sIntroduction = "";
	
	/**
	 * 厂商名
	 */
	public String sCompanyName = "";
	
	/**
	 * 创建者id
	 */
	public long lCreatorUid = 0;
	
	/**
	 * 创建时间
	 */
	public long lDateTime = 0;
	
	/**
	 * 任务数
	 */
	public int iTaskNum = 0;
	
	/**
	 * appid
	 */
	public String sAppId = "100001";
	
	/**
	 * 是否默认
	 */
	public int iDefault = 0;

	
	/**
	 * Passing each field its own initializer value leaves the defaults in place, including the
	 * non-empty sAppId default, which a later encode writes under tag 9.
	 */
	public LiveChannel() {
		setLChannelId(this.lChannelId);
		setSChannelName(this.sChannelName);
		setICompanyId(this.iCompanyId);
		setSCoverImageUrl(this.sCoverImageUrl);
		setSIntroduction(this.sIntroduction);
		setSCompanyName(this.sCompanyName);
		setLCreatorUid(this.lCreatorUid);
		setLDateTime(this.lDateTime);
		setITaskNum(this.iTaskNum);
		setSAppId(this.sAppId);
		setIDefault(this.iDefault);
	}
	
	/**
	 * Values are stored exactly as given. A null string is accepted here and is then left out of
	 * the stream by writeTo.
	 */
	public LiveChannel(long lChannelId, String sChannelName, int iCompanyId, String sCoverImageUrl, String sIntroduction, String sCompanyName, long lCreatorUid, long lDateTime, int iTaskNum, String sAppId, int iDefault) {
		setLChannelId(lChannelId);
		setSChannelName(sChannelName);
		setICompanyId(iCompanyId);
		setSCoverImageUrl(sCoverImageUrl);
		setSIntroduction(sIntroduction);
		setSCompanyName(sCompanyName);
		setLCreatorUid(lCreatorUid);
		setLDateTime(lDateTime);
		setITaskNum(iTaskNum);
		setSAppId(sAppId);
		setIDefault(iDefault);
	}
	

	public long getLChannelId() {
		return this.lChannelId;
	}
	
	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	
	public String getSChannelName() {
		return this.sChannelName;
	}
	
	public void setSChannelName(String sChannelName) {
		this.sChannelName = sChannelName;
	}

	
	public int getICompanyId() {
		return this.iCompanyId;
	}
	
	public void setICompanyId(int iCompanyId) {
		this.iCompanyId = iCompanyId;
	}

	
	public String getSCoverImageUrl() {
		return this.sCoverImageUrl;
	}
	
	public void setSCoverImageUrl(String sCoverImageUrl) {
		this.sCoverImageUrl = sCoverImageUrl;
	}

	
	public String getSIntroduction() {
		return this.sIntroduction;
	}
	
	public void setSIntroduction(String sIntroduction) {
		this.sIntroduction = sIntroduction;
	}

	
	public String getSCompanyName() {
		return this.sCompanyName;
	}
	
	public void setSCompanyName(String sCompanyName) {
		this.sCompanyName = sCompanyName;
	}

	
	public long getLCreatorUid() {
		return this.lCreatorUid;
	}
	
	public void setLCreatorUid(long lCreatorUid) {
		this.lCreatorUid = lCreatorUid;
	}

	
	public long getLDateTime() {
		return this.lDateTime;
	}
	
	public void setLDateTime(long lDateTime) {
		this.lDateTime = lDateTime;
	}

	
	public int getITaskNum() {
		return this.iTaskNum;
	}
	
	public void setITaskNum(int iTaskNum) {
		this.iTaskNum = iTaskNum;
	}

	
	public String getSAppId() {
		return this.sAppId;
	}
	
	public void setSAppId(String sAppId) {
		this.sAppId = sAppId;
	}

	
	public int getIDefault() {
		return this.iDefault;
	}
	
	public void setIDefault(int iDefault) {
		this.iDefault = iDefault;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		LiveChannel other = (LiveChannel) o;
		// Compares all eleven fields through JceUtil.equals. This includes lDateTime and iTaskNum,
		// so two copies of one channel with different task counts are not equal.
		return (JceUtil.equals(this.lChannelId, other.lChannelId))
				&& (JceUtil.equals(this.sChannelName, other.sChannelName))
				&& (JceUtil.equals(this.iCompanyId, other.iCompanyId))
				&& (JceUtil.equals(this.sCoverImageUrl, other.sCoverImageUrl))
				&& (JceUtil.equals(this.sIntroduction, other.sIntroduction))
				&& (JceUtil.equals(this.sCompanyName, other.sCompanyName))
				&& (JceUtil.equals(this.lCreatorUid, other.lCreatorUid))
				&& (JceUtil.equals(this.lDateTime, other.lDateTime))
				&& (JceUtil.equals(this.iTaskNum, other.iTaskNum))
				&& (JceUtil.equals(this.sAppId, other.sAppId))
				&& (JceUtil.equals(this.iDefault, other.iDefault));
	}
	
	@Override
	public int hashCode() {
		// Uses the same eleven fields in the same order as equals, combined by Arrays.hashCode,
		// which keeps equal channels at equal hashes.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(this.lChannelId), 
			JceUtil.hashCode(this.sChannelName), 
			JceUtil.hashCode(this.iCompanyId), 
			JceUtil.hashCode(this.sCoverImageUrl), 
			JceUtil.hashCode(this.sIntroduction), 
			JceUtil.hashCode(this.sCompanyName), 
			JceUtil.hashCode(this.lCreatorUid), 
			JceUtil.hashCode(this.lDateTime), 
			JceUtil.hashCode(this.iTaskNum), 
			JceUtil.hashCode(this.sAppId), 
			JceUtil.hashCode(this.iDefault)});
	}
	
	@Override
	public Object clone() 
	{
		Object o = null;
		try {
			// Object.clone gives a field-by-field copy; the catch is not reached because the class
			// implements Cloneable, and string fields are shared with the original.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			//it is impossible
		}

		return o;
	}
	public void writeTo(JceOutputStream _os)
	{
		// Longs and ints are always written, while each string is written only when non-null. For
		// example, a channel whose sIntroduction is null encodes ten tags, 0 to 10 without 4.
		_os.write(this.lChannelId, 0);
		if (null != this.sChannelName) {
		_os.write(this.sChannelName, 1);
		}
		_os.write(this.iCompanyId, 2);
		if (null != this.sCoverImageUrl) {
		_os.write(this.sCoverImageUrl, 3);
		}
		if (null != this.sIntroduction) {
		_os.write(this.sIntroduction, 4);
		}
		if (null != this.sCompanyName) {
		_os.write(this.sCompanyName, 5);
		}
		_os.write(this.lCreatorUid, 6);
		_os.write(this.lDateTime, 7);
		_os.write(this.iTaskNum, 8);
		if (null != this.sAppId) {
		_os.write(this.sAppId, 9);
		}
		_os.write(this.iDefault, 10);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// Reads tags in the same order writeTo emits them, with the required flag false on every
		// read; changing a tag number on one side alone would put values into the wrong fields.
		setLChannelId(_is.read(this.lChannelId, 0, false));
		setSChannelName(_is.readString(1, false));
		setICompanyId(_is.read(this.iCompanyId, 2, false));
		setSCoverImageUrl(_is.readString(3, false));
		setSIntroduction(_is.readString(4, false));
		setSCompanyName(_is.readString(5, false));
		setLCreatorUid(_is.read(this.lCreatorUid, 6, false));
		setLDateTime(_is.read(this.lDateTime, 7, false));
		setITaskNum(_is.read(this.iTaskNum, 8, false));
		setSAppId(_is.readString(9, false));
		setIDefault(_is.read(this.iDefault, 10, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) 
	{
		// Appends every field, labelled by name, to the builder at the given indent level, in
		// declaration order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.sChannelName, "sChannelName");
		_ds.display(this.iCompanyId, "iCompanyId");
		_ds.display(this.sCoverImageUrl, "sCoverImageUrl");
		_ds.display(this.sIntroduction, "sIntroduction");
		_ds.display(this.sCompanyName, "sCompanyName");
		_ds.display(this.lCreatorUid, "lCreatorUid");
		_ds.display(this.lDateTime, "lDateTime");
		_ds.display(this.iTaskNum, "iTaskNum");
		_ds.display(this.sAppId, "sAppId");
		_ds.display(this.iDefault, "iDefault");
	}
	
	/**
	 * Puts the whole JCE encoding into the parcel as one byte array, which is the only thing
	 * CREATOR reads back.
	 */
	public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }
 
    public int describeContents() 
    {
        // The parcel carries only a byte array and no file descriptors, so no content flags are
        // set.
        return 0;
    }
	
    public String className() 
    {
        // Returns the name without the package prefix, while fullClassName returns the qualified
        // name.
        return "Thor.LiveChannel";
    }

    public String fullClassName() 
    {
        return "com.duowan.Thor.LiveChannel";
    }
}
