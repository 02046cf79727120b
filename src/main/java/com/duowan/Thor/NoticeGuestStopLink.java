/*
 * Holds six numeric fields (host, channel and task ids, a type, a guest id and a seat position)
 * and converts them to and from the JCE tagged binary encoding, using tags 0 to 5 in declaration
 * order. writeTo and readFrom are the codec pair. writeToParcel and CREATOR carry that same JCE
 * byte array through an Android Parcel, so a Parcel round trip is a JCE encode followed by a
 * decode into a fresh instance. equals, hashCode and display walk the same six fields in the same
 * order.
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

public class NoticeGuestStopLink extends JceStruct implements Cloneable, Parcelable {
	public long lHostId = 0L;
	public long lChannelId = 0L;
	public long lTaskId = 0L;
	public int iType = 0;
	public long lGuestId = 0L;
	public int iSeatPos = 0;

	/**
	 * Gives every field its own initializer value, so a new instance holds all zeros;
	 * createFromParcel relies on this before readFrom fills in whatever tags the stream carries.
	 */
	public NoticeGuestStopLink() {
		this.setLHostId(this.lHostId);
		this.setLChannelId(this.lChannelId);
		this.setLTaskId(this.lTaskId);
		this.setIType(this.iType);
		this.setLGuestId(this.lGuestId);
		this.setISeatPos(this.iSeatPos);
	}

	public NoticeGuestStopLink(long lHostId, long lChannelId, long lTaskId, int iType, long lGuestId, int iSeatPos) {
		this.setLHostId(lHostId);
		this.setLChannelId(lChannelId);
		this.setLTaskId(lTaskId);
		this.setIType(iType);
		this.setLGuestId(lGuestId);
		this.setISeatPos(iSeatPos);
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

	public long getLGuestId() {
		return this.lGuestId;
	} 

	public void setLGuestId(long lGuestId) {
		this.lGuestId = lGuestId;
	}

	public int getISeatPos() {
		return this.iSeatPos;
	}

	public void setISeatPos(int iSeatPos) {
		this.iSeatPos = iSeatPos;
	}

	/**
	 * An object of a different runtime class, even a subclass, is never equal. Otherwise all six
	 * fields are compared in tag order, and the first mismatch returns false.
	 */
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}

		NoticeGuestStopLink guestStopLink = (NoticeGuestStopLink) object;
		return !JceUtil.equals(this.lHostId,guestStopLink.lHostId) ? false : (!JceUtil.equals(this.lChannelId,
				guestStopLink.lChannelId) ? false : (!JceUtil.equals(this.lTaskId, guestStopLink.lTaskId) ? false
				: (!JceUtil.equals(this.iType, guestStopLink.iType) ? false : (!JceUtil.equals(this.lGuestId,
						guestStopLink.lGuestId) ? false : JceUtil.equals(this.iSeatPos, guestStopLink.iSeatPos)))));
	}

	/**
	 * Combines exactly the fields that equals compares, so equal objects get equal hash codes.
	 */
	public int hashCode() {

		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lHostId), JceUtil.hashCode(this.lChannelId),
				JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lGuestId),
				JceUtil.hashCode(this.iSeatPos) });
	}

	/**
	 * Object.clone makes a field-by-field copy. If CloneNotSupportedException is thrown it is
	 * swallowed and null is returned, so callers receive null instead of an exception.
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
	 * These tag numbers must stay matched with readFrom; renumbering one side makes existing
	 * encoded data decode into the wrong field.
	 */
	public void writeTo(JceOutputStream JceOutputStream) {
		JceOutputStream.write(this.lHostId, 0);
		JceOutputStream.write(this.lChannelId, 1);
		JceOutputStream.write(this.lTaskId, 2);
		JceOutputStream.write(this.iType, 3);
		JceOutputStream.write(this.lGuestId, 4);
		JceOutputStream.write(this.iSeatPos, 5);
	}

	/**
	 * Each read passes the field's current value as the fallback and false as the required flag,
	 * so a tag missing from the stream leaves that field at its existing value instead of failing.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		this.setLHostId(jceInputStream.read(this.lHostId, 0, false));
		this.setLChannelId(jceInputStream.read(this.lChannelId, 1, false));
		this.setLTaskId(jceInputStream.read(this.lTaskId, 2, false));
		this.setIType(jceInputStream.read(this.iType, 3, false));
		this.setLGuestId(jceInputStream.read(this.lGuestId, 4, false));
		this.setISeatPos(jceInputStream.read(this.iSeatPos, 5, false));
	}

	public void display(StringBuilder stringBuilder, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);

		jceDisplayer.display(this.lHostId, "lHostId");
		jceDisplayer.display(this.lChannelId, "lChannelId");
		jceDisplayer.display(this.lTaskId, "lTaskId");
		jceDisplayer.display(this.iType, "iType");
		jceDisplayer.display(this.lGuestId, "lGuestId");
		jceDisplayer.display(this.iSeatPos, "iSeatPos");
	}

	// 以下为Parcelable的实现代码
	public int describeContents() {
		return 0;
	}

	/**
	 * The flag is ignored; the whole struct travels as one JCE-encoded byte array.
	 */
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		this.writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<NoticeGuestStopLink> CREATOR = new Parcelable.Creator<NoticeGuestStopLink>() {
		public NoticeGuestStopLink createFromParcel(Parcel parcel) {
			// Reads the byte array in the form writeToParcel wrote it, then decodes it into a new
			// default instance.
			byte[] bytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);

			NoticeGuestStopLink guestStopLink = new NoticeGuestStopLink();
			guestStopLink.readFrom(jceInputStream);

			return guestStopLink;
		}

		public NoticeGuestStopLink[] newArray(int i) {
			return new NoticeGuestStopLink[i];
		}
	};

	public String className() {
		return "Thor.NoticeGuestStopLink";
	}

	public String fullClassName() {
		return "com.duowan.Thor.NoticeGuestStopLink";
	}
}
