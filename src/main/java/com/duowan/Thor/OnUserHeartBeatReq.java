/*
 * Carries a user heartbeat, made of a UserId struct, a status int and a numeric uid, and converts
 * it to and from JCE bytes and Android Parcels. writeTo puts the fields under tags 0, 1 and 2, and
 * readFrom reads those same tags. CREATOR and writeToParcel both go through that encoding, so a
 * Parcel round trip gives the same result as a JCE round trip.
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

public class OnUserHeartBeatReq extends JceStruct implements Cloneable, Parcelable
{
  /**
   * Shared sample UserId, created on first decode, that shows the stream which struct type tag 0
   * holds.
   */
  static UserId cache_tId;

  /**
   * Decodes the byte array written by writeToParcel into a fresh instance via readFrom.
   */
  public static final Parcelable.Creator<OnUserHeartBeatReq> CREATOR = new Parcelable.Creator<OnUserHeartBeatReq>()
  {
    public OnUserHeartBeatReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      OnUserHeartBeatReq req = new OnUserHeartBeatReq();
      req.readFrom(stream);
      return req;
    }

    public OnUserHeartBeatReq[] newArray(int size)
    {
      return new OnUserHeartBeatReq[size];
    }
  };

  public UserId tId = null;
  public int iStatus = 0;
  public long lUid = 0L;

  public OnUserHeartBeatReq()
  {
    setTId(this.tId);
    setIStatus(this.iStatus);
    setLUid(this.lUid);
  }

  public OnUserHeartBeatReq(UserId id, int status, long uid)
  {
    setTId(id);
    setIStatus(status);
    setLUid(uid);
  }

  /**
   * Exact class match is required; tId is compared through JceUtil.equals, so two null ids count
   * as equal.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null || getClass() != other.getClass())
      return false;
    OnUserHeartBeatReq req = (OnUserHeartBeatReq)other;
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.iStatus, req.iStatus)) && (JceUtil.equals(this.lUid, req.lUid));
  }

  public String className()
  {
    return "Thor.OnUserHeartBeatReq";
  }

  public String fullClassName()
  {
    return "com.duowan.Thor.OnUserHeartBeatReq";
  }

  /**
   * Returns null instead of propagating CloneNotSupportedException from super.clone.
   */
  public Object clone()
  {
    Object result = null;
    try
    {
      Object copy = super.clone();
      result = copy;
      return result;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return result;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.iStatus, "iStatus");
    displayer.display(this.lUid, "lUid");
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lUid) });
  }

  public int getIStatus()
  {
    return this.iStatus;
  }

  public long getLUid()
  {
    return this.lUid;
  }

  public UserId getTId()
  {
    return this.tId;
  }

  /**
   * Tag numbers here must stay in step with writeTo; false marks each field as optional in the
   * stream.
   */
  public void readFrom(JceInputStream stream)
  {
    // Lazy creation means the first readFrom call allocates the shared sample, and every later
    // call reuses it.
    if (cache_tId == null)
      cache_tId = new UserId();
    setTId((UserId)stream.read(cache_tId, 0, false));
    setIStatus(stream.read(this.iStatus, 1, false));
    setLUid(stream.read(this.lUid, 2, false));
  }

  public void setIStatus(int iStatus)
  {
    this.iStatus = iStatus;
  }

  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  /**
   * tId is the only field that can be skipped; the two numbers are always written.
   */
  public void writeTo(JceOutputStream stream)
  {
    // When tId is null, tag 0 is absent from the output, and readFrom then treats it as a missing
    // optional tag.
    if (this.tId != null)
      stream.write(this.tId, 0);
    stream.write(this.iStatus, 1);
    stream.write(this.lUid, 2);
  }

  /**
   * Serializes through writeTo and stores the result as a single byte array; flags are not used.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public int describeContents()
  {
    return 0;
  }
}
