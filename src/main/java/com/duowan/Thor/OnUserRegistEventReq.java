/*
 * Pairs a UserId struct with a UserInfo struct for a user-registration event and converts them
 * between JCE bytes and Android Parcels. Both fields are nested structs under tags 0 and 1, each
 * written only when non-null. readFrom decodes them using lazily built static samples of each
 * type, and the Parcelable path reuses that same encoding.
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

public class OnUserRegistEventReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Both samples are static, so every instance shares them; they only tell the stream which struct
   * type to decode.
   */
  static UserId cache_tId;
  static UserInfo cache_tUserInfo;

  /**
   * Turns the Parcel's byte array back into an instance through readFrom on a new object.
   */
  public static final Parcelable.Creator<OnUserRegistEventReq> CREATOR = new Parcelable.Creator<OnUserRegistEventReq>()
  {
    public OnUserRegistEventReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      OnUserRegistEventReq req = new OnUserRegistEventReq();
      req.readFrom(stream);
      return req;
    }

    public OnUserRegistEventReq[] newArray(int size)
    {
      return new OnUserRegistEventReq[size];
    }
  };

  public UserId tId = null;
  public UserInfo tUserInfo = null;

  public OnUserRegistEventReq()
  {
    setTId(this.tId);
    setTUserInfo(this.tUserInfo);
  }

  public OnUserRegistEventReq(UserId id, UserInfo userInfo)
  {
    setTId(id);
    setTUserInfo(userInfo);
  }

  /**
   * Both struct fields go through JceUtil.equals, and a subclass never matches because getClass is
   * compared.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null || getClass() != other.getClass())
      return false;
    OnUserRegistEventReq req = (OnUserRegistEventReq)other;
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.tUserInfo, req.tUserInfo));
  }

  public String className()
  {
    return "Thor.OnUserRegistEventReq";
  }

  public String fullClassName()
  {
    return "com.duowan.Thor.OnUserRegistEventReq";
  }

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
    displayer.display(this.tUserInfo, "tUserInfo");
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tUserInfo) });
  }

  public UserId getTId()
  {
    return this.tId;
  }

  public UserInfo getTUserInfo()
  {
    return this.tUserInfo;
  }

  /**
   * Reads tag 0 then tag 1, both optional, in the order writeTo emits them.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_tId == null)
      cache_tId = new UserId();
    setTId((UserId)stream.read(cache_tId, 0, false));
    // Built independently of the UserId sample, on the first decode.
    if (cache_tUserInfo == null)
      cache_tUserInfo = new UserInfo();
    setTUserInfo((UserInfo)stream.read(cache_tUserInfo, 1, false));
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public void setTUserInfo(UserInfo tUserInfo)
  {
    this.tUserInfo = tUserInfo;
  }

  /**
   * Either field may be omitted: a null field leaves its tag out, so an empty struct encodes with
   * no tags at all.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tId != null)
      stream.write(this.tId, 0);
    if (this.tUserInfo != null)
      stream.write(this.tUserInfo, 1);
  }

  /**
   * Wraps the writeTo output in a single Parcel byte array for CREATOR to decode.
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
