/*
 * Holds a request naming two long object ids and an int type, and converts it to and from the JCE
 * tagged encoding. All three fields are primitives, so writeTo writes each of them every time
 * under tags 0, 1 and 2, and readFrom reads them back by the same tags. The Parcelable methods
 * wrap that encoding in one byte array, so tag order must stay the same in writeTo and readFrom.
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

public class GetRelationReq extends JceStruct implements Cloneable, Parcelable {
	public long lFromObjId = 0;

	public long lToObjId = 0;

	public int iType = 0;

	/**
	 * Runs the initial values through the setters, so a new instance holds all zeros.
	 */
	public GetRelationReq() {
		setLFromObjId(lFromObjId);
		setLToObjId(lToObjId);
		setIType(iType);
	}

	public GetRelationReq(long lFromObjId, long lToObjId, int iType) {
		setLFromObjId(lFromObjId);
		setLToObjId(lToObjId);
		setIType(iType);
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

	public int getIType() {
		return this.iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		else {
			GetRelationReq t = (GetRelationReq) o;
			if (!JceUtil.equals(this.lFromObjId, t.lFromObjId))
				return false;
			if (!JceUtil.equals(this.lToObjId, t.lToObjId))
				return false;
			if (!JceUtil.equals(this.iType, t.iType))
				return false;
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Each field's hash fills a fixed array of three, and Arrays.hashCode combines them;
		// equals compares the same three fields, so a new field needs to be added to both.
		int[] result = new int[3];
		result[0] = JceUtil.hashCode(this.lFromObjId);
		result[1] = JceUtil.hashCode(this.lToObjId);
		result[2] = JceUtil.hashCode(this.iType);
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
		// The tag numbers set the wire layout and must match the ones readFrom uses.
		_os.write(this.lFromObjId, 0);
		_os.write(this.lToObjId, 1);
		_os.write(this.iType, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each tag is read as optional, with the current field value passed as the typed default.
		this.setLFromObjId(_is.read(this.lFromObjId, 0, false));
		this.setLToObjId(_is.read(this.lToObjId, 1, false));
		this.setIType(_is.read(this.iType, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lFromObjId, "lFromObjId");
		_ds.display(this.lToObjId, "lToObjId");
		_ds.display(this.iType, "iType");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// flags is ignored; the parcel receives the struct's JCE encoding as a single byte array.
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Creator<GetRelationReq> CREATOR = new Creator<GetRelationReq>() {
		@Override
		public GetRelationReq createFromParcel(Parcel parcel) {
			// Builds a zeroed instance first, then fills it from the unwrapped bytes, so the zeros
			// are what readFrom passes as defaults.
			byte bytes[] = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			GetRelationReq type = new GetRelationReq();
			type.readFrom(is);
			return type;
		}

		@Override
		public GetRelationReq[] newArray(int size) {
			return new GetRelationReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Thor.GetRelationReq";
	}

	public String fullClassName() {
		return "com.duowan.Thor.GetRelationReq";
	}
}
