/*
 * Holds host, channel and task ids, a type, and an Integer-to-Long map, and encodes them with JCE
 * tags 0 to 4. writeTo and readFrom are the codec pair, and the Parcelable members wrap that same
 * JCE byte array, so a Parcel round trip decodes into a new instance. Unlike the numeric fields,
 * the map may be null. writeTo omits it from the stream when it is null, and readFrom needs the
 * static template map to know the key and value types it decodes.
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
import java.util.HashMap;
import java.util.Map;

public class NoticeHostStopLink extends JceStruct implements Cloneable, Parcelable {
	public long lHostId = 0L;
	public long lChannelId = 0L;
	public long lTaskId = 0L;
	public int iType = 0;
	/**
	 * May be null, in which case writeTo emits no tag 4 at all.
	 */
	public Map<Integer, Long> mGuests = null;

	/**
	 * Leaves every number at zero and mGuests null.
	 */
	public NoticeHostStopLink() {
		this.setLHostId(this.lHostId);
		this.setLChannelId(this.lChannelId);
		this.setLTaskId(this.lTaskId);
		this.setIType(this.iType);
		this.setMGuests(this.mGuests);
	}

	public NoticeHostStopLink(long lHostId, long lChannelId, long lTaskId, int iType, Map<Integer, Long> mGuests) {
		this.setLHostId(lHostId);
		this.setLChannelId(lChannelId);
		this.setLTaskId(lTaskId);
		this.setIType(iType);
		this.setMGuests(mGuests);
	}

	public long getLHostId() {
		return this.lHostId;
	}

	public void setLHostId(long lHostId) {
		this.lHostId = lHostId;
	}

	public long getLChannelId() {
		return this.lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	public long getLTaskId() {
		return this.lTaskId;
	}

	public void setLTaskId(long lTaskId) {
		this.lTaskId = lTaskId;
	}

	public int getIType() {
		return this.iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public Map<Integer, Long> getMGuests() {
		return mGuests;
	}

	public void setMGuests(Map<Integer, Long> mGuests) {
		this.mGuests = mGuests;
	}

	/**
	 * The four numbers are compared first and the map last through JceUtil. A different runtime
	 * class is never equal.
	 */
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}

		NoticeHostStopLink hostStopLink = (NoticeHostStopLink) object;
		return !JceUtil.equals(this.lHostId, hostStopLink.lHostId) ? false : (!JceUtil.equals(this.lChannelId,
				hostStopLink.lChannelId) ? false : (!JceUtil.equals(this.lTaskId, hostStopLink.lTaskId) ? false
				: (!JceUtil.equals(this.iType, hostStopLink.iType) ? false : JceUtil.equals(this.mGuests,
						hostStopLink.mGuests))));

	}

	public int hashCode() {

		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lHostId), JceUtil.hashCode(this.lChannelId),
				JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.mGuests) });
	}

	/**
	 * Object.clone copies fields shallowly, so a clone shares the same mGuests map instance with
	 * the original, and changes made to the map through one are seen through the other. Returns
	 * null if CloneNotSupportedException is thrown.
	 */
	public Object clone() {
		Object object = null;
		try {
			object = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return object;
	}

	public void writeTo(JceOutputStream JceOutputStream) {
		JceOutputStream.write(this.lHostId, 0);
		JceOutputStream.write(this.lChannelId, 1);
		JceOutputStream.write(this.lTaskId, 2);
		JceOutputStream.write(this.iType, 3);
		// Skipping a null map keeps tag 4 out of the stream entirely, instead of writing an empty
		// map.
		if (null != this.mGuests) {
			JceOutputStream.write(this.mGuests, 4);
		}
	}

	/**
	 * Static, so one instance is shared by every NoticeHostStopLink. It is only handed to the
	 * reader as a type template and is never stored in mGuests.
	 */
	static Map<Integer, Long> cache_mGuests;

	public void readFrom(JceInputStream jceInputStream) {
		this.setLHostId(jceInputStream.read(this.lHostId, 0, false));
		this.setLChannelId(jceInputStream.read(this.lChannelId, 1, false));
		this.setLTaskId(jceInputStream.read(this.lTaskId, 2, false));
		this.setIType(jceInputStream.read(this.iType, 3, false));
		// Built lazily on the first decode. Its single entry, key 0 and value 0, only lets the
		// reader see Integer keys and Long values.
		if (cache_mGuests == null) {
			cache_mGuests = new HashMap<Integer, Long>();
			Integer key = Integer.valueOf(0);
			Long value = Long.valueOf(0);
			cache_mGuests.put(key, value);
		}
		this.setMGuests((Map) jceInputStream.read(cache_mGuests, 4, false));
	}

	public void display(StringBuilder stringBuilder, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);

		jceDisplayer.display(this.lHostId, "lHostId");
		jceDisplayer.display(this.lChannelId, "lChannelId");
		jceDisplayer.display(this.lTaskId, "lTaskId");
		jceDisplayer.display(this.iType, "iType");
		jceDisplayer.display(this.mGuests, "mGuests");
	}

	// 以下为Parcelable的实现代码
	public int describeContents() {
		return 0;
	}

	/**
	 * The int argument is ignored. A null mGuests simply produces no tag 4 in the byte array.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		this.writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<NoticeHostStopLink> CREATOR = new Parcelable.Creator<NoticeHostStopLink>() {
		public NoticeHostStopLink createFromParcel(Parcel parcel) {
			// Expects the byte array written by writeToParcel and decodes it into a fresh
			// instance, whose map stays null if tag 4 is absent.
			byte[] bytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);

			NoticeHostStopLink hostStopLink = new NoticeHostStopLink();
			hostStopLink.readFrom(jceInputStream);

			return hostStopLink;
		}

		public NoticeHostStopLink[] newArray(int i) {
			return new NoticeHostStopLink[i];
		}
	};

	public String className() {
		return "Thor.NoticeHostStopLink";
	}

	public String fullClassName() {
		return "com.duowan.Thor.NoticeHostStopLink";
	}
}
