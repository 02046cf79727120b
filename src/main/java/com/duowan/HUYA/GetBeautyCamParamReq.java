/*
 * Holds a single UserId and converts it to and from the JCE tagged binary format, with value
 * equality, hashing, shallow cloning and a text dump all built on that one field. writeTo and
 * readFrom both use tag 0, so the two must change together.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBeautyCamParamReq extends JceStruct implements Cloneable {

	public UserId tId = null;

	public GetBeautyCamParamReq() {
		this.setTId(tId);
	}

	public GetBeautyCamParamReq(UserId tId) {
		this.setTId(tId);
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetBeautyCamParamReq t = (GetBeautyCamParamReq) o;
		return (JceUtil.equals(this.tId, t.tId));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
	}

	/**
	 * Because the class implements Cloneable, Object.clone succeeds and copies the field
	 * reference, so the clone shares the same UserId instance as the original.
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
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
	}

	/**
	 * Shared by every instance and created on the first readFrom, then handed to the stream
	 * together with tag 0 for each later read.
	 */
	static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.setTId((UserId) _is.read(cache_tId, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
	}

	public String className() {
		return "HUYA.GetBeautyCamParamReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetBeautyCamParamReq";
	}
}
