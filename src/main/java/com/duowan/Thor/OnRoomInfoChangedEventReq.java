/*
 * Carries a user id, a live-room record and a protection flag as a JCE struct that can also cross
 * Android process boundaries. writeTo and readFrom map the three fields to tags 0, 1 and 2.
 * writeToParcel and CREATOR wrap that same encoding in one byte array, so the JCE tags are the
 * only layout to keep in step with the peer. equals and hashCode cover the same three fields, and
 * the two static cache fields are shared by every instance and filled on the first readFrom.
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

public class OnRoomInfoChangedEventReq extends JceStruct implements Cloneable, Parcelable {

  public UserId tId = null;

  public LiveRoomInfo tLiveRoom = null;

  /**
   * Defaults to true, so a default instance, or one decoded from a stream with no tag 2, reports
   * the flag as set.
   */
  public boolean bProtected = true;

  /**
   * Reassigns each field its own initializer, leaving both struct fields null and the flag true.
   */
  public OnRoomInfoChangedEventReq() {
    setTId(tId);
    setTLiveRoom(tLiveRoom);
    setBProtected(bProtected);
  }

  public OnRoomInfoChangedEventReq(UserId tId, LiveRoomInfo tLiveRoom, boolean bProtected) {
    setTId(tId);
    setTLiveRoom(tLiveRoom);
    setBProtected(bProtected);
  }

  public UserId getTId() {
    return tId;
  }

  public void setTId(UserId _tId) {
    tId = _tId;
  }

  public LiveRoomInfo getTLiveRoom() {
    return tLiveRoom;
  }

  public void setTLiveRoom(LiveRoomInfo _tLiveRoom) {
    tLiveRoom = _tLiveRoom;
  }

  public boolean getBProtected() {
    return bProtected;
  }

  public void setBProtected(boolean _bProtected) {
    bProtected = _bProtected;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact runtime class, so a subclass instance never equals this one even when
    // every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OnRoomInfoChangedEventReq other = (OnRoomInfoChangedEventReq) o;
    return JceUtil.equals(tId, other.tId) && JceUtil.equals(tLiveRoom, other.tLiveRoom) && JceUtil.equals(bProtected, other.bProtected);
  }

  /**
   * Hashes the same three fields that equals compares, so equal instances give equal hashes.
   */
  public int hashCode() {
    return Arrays.hashCode(new java.lang.Object[] {JceUtil.hashCode(tId), JceUtil.hashCode(tLiveRoom), JceUtil.hashCode(bProtected)});
  }

  /**
   * Returns null instead of throwing when super.clone reports CloneNotSupportedException.
   */
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException ex) {
    }
    return o;
  }

  /**
   * Null struct fields are left out, so a reader may find tag 0 or 1 missing; the flag at tag 2 is
   * written every time.
   */
  public void writeTo(JceOutputStream _os) {
    if (null != tId) {
      _os.write(tId, 0);
    }
    if (null != tLiveRoom) {
      _os.write(tLiveRoom, 1);
    }
    _os.write(bProtected, 2);
  }

  /**
   * Template objects handed to the stream when decoding tags 0 and 1; being static, one pair
   * serves every instance and is created lazily on the first readFrom.
   */
  static UserId cache_tId;
  static LiveRoomInfo cache_tLiveRoom;

  /**
   * Tags must match those in writeTo; changing either side alone breaks decoding of bytes written
   * by the other.
   */
  public void readFrom(JceInputStream _is) {
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    setTId((UserId) _is.read(cache_tId, 0, false));
    if (cache_tLiveRoom == null) {
      cache_tLiveRoom = new LiveRoomInfo();
    }
    setTLiveRoom((LiveRoomInfo) _is.read(cache_tLiveRoom, 1, false));
    // The current field value is passed as the fallback, so a stream without tag 2 leaves
    // bProtected unchanged.
    setBProtected(_is.read(bProtected, 2, false));
  }

  public void display(StringBuilder _ds, int _level) {
    JceDisplayer _ss = new JceDisplayer(_ds, _level);
    _ss.display(tId, "tId");
    _ss.display(tLiveRoom, "tLiveRoom");
    _ss.display(bProtected, "bProtected");
  }

  /**
   * Encodes through writeTo and stores the result as one length-prefixed byte array, which
   * createFromParcel reads back with createByteArray.
   */
  @Override public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    byte[] data = jceOutputStream.toByteArray();
    parcel.writeByteArray(data);
  }

  public static final Parcelable.Creator<OnRoomInfoChangedEventReq> CREATOR =
      new Parcelable.Creator<OnRoomInfoChangedEventReq>() {
        // Decodes into a fresh default instance, so a primitive field whose tag is absent keeps
        // its constructor default.
        @Override public OnRoomInfoChangedEventReq createFromParcel(Parcel parcel) {
          byte[] data = parcel.createByteArray();
          JceInputStream jceInputStream = new JceInputStream();
          jceInputStream.warp(data);
          OnRoomInfoChangedEventReq jceStruct = new OnRoomInfoChangedEventReq();
          jceStruct.readFrom(jceInputStream);
          return jceStruct;
        }

        @Override public OnRoomInfoChangedEventReq[] newArray(int i) {
          return new OnRoomInfoChangedEventReq[i];
        }
      };

  /**
   * Zero because the parcel holds only a byte array and no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  public String fullClassName() {
    return "com.duowan.Thor.OnRoomInfoChangedEventReq";
  }

  public String className() {
    return "Thor.OnRoomInfoChangedEventReq";
  }
}
