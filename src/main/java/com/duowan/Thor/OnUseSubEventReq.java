/*
 * Packs four identifiers, lUid, lRoomId, iCompanyId and lFormUid, into a JCE struct at tags 0 to
 * 3. With no nested structs, every field is written each time and no static decode cache is
 * needed. The parcel form is the JCE encoding stored as one byte array and decoded by CREATOR into
 * a fresh instance. OnUseUnSubEventReq holds the same fields but puts lFormUid at tag 2 and
 * iCompanyId at tag 3, the reverse of this class, so bytes from one must not be read as the other.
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

public class OnUseSubEventReq extends JceStruct implements Cloneable, Parcelable {

  public long lUid = 0L;

  public long lRoomId = 0L;

  public int iCompanyId = 0;

  public long lFormUid = 0L;

  /**
   * Reapplies each initializer through its setter, so every field starts at zero.
   */
  public OnUseSubEventReq() {
    setLUid(lUid);
    setLRoomId(lRoomId);
    setICompanyId(iCompanyId);
    setLFormUid(lFormUid);
  }

  public OnUseSubEventReq(long lUid, long lRoomId, int iCompanyId, long lFormUid) {
    setLUid(lUid);
    setLRoomId(lRoomId);
    setICompanyId(iCompanyId);
    setLFormUid(lFormUid);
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

  public int getICompanyId() {
    return iCompanyId;
  }

  public void setICompanyId(int _iCompanyId) {
    iCompanyId = _iCompanyId;
  }

  public long getLFormUid() {
    return lFormUid;
  }

  public void setLFormUid(long _lFormUid) {
    lFormUid = _lFormUid;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OnUseSubEventReq other = (OnUseSubEventReq) o;
    // The runtime class must match exactly and all four values must be equal.
    return JceUtil.equals(lUid, other.lUid) && JceUtil.equals(lRoomId, other.lRoomId) && JceUtil.equals(iCompanyId,
        other.iCompanyId) && JceUtil.equals(lFormUid, other.lFormUid);
  }

  /**
   * Uses the same four fields as equals, keeping the hashes of equal instances equal.
   */
  public int hashCode() {
    return Arrays.hashCode(new java.lang.Object[] { JceUtil.hashCode(lUid), JceUtil.hashCode(lRoomId),
        JceUtil.hashCode(iCompanyId), JceUtil.hashCode(lFormUid) });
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
   * All four fields are primitives, so each tag 0 to 3 is written on every call, even when the
   * value is zero.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(lUid, 0);
    _os.write(lRoomId, 1);
    _os.write(iCompanyId, 2);
    _os.write(lFormUid, 3);
  }

  /**
   * Each read falls back to the field's current value, so an absent tag leaves it unchanged; for
   * example, bytes holding only tag 0 leave the other three at 0 in a fresh instance.
   */
  public void readFrom(JceInputStream _is) {
    setLUid(_is.read(lUid, 0, false));
    setLRoomId(_is.read(lRoomId, 1, false));
    setICompanyId(_is.read(iCompanyId, 2, false));
    setLFormUid(_is.read(lFormUid, 3, false));
  }

  public void display(StringBuilder _ds, int _level) {
    JceDisplayer _ss = new JceDisplayer(_ds, _level);
    _ss.display(lUid, "lUid");
    _ss.display(lRoomId, "lRoomId");
    _ss.display(iCompanyId, "iCompanyId");
    _ss.display(lFormUid, "lFormUid");
  }

  /**
   * Stores the writeTo output as a single length-prefixed byte array, which createFromParcel reads
   * back with createByteArray.
   */
  @Override public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    byte[] data = jceOutputStream.toByteArray();
    parcel.writeByteArray(data);
  }

  public static final Parcelable.Creator<OnUseSubEventReq> CREATOR = new Parcelable.Creator<OnUseSubEventReq>() {
    // Decodes into a new default instance, so any tag absent from the bytes yields zero for that
    // field.
    @Override public OnUseSubEventReq createFromParcel(Parcel parcel) {
      byte[] data = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(data);
      OnUseSubEventReq jceStruct = new OnUseSubEventReq();
      jceStruct.readFrom(jceInputStream);
      return jceStruct;
    }

    @Override public OnUseSubEventReq[] newArray(int i) {
      return new OnUseSubEventReq[i];
    }
  };

  /**
   * Zero because the parcel carries only a byte array, never a file descriptor.
   */
  @Override public int describeContents() {
    return 0;
  }

  public String fullClassName() {
    return "com.duowan.Thor.OnUseSubEventReq";
  }

  /**
   * Same as fullClassName but without the leading com.duowan segment.
   */
  public String className() {
    return "Thor.OnUseSubEventReq";
  }
}
