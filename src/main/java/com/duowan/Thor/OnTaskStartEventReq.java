/*
 * Reports the start of a live task as a JCE struct holding task id, nested task record, start time
 * and live id at tags 0 to 3. It shares tags 0 to 2 with OnTaskEndEventReq in this package, but
 * puts its live id at tag 3, where that class keeps iReason, so the two encodings are not
 * interchangeable. writeTo, readFrom, equals, hashCode and display all walk the fields in the same
 * order. The parcel methods reuse the JCE encoding as one byte array.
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

public class OnTaskStartEventReq extends JceStruct implements Cloneable, Parcelable {

  public long lTaskId = 0L;

  /**
   * Null by default, and when null it is left out of the stream by writeTo.
   */
  public LiveTask tLiveTask = null;

  public long lStartTime = 0L;

  public long lLiveId = 0L;

  /**
   * Reapplies each initializer through its setter, giving zeros and a null task.
   */
  public OnTaskStartEventReq() {
    setLTaskId(lTaskId);
    setTLiveTask(tLiveTask);
    setLStartTime(lStartTime);
    setLLiveId(lLiveId);
  }

  public OnTaskStartEventReq(long lTaskId, LiveTask tLiveTask, long lStartTime, long lLiveId) {
    setLTaskId(lTaskId);
    setTLiveTask(tLiveTask);
    setLStartTime(lStartTime);
    setLLiveId(lLiveId);
  }

  public long getLTaskId() {
    return lTaskId;
  }

  public void setLTaskId(long _lTaskId) {
    lTaskId = _lTaskId;
  }

  public LiveTask getTLiveTask() {
    return tLiveTask;
  }

  public void setTLiveTask(LiveTask _tLiveTask) {
    tLiveTask = _tLiveTask;
  }

  public long getLStartTime() {
    return lStartTime;
  }

  public void setLStartTime(long _lStartTime) {
    lStartTime = _lStartTime;
  }

  public long getLLiveId() {
    return lLiveId;
  }

  public void setLLiveId(long _lLiveId) {
    lLiveId = _lLiveId;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Exact runtime class plus all four fields must match.
    OnTaskStartEventReq other = (OnTaskStartEventReq) o;
    return JceUtil.equals(lTaskId, other.lTaskId) && JceUtil.equals(tLiveTask, other.tLiveTask) && JceUtil.equals(
        lStartTime, other.lStartTime) && JceUtil.equals(lLiveId, other.lLiveId);
  }

  /**
   * Covers the same four fields as equals, so equal instances hash alike.
   */
  public int hashCode() {
    return Arrays.hashCode(
        new java.lang.Object[] { JceUtil.hashCode(lTaskId), JceUtil.hashCode(tLiveTask), JceUtil.hashCode(lStartTime),
            JceUtil.hashCode(lLiveId) });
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
   * Three primitives always go out; tag 1 is present only when tLiveTask is non-null.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(lTaskId, 0);
    if (null != tLiveTask) {
      _os.write(tLiveTask, 1);
    }
    _os.write(lStartTime, 2);
    _os.write(lLiveId, 3);
  }

  /**
   * Static decode template for tag 1, shared by all instances and created on the first readFrom.
   */
  static LiveTask cache_tLiveTask;

  public void readFrom(JceInputStream _is) {
    // Passing the current value as the fallback means an absent tag leaves that field as it was;
    // readFrom on a fresh instance therefore gives 0.
    setLTaskId(_is.read(lTaskId, 0, false));
    if (cache_tLiveTask == null) {
      cache_tLiveTask = new LiveTask();
    }
    setTLiveTask((LiveTask) _is.read(cache_tLiveTask, 1, false));
    setLStartTime(_is.read(lStartTime, 2, false));
    // Tag 3 here must match writeTo; in OnTaskEndEventReq the live id uses tag 4.
    setLLiveId(_is.read(lLiveId, 3, false));
  }

  public void display(StringBuilder _ds, int _level) {
    JceDisplayer _ss = new JceDisplayer(_ds, _level);
    _ss.display(lTaskId, "lTaskId");
    _ss.display(tLiveTask, "tLiveTask");
    _ss.display(lStartTime, "lStartTime");
    _ss.display(lLiveId, "lLiveId");
  }

  /**
   * Wraps the writeTo output in one length-prefixed byte array; createFromParcel must read it back
   * with createByteArray.
   */
  @Override public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    byte[] data = jceOutputStream.toByteArray();
    parcel.writeByteArray(data);
  }

  public static final Parcelable.Creator<OnTaskStartEventReq> CREATOR = new Parcelable.Creator<OnTaskStartEventReq>() {
    // Decodes into a new default instance rather than reusing any existing object.
    @Override public OnTaskStartEventReq createFromParcel(Parcel parcel) {
      byte[] data = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(data);
      OnTaskStartEventReq jceStruct = new OnTaskStartEventReq();
      jceStruct.readFrom(jceInputStream);
      return jceStruct;
    }

    @Override public OnTaskStartEventReq[] newArray(int i) {
      return new OnTaskStartEventReq[i];
    }
  };

  /**
   * Zero because only a byte array is written, with no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  public String fullClassName() {
    return "com.duowan.Thor.OnTaskStartEventReq";
  }

  public String className() {
    return "Thor.OnTaskStartEventReq";
  }
}
