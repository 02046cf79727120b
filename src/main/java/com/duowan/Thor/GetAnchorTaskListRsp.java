/*
 * Holds a result code, a list of LiveTaskInfo items, two int counters and an AnchorInfo, encoded
 * as JCE tags 0 to 4. writeTo emits the two object fields only when they are non-null. readFrom
 * uses static sample objects to tell the stream which types to build for tags 1 and 4. The
 * Parcelable part wraps the same encoding in one byte array, so a parcel round trip runs writeTo,
 * then bytes, then readFrom on a new instance.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAnchorTaskListRsp extends JceStruct implements Cloneable, Parcelable
{
	public int iRet = 0;
	/**
	 * Null by default, and writeTo then leaves out tag 1; an empty but non-null list is still
	 * written.
	 */
	public ArrayList<LiveTaskInfo> vTaskList = null;
	public int iPos = 0;
	public int iTotal = 0;
	public AnchorInfo tAnchor = null;

	public GetAnchorTaskListRsp()
	{
		setIRet(this.iRet);
		setVTaskList(this.vTaskList);
		setIPos(this.iPos);
		setITotal(this.iTotal);
		setTAnchor(this.tAnchor);
	}

	/**
	 * The list and the anchor are stored by reference, so later changes to the caller's list
	 * appear in this object.
	 */
	public GetAnchorTaskListRsp(int iRet, ArrayList<LiveTaskInfo> vTaskList, int iPos, int iTotal, AnchorInfo tAnchor)
	{
		setIRet(iRet);
		setVTaskList(vTaskList);
		setIPos(iPos);
		setITotal(iTotal);
		setTAnchor(tAnchor);
	}

	public int getIRet()
	{
		return this.iRet;
	}
	public void setIRet(int iRet) {
		this.iRet = iRet;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it alter this struct.
	 */
	public ArrayList<LiveTaskInfo> getVTaskList() {
		return this.vTaskList;
	}
	public void setVTaskList(ArrayList<LiveTaskInfo> vTaskList) {
		this.vTaskList = vTaskList;
	}
	public int getIPos() {
		return this.iPos;
	}
	public void setIPos(int iPos) {
		this.iPos = iPos;
	}
	public int getITotal() {
		return this.iTotal;
	}
	public void setITotal(int iTotal) {
		this.iTotal = iTotal;
	}
	public AnchorInfo getTAnchor() {
		return this.tAnchor;
	}
	public void setTAnchor(AnchorInfo tAnchor) {
		this.tAnchor = tAnchor;
	}

	public boolean equals(Object o) {
		if (this == o) return true; 
		// A getClass mismatch, including a subclass, makes the objects unequal.
		if (o== null || getClass() != o.getClass()) return false; 
		GetAnchorTaskListRsp t = (GetAnchorTaskListRsp) o;
		return (   
			JceUtil.equals(this.iRet, t.iRet) && 
			JceUtil.equals(this.vTaskList, t.vTaskList) && 
			JceUtil.equals(this.iPos, t.iPos) && 
			JceUtil.equals(this.iTotal, t.iTotal) && 
			JceUtil.equals(this.tAnchor, t.tAnchor)
		);
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.iRet), 
			JceUtil.hashCode(this.vTaskList), 
			JceUtil.hashCode(this.iPos), 
			JceUtil.hashCode(this.iTotal), 
			JceUtil.hashCode(this.tAnchor)
		});
	}

	/**
	 * Gives null rather than an exception when super.clone fails with CloneNotSupportedException.
	 */
	public Object clone() {
	   Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "Thor.GetAnchorTaskListRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.GetAnchorTaskListRsp";
	}

	/**
	 * Example: iRet 0, an empty vTaskList, iTotal 3 and a null tAnchor write tags 0, 1, 2 and 3
	 * but no tag 4.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iRet, 0);

		if (null != this.vTaskList) {
			_os.write(this.vTaskList, 1);
		}

		_os.write(this.iPos, 2);

		_os.write(this.iTotal, 3);

		if (null != this.tAnchor) {
			_os.write(this.tAnchor, 4);
		}

	}
	/**
	 * Static samples shared by all instances; readFrom creates them on first use.
	 */
	static AnchorInfo cache_tAnchor;
	static ArrayList<LiveTaskInfo> cache_vTaskList;

	public void readFrom(JceInputStream _is)
	{
		setIRet(_is.read(this.iRet, 0, false));
		// The sample list holds one LiveTaskInfo because generics are erased at runtime, so that
		// element is the only sign of the element type the stream can see.
		if (cache_vTaskList == null) {
			cache_vTaskList = new ArrayList<LiveTaskInfo>();
			cache_vTaskList.add(new LiveTaskInfo());
		}
		// The cast is unchecked; the list's element type is known only through the sample element.
		setVTaskList((ArrayList<LiveTaskInfo>)_is.read(cache_vTaskList, 1, false));
		setIPos(_is.read(this.iPos, 2, false));
		setITotal(_is.read(this.iTotal, 3, false));
		if (cache_tAnchor == null){
			cache_tAnchor = new AnchorInfo();
		}
		// cache_tAnchor gives the stream the type to decode at tag 4.
		setTAnchor((AnchorInfo)_is.read(cache_tAnchor, 4, false));
	}
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.vTaskList, "vTaskList");
		_ds.display(this.iPos, "iPos");
		_ds.display(this.iTotal, "iTotal");
		_ds.display(this.tAnchor, "tAnchor");
	}

	/**
	 * Implement the Parcelable interface
	 * */

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetAnchorTaskListRsp> CREATOR = new Parcelable.Creator<GetAnchorTaskListRsp>()
	{

		// Decodes the parcel's single byte array into a fresh instance through readFrom.
		public GetAnchorTaskListRsp createFromParcel(Parcel p)
		{
			byte[] bs = p.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bs);

			GetAnchorTaskListRsp c = new GetAnchorTaskListRsp();
			c.readFrom(is);

			return c; 
		}

		public GetAnchorTaskListRsp[] newArray(int size) {
			return new GetAnchorTaskListRsp[size];
		}

	};

	/**
	 * Encodes every field through writeTo into one byte array, ignoring nContentsMask.
	 */
	public void writeToParcel(Parcel p, int nContentsMask)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] bs = os.toByteArray();
		p.writeByteArray(bs);
	}
}
