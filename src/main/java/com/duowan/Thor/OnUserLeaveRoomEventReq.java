/*
 * Describes one user-leave-room event with the same six fields and tags (0 to 5) as the enter-room
 * request: uid, room, company, a list of UserInfo, channel and task. readFrom and writeTo mirror
 * each other tag by tag, and the Parcelable methods simply carry the JCE encoding as a byte array.
 * equals, hashCode and display each walk all six fields in the same order.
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

public class OnUserLeaveRoomEventReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Static prototype list, shared by all instances and built on first decode; its one UserInfo
   * gives the stream the element type for tag 3.
   */
  static ArrayList<UserInfo> cache_vUser;

  /**
   * Creates an empty instance and fills it by running readFrom over the Parcel's byte array.
   */
  public static final Parcelable.Creator<OnUserLeaveRoomEventReq> CREATOR = new Parcelable.Creator<OnUserLeaveRoomEventReq>()
  {
    public OnUserLeaveRoomEventReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      OnUserLeaveRoomEventReq req = new OnUserLeaveRoomEventReq();
      req.readFrom(stream);
      return req;
    }

    public OnUserLeaveRoomEventReq[] newArray(int size)
    {
      return new OnUserLeaveRoomEventReq[size];
    }
  };

  public long lUid = 0L;
  public long lRoomId = 0L;
  public int iCompanyId = 0;
  public ArrayList<UserInfo> vUser = null;
  public long lChannelId = 0L;
  public long lTaskId = 0L;

  /**
   * Each setter receives the field's declared initial value, so nothing changes beyond the
   * defaults of zero and null.
   */
  public OnUserLeaveRoomEventReq()
  {
    setLUid(this.lUid);
    setLRoomId(this.lRoomId);
    setICompanyId(this.iCompanyId);
    setVUser(this.vUser);
    setLChannelId(this.lChannelId);
    setLTaskId(this.lTaskId);
  }

  public OnUserLeaveRoomEventReq(long uid, long roomId, int companyId, ArrayList<UserInfo> users, long channelId, long taskId)
  {
    setLUid(uid);
    setLRoomId(roomId);
    setICompanyId(companyId);
    setVUser(users);
    setLChannelId(channelId);
    setLTaskId(taskId);
  }

  /**
   * Requires the same runtime class; the user list is compared element-wise through
   * JceUtil.equals.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null || getClass() != other.getClass())
      return false;
    OnUserLeaveRoomEventReq req = (OnUserLeaveRoomEventReq)other;
    return (JceUtil.equals(this.lUid, req.lUid)) && (JceUtil.equals(this.lRoomId, req.lRoomId)) && (JceUtil.equals(this.iCompanyId, req.iCompanyId)) && (JceUtil.equals(this.vUser, req.vUser)) && (JceUtil.equals(this.lChannelId, req.lChannelId)) && (JceUtil.equals(this.lTaskId, req.lTaskId));
  }

  public String className()
  {
    return "Thor.OnUserLeaveRoomEventReq";
  }

  public String fullClassName()
  {
    return "com.duowan.Thor.OnUserLeaveRoomEventReq";
  }

  /**
   * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
   * returned.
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
    displayer.display(this.lUid, "lUid");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.iCompanyId, "iCompanyId");
    displayer.display(this.vUser, "vUser");
    displayer.display(this.lChannelId, "lChannelId");
    displayer.display(this.lTaskId, "lTaskId");
  }

  /**
   * Combines per-field hashes in the same order equals checks them, so equal events hash alike.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.vUser), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId) });
  }

  public int getICompanyId()
  {
    return this.iCompanyId;
  }

  public long getLChannelId()
  {
    return this.lChannelId;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public long getLTaskId()
  {
    return this.lTaskId;
  }

  public long getLUid()
  {
    return this.lUid;
  }

  public ArrayList<UserInfo> getVUser()
  {
    return this.vUser;
  }

  public void setICompanyId(int iCompanyId)
  {
    this.iCompanyId = iCompanyId;
  }

  public void setLChannelId(long lChannelId)
  {
    this.lChannelId = lChannelId;
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void setLTaskId(long lTaskId)
  {
    this.lTaskId = lTaskId;
  }

  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }

  public void setVUser(ArrayList<UserInfo> vUser)
  {
    this.vUser = vUser;
  }

  /**
   * Each read uses the tag number writeTo used for that field; false marks the tag as not
   * required.
   */
  public void readFrom(JceInputStream stream)
  {
    setLUid(stream.read(this.lUid, 0, false));
    setLRoomId(stream.read(this.lRoomId, 1, false));
    setICompanyId(stream.read(this.iCompanyId, 2, false));
    // The null check makes the first decode build the shared sample; concurrent first decodes
    // could each assign one.
    if (cache_vUser == null)
    {
      cache_vUser = new ArrayList();
      UserInfo userInfo = new UserInfo();
      cache_vUser.add(userInfo);
    }
    // The generic read returns a raw ArrayList, which is cast before the setter stores it.
    setVUser((ArrayList)stream.read(cache_vUser, 3, false));
    setLChannelId(stream.read(this.lChannelId, 4, false));
    setLTaskId(stream.read(this.lTaskId, 5, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.lUid, 0);
    stream.write(this.lRoomId, 1);
    stream.write(this.iCompanyId, 2);
    // Skipping a null list leaves tag 3 out of the encoded bytes entirely.
    if (this.vUser != null)
      stream.write(this.vUser, 3);
    stream.write(this.lChannelId, 4);
    stream.write(this.lTaskId, 5);
  }

  /**
   * Stores the full JCE encoding as one Parcel byte array; flags have no effect.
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
