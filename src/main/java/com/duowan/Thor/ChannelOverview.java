/*
 * Describes a channel: its id, name, owning company, cover image, introduction, a list of
 * LiveTaskInfo entries and an iDefault value. The eight fields map to stream tags 0 to 7. writeTo
 * emits them in tag order, and readFrom reads them back in the same order. Nested LiveTaskInfo
 * entries are decoded against a shared one-element template list. The Parcelable methods wrap the
 * encoded bytes, and equals and hashCode compare all eight fields.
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

public class ChannelOverview extends JceStruct implements Cloneable,Parcelable {
	public long lChannelId = 0;
	public String sChannelName = "";
	public int iCompanyId = 0;
	public String sCompanyName = "";
	public String sCoverImageUrl = "";
	public String sIntroduction = "";
	/**
	 * Null until set. A null list writes no tag 6, while an empty list is still written.
	 */
	public ArrayList<LiveTaskInfo> vTaskList = null;
	public int iDefault = 0;

	/**
	 * Passing each field its own initializer value leaves a new instance with zero ids, empty
	 * strings, a null task list and iDefault 0.
	 */
	public ChannelOverview() {
		setLChannelId(this.lChannelId);
		setSChannelName(this.sChannelName);
		setICompanyId(this.iCompanyId);
		setSCompanyName(this.sCompanyName);
		setSCoverImageUrl(this.sCoverImageUrl);
		setSIntroduction(this.sIntroduction);
		setVTaskList(this.vTaskList);
		setIDefault(this.iDefault);
	}
	public ChannelOverview(long lChannelId, String sChannelName, int iCompanyId, String sCompanyName, String sCoverImageUrl, String sIntroduction, ArrayList<LiveTaskInfo> vTaskList, int iDefault) {
		setLChannelId(lChannelId);
		setSChannelName(sChannelName);
		setICompanyId(iCompanyId);
		setSCompanyName(sCompanyName);
		setSCoverImageUrl(sCoverImageUrl);
		setSIntroduction(sIntroduction);
		setVTaskList(vTaskList);
		setIDefault(iDefault);
	}
	public long getLChannelId()
	{
		return this.lChannelId;
	}

	public void setLChannelId(long lChannelId)
	{
		this.lChannelId = lChannelId;
	}
	public String getSChannelName()
	{
		return this.sChannelName;
	}

	public void setSChannelName(String sChannelName)
	{
		this.sChannelName = sChannelName;
	}
	public int getICompanyId()
	{
		return this.iCompanyId;
	}

	public void setICompanyId(int iCompanyId)
	{
		this.iCompanyId = iCompanyId;
	}
	public String getSCompanyName()
	{
		return this.sCompanyName;
	}

	public void setSCompanyName(String sCompanyName)
	{
		this.sCompanyName = sCompanyName;
	}
	public String getSCoverImageUrl()
	{
		return this.sCoverImageUrl;
	}

	public void setSCoverImageUrl(String sCoverImageUrl)
	{
		this.sCoverImageUrl = sCoverImageUrl;
	}
	public String getSIntroduction()
	{
		return this.sIntroduction;
	}

	public void setSIntroduction(String sIntroduction)
	{
		this.sIntroduction = sIntroduction;
	}
	public ArrayList<LiveTaskInfo> getVTaskList()
	{
		return this.vTaskList;
	}

	public void setVTaskList(ArrayList<LiveTaskInfo> vTaskList)
	{
		this.vTaskList = vTaskList;
	}
	public int getIDefault()
	{
		return this.iDefault;
	}

	public void setIDefault(int iDefault)
	{
		this.iDefault = iDefault;
	}

	public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		ChannelOverview _o = (ChannelOverview)o;
		if(!JceUtil.equals(this.lChannelId, _o.lChannelId)) return false;
		if(!JceUtil.equals(this.sChannelName, _o.sChannelName)) return false;
		if(!JceUtil.equals(this.iCompanyId, _o.iCompanyId)) return false;
		if(!JceUtil.equals(this.sCompanyName, _o.sCompanyName)) return false;
		if(!JceUtil.equals(this.sCoverImageUrl, _o.sCoverImageUrl)) return false;
		if(!JceUtil.equals(this.sIntroduction, _o.sIntroduction)) return false;
		if(!JceUtil.equals(this.vTaskList, _o.vTaskList)) return false;
		if(!JceUtil.equals(this.iDefault, _o.iDefault)) return false;
		return true;
	}

	/**
	 * Covers the same eight fields that equals compares, so the two stay consistent. Lists are
	 * compared element by element through JceUtil.
	 */
	public int hashCode() {
		int[] result = {JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.sChannelName), JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.sCompanyName), JceUtil.hashCode(this.sCoverImageUrl), JceUtil.hashCode(this.sIntroduction), JceUtil.hashCode(this.vTaskList), JceUtil.hashCode(this.iDefault)};
		return Arrays.hashCode(result);
}

	/**
	 * Object.clone is shallow, so the copy shares vTaskList and its LiveTaskInfo elements with the
	 * original. Changing a task through one object is visible through the other.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = (ChannelOverview)super.clone();
		} catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * The numeric fields under tags 0, 2 and 7 are always written. Only the string and list fields
	 * under tags 1 and 3 to 6 are skipped when null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lChannelId, 0);
		if (null != this.sChannelName) {
			_os.write(this.sChannelName, 1);
		}
		_os.write(this.iCompanyId, 2);
		if (null != this.sCompanyName) {
			_os.write(this.sCompanyName, 3);
		}
		if (null != this.sCoverImageUrl) {
			_os.write(this.sCoverImageUrl, 4);
		}
		if (null != this.sIntroduction) {
			_os.write(this.sIntroduction, 5);
		}
		if (null != this.vTaskList) {
			_os.write(this.vTaskList, 6);
		}
		_os.write(this.iDefault, 7);
	}
	/**
	 * Static and shared by every instance. It holds one default LiveTaskInfo so the stream knows
	 * which element type to decode for tag 6.
	 */
	static ArrayList<LiveTaskInfo> cache_vTaskList;

	public void readFrom(JceInputStream _is) {
		// Reads tags in the same order writeTo writes them. None are required, so primitives
		// missing from the stream keep the current value passed in.
		setLChannelId(_is.read(this.lChannelId, 0, false));
		setSChannelName(_is.readString(1, false));
		setICompanyId(_is.read(this.iCompanyId, 2, false));
		setSCompanyName(_is.readString(3, false));
		setSCoverImageUrl(_is.readString(4, false));
		setSIntroduction(_is.readString(5, false));
		// Built lazily on the first readFrom call and then reused by all later reads.
		if (null == cache_vTaskList) {
			cache_vTaskList = new ArrayList<LiveTaskInfo>();
			LiveTaskInfo _item = new LiveTaskInfo();
			cache_vTaskList.add(_item);
		}
		// The stream returns a plain Object shaped like the template, so the result is cast back
		// to the list type.
		setVTaskList((ArrayList<LiveTaskInfo>)_is.read(cache_vTaskList, 6, false));
		setIDefault(_is.read(this.iDefault, 7, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.sChannelName, "sChannelName");
		_ds.display(this.iCompanyId, "iCompanyId");
		_ds.display(this.sCompanyName, "sCompanyName");
		_ds.display(this.sCoverImageUrl, "sCoverImageUrl");
		_ds.display(this.sIntroduction, "sIntroduction");
		_ds.display(this.vTaskList, "vTaskList");
		_ds.display(this.iDefault, "iDefault");
	}
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}
	public int describeContents() {
		return 0;
	}
	/**
	 * CREATOR is what Android uses to rebuild instances. It must remain a public static final
	 * field named exactly this.
	 */
	public static final Creator<ChannelOverview> CREATOR = new Creator<ChannelOverview>() {
		public ChannelOverview[] newArray(int size) {
			return new ChannelOverview[size];
		}

		// Builds an instance with default values, then overwrites it with whatever tags the
		// decoded bytes contain.
		public ChannelOverview createFromParcel(Parcel _parcel) {
			byte[] _buf = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_buf);
			ChannelOverview _o = new ChannelOverview();
			_o.readFrom(_is);
			return _o;
		}
	};
	public String className() {
		return "Thor.ChannelOverview";
	}

	public String fullClassName() {
		return "com.duowan.Thor.ChannelOverview";
	}
}
