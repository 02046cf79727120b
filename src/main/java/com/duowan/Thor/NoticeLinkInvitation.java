/*
 * Holds four long ids (host, channel, task, guest) and three int fields (type, seat position, link
 * type), and encodes them with JCE tags 0 to 6 in declaration order. writeTo and readFrom are the
 * codec pair, and the Parcelable members send that same JCE byte array through an Android Parcel,
 * decoding into a fresh instance on the other side. Here lGuestId takes tag 3 and iType takes tag
 * 4, the opposite of NoticeGuestStopLink, so bytes from one class cannot be read as the other.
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

public class NoticeLinkInvitation extends JceStruct implements Cloneable, Parcelable {
	public long lHostId = 0L;
	public long lChannelId = 0L;
	public long lTaskId = 0L;
	public long lGuestId = 0L;
	public int iType = 0;
	public int iSeatPos = 0;
	public int iLinkType = 0;

	/**
	 * Reassigns each field its own zero initializer, so a default instance is all zeros before
	 * readFrom runs.
	 */
	public NoticeLinkInvitation() {
		this.setLHostId(this.lHostId);
		this.setLChannelId(this.lChannelId);
		this.setLTaskId(this.lTaskId);
		this.setLGuestId(this.lGuestId);
		this.setIType(this.iType);
		this.setISeatPos(this.iSeatPos);
		this.setILinkType(this.iLinkType);
	}

	public NoticeLinkInvitation(long lHostId, long lChannelId, long lTaskId, long lGuestId, int iType, int iSeatPos,
			int iLinkType) {
		this.setLHostId(lHostId);
		this.setLChannelId(lChannelId);
		this.setLTaskId(lTaskId);
		this.setLGuestId(lGuestId);
		this.setIType(iType);
		this.setISeatPos(iSeatPos);
		this.setILinkType(iLinkType);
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

	public long getLGuestId() {
		return this.lGuestId;
	}

	public void setLGuestId(long lGuestId) {
		this.lGuestId = lGuestId;
	}

	public int getIType() {
		return this.iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getISeatPos() {
		return this.iSeatPos;
	}

	public void setISeatPos(int iSeatPos) {
		this.iSeatPos = iSeatPos;
	}

	public int getILinkType() {
		return this.iLinkType;
	}

	public void setILinkType(int iLinkType) {
		this.iLinkType = iLinkType;
	}

	/**
	 * A different runtime class is never equal. The seven fields are compared in tag order, and
	 * the first mismatch returns false.
	 */
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}

		NoticeLinkInvitation linkInvitation = (NoticeLinkInvitation) object;
		return !JceUtil.equals(this.lHostId, linkInvitation.lHostId) ? false : (!JceUtil.equals(this.lChannelId,
				linkInvitation.lChannelId) ? false : (!JceUtil.equals(this.lTaskId, linkInvitation.lTaskId) ? false
				: (!JceUtil.equals(this.lGuestId, linkInvitation.lGuestId) ? false : (!JceUtil.equals(this.iType,
						linkInvitation.iType) ? false : (!JceUtil.equals(this.iSeatPos, linkInvitation.iSeatPos) ? false
						: JceUtil.equals(this.iLinkType, linkInvitation.iLinkType))))));
	}

	/**
	 * Hashes the same seven fields equals compares, so equal instances always hash alike.
	 */
	public int hashCode() {

		return Arrays
				.hashCode(new int[] { JceUtil.hashCode(this.lHostId), JceUtil.hashCode(this.lChannelId),
						JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.lGuestId), JceUtil.hashCode(this.iType),
						JceUtil.hashCode(this.iSeatPos), JceUtil.hashCode(this.iLinkType) });
	}

	/**
	 * A field-by-field copy via Object.clone. If CloneNotSupportedException is thrown it is
	 * swallowed and the method returns null.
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
	 * The tag order here must mirror readFrom; for example, writing iType at 3 while readFrom
	 * still reads lGuestId at 3 would put the type value into the guest id.
	 */
	public void writeTo(JceOutputStream JceOutputStream) {
		JceOutputStream.write(this.lHostId, 0);
		JceOutputStream.write(this.lChannelId, 1);
		JceOutputStream.write(this.lTaskId, 2);
		JceOutputStream.write(this.lGuestId, 3);
		JceOutputStream.write(this.iType, 4);
		JceOutputStream.write(this.iSeatPos, 5);
		JceOutputStream.write(this.iLinkType, 6);
	}

	/**
	 * Each field is optional in the stream and defaults to its current value, so an encoding made
	 * before iLinkType existed, lacking tag 6, still decodes with iLinkType left at zero on a new
	 * instance.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		this.setLHostId(jceInputStream.read(this.lHostId, 0, false));
		this.setLChannelId(jceInputStream.read(this.lChannelId, 1, false));
		this.setLTaskId(jceInputStream.read(this.lTaskId, 2, false));
		this.setLGuestId(jceInputStream.read(this.lGuestId, 3, false));
		this.setIType(jceInputStream.read(this.iType, 4, false));
		this.setISeatPos(jceInputStream.read(this.iSeatPos, 5, false));
		this.setILinkType(jceInputStream.read(this.iLinkType, 6, false));
	}

	public void display(StringBuilder stringBuilder, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);

		jceDisplayer.display(this.lHostId, "lHostId");
		jceDisplayer.display(this.lChannelId, "lChannelId");
		jceDisplayer.display(this.lTaskId, "lTaskId");
		jceDisplayer.display(this.lGuestId, "lGuestId");
		jceDisplayer.display(this.iType, "iType");
		jceDisplayer.display(this.iSeatPos, "iSeatPos");
		jceDisplayer.display(this.iLinkType, "iLinkType");
	}

	// 以下为Parcelable的实现代码
	public int describeContents() {
		return 0;
	}

	/**
	 * The int argument is ignored; only the JCE byte array is written.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		this.writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<NoticeLinkInvitation> CREATOR = new Parcelable.Creator<NoticeLinkInvitation>() {
		// Must mirror writeToParcel: reads one byte array, wraps it and decodes into a new default
		// instance.
		public NoticeLinkInvitation createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);

			NoticeLinkInvitation linkInvitation = new NoticeLinkInvitation();
			linkInvitation.readFrom(jceInputStream);
			return linkInvitation;
		}

		public NoticeLinkInvitation[] newArray(int i) {
			return new NoticeLinkInvitation[i];
		}
	};

	/**
	 * Returns the name with the Thor prefix, while fullClassName returns the Java
	 * package-qualified name.
	 */
	public String className() {
		return "Thor.NoticeLinkInvitation";
	}

	public String fullClassName() {
		return "com.duowan.Thor.NoticeLinkInvitation";
	}
}
