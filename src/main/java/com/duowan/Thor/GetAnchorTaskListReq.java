/*
 * Carries a UserId and six numeric values as JCE tags 0 to 6 in declaration order. The
 * constructors fill every field through its setter, and writeTo and readFrom convert between the
 * fields and tagged bytes. The Parcelable methods reuse that encoding so an instance can cross
 * Android process boundaries as one byte array. Nothing in the class checks ranges, so zero or
 * negative numbers are encoded as given.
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

public class GetAnchorTaskListReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * May stay null, in which case writeTo leaves tag 0 out of the encoding.
	 */
	public UserId tId = null;
	public long lAnchorId = 0;
	public int iPageSize = 0;
	public int iPos = 0;
	public int iStatus = 0;
	public int iCompanyId = 0;
	public long lChannelId = 0;

	/**
	 * Passing each field's initializer to its setter leaves tId null and the numbers at 0.
	 */
	public GetAnchorTaskListReq()
	{
		setTId(this.tId);
		setLAnchorId(this.lAnchorId);
		setIPageSize(this.iPageSize);
		setIPos(this.iPos);
		setIStatus(this.iStatus);
		setICompanyId(this.iCompanyId);
		setLChannelId(this.lChannelId);
	}

	/**
	 * Stores every argument unchanged. For example, iPageSize 0 or a negative iPos is kept and
	 * later encoded as is.
	 */
	public GetAnchorTaskListReq(UserId tId, long lAnchorId, int iPageSize, int iPos, int iStatus, int iCompanyId, long lChannelId)
	{
		setTId(tId);
		setLAnchorId(lAnchorId);
		setIPageSize(iPageSize);
		setIPos(iPos);
		setIStatus(iStatus);
		setICompanyId(iCompanyId);
		setLChannelId(lChannelId);
	}

	public UserId getTId()
	{
		return this.tId;
	}
	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public long getLAnchorId() {
		return this.lAnchorId;
	}
	public void setLAnchorId(long lAnchorId) {
		this.lAnchorId = lAnchorId;
	}
	public int getIPageSize() {
		return this.iPageSize;
	}
	public void setIPageSize(int iPageSize) {
		this.iPageSize = iPageSize;
	}
	public int getIPos() {
		return this.iPos;
	}
	public void setIPos(int iPos) {
		this.iPos = iPos;
	}
	public int getIStatus() {
		return this.iStatus;
	}
	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}
	public int getICompanyId() {
		return this.iCompanyId;
	}
	public void setICompanyId(int iCompanyId) {
		this.iCompanyId = iCompanyId;
	}
	public long getLChannelId() {
		return this.lChannelId;
	}
	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	public boolean equals(Object o) {
		if (this == o) return true; 
		// Objects of any other class, subclasses included, compare unequal.
		if (o== null || getClass() != o.getClass()) return false; 
		GetAnchorTaskListReq t = (GetAnchorTaskListReq) o;
		return (   
			JceUtil.equals(this.tId, t.tId) && 
			JceUtil.equals(this.lAnchorId, t.lAnchorId) && 
			JceUtil.equals(this.iPageSize, t.iPageSize) && 
			JceUtil.equals(this.iPos, t.iPos) && 
			JceUtil.equals(this.iStatus, t.iStatus) && 
			JceUtil.equals(this.iCompanyId, t.iCompanyId) && 
			JceUtil.equals(this.lChannelId, t.lChannelId)
		);
	}

	/**
	 * Arrays.hashCode runs over the seven per-field hashes in the same field order equals uses,
	 * which keeps hashCode consistent with equals.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.tId), 
			JceUtil.hashCode(this.lAnchorId), 
			JceUtil.hashCode(this.iPageSize), 
			JceUtil.hashCode(this.iPos), 
			JceUtil.hashCode(this.iStatus), 
			JceUtil.hashCode(this.iCompanyId), 
			JceUtil.hashCode(this.lChannelId)
		});
	}

	public Object clone() {
	   // Stays null and is returned as null if super.clone throws CloneNotSupportedException.
	   Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Returns the name without the com.duowan prefix; fullClassName gives the package-qualified
	 * form.
	 */
	public String className() {
		return "Thor.GetAnchorTaskListReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Thor.GetAnchorTaskListReq";
	}

	/**
	 * Example: with tId set, lAnchorId 7, iPageSize 20 and iPos 0, the output is tag 0 with the
	 * nested UserId, then tags 1 to 3 as 7, 20 and 0, then tags 4 to 6 with their current values.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}

		_os.write(this.lAnchorId, 1);

		_os.write(this.iPageSize, 2);

		_os.write(this.iPos, 3);

		_os.write(this.iStatus, 4);

		_os.write(this.iCompanyId, 5);

		_os.write(this.lChannelId, 6);

	}
	/**
	 * Static, so one sample is shared by every instance. readFrom creates it lazily and hands it
	 * to the stream as the type to decode at tag 0.
	 */
	static UserId cache_tId;

	/**
	 * Reads tags 0 to 6 in the order writeTo wrote them; each primitive read passes the field's
	 * current value along with its tag.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_tId == null){
			cache_tId = new UserId();
		}
		setTId((UserId)_is.read(cache_tId, 0, false));
		setLAnchorId(_is.read(this.lAnchorId, 1, false));
		setIPageSize(_is.read(this.iPageSize, 2, false));
		setIPos(_is.read(this.iPos, 3, false));
		setIStatus(_is.read(this.iStatus, 4, false));
		setICompanyId(_is.read(this.iCompanyId, 5, false));
		setLChannelId(_is.read(this.lChannelId, 6, false));
	}
	/**
	 * Appends all seven fields with their names at the given indent level.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lAnchorId, "lAnchorId");
		_ds.display(this.iPageSize, "iPageSize");
		_ds.display(this.iPos, "iPos");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.iCompanyId, "iCompanyId");
		_ds.display(this.lChannelId, "lChannelId");
	}

	/**
	 * Implement the Parcelable interface
	 * */

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetAnchorTaskListReq> CREATOR = new Parcelable.Creator<GetAnchorTaskListReq>()
	{

		// Pulls one byte array from the parcel, wraps it in a JceInputStream and fills a new
		// instance through readFrom.
		public GetAnchorTaskListReq createFromParcel(Parcel p)
		{
			byte[] bs = p.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bs);

			GetAnchorTaskListReq c = new GetAnchorTaskListReq();
			c.readFrom(is);

			return c; 
		}

		public GetAnchorTaskListReq[] newArray(int size) {
			return new GetAnchorTaskListReq[size];
		}

	};

	/**
	 * Serializes through writeTo and writes the result as one byte array; nContentsMask is
	 * ignored.
	 */
	public void writeToParcel(Parcel p, int nContentsMask)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] bs = os.toByteArray();
		p.writeByteArray(bs);
	}
}
