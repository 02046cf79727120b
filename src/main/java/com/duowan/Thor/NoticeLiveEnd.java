/*
 * Packs three identifiers, a duration value and three int counters into one struct that can be
 * JCE-encoded or sent through an Android Parcel. Serialization runs through writeTo and readFrom
 * with tags 0 to 6 in declaration order, and the Parcel methods only wrap those bytes in a single
 * byte array. No field is checked, so any long or int value, negatives included, is stored and
 * sent unchanged.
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

// 下播通知
public class NoticeLiveEnd extends JceStruct implements Cloneable, Parcelable {

	public long lUid = 0L;

	public long lRoomId = 0L;

	public long lLiveId = 0L;

	public long lLiveDurTime = 0L;

	public int iUserCount = 0;

	public int iChatCount = 0;

	public int iSubCount = 0;

	public NoticeLiveEnd() {
		setLUid(this.lUid);
		setLRoomId(this.lRoomId);
		setLLiveId(this.lLiveId);
		setLLiveDurTime(this.lLiveDurTime);
		setIUserCount(this.iUserCount);
		setIChatCount(this.iChatCount);
		setISubCount(this.iSubCount);
	}

	public NoticeLiveEnd(long lUid, long lRoomId, long lLiveId,
			long lLiveDurTime, int iUserCount, int iChatCount, int iSubCount) {
		setLUid(lUid);
		setLRoomId(lRoomId);
		setLLiveId(lLiveId);
		setLLiveDurTime(lLiveDurTime);
		setIUserCount(iUserCount);
		setIChatCount(iChatCount);
		setISubCount(iSubCount);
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

	public long getLLiveDurTime() {
		return lLiveDurTime;
	}

	public void setLLiveDurTime(long lLiveDurTime) {
		this.lLiveDurTime = lLiveDurTime;
	}

	public int getIUserCount() {
		return iUserCount;
	}

	public void setIUserCount(int iUserCount) {
		this.iUserCount = iUserCount;
	}

	public int getIChatCount() {
		return iChatCount;
	}

	public void setIChatCount(int iChatCount) {
		this.iChatCount = iChatCount;
	}

	public int getISubCount() {
		return iSubCount;
	}

	public void setISubCount(int iSubCount) {
		this.iSubCount = iSubCount;
	}

	/**
	 * Short-circuits on identity, rejects null and other runtime classes, then requires all seven
	 * fields to match, so two instances decoded from the same bytes compare equal.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		NoticeLiveEnd t = (NoticeLiveEnd) o;
		return (JceUtil.equals(this.lUid, t.lUid)
				&& JceUtil.equals(this.lRoomId, t.lRoomId)
				&& JceUtil.equals(this.lLiveId, t.lLiveId)
				&& JceUtil.equals(this.lLiveDurTime, t.lLiveDurTime)
				&& JceUtil.equals(this.iUserCount, t.iUserCount)
				&& JceUtil.equals(this.iChatCount, t.iChatCount) && JceUtil
					.equals(this.iSubCount, t.iSubCount));
	}

	/**
	 * The array length must equal the number of fields hashed; adding an eighth field means
	 * growing the array to 8 and filling slot 7.
	 */
	public int hashCode() {
		int[] arrayOfInt = new int[7];
		arrayOfInt[0] = JceUtil.hashCode(this.lUid);
		arrayOfInt[1] = JceUtil.hashCode(this.lRoomId);
		arrayOfInt[2] = JceUtil.hashCode(this.lLiveId);
		arrayOfInt[3] = JceUtil.hashCode(this.lLiveDurTime);
		arrayOfInt[4] = JceUtil.hashCode(this.iUserCount);
		arrayOfInt[5] = JceUtil.hashCode(this.iChatCount);
		arrayOfInt[6] = JceUtil.hashCode(this.iSubCount);
		return Arrays.hashCode(arrayOfInt);
	}

	/**
	 * Returns Object, so callers cast to NoticeLiveEnd; the copy shares no state with the original
	 * because no field is a reference.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Passes every field to the stream on each call, in tag order 0 to 6; the decoding side
	 * matches values by these tag numbers, not by field names.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(lUid, 0);
		_os.write(lRoomId, 1);
		_os.write(lLiveId, 2);
		_os.write(lLiveDurTime, 3);
		_os.write(iUserCount, 4);
		_os.write(iChatCount, 5);
		_os.write(iSubCount, 6);
	}

	/**
	 * Because each field's current value is the fallback, calling this on an already filled
	 * instance keeps the old values for any tag the stream lacks.
	 */
	public void readFrom(JceInputStream _is) {
		setLUid(_is.read(this.lUid, 0, false));
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setLLiveId(_is.read(this.lLiveId, 2, false));
		setLLiveDurTime(_is.read(this.lLiveDurTime, 3, false));
		setIUserCount(_is.read(this.iUserCount, 4, false));
		setIChatCount(_is.read(this.iChatCount, 5, false));
		setISubCount(_is.read(this.iSubCount, 6, false));
	}

	/**
	 * Appends one labeled entry per field to the builder at nesting depth _level, in tag order,
	 * without changing the object.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lLiveId, "lLiveId");
		_ds.display(this.lLiveDurTime, "lLiveDurTime");
		_ds.display(this.iUserCount, "iUserCount");
		_ds.display(this.iChatCount, "iChatCount");
		_ds.display(this.iSubCount, "iSubCount");
	}

	public static final Parcelable.Creator<NoticeLiveEnd> CREATOR = new Parcelable.Creator() {
		@SuppressWarnings("rawtypes")
		public NoticeLiveEnd[] newArray(int size) {
			return new NoticeLiveEnd[size];
		}

		@SuppressWarnings("rawtypes")
		public NoticeLiveEnd createFromParcel(Parcel source) {
			// createByteArray pairs with writeByteArray in writeToParcel; reading any other value
			// first would misalign the parcel.
			byte[] bys = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bys);
			NoticeLiveEnd item = new NoticeLiveEnd();
			item.readFrom(jis);
			return item;
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public String className() {
		return "Thor.NoticeLiveEnd";
	}

	public String fullClassName() {
		return "com.duowan.Thor.NoticeLiveEnd";
	}
}
