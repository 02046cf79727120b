/*
 * Holds a reply with two long object ids and two int fields, iRelation and iReminder, and converts
 * it to and from the JCE tagged encoding. writeTo writes all four primitives under tags 0 to 3
 * with no null checks, and readFrom reads them back by the same tags. Parceling wraps that same
 * encoding in one byte array, so the tag order has to stay the same in writeTo and readFrom.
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

public class GetRelationRsp extends JceStruct implements Cloneable, Parcelable {
	public long lFromObjId = 0;

	public long lToObjId = 0;

	public int iRelation = 0;

	public int iReminder = 0;

	/**
	 * Runs the zero initial values through the setters; createFromParcel relies on this zeroed
	 * state before it reads.
	 */
	public GetRelationRsp() {
		setLFromObjId(lFromObjId);
		setLToObjId(lToObjId);
		setIRelation(iRelation);
		setIReminder(iReminder);
	}

	public GetRelationRsp(long lFromObjId, long lToObjId, int iRelation, int iReminder) {
		setLFromObjId(lFromObjId);
		setLToObjId(lToObjId);
		setIRelation(iRelation);
		setIReminder(iReminder);
	}

	public long getLFromObjId() {
		return this.lFromObjId;
	}

	public void setLFromObjId(long lFromObjId) {
		this.lFromObjId = lFromObjId;
	}

	public long getLToObjId() {
		return this.lToObjId;
	}

	public void setLToObjId(long lToObjId) {
		this.lToObjId = lToObjId;
	}

	public int getIRelation() {
		return this.iRelation;
	}

	public void setIRelation(int iRelation) {
		this.iRelation = iRelation;
	}

	public int getIReminder() {
		return this.iReminder;
	}

	public void setIReminder(int iReminder) {
		this.iReminder = iReminder;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		else {
			// The getClass check above ensures the cast cannot fail; the fields are then compared
			// in tag order, and the first mismatch ends the check.
			GetRelationRsp t = (GetRelationRsp) o;
			if (!JceUtil.equals(this.lFromObjId, t.lFromObjId))
				return false;
			if (!JceUtil.equals(this.lToObjId, t.lToObjId))
				return false;
			if (!JceUtil.equals(this.iRelation, t.iRelation))
				return false;
			if (!JceUtil.equals(this.iReminder, t.iReminder))
				return false;
			return true;
		}
	}

	@Override
	public int hashCode() {
		// The array size of four matches the number of fields compared in equals; a new field
		// needs a new slot here and a new check there.
		int[] result = new int[4];
		result[0] = JceUtil.hashCode(this.lFromObjId);
		result[1] = JceUtil.hashCode(this.lToObjId);
		result[2] = JceUtil.hashCode(this.iRelation);
		result[3] = JceUtil.hashCode(this.iReminder);
		return Arrays.hashCode(result);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 3 fix the wire layout; readFrom must use the same numbers for each field.
		_os.write(this.lFromObjId, 0);
		_os.write(this.lToObjId, 1);
		_os.write(this.iRelation, 2);
		_os.write(this.iReminder, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each read is optional and takes the current field value as its typed default.
		this.setLFromObjId(_is.read(this.lFromObjId, 0, false));
		this.setLToObjId(_is.read(this.lToObjId, 1, false));
		this.setIRelation(_is.read(this.iRelation, 2, false));
		this.setIReminder(_is.read(this.iReminder, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lFromObjId, "lFromObjId");
		_ds.display(this.lToObjId, "lToObjId");
		_ds.display(this.iRelation, "iRelation");
		_ds.display(this.iReminder, "iReminder");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// flags is ignored; the parcel holds only the struct's JCE encoding as one byte array.
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Creator<GetRelationRsp> CREATOR = new Creator<GetRelationRsp>() {
		@Override
		public GetRelationRsp createFromParcel(Parcel parcel) {
			// The bytes written by writeToParcel are wrapped in a fresh input stream and decoded
			// into a new zeroed instance.
			byte bytes[] = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			GetRelationRsp type = new GetRelationRsp();
			type.readFrom(is);
			return type;
		}

		@Override
		public GetRelationRsp[] newArray(int size) {
			return new GetRelationRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Thor.GetRelationRsp";
	}

	public String fullClassName() {
		return "com.duowan.Thor.GetRelationRsp";
	}
}
