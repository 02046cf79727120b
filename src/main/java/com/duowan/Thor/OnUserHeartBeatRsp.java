/*
 * Wraps a single int result code for the heartbeat reply and converts it between JCE bytes,
 * Android Parcels and displayable text. The value is written and read under tag 0. Equality and
 * hashing both depend only on that int.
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

public class OnUserHeartBeatRsp extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds a reply from a Parcel by decoding the stored JCE byte array into a default instance.
   */
  public static final Parcelable.Creator<OnUserHeartBeatRsp> CREATOR = new Parcelable.Creator<OnUserHeartBeatRsp>()
  {
    public OnUserHeartBeatRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      OnUserHeartBeatRsp rsp = new OnUserHeartBeatRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public OnUserHeartBeatRsp[] newArray(int size)
    {
      return new OnUserHeartBeatRsp[size];
    }
  };

  public int iRet = 0;

  public OnUserHeartBeatRsp()
  {
    setIRet(this.iRet);
  }

  public OnUserHeartBeatRsp(int ret)
  {
    setIRet(ret);
  }

  /**
   * Two replies are equal only when they have the same class and the same iRet.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null || getClass() != other.getClass())
      return false;
    OnUserHeartBeatRsp rsp = (OnUserHeartBeatRsp)other;
    return JceUtil.equals(this.iRet, rsp.iRet);
  }

  public String className()
  {
    return "Thor.OnUserHeartBeatRsp";
  }

  public String fullClassName()
  {
    return "com.duowan.Thor.OnUserHeartBeatRsp";
  }

  /**
   * Yields null if super.clone throws CloneNotSupportedException; callers get no exception.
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
    new JceDisplayer(builder, level).display(this.iRet, "iRet");
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iRet) });
  }

  public int getIRet()
  {
    return this.iRet;
  }

  /**
   * Reads tag 0 as optional, passing the current iRet (0 on a new instance) into the read.
   */
  public void readFrom(JceInputStream stream)
  {
    setIRet(stream.read(this.iRet, 0, false));
  }

  public void setIRet(int iRet)
  {
    this.iRet = iRet;
  }

  /**
   * Always writes iRet under tag 0, including when it is 0.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iRet, 0);
  }

  /**
   * Encodes via writeTo and writes the bytes as one array, which CREATOR later reads back with
   * createByteArray.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  /**
   * Returns 0, meaning the Parcel content holds no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }
}
