/*
 * Holds a reply made of an int result code, a long id and a list of OrderBroadcastInfo entries,
 * and converts it to and from the JCE tagged encoding. writeTo and readFrom pair the fields with
 * tags 0, 1 and 2. The Parcelable methods carry that same encoding as one byte array, so a change
 * to tags or fields has to be made on both sides. Reads decode list elements through a static
 * template list that all instances share.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.OrderBroadcastInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetOrderBroadcastInfoRsp extends JceStruct implements Cloneable, Parcelable {
	public int ret = 0;

	public long anthorId = 0;

	public ArrayList<OrderBroadcastInfo> broadcastInfos = null;

	/**
	 * Passes the fields' own initial values through the setters, so a new instance holds ret 0,
	 * anthorId 0 and a null list; createFromParcel builds this state before calling readFrom.
	 */
	public GetOrderBroadcastInfoRsp() {
		setRet(ret);
		setAnthorId(anthorId);
		setBroadcastInfos(broadcastInfos);
	}

	public GetOrderBroadcastInfoRsp(int ret, long anthorId, ArrayList<OrderBroadcastInfo> broadcastInfos) {
		setRet(ret);
		setAnthorId(anthorId);
		setBroadcastInfos(broadcastInfos);
	}

	public int getRet() {
		return this.ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public long getAnthorId() {
		return this.anthorId;
	}

	public void setAnthorId(long anthorId) {
		this.anthorId = anthorId;
	}

	public ArrayList<OrderBroadcastInfo> getBroadcastInfos() {
		return this.broadcastInfos;
	}

	public void setBroadcastInfos(ArrayList<OrderBroadcastInfo> broadcastInfos) {
		this.broadcastInfos = broadcastInfos;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		else {
			GetOrderBroadcastInfoRsp t = (GetOrderBroadcastInfoRsp) o;
			if (!JceUtil.equals(this.ret, t.ret))
				return false;
			if (!JceUtil.equals(this.anthorId, t.anthorId))
				return false;
			if (!JceUtil.equals(this.broadcastInfos, t.broadcastInfos))
				return false;
			return true;
		}
	}

	@Override
	public int hashCode() {
		int[] result = new int[3];
		result[0] = JceUtil.hashCode(this.ret);
		result[1] = JceUtil.hashCode(this.anthorId);
		result[2] = JceUtil.hashCode(this.broadcastInfos);
		// The three per-field hashes are combined by Arrays.hashCode over the same fields that
		// equals compares, so a new field has to be added to both.
		return Arrays.hashCode(result);
	}

	@Override
	public Object clone() {
		// If super.clone throws CloneNotSupportedException it is swallowed, and null is returned.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		_os.write(this.anthorId, 1);
		// A null list is left out of the encoding entirely; for example, ret 0, anthorId 5 and a
		// null list write only tags 0 and 1, and a reader then finds tag 2 absent.
		if (null != this.broadcastInfos) {
			_os.write(this.broadcastInfos, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The false argument marks each tag as optional, and the current field value is passed as
		// the typed default.
		this.setRet(_is.read(this.ret, 0, false));
		this.setAnthorId(_is.read(this.anthorId, 1, false));
		// The reader needs a sample list holding one element to know which element type to decode;
		// the list is built on the first read and kept for later ones.
		if (null == cacheBroadcastInfos) {
			cacheBroadcastInfos = new ArrayList<OrderBroadcastInfo>();
			cacheBroadcastInfos.add(new OrderBroadcastInfo());
		}
		this.setBroadcastInfos((ArrayList<OrderBroadcastInfo>) (_is.read(cacheBroadcastInfos, 2, false)));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.ret, "ret");
		_ds.display(this.anthorId, "anthorId");
		_ds.display(this.broadcastInfos, "broadcastInfos");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// flags is ignored; the struct's whole JCE encoding goes into the parcel as a single byte
		// array, which createFromParcel reads back with createByteArray.
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Creator<GetOrderBroadcastInfoRsp> CREATOR = new Creator<GetOrderBroadcastInfoRsp>() {
		@Override
		public GetOrderBroadcastInfoRsp createFromParcel(Parcel parcel) {
			byte bytes[] = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			GetOrderBroadcastInfoRsp type = new GetOrderBroadcastInfoRsp();
			type.readFrom(is);
			return type;
		}

		@Override
		public GetOrderBroadcastInfoRsp[] newArray(int size) {
			return new GetOrderBroadcastInfoRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "HUYA.GetOrderBroadcastInfoRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetOrderBroadcastInfoRsp";
	}

	/**
	 * Shared by every instance and used only as a type template for readFrom.
	 */
	static ArrayList<OrderBroadcastInfo> cacheBroadcastInfos;
}
