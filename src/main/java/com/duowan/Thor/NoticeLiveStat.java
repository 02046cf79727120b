/*
 * Carries two long identifiers and five int counters and does no computation on them. Values are
 * set through the constructors or setters, then JCE-encoded by writeTo under tags 0 to 6 and
 * decoded by readFrom. The Parcelable side stores the encoded bytes as one array and rebuilds an
 * object from them through CREATOR, so a parcel round trip and a stream round trip yield the same
 * field values. equals and hashCode cover every field.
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

// 直播状态数据
public class NoticeLiveStat extends JceStruct implements Cloneable, Parcelable {

	public long lUid = 0L;

	public long lRoomId = 0L;

	public int iAttention = 0;

	public int iOnlineCount = 0;

	public int iUserCount = 0;

	public int iChatCount = 0;

	public int iSubCount = 0;

	/**
	 * Gives a zeroed instance; every counter starts at 0, which readFrom keeps for any tag missing
	 * from the input.
	 */
	public NoticeLiveStat() {
		setLUid(this.lUid);
		setLRoomId(this.lRoomId);
		setIAttention(this.iAttention);
		setIOnlineCount(this.iOnlineCount);
		setIUserCount(this.iUserCount);
		setIChatCount(this.iChatCount);
		setISubCount(this.iSubCount);
	}

	/**
	 * Types are mixed: lUid and lRoomId take long and the remaining five parameters take int,
	 * matching the declared fields.
	 */
	public NoticeLiveStat(long lUid, long lRoomId, int iAttention,
			int iOnlineCount, int iUserCount, int iChatCount, int iSubCount) {
		setLUid(lUid);
		setLRoomId(lRoomId);
		setIAttention(iAttention);
		setIOnlineCount(iOnlineCount);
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

	public int getIAttention() {
		return iAttention;
	}

	public void setIAttention(int iAttention) {
		this.iAttention = iAttention;
	}

	public int getIOnlineCount() {
		return iOnlineCount;
	}

	public void setIOnlineCount(int iOnlineCount) {
		this.iOnlineCount = iOnlineCount;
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

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		NoticeLiveStat t = (NoticeLiveStat) o;
		// The order of the chained checks does not change the outcome; it only decides how soon a
		// mismatch stops the comparison.
		return (JceUtil.equals(this.lUid, t.lUid)
				&& JceUtil.equals(this.lRoomId, t.lRoomId)
				&& JceUtil.equals(this.iAttention, t.iAttention)
				&& JceUtil.equals(this.iOnlineCount, t.iOnlineCount)
				&& JceUtil.equals(this.iUserCount, t.iUserCount)
				&& JceUtil.equals(this.iChatCount, t.iChatCount) && JceUtil
					.equals(this.iSubCount, t.iSubCount));
	}

	/**
	 * Arrays.hashCode weights each slot by a different power of 31, so swapped values, such as
	 * iUserCount 1 and iChatCount 2 against 2 and 1, normally give different hashes.
	 */
	public int hashCode() {
		int[] arrayOfInt = new int[7];
		arrayOfInt[0] = JceUtil.hashCode(this.lUid);
		arrayOfInt[1] = JceUtil.hashCode(this.lRoomId);
		arrayOfInt[2] = JceUtil.hashCode(this.iAttention);
		arrayOfInt[3] = JceUtil.hashCode(this.iOnlineCount);
		arrayOfInt[4] = JceUtil.hashCode(this.iUserCount);
		arrayOfInt[5] = JceUtil.hashCode(this.iChatCount);
		arrayOfInt[6] = JceUtil.hashCode(this.iSubCount);
		return Arrays.hashCode(arrayOfInt);
	}

	/**
	 * The copy holds the same seven primitive values and is unaffected by later setter calls on
	 * the original.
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
	 * The int fields go through the int overload and the two ids through the long one; on decode
	 * the tag alone decides which field receives each value.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(lUid, 0);
		_os.write(lRoomId, 1);
		_os.write(iAttention, 2);
		_os.write(iOnlineCount, 3);
		_os.write(iUserCount, 4);
		_os.write(iChatCount, 5);
		_os.write(iSubCount, 6);
	}

	public void readFrom(JceInputStream _is) {
		setLUid(_is.read(this.lUid, 0, false));
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setIAttention(_is.read(this.iAttention, 2, false));
		setIOnlineCount(_is.read(this.iOnlineCount, 3, false));
		setIUserCount(_is.read(this.iUserCount, 4, false));
		setIChatCount(_is.read(this.iChatCount, 5, false));
		setISubCount(_is.read(this.iSubCount, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.iAttention, "iAttention");
		_ds.display(this.iOnlineCount, "iOnlineCount");
		_ds.display(this.iUserCount, "iUserCount");
		_ds.display(this.iChatCount, "iChatCount");
		_ds.display(this.iSubCount, "iSubCount");
	}

	public static final Parcelable.Creator<NoticeLiveStat> CREATOR = new Parcelable.Creator() {
		@SuppressWarnings("rawtypes")
		public NoticeLiveStat[] newArray(int size) {
			return new NoticeLiveStat[size];
		}

		@SuppressWarnings("rawtypes")
		public NoticeLiveStat createFromParcel(Parcel source) {
			byte[] bys = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bys);
			NoticeLiveStat item = new NoticeLiveStat();
			item.readFrom(jis);
			return item;
		}
	};

	/**
	 * Returns 0 because the parcel holds only a byte array and no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	/**
	 * className and fullClassName differ only in the package prefix; both return fixed strings.
	 */
	public String className() {
		return "Thor.NoticeLiveStat";
	}

	public String fullClassName() {
		return "com.duowan.Thor.NoticeLiveStat";
	}
}
