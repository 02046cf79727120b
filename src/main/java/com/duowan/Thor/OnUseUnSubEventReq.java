/*
 * Packs lUid, lRoomId, lFormUid and iCompanyId into a JCE struct at tags 0 to 3, every field
 * primitive and written each time. The parcel form reuses the JCE encoding as one byte array,
 * decoded by CREATOR into a fresh instance. The fields match OnUseSubEventReq, but tags 2 and 3
 * are swapped: here tag 2 is lFormUid and tag 3 is iCompanyId. Decoding bytes written by that
 * class with this one would therefore put the company id into lFormUid and the form uid into
 * iCompanyId.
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

public class OnUseUnSubEventReq extends JceStruct implements Cloneable, Parcelable {

  public long lUid = 0L;

  public long lRoomId = 0L;

  public long lFormUid = 0L;

  public int iCompanyId = 0;

  /**
   * Reapplies each initializer through its setter, so every field starts at zero.
   */
  public OnUseUnSubEventReq() {
    setLUid(lUid);
    setLRoomId(lRoomId);
    setLFormUid(lFormUid);
    setICompanyId(iCompanyId);
  }

  public OnUseUnSubEventReq(long lUid, long lRoomId, long lFormUid, int iCompanyId) {
    setLUid(lUid);
    setLRoomId(lRoomId);
    setLFormUid(lFormUid);
    setICompanyId(iCompanyId);
  }

  public long getLUid() {
    return lUid;
  }

  public void setLUid(long _lUid) {
    lUid = _lUid;
  }

  public long getLRoomId() {
    return lRoomId;
  }

  public void setLRoomId(long _lRoomId) {
    lRoomId = _lRoomId;
  }

  public long getLFormUid() {
    return lFormUid;
  }

  public void setLFormUid(long _lFormUid) {
    lFormUid = _lFormUid;
  }

  public int getICompanyId() {
    return iCompanyId;
  }

  public void setICompanyId(int _iCompanyId) {
    iCompanyId = _iCompanyId;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OnUseUnSubEventReq other = (OnUseUnSubEventReq) o;
    // The runtime class must match exactly and all four values must be equal.
    return JceUtil.equals(lUid, other.lUid) && JceUtil.equals(lRoomId, other.lRoomId) && JceUtil.equals(lFormUid,
        other.lFormUid) && JceUtil.equals(iCompanyId, other.iCompanyId);
  }

  /**
   * Hashes the same four fields that equals compares.
   */
  public int hashCode() {
    return Arrays.hashCode(new java.lang.Object[] { JceUtil.hashCode(lUid), JceUtil.hashCode(lRoomId),
        JceUtil.hashCode(lFormUid), JceUtil.hashCode(iCompanyId) });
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
   * Every field is written on each call, including zeros; the tag order here must match readFrom.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(lUid, 0);
    _os.write(lRoomId, 1);
    _os.write(lFormUid, 2);
    _os.write(iCompanyId, 3);
  }

  /**
   * Each read passes the current field value as the fallback for an absent tag, so missing tags
   * leave fields unchanged.
   */
  public void readFrom(JceInputStream _is) {
    setLUid(_is.read(lUid, 0, false));
    setLRoomId(_is.read(lRoomId, 1, false));
    setLFormUid(_is.read(lFormUid, 2, false));
    setICompanyId(_is.read(iCompanyId, 3, false));
  }

  public void display(StringBuilder _ds, int _level) {
    JceDisplayer _ss = new JceDisplayer(_ds, _level);
    _ss.display(lUid, "lUid");
    _ss.display(lRoomId, "lRoomId");
    _ss.display(lFormUid, "lFormUid");
    _ss.display(iCompanyId, "iCompanyId");
  }

  /**
   * Stores the writeTo output as one length-prefixed byte array, paired with createByteArray in
   * createFromParcel.
   */
  @Override public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    byte[] data = jceOutputStream.toByteArray();
    parcel.writeByteArray(data);
  }

  public static final Parcelable.Creator<OnUseUnSubEventReq> CREATOR = new Parcelable.Creator<OnUseUnSubEventReq>() {
    // Decodes into a new default instance, so a tag missing from the bytes yields zero for that
    // field.
    @Override public OnUseUnSubEventReq createFromParcel(Parcel parcel) {
      byte[] data = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(data);
      OnUseUnSubEventReq jceStruct = new OnUseUnSubEventReq();
      jceStruct.readFrom(jceInputStream);
      return jceStruct;
    }

    @Override public OnUseUnSubEventReq[] newArray(int i) {
      return new OnUseUnSubEventReq[i];
    }
  };

  /**
   * Zero because only a byte array is written, with no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  public String fullClassName() {
    return "com.duowan.Thor.OnUseUnSubEventReq";
  }

  /**
   * Same as fullClassName but without the leading com.duowan segment.
   */
  public String className() {
    return "Thor.OnUseUnSubEventReq";
  }
}
