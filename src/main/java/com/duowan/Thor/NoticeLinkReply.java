/*
 * Holds seven numeric values that travel as a JCE-encoded byte stream or inside an Android Parcel.
 * writeTo and readFrom bind each field to a fixed tag from 0 to 6, and the Parcel path reuses
 * them. writeToParcel encodes the fields into one byte array, and CREATOR wraps that array in a
 * JceInputStream and fills a fresh default instance through readFrom. equals, hashCode and display
 * walk the same seven fields, so a new field must be added to each of them and given an unused
 * tag.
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

public class NoticeLinkReply extends JceStruct implements Cloneable, Parcelable {

	public long lHostId = 0L;

	public long lChannelId = 0L;

	public long lTaskId = 0L;

	public long lGuestGuestId = 0L;

	public int iType = 0;

	public int iSeatPos = 0;

	public int iRet = 0;

	/**
	 * Every setter is a plain assignment, so passing each field its own initializer leaves all
	 * seven at zero; createFromParcel starts from this state.
	 */
	public NoticeLinkReply() {
		setLHostId(this.lHostId);
		setLChannelId(this.lChannelId);
		setLTaskId(this.lTaskId);
		setLGuestGuestId(this.lGuestGuestId);
		setIType(this.iType);
		setISeatPos(this.iSeatPos);
		setIRet(this.iRet);
	}

	public NoticeLinkReply(long lHostId, long lChannelId, long lTaskId,
			long lGuestGuestId, int iType, int iSeatPos, int iRet) {
		setLHostId(lHostId);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
		setLGuestGuestId(lGuestGuestId);
		setIType(iType);
		setISeatPos(iSeatPos);
		setIRet(iRet);
	}

	public long getLHostId() {
		return lHostId;
	}

	public void setLHostId(long lHostId) {
		this.lHostId = lHostId;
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

	public long getLGuestGuestId() {
		return lGuestGuestId;
	}

	public void setLGuestGuestId(long lGuestGuestId) {
		this.lGuestGuestId = lGuestGuestId;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getISeatPos() {
		return iSeatPos;
	}

	public void setISeatPos(int iSeatPos) {
		this.iSeatPos = iSeatPos;
	}

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		// Comparing exact runtime classes means a subclass instance never equals a
		// NoticeLinkReply, even with identical field values.
		if (getClass() != o.getClass())
			return false;
		NoticeLinkReply t = (NoticeLinkReply) o;
		return (JceUtil.equals(this.lHostId, t.lHostId)
				&& JceUtil.equals(this.lChannelId, t.lChannelId)
				&& JceUtil.equals(this.lTaskId, t.lTaskId)
				&& JceUtil.equals(this.lGuestGuestId, t.lGuestGuestId)
				&& JceUtil.equals(this.iType, t.iType)
				&& JceUtil.equals(this.iSeatPos, t.iSeatPos) && JceUtil
					.equals(this.iRet, t.iRet));
	}

	/**
	 * Per-field hashes go into fixed slots that Arrays.hashCode folds with a multiplier of 31, so
	 * reordering the slots changes the result; equal objects get equal hashes because equals
	 * checks these same seven fields.
	 */
	public int hashCode() {
		int[] arrayOfInt = new int[7];
		arrayOfInt[0] = JceUtil.hashCode(this.lHostId);
		arrayOfInt[1] = JceUtil.hashCode(this.lChannelId);
		arrayOfInt[2] = JceUtil.hashCode(this.lTaskId);
		arrayOfInt[3] = JceUtil.hashCode(this.lGuestGuestId);
		arrayOfInt[4] = JceUtil.hashCode(this.iType);
		arrayOfInt[5] = JceUtil.hashCode(this.iSeatPos);
		arrayOfInt[6] = JceUtil.hashCode(this.iRet);
		return Arrays.hashCode(arrayOfInt);
	}

	/**
	 * Every field is a primitive, so the field copy made by Object.clone is fully independent of
	 * the original; if the exception were thrown it is swallowed and null comes back.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lHostId, 0);
		_os.write(lChannelId, 1);
		_os.write(lTaskId, 2);
		_os.write(lGuestGuestId, 3);
		_os.write(iType, 4);
		_os.write(iSeatPos, 5);
		_os.write(iRet, 6);
	}

	/**
	 * Each read passes the field's current value and false, which makes every tag optional, so a
	 * tag absent from the stream leaves that field as it was. The tags must match those in writeTo
	 * or values land in the wrong fields.
	 */
	public void readFrom(JceInputStream _is) {
		setLHostId(_is.read(this.lHostId, 0, false));
		setLChannelId(_is.read(this.lChannelId, 1, false));
		setLTaskId(_is.read(this.lTaskId, 2, false));
		setLGuestGuestId(_is.read(this.lGuestGuestId, 3, false));
		setIType(_is.read(this.iType, 4, false));
		setISeatPos(_is.read(this.iSeatPos, 5, false));
		setIRet(_is.read(this.iRet, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lHostId, "lHostId");
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.lTaskId, "lTaskId");
		_ds.display(this.lGuestGuestId, "lGuestGuestId");
		_ds.display(this.iType, "iType");
		_ds.display(this.iSeatPos, "iSeatPos");
		_ds.display(this.iRet, "iRet");
	}

	public static final Parcelable.Creator<NoticeLinkReply> CREATOR = new Parcelable.Creator() {
		@SuppressWarnings("rawtypes")
		public NoticeLinkReply[] newArray(int size) {
			return new NoticeLinkReply[size];
		}

		@SuppressWarnings("rawtypes")
		public NoticeLinkReply createFromParcel(Parcel source) {
			// Reverses writeToParcel: the parcel carries exactly one byte array for this object,
			// and that array is decoded into a new default instance.
			byte[] bys = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bys);
			NoticeLinkReply item = new NoticeLinkReply();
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
		return "Thor.NoticeLinkReply";
	}

	public String fullClassName() {
		return "com.duowan.Thor.NoticeLinkReply";
	}
}
