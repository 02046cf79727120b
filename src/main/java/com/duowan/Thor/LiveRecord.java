/*
 * Holds six numeric and string fields and carries them through a JCE stream under tags 0 to 5, an
 * Android Parcel that holds that stream's bytes, and a text dump. writeTo and readFrom must keep
 * each field on the same tag, because the Parcel path is writeTo on the sender and readFrom into a
 * default object on the receiver. equals and hashCode work over the same six fields in the same
 * order.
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

public class LiveRecord extends JceStruct implements Cloneable, Parcelable {
    public long lTaskId = 0;
    public long lLiveId = 0;
    public String sUrl = "";
    public long lDurTime = 0;
    public String sName = "";
    public int iScreenStyle = 0;

    /**
     * Passes each initializer back through its setter, so a fresh record holds zeros and empty
     * strings. createFromParcel starts from this state.
     */
    public LiveRecord() {
        setLTaskId(this.lTaskId);
        setLLiveId(this.lLiveId);
        setSUrl(this.sUrl);
        setLDurTime(this.lDurTime);
        setSName(this.sName);
        setIScreenStyle(this.iScreenStyle);
    }

    /**
     * Stores arguments without checks. A null sUrl or sName is kept and later left out by writeTo.
     */
    public LiveRecord(long lTaskId, long lLiveId, String sUrl, long lDurTime, String sName, int iScreenStyle) {
        setLTaskId(lTaskId);
        setLLiveId(lLiveId);
        setSUrl(sUrl);
        setLDurTime(lDurTime);
        setSName(sName);
        setIScreenStyle(iScreenStyle);
    }

    public String fullClassName() {
        return "com.duowan.Thor.LiveRecord";
    }

    public String className() {
        return "Thor.LiveRecord";
    }

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public long getLDurTime() {
        return this.lDurTime;
    }

    public void setLDurTime(long lDurTime) {
        this.lDurTime = lDurTime;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getIScreenStyle() {
        return this.iScreenStyle;
    }

    public void setIScreenStyle(int iScreenStyle) {
        this.iScreenStyle = iScreenStyle;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveRecord liveRecord = (LiveRecord) o;
        // All six fields must match, and the class check above keeps subclasses from equalling
        // this type.
        if (JceUtil.equals(this.lTaskId, liveRecord.lTaskId) && JceUtil.equals(this.lLiveId, liveRecord.lLiveId) && JceUtil.equals(this.sUrl, liveRecord.sUrl) && JceUtil.equals(this.lDurTime, liveRecord.lDurTime) && JceUtil.equals(this.sName, liveRecord.sName) && JceUtil.equals(this.iScreenStyle, liveRecord.iScreenStyle)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] hashes = new int[6];
        hashes[0] = JceUtil.hashCode(this.lTaskId);
        hashes[1] = JceUtil.hashCode(this.lLiveId);
        hashes[2] = JceUtil.hashCode(this.sUrl);
        hashes[3] = JceUtil.hashCode(this.lDurTime);
        hashes[4] = JceUtil.hashCode(this.sName);
        hashes[5] = JceUtil.hashCode(this.iScreenStyle);
        // The six parts fold as result = 31 * result + part, starting from 1. With parts 1, 0, 0,
        // 0, 0, 0 the result is 32 * 31^5 = 916132832.
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object obj = null;
        try {
            // On CloneNotSupportedException, the exception is swallowed and null is returned.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lTaskId, 0);
        jceOutputStream.write(this.lLiveId, 1);
        // Null strings are skipped, so tags 2 and 4 may be absent. The four numeric fields are
        // written on every call.
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 2);
        }
        jceOutputStream.write(this.lDurTime, 3);
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 4);
        }
        jceOutputStream.write(this.iScreenStyle, 5);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // No tag is required. Each numeric read gets the field's current value as the fallback for
        // a missing tag.
        setLTaskId(jceInputStream.read(this.lTaskId, 0, false));
        setLLiveId(jceInputStream.read(this.lLiveId, 1, false));
        // Strings are read by tag alone, with no current value passed in.
        setSUrl(jceInputStream.readString(2, false));
        setLDurTime(jceInputStream.read(this.lDurTime, 3, false));
        setSName(jceInputStream.readString(4, false));
        setIScreenStyle(jceInputStream.read(this.iScreenStyle, 5, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        // Labels mirror the field names and are written in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lTaskId, "lTaskId");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.lDurTime, "lDurTime");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iScreenStyle, "iScreenStyle");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoding travels as one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveRecord> CREATOR = new Creator<LiveRecord>() {
        public LiveRecord createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Decoding into a default instance means numeric tags absent from the bytes leave
            // those fields at 0.
            LiveRecord liveRecord = new LiveRecord();
            liveRecord.readFrom(jceInputStream);
            return liveRecord;
        }

        public LiveRecord[] newArray(int size) {
            return new LiveRecord[size];
        }
    };
}
