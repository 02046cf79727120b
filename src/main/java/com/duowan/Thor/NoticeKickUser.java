/*
 * Holds three long ids (lUid, lRoomId and lKickUid) and encodes them with JCE tags 0, 1 and 2.
 * writeTo and readFrom are the codec pair. writeToParcel and CREATOR pass the same JCE byte array
 * through an Android Parcel. equals, hashCode and display follow the same field order.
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

public class NoticeKickUser extends JceStruct implements Cloneable, Parcelable {
	public long lUid = 0L;
	public long lRoomId = 0L;
	public long lKickUid = 0L;

	/**
	 * All three ids start at zero until a setter or readFrom changes them.
	 */
	public NoticeKickUser() {
		this.setLUid(this.lUid);
		this.setLRoomId(this.lRoomId);
		this.setLKickUid(this.lKickUid);
	}

	public NoticeKickUser(long lUid, long lRoomId, long lKickUid) {
		this.setLUid(lUid);
		this.setLRoomId(lRoomId);
		this.setLKickUid(lKickUid);
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLKickUid() {
		return this.lKickUid;
	}

	public void setLKickUid(long lKickUid) {
		this.lKickUid = lKickUid;
	}

	/**
	 * A different runtime class is never equal. The three ids are compared in tag order, stopping
	 * at the first mismatch.
	 */
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}

		NoticeKickUser kickUser = (NoticeKickUser) object;
		return !JceUtil.equals(this.lUid, kickUser.lUid) ? false : (!JceUtil.equals(this.lRoomId,
				kickUser.lRoomId) ? false : JceUtil.equals(this.lKickUid, kickUser.lKickUid));
	}

	/**
	 * Uses the same three fields as equals, keeping the two consistent.
	 */
	public int hashCode() {

		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId),
				JceUtil.hashCode(this.lKickUid) });
	}

	/**
	 * A shallow copy through Object.clone; null is returned if CloneNotSupportedException is
	 * thrown.
	 */
	public Object clone() {
		Object object = null;
		try {
			object = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return object;
	}

	/**
	 * These tags must match readFrom exactly; swapping two of them would silently exchange the ids
	 * on decode.
	 */
	public void writeTo(JceOutputStream JceOutputStream) {
		JceOutputStream.write(this.lUid, 0);
		JceOutputStream.write(this.lRoomId, 1);
		JceOutputStream.write(this.lKickUid, 2);
	}

	/**
	 * Absent tags are optional, and each read falls back to the field's current value, so a stream
	 * holding only tag 0 leaves lRoomId and lKickUid at zero on a new instance.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		this.setLUid(jceInputStream.read(this.lUid, 0, false));
		this.setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
		this.setLKickUid(jceInputStream.read(this.lKickUid, 2, false));
	}

	public void display(StringBuilder stringBuilder, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);

		jceDisplayer.display(this.lUid, "lUid");
		jceDisplayer.display(this.lRoomId, "lRoomId");
		jceDisplayer.display(this.lKickUid, "lKickUid");
	}

	// 以下为Parcelable的实现代码
	public int describeContents() {
		return 0;
	}

	/**
	 * The flag is unused; the Parcel holds the JCE byte array only.
	 */
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		this.writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<NoticeKickUser> CREATOR = new Parcelable.Creator<NoticeKickUser>() {
		public NoticeKickUser createFromParcel(Parcel parcel) {
			// Reverses writeToParcel: reads the byte array, wraps it as JCE input and fills a new
			// default instance.
			byte[] bytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);

			NoticeKickUser kickUser = new NoticeKickUser();
			kickUser.readFrom(jceInputStream);
			return kickUser;
		}

		public NoticeKickUser[] newArray(int i) {
			return new NoticeKickUser[i];
		}
	};

	public String className() {
		return "Thor.NoticeKickUser";
	}

	public String fullClassName() {
		return "com.duowan.Thor.NoticeKickUser";
	}
}
