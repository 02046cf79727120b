/*
 * Holds one record of twenty-five plain fields and moves it between three forms: Jce binary via
 * writeTo/readFrom, an Android Parcel that wraps those same Jce bytes, and a readable dump via
 * display. The public fields, getters and setters all act on the same state, so equals, hashCode,
 * writeTo, readFrom and display must each list every field for them to stay consistent. Each
 * field's Jce tag matches its place in declaration order, from 0 to 24, and writeTo and readFrom
 * must keep the same tag for each field. Parcel round trips depend on CREATOR building a default
 * instance and then filling it through readFrom.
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

public class LiveTask extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Field order matters: writeTo and readFrom give the fields tags 0 to 24 in this order, so a
	 * new field should take the next free tag rather than reuse or shift one.
	 */
	public long lTaskId = 0;
	/**
	 * Strings start as "" rather than null, so a freshly built instance writes every string tag; a
	 * string later set to null is left out of the Jce output.
	 */
	public String sTaskTitle = "";
	public long lChannelId = 0;
	public String sChannelName = "";
	public int iCompanyId = 0;
	public long lStartTime = 0;
	public long lEndTime = 0;
	public int iLiveType = 0;
	public String sLiveSecret = "";
	public String sImageUrl = "";
	public long lHelperUid = 0;
	public long lUid = 0;
	public int iStatus = 0;
	public int iVisibility = 0;
	public String sCompanyName = "";
	public int iHideReplay = 0;
	public int iVirtualNum1 = 0;
	public int iVirtualNum2 = 0;
	public int isVirtual = 0;
	public int isShowTime = 0;
	public String sAnnouncement = "";
	public long lLiveStartTime = 0;
	public long lLiveEndTime = 0;
	public int isOpenSignUp = 0;
	public int isPunish = 0;

	/**
	 * Passes each field's declared default back through its setter, so every field ends as 0 or
	 * "". CREATOR relies on this state as the base that readFrom overwrites.
	 */
	public LiveTask() {
		this.setLTaskId(this.lTaskId);
		this.setSTaskTitle(this.sTaskTitle);
		this.setLChannelId(this.lChannelId);
		this.setSChannelName(this.sChannelName);
		this.setICompanyId(this.iCompanyId);
		this.setLStartTime(this.lStartTime);
		this.setLEndTime(this.lEndTime);
		this.setILiveType(this.iLiveType);
		this.setSLiveSecret(this.sLiveSecret);
		this.setSImageUrl(this.sImageUrl);
		this.setLHelperUid(this.lHelperUid);
		this.setLUid(this.lUid);
		this.setIStatus(this.iStatus);
		this.setIVisibility(this.iVisibility);
		this.setSCompanyName(this.sCompanyName);
		this.setIHideReplay(this.iHideReplay);
		this.setIVirtualNum1(this.iVirtualNum1);
		this.setIVirtualNum2(this.iVirtualNum2);
		this.setIsVirtual(this.isVirtual);
		this.setIsShowTime(this.isShowTime);
		this.setSAnnouncement(this.sAnnouncement);
		this.setLLiveStartTime(this.lLiveStartTime);
		this.setLLiveEndTime(this.lLiveEndTime);
		this.setIsOpenSignUp(this.isOpenSignUp);
		this.setIsPunish(this.isPunish);

	} 

	/**
	 * Sets every field through its setter in declaration order. String arguments are stored as
	 * given, so a null argument stays null and that tag is then skipped by writeTo.
	 */
	public LiveTask(long lTaskId, String sTaskTitle, long lChannelId, String sChannelName,
					int iCompanyId, long lStartTime, long lEndTime, int iLiveType, String sLiveSecret,
					String sImageUrl, long lHelperUid, long lUid, int iStatus, int iVisibility,
					String sCompanyName, int iHideReplay, int iVirtualNum1, int iVirtualNum2, int isVirtual,
					int isShowTime, String sAnnouncement, long lLiveStartTime, long lLiveEndTime, int isOpenSignUp, int isPunish) {
		this.setLTaskId(lTaskId);
		this.setSTaskTitle(sTaskTitle);
		this.setLChannelId(lChannelId);
		this.setSChannelName(sChannelName);
		this.setICompanyId(iCompanyId);
		this.setLStartTime(lStartTime);
		this.setLEndTime(lEndTime);
		this.setILiveType(iLiveType);
		this.setSLiveSecret(sLiveSecret);
		this.setSImageUrl(sImageUrl);
		this.setLHelperUid(lHelperUid);
		this.setLUid(lUid);
		this.setIStatus(iStatus);
		this.setIVisibility(iVisibility);
		this.setSCompanyName(sCompanyName);
		this.setIHideReplay(iHideReplay);
		this.setIVirtualNum1(iVirtualNum1);
		this.setIVirtualNum2(iVirtualNum2);
		this.setIsVirtual(isVirtual);
		this.setIsShowTime(isShowTime);
		this.setSAnnouncement(sAnnouncement);
		this.setLLiveStartTime(lLiveStartTime);
		this.setLLiveEndTime(lLiveEndTime);
		this.setIsOpenSignUp(isOpenSignUp);
		this.setIsPunish(isPunish);
	} 

	public long getLTaskId() {
		return lTaskId;
	}

	public void setLTaskId(long lTaskId) {
		this.lTaskId = lTaskId;
	}

	public String getSTaskTitle() {
		return sTaskTitle;
	}

	public void setSTaskTitle(String sTaskTitle) {
		this.sTaskTitle = sTaskTitle;
	}

	public long getLChannelId() {
		return lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	public String getSChannelName() {
		return sChannelName;
	}

	public void setSChannelName(String sChannelName) {
		this.sChannelName = sChannelName;
	}

	public int getICompanyId() {
		return iCompanyId;
	}

	public void setICompanyId(int iCompanyId) {
		this.iCompanyId = iCompanyId;
	}

	public long getLStartTime() {
		return lStartTime;
	}

	public void setLStartTime(long lStartTime) {
		this.lStartTime = lStartTime;
	}

	public long getLEndTime() {
		return lEndTime;
	}

	public void setLEndTime(long lEndTime) {
		this.lEndTime = lEndTime;
	}

	public int getILiveType() {
		return iLiveType;
	}

	public void setILiveType(int iLiveType) {
		this.iLiveType = iLiveType;
	}

	public String getSLiveSecret() {
		return sLiveSecret;
	}

	public void setSLiveSecret(String sLiveSecret) {
		this.sLiveSecret = sLiveSecret;
	}

	public String getSImageUrl() {
		return sImageUrl;
	}

	public void setSImageUrl(String sImageUrl) {
		this.sImageUrl = sImageUrl;
	}

	public long getLHelperUid() {
		return lHelperUid;
	}

	public void setLHelperUid(long lHelperUid) {
		this.lHelperUid = lHelperUid;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public int getIVisibility() {
		return iVisibility;
	}

	public void setIVisibility(int iVisibility) {
		this.iVisibility = iVisibility;
	}

	public String getSCompanyName() {
		return sCompanyName;
	}

	public void setSCompanyName(String sCompanyName) {
		this.sCompanyName = sCompanyName;
	}

	public int getIHideReplay() {
		return iHideReplay;
	}

	public void setIHideReplay(int iHideReplay) {
		this.iHideReplay = iHideReplay;
	}

	public int getIVirtualNum1() {
		return iVirtualNum1;
	}

	public void setIVirtualNum1(int iVirtualNum1) {
		this.iVirtualNum1 = iVirtualNum1;
	}

	public int getIVirtualNum2() {
		return iVirtualNum2;
	}

	public void setIVirtualNum2(int iVirtualNum2) {
		this.iVirtualNum2 = iVirtualNum2;
	}

	public int getIsVirtual() {
		return isVirtual;
	}

	public void setIsVirtual(int isVirtual) {
		this.isVirtual = isVirtual;
	}

	public int getIsShowTime() {
		return isShowTime;
	}

	public void setIsShowTime(int isShowTime) {
		this.isShowTime = isShowTime;
	}

	public String getSAnnouncement() {
		return sAnnouncement;
	}

	public void setSAnnouncement(String sAnnouncement) {
		this.sAnnouncement = sAnnouncement;
	}

	public long getLLiveStartTime() {
		return lLiveStartTime;
	}

	public void setLLiveStartTime(long lLiveStartTime) {
		this.lLiveStartTime = lLiveStartTime;
	}

	public long getLLiveEndTime() {
		return lLiveEndTime;
	}

	public void setLLiveEndTime(long lLiveEndTime) {
		this.lLiveEndTime = lLiveEndTime;
	}

	public int getIsOpenSignUp() {
		return isOpenSignUp;
	}

	public void setIsOpenSignUp(int isOpenSignUp) {
		this.isOpenSignUp = isOpenSignUp;
	}

	public int getIsPunish() {
		return isPunish;
	}

	public void setIsPunish(int isPunish) {
		this.isPunish = isPunish;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity short-circuit: an object is always equal to itself, even before any field is
		// compared.
		if (this == obj) return true;

		// Requires the exact same runtime class, so an instance of a subclass never equals a plain
		// LiveTask, even when all fields match.
		if (obj == null || getClass() != obj.getClass()) return false;

		LiveTask other = (LiveTask) obj;
		// Compares all twenty-five fields with JceUtil.equals, the same set hashCode uses, so
		// equal objects also get equal hash codes. The && chain stops at the first field that
		// differs.
		return (
			 JceUtil.equals(this.lTaskId, other.lTaskId) &&
			 JceUtil.equals(this.sTaskTitle, other.sTaskTitle) &&
			 JceUtil.equals(this.lChannelId, other.lChannelId) &&
			 JceUtil.equals(this.sChannelName, other.sChannelName) &&
			 JceUtil.equals(this.iCompanyId, other.iCompanyId) &&
			 JceUtil.equals(this.lStartTime, other.lStartTime) &&
			 JceUtil.equals(this.lEndTime, other.lEndTime) &&
			 JceUtil.equals(this.iLiveType, other.iLiveType) &&
			 JceUtil.equals(this.sLiveSecret, other.sLiveSecret) &&
			 JceUtil.equals(this.sImageUrl, other.sImageUrl) &&
			 JceUtil.equals(this.lHelperUid, other.lHelperUid) &&
			 JceUtil.equals(this.lUid, other.lUid) &&
			 JceUtil.equals(this.iStatus, other.iStatus) &&
			 JceUtil.equals(this.iVisibility, other.iVisibility) &&
			 JceUtil.equals(this.sCompanyName, other.sCompanyName) &&
			 JceUtil.equals(this.iHideReplay, other.iHideReplay) &&
			 JceUtil.equals(this.iVirtualNum1, other.iVirtualNum1) &&
			 JceUtil.equals(this.iVirtualNum2, other.iVirtualNum2) &&
			 JceUtil.equals(this.isVirtual, other.isVirtual) &&
			 JceUtil.equals(this.isShowTime, other.isShowTime) &&
			 JceUtil.equals(this.sAnnouncement, other.sAnnouncement) &&
			 JceUtil.equals(this.lLiveStartTime, other.lLiveStartTime) &&
			 JceUtil.equals(this.lLiveEndTime, other.lLiveEndTime) &&
			 JceUtil.equals(this.isOpenSignUp, other.isOpenSignUp) &&
			 JceUtil.equals(this.isPunish, other.isPunish)) ;
	}

	@Override
	public int hashCode() {
		// Collects one JceUtil hash per field, in the same order and over the same fields as
		// equals.
		int[] data = new int[]{
			JceUtil.hashCode(this.lTaskId),
			JceUtil.hashCode(this.sTaskTitle),
			JceUtil.hashCode(this.lChannelId),
			JceUtil.hashCode(this.sChannelName),
			JceUtil.hashCode(this.iCompanyId),
			JceUtil.hashCode(this.lStartTime),
			JceUtil.hashCode(this.lEndTime),
			JceUtil.hashCode(this.iLiveType),
			JceUtil.hashCode(this.sLiveSecret),
			JceUtil.hashCode(this.sImageUrl),
			JceUtil.hashCode(this.lHelperUid),
			JceUtil.hashCode(this.lUid),
			JceUtil.hashCode(this.iStatus),
			JceUtil.hashCode(this.iVisibility),
			JceUtil.hashCode(this.sCompanyName),
			JceUtil.hashCode(this.iHideReplay),
			JceUtil.hashCode(this.iVirtualNum1),
			JceUtil.hashCode(this.iVirtualNum2),
			JceUtil.hashCode(this.isVirtual),
			JceUtil.hashCode(this.isShowTime),
			JceUtil.hashCode(this.sAnnouncement),
			JceUtil.hashCode(this.lLiveStartTime),
			JceUtil.hashCode(this.lLiveEndTime),
			JceUtil.hashCode(this.isOpenSignUp),
			JceUtil.hashCode(this.isPunish)
		};
		// Arrays.hashCode folds the array as result = 31 * result + element, starting from 1. For
		// a two-element array [a, b] this gives (31 + a) * 31 + b, so swapping the order of fields
		// would change every hash.
		return Arrays.hashCode(data);}

	@Override
	public Object clone() {
		// Starts as null so that the method has a value to return if cloning fails.
		Object o = null;
		try {
			// Object.clone makes a field-by-field copy. The String fields end up shared with the
			// source, and the primitives are copied.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		// If super.clone throws CloneNotSupportedException, the exception is swallowed and the
		// caller receives null instead of an error.
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Numeric fields are written unconditionally, so a value of 0 is still emitted under its
		// tag.
		_os.write(this.lTaskId, 0);
		// A null string is skipped instead of written, so its tag is absent from the stream. On
		// reading, readString then decides what the field becomes.
		if (null != this.sTaskTitle) {
			_os.write(this.sTaskTitle, 1);
		}
		// The tag numbers here must match those in readFrom one for one, or values would land in
		// the wrong fields after a round trip.
		_os.write(this.lChannelId, 2);
		if (null != this.sChannelName) {
			_os.write(this.sChannelName, 3);
		}
		_os.write(this.iCompanyId, 4);
		_os.write(this.lStartTime, 5);
		_os.write(this.lEndTime, 6);
		_os.write(this.iLiveType, 7);
		if (null != this.sLiveSecret) {
			_os.write(this.sLiveSecret, 8);
		}
		if (null != this.sImageUrl) {
			_os.write(this.sImageUrl, 9);
		}
		_os.write(this.lHelperUid, 10);
		_os.write(this.lUid, 11);
		_os.write(this.iStatus, 12);
		_os.write(this.iVisibility, 13);
		if (null != this.sCompanyName) {
			_os.write(this.sCompanyName, 14);
		}
		_os.write(this.iHideReplay, 15);
		_os.write(this.iVirtualNum1, 16);
		_os.write(this.iVirtualNum2, 17);
		_os.write(this.isVirtual, 18);
		_os.write(this.isShowTime, 19);
		if (null != this.sAnnouncement) {
			_os.write(this.sAnnouncement, 20);
		}
		_os.write(this.lLiveStartTime, 21);
		_os.write(this.lLiveEndTime, 22);
		_os.write(this.isOpenSignUp, 23);
		_os.write(this.isPunish, 24);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the field's current value as the default, and the false
		// argument marks the tag optional. A missing tag therefore leaves the field as it was; for
		// an instance built by CREATOR, that is 0.
		this.setLTaskId(_is.read(this.lTaskId, 0, false));
		// Unlike the numeric reads, readString is given no current value, so the field always
		// takes whatever readString returns, including when tag 1 is absent.
		this.setSTaskTitle(_is.readString(1, false));
		this.setLChannelId(_is.read(this.lChannelId, 2, false));
		this.setSChannelName(_is.readString(3, false));
		this.setICompanyId(_is.read(this.iCompanyId, 4, false));
		this.setLStartTime(_is.read(this.lStartTime, 5, false));
		this.setLEndTime(_is.read(this.lEndTime, 6, false));
		this.setILiveType(_is.read(this.iLiveType, 7, false));
		// Tags 8 and 9 are read back to back, as in writeTo. Both are optional strings, so either
		// may be missing without affecting the other.
		this.setSLiveSecret(_is.readString(8, false));
		this.setSImageUrl(_is.readString(9, false));
		this.setLHelperUid(_is.read(this.lHelperUid, 10, false));
		this.setLUid(_is.read(this.lUid, 11, false));
		this.setIStatus(_is.read(this.iStatus, 12, false));
		this.setIVisibility(_is.read(this.iVisibility, 13, false));
		this.setSCompanyName(_is.readString(14, false));
		this.setIHideReplay(_is.read(this.iHideReplay, 15, false));
		this.setIVirtualNum1(_is.read(this.iVirtualNum1, 16, false));
		this.setIVirtualNum2(_is.read(this.iVirtualNum2, 17, false));
		this.setIsVirtual(_is.read(this.isVirtual, 18, false));
		this.setIsShowTime(_is.read(this.isShowTime, 19, false));
		this.setSAnnouncement(_is.readString(20, false));
		this.setLLiveStartTime(_is.read(this.lLiveStartTime, 21, false));
		this.setLLiveEndTime(_is.read(this.lLiveEndTime, 22, false));
		this.setIsOpenSignUp(_is.read(this.isOpenSignUp, 23, false));
		// Tag 24 is the last one read. A stream written with extra higher tags leaves those values
		// unread here.
		this.setIsPunish(_is.read(this.isPunish, 24, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// JceDisplayer appends each field's name and value to the caller's StringBuilder, using
		// _level for indentation. Nothing is returned; the output goes into _os.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Fields are listed in the same order as their tags, so the dump lines up with the binary
		// layout.
		_ds.display(this.lTaskId, "lTaskId");
		_ds.display(this.sTaskTitle, "sTaskTitle");
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.sChannelName, "sChannelName");
		_ds.display(this.iCompanyId, "iCompanyId");
		_ds.display(this.lStartTime, "lStartTime");
		_ds.display(this.lEndTime, "lEndTime");
		_ds.display(this.iLiveType, "iLiveType");
		_ds.display(this.sLiveSecret, "sLiveSecret");
		_ds.display(this.sImageUrl, "sImageUrl");
		_ds.display(this.lHelperUid, "lHelperUid");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.iVisibility, "iVisibility");
		_ds.display(this.sCompanyName, "sCompanyName");
		_ds.display(this.iHideReplay, "iHideReplay");
		_ds.display(this.iVirtualNum1, "iVirtualNum1");
		_ds.display(this.iVirtualNum2, "iVirtualNum2");
		_ds.display(this.isVirtual, "isVirtual");
		_ds.display(this.isShowTime, "isShowTime");
		_ds.display(this.sAnnouncement, "sAnnouncement");
		_ds.display(this.lLiveStartTime, "lLiveStartTime");
		_ds.display(this.lLiveEndTime, "lLiveEndTime");
		_ds.display(this.isOpenSignUp, "isOpenSignUp");
		_ds.display(this.isPunish, "isPunish");
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only a byte array, with no file descriptors or other
		// special objects.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Encodes the object into Jce bytes first, then stores that array as a single entry. The
		// flags argument plays no part in the encoding.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The whole record becomes one byte array in the Parcel, so createFromParcel must read
		// exactly one byte array back in the same position.
		parcel.writeByteArray(_os.toByteArray());
	}

	/**
	 * Android uses this static CREATOR to rebuild instances from a Parcel. Its name and type are
	 * fixed by the Parcelable contract.
	 */
	public static final Creator<LiveTask> CREATOR = new Creator<LiveTask>() {
		@Override
		public LiveTask createFromParcel(Parcel parcel) {
			// Reads back the byte array that writeToParcel stored. This read must line up with
			// that single writeByteArray call.
			byte[] buf = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			// Points the input stream at the received bytes. From here readFrom consumes them by
			// tag.
			_is.warp(buf);
			// Starts from a default instance so that any optional numeric tag missing from the
			// bytes stays 0 instead of undefined.
			LiveTask temp = new LiveTask();
			temp.readFrom(_is);
			return temp;
		}

		@Override
		public LiveTask[] newArray(int size) {
			// Returns an array of nulls of the requested size, as the Parcelable contract expects.
			return new LiveTask[size];
		}
	};

	/**
	 * Returns a fixed short name string, without any package prefix.
	 */
	public String className() { return "Thor.LiveTask"; }

	/**
	 * Returns the fixed fully qualified name that includes the Java package, unlike className.
	 */
	public String fullClassName() { return "com.duowan.Thor.LiveTask"; } 
}
