/*
 * Records the end of a live task as a JCE struct: task id, nested task record, end time, reason
 * code, live id and replay URL at tags 0 to 5. writeTo and readFrom must keep the same tag for
 * each field, and writeToParcel and CREATOR carry that encoding between Android processes as one
 * byte array, so the parcel form changes whenever a tag does. equals and hashCode cover all six
 * fields. The static LiveTask cache is shared by every instance.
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

public class OnTaskEndEventReq extends JceStruct implements Cloneable, Parcelable {

  public long lTaskId = 0L;

  public LiveTask tLiveTask = null;

  public long lEndTime = 0L;

  public int iReason = 0;

  public long lLiveId = 0L;

  /**
   * Starts as the empty string rather than null, so a default instance writes tag 5; setting it to
   * null later drops tag 5 from the stream.
   */
  public String sReplayUrl = "";

  /**
   * Passes each field's initializer back through its setter, so the defaults are zero, null and
   * the empty string.
   */
  public OnTaskEndEventReq() {
    setLTaskId(lTaskId);
    setTLiveTask(tLiveTask);
    setLEndTime(lEndTime);
    setIReason(iReason);
    setLLiveId(lLiveId);
    setSReplayUrl(sReplayUrl);
  }

  public OnTaskEndEventReq(long lTaskId, LiveTask tLiveTask, long lEndTime, int iReason,
      long lLiveId, String sReplayUrl) {
    setLTaskId(lTaskId);
    setTLiveTask(tLiveTask);
    setLEndTime(lEndTime);
    setIReason(iReason);
    setLLiveId(lLiveId);
    setSReplayUrl(sReplayUrl);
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

  public long getLEndTime() {
    return lEndTime;
  }

  public void setLEndTime(long _lEndTime) {
    lEndTime = _lEndTime;
  }

  public int getIReason() {
    return iReason;
  }

  public void setIReason(int _iReason) {
    iReason = _iReason;
  }

  public long getLLiveId() {
    return lLiveId;
  }

  public void setLLiveId(long _lLiveId) {
    lLiveId = _lLiveId;
  }

  public String getSReplayUrl() {
    return sReplayUrl;
  }

  public void setSReplayUrl(String _sReplayUrl) {
    sReplayUrl = _sReplayUrl;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OnTaskEndEventReq other = (OnTaskEndEventReq) o;
    // A difference in any one of the six fields makes the instances unequal, and the runtime
    // classes must match exactly.
    return JceUtil.equals(lTaskId, other.lTaskId) && JceUtil.equals(tLiveTask, other.tLiveTask) && JceUtil.equals(
        lEndTime, other.lEndTime) && JceUtil.equals(iReason, other.iReason) && JceUtil.equals(lLiveId, other.lLiveId)
        && JceUtil.equals(sReplayUrl, other.sReplayUrl);
  }

  public int hashCode() {
    return Arrays.hashCode(
        new java.lang.Object[] { JceUtil.hashCode(lTaskId), JceUtil.hashCode(tLiveTask), JceUtil.hashCode(lEndTime),
            JceUtil.hashCode(iReason), JceUtil.hashCode(lLiveId), JceUtil.hashCode(sReplayUrl) });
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
   * Primitives are written every time; only tLiveTask at tag 1 and sReplayUrl at tag 5 are skipped
   * when null. For example, a default instance writes tags 0, 2, 3, 4 and 5 but not 1.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(lTaskId, 0);
    if (null != tLiveTask) {
      _os.write(tLiveTask, 1);
    }
    _os.write(lEndTime, 2);
    _os.write(iReason, 3);
    _os.write(lLiveId, 4);
    if (null != sReplayUrl) {
      _os.write(sReplayUrl, 5);
    }
  }

  /**
   * Static template for decoding tag 1, created on the first readFrom and then reused by all
   * instances.
   */
  static LiveTask cache_tLiveTask;

  public void readFrom(JceInputStream _is) {
    // Each primitive read passes the field's current value as the fallback for an absent tag, so
    // reading into a fresh instance yields 0 for any missing number.
    setLTaskId(_is.read(lTaskId, 0, false));
    if (cache_tLiveTask == null) {
      cache_tLiveTask = new LiveTask();
    }
    setTLiveTask((LiveTask) _is.read(cache_tLiveTask, 1, false));
    setLEndTime(_is.read(lEndTime, 2, false));
    setIReason(_is.read(iReason, 3, false));
    setLLiveId(_is.read(lLiveId, 4, false));
    // No fallback is passed here, so the result for an absent tag 5 comes from the stream alone,
    // not from the current field value.
    setSReplayUrl(_is.readString(5, false));
  }

  public void display(StringBuilder _ds, int _level) {
    JceDisplayer _ss = new JceDisplayer(_ds, _level);
    _ss.display(lTaskId, "lTaskId");
    _ss.display(tLiveTask, "tLiveTask");
    _ss.display(lEndTime, "lEndTime");
    _ss.display(iReason, "iReason");
    _ss.display(lLiveId, "lLiveId");
    _ss.display(sReplayUrl, "sReplayUrl");
  }

  /**
   * Stores the JCE encoding as a single length-prefixed byte array, which createFromParcel reads
   * back with createByteArray.
   */
  @Override public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    byte[] data = jceOutputStream.toByteArray();
    parcel.writeByteArray(data);
  }

  public static final Parcelable.Creator<OnTaskEndEventReq> CREATOR = new Parcelable.Creator<OnTaskEndEventReq>() {
    // Decodes into a new default instance, so primitive fields missing from the bytes keep their
    // constructor defaults.
    @Override public OnTaskEndEventReq createFromParcel(Parcel parcel) {
      byte[] data = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(data);
      OnTaskEndEventReq jceStruct = new OnTaskEndEventReq();
      jceStruct.readFrom(jceInputStream);
      return jceStruct;
    }

    @Override public OnTaskEndEventReq[] newArray(int i) {
      return new OnTaskEndEventReq[i];
    }
  };

  @Override public int describeContents() {
    return 0;
  }

  public String fullClassName() {
    return "com.duowan.Thor.OnTaskEndEventReq";
  }

  public String className() {
    return "Thor.OnTaskEndEventReq";
  }
}
