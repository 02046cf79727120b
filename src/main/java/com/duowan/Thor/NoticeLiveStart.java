/*
 * Bundles five long values into a struct that is encoded with JCE tags 0 to 4 and can cross
 * process boundaries as an Android Parcel. readFrom, writeTo and display share one field order,
 * and the Parcel side only moves the encoded bytes. Changing the tag layout therefore changes what
 * both the stream and any parcelled copies contain.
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

// 开始直播通知
public class NoticeLiveStart extends JceStruct implements Cloneable,
		Parcelable {

	public long lUid = 0L;

	public long lRoomId = 0L;

	public long lLiveId = 0L;

	public long lChannelId = 0L;

	public long lTaskId = 0L;

	/**
	 * Leaves all five ids at 0L; readFrom later overwrites only those whose tags are present.
	 */
	public NoticeLiveStart() {
		setLUid(this.lUid);
		setLRoomId(this.lRoomId);
		setLLiveId(this.lLiveId);
		setLChannelId(this.lChannelId);
		setLTaskId(this.lTaskId);
	}

	public NoticeLiveStart(long lUid, long lRoomId, long lLiveId,
			long lChannelId, long lTaskId) {
		setLUid(lUid);
		setLRoomId(lRoomId);
		setLLiveId(lLiveId);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLLiveId() {
		return lLiveId;
	}

	public void setLLiveId(long lLiveId) {
		this.lLiveId = lLiveId;
	}

	public long getLChannelId() {
		return lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	public long getLTaskId() {
		return lTaskId;
	}

	public void setLTaskId(long lTaskId) {
		this.lTaskId = lTaskId;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		// Using getClass rather than instanceof keeps equality symmetric when subclasses exist.
		if (getClass() != o.getClass())
			return false;
		NoticeLiveStart t = (NoticeLiveStart) o;
		return (JceUtil.equals(this.lUid, t.lUid)
				&& JceUtil.equals(this.lRoomId, t.lRoomId)
				&& JceUtil.equals(this.lLiveId, t.lLiveId)
				&& JceUtil.equals(this.lChannelId, t.lChannelId) && JceUtil
					.equals(this.lTaskId, t.lTaskId));
	}

	/**
	 * Five slots, one per field; the array size has to track the field count, because an index
	 * past the end would throw.
	 */
	public int hashCode() {
		int[] arrayOfInt = new int[5];
		arrayOfInt[0] = JceUtil.hashCode(this.lUid);
		arrayOfInt[1] = JceUtil.hashCode(this.lRoomId);
		arrayOfInt[2] = JceUtil.hashCode(this.lLiveId);
		arrayOfInt[3] = JceUtil.hashCode(this.lChannelId);
		arrayOfInt[4] = JceUtil.hashCode(this.lTaskId);
		return Arrays.hashCode(arrayOfInt);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lUid, 0);
		_os.write(lRoomId, 1);
		_os.write(lLiveId, 2);
		// Here lChannelId sits under tag 3 and lTaskId under tag 4, while NoticeLinkReply uses
		// tags 1 and 2 for the same names, so tag numbers cannot be copied between structs.
		_os.write(lChannelId, 3);
		_os.write(lTaskId, 4);
	}

	public void readFrom(JceInputStream _is) {
		setLUid(_is.read(this.lUid, 0, false));
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setLLiveId(_is.read(this.lLiveId, 2, false));
		setLChannelId(_is.read(this.lChannelId, 3, false));
		setLTaskId(_is.read(this.lTaskId, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lLiveId, "lLiveId");
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.lTaskId, "lTaskId");
	}

	public static final Parcelable.Creator<NoticeLiveStart> CREATOR = new Parcelable.Creator() {
		@SuppressWarnings("rawtypes")
		public NoticeLiveStart[] newArray(int size) {
			// Only allocates an array of nulls; it fills nothing.
			return new NoticeLiveStart[size];
		}

		@SuppressWarnings("rawtypes")
		public NoticeLiveStart createFromParcel(Parcel source) {
			byte[] bys = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bys);
			NoticeLiveStart item = new NoticeLiveStart();
			item.readFrom(jis);
			return item;
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * The parcel receives a length-prefixed byte array rather than individual longs, so the Parcel
	 * content is exactly the JCE encoding.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public String className() {
		return "Thor.NoticeLiveStart";
	}

	public String fullClassName() {
		return "com.duowan.Thor.NoticeLiveStart";
	}
}
