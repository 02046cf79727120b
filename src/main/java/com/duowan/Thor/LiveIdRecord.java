/*
 * Wraps one Long-to-String map and carries it through a JCE stream under tag 0, an Android Parcel
 * holding that stream's bytes, and a text dump. When the map is null, writeTo emits nothing, so
 * the encoding is empty. readFrom reads tag 0 back using a shared static sample map that shows the
 * reader the key and value types.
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
import java.util.HashMap;
import java.util.Map;

public class LiveIdRecord extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom call with one 0L-to-String entry, because erased generics
     * leave the reader no other hint of the entry types.
     */
    static Map<Long, String> cache_mReplayUrl = null;
    public Map<Long, String> mReplayUrl = null;

    public LiveIdRecord() {
        setMReplayUrl(this.mReplayUrl);
    }

    public LiveIdRecord(Map<Long, String> mReplayUrl) {
        setMReplayUrl(mReplayUrl);
    }

    public String fullClassName() {
        return "com.duowan.Thor.LiveIdRecord";
    }

    public String className() {
        return "Thor.LiveIdRecord";
    }

    public Map<Long, String> getMReplayUrl() {
        return this.mReplayUrl;
    }

    public void setMReplayUrl(Map<Long, String> map) {
        this.mReplayUrl = map;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (JceUtil.equals(this.mReplayUrl, ((LiveIdRecord) o).mReplayUrl)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A one-element Arrays.hashCode gives 31 plus the map's JceUtil hash, so a map part of 5
        // yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mReplayUrl)});
    }

    public Object clone() {
        Object obj = null;
        try {
            // On CloneNotSupportedException, the exception is swallowed and the method returns
            // null instead of a copy.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null map writes no tag at all, leaving an empty encoding.
        if (this.mReplayUrl != null) {
            jceOutputStream.write(this.mReplayUrl, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_mReplayUrl == null) {
            cache_mReplayUrl = new HashMap();
            cache_mReplayUrl.put(Long.valueOf(0), "");
        }
        setMReplayUrl((Map) jceInputStream.read(cache_mReplayUrl, 0, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.mReplayUrl, "mReplayUrl");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveIdRecord> CREATOR = new Creator<LiveIdRecord>() {
        public LiveIdRecord createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Rebuilds the record by wrapping the parcel's byte array in a JCE stream and reading
            // tag 0 into a new default instance.
            jceInputStream.warp(bytes);
            LiveIdRecord liveIdRecord = new LiveIdRecord();
            liveIdRecord.readFrom(jceInputStream);
            return liveIdRecord;
        }

        public LiveIdRecord[] newArray(int size) {
            return new LiveIdRecord[size];
        }
    };
}
