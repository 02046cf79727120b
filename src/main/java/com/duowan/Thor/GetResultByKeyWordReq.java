package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Holds a keyword search request made of a keyword string, a UserId and two ints named iPos and
 * iPageSize, and converts it to and from the JCE tagged encoding. writeTo writes under tags 0 to 3
 * and skips the two object fields when they are null, and readFrom reads back by the same tags.
 * The UserId at tag 1 is decoded through a static template instance that all instances share.
 * Parceling wraps the same encoding in one byte array.
 */
public class GetResultByKeyWordReq extends JceStruct implements Cloneable, Parcelable {
	public String sKeyWord = "";

	public UserId tId = null;

	public int iPos = 0;

	public int iPageSize = 0;

	/**
	 * Runs the initial values through the setters, so a new instance has an empty keyword, a null
	 * tId and zeros for both ints.
	 */
	public GetResultByKeyWordReq() {
		setSKeyWord(sKeyWord);
		setTId(tId);
		setIPos(iPos);
		setIPageSize(iPageSize);
	}

	public GetResultByKeyWordReq(String sKeyWord, UserId tId, int iPos, int iPageSize) {
		setSKeyWord(sKeyWord);
		setTId(tId);
		setIPos(iPos);
		setIPageSize(iPageSize);
	}

	public String getSKeyWord() {
		return this.sKeyWord;
	}

	public void setSKeyWord(String sKeyWord) {
		this.sKeyWord = sKeyWord;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getIPos() {
		return this.iPos;
	}

	public void setIPos(int iPos) {
		this.iPos = iPos;
	}

	public int getIPageSize() {
		return this.iPageSize;
	}

	public void setIPageSize(int iPageSize) {
		this.iPageSize = iPageSize;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		else {
			GetResultByKeyWordReq t = (GetResultByKeyWordReq) o;
			if (!JceUtil.equals(this.sKeyWord, t.sKeyWord))
				return false;
			if (!JceUtil.equals(this.tId, t.tId))
				return false;
			if (!JceUtil.equals(this.iPos, t.iPos))
				return false;
			if (!JceUtil.equals(this.iPageSize, t.iPageSize))
				return false;
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Four slots, one for each field that equals compares, combined by Arrays.hashCode; a
		// field added to one method needs to be added to the other.
		int[] result = new int[4];
		result[0] = JceUtil.hashCode(this.sKeyWord);
		result[1] = JceUtil.hashCode(this.tId);
		result[2] = JceUtil.hashCode(this.iPos);
		result[3] = JceUtil.hashCode(this.iPageSize);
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
		// Null object fields are left out of the encoding. A default instance has an empty keyword
		// rather than a null one, so it writes tags 0, 2 and 3 and leaves out only tag 1.
		if (null != this.sKeyWord) {
			_os.write(this.sKeyWord, 0);
		}
		if (null != this.tId) {
			_os.write(this.tId, 1);
		}
		_os.write(this.iPos, 2);
		_os.write(this.iPageSize, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Unlike the other reads, readString takes no default, so the keyword comes only from the
		// stream.
		this.setSKeyWord(_is.readString(0, false));
		// The reader needs a UserId instance to know which struct type to decode; one is created
		// on the first read and kept in the static field.
		if (null == cacheTId) {
			cacheTId = new UserId();
		}
		this.setTId((UserId) (_is.read(cacheTId, 1, false)));
		this.setIPos(_is.read(this.iPos, 2, false));
		this.setIPageSize(_is.read(this.iPageSize, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sKeyWord, "sKeyWord");
		_ds.display(this.tId, "tId");
		_ds.display(this.iPos, "iPos");
		_ds.display(this.iPageSize, "iPageSize");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// flags is ignored; the whole JCE encoding goes into the parcel as a single byte array.
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Creator<GetResultByKeyWordReq> CREATOR = new Creator<GetResultByKeyWordReq>() {
		@Override
		public GetResultByKeyWordReq createFromParcel(Parcel parcel) {
			// Decodes the byte array from writeToParcel into a freshly constructed instance
			// through readFrom.
			byte bytes[] = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			GetResultByKeyWordReq type = new GetResultByKeyWordReq();
			type.readFrom(is);
			return type;
		}

		@Override
		public GetResultByKeyWordReq[] newArray(int size) {
			return new GetResultByKeyWordReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Thor.GetResultByKeyWordReq";
	}

	public String fullClassName() {
		return "com.duowan.Thor.GetResultByKeyWordReq";
	}

	/**
	 * The template UserId that every instance's readFrom passes to the stream for tag 1.
	 */
	static UserId cacheTId;
}
