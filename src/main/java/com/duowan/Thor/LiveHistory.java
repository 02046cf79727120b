/*
 * Holds one record of fourteen fields, among them two nested structs and a Long-to-String map, and
 * carries it through a JCE stream, an Android Parcel and a text dump. writeTo lays the fields out
 * under tags 0 to 13 in declaration order, and readFrom reads back the same tags, so a tag changed
 * on one side must be changed on the other. The Parcel path is writeTo into a byte array on the
 * sending side and readFrom into a fresh default object on the receiving side. Three static sample
 * objects, created lazily in readFrom, are handed to the reader as the types to decode at tags 2,
 * 5 and 12.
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

public class LiveHistory extends JceStruct implements Cloneable, Parcelable {
    /**
     * These static samples are passed to readFrom's reads at tags 5, 2 and 12. They stay null
     * until the first readFrom call on any instance creates them.
     */
    static AnchorInfo cache_tAnchor = null;
    static LiveChannel cache_tChannel = null;
    static Map<Long, String> cache_mReplayUrl = null;
    public long lTaskId = 0;
    public String sTaskTitle = "";
    public LiveChannel tChannel = null;
    public int iCompanyId = 0;
    public long lRoomId = 0;
    public AnchorInfo tAnchor = null;
    public long lStartTime = 0;
    public long lEndTime = 0;
    public String sImageUrl = "";
    public int iType = 0;
    public int iVisibility = 0;
    public int iReason = 0;
    /**
     * Null unless set. A null map is left out of writeTo entirely, as are null strings and null
     * nested structs.
     */
    public Map<Long, String> mReplayUrl = null;
    public int iStatus = 0;

    /**
     * Passes each field's initializer back through its setter, so a fresh object starts with
     * zeros, empty strings, and null for tChannel, tAnchor and mReplayUrl. createFromParcel builds
     * on this default object before calling readFrom.
     */
    public LiveHistory() {
        setLTaskId(this.lTaskId);
        setSTaskTitle(this.sTaskTitle);
        setTChannel(this.tChannel);
        setICompanyId(this.iCompanyId);
        setLRoomId(this.lRoomId);
        setTAnchor(this.tAnchor);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
        setSImageUrl(this.sImageUrl);
        setIType(this.iType);
        setIVisibility(this.iVisibility);
        setIReason(this.iReason);
        setMReplayUrl(this.mReplayUrl);
        setIStatus(this.iStatus);
    }

    /**
     * Stores every argument through its setter with no checks, so nulls and any start or end times
     * are kept as given. Null strings, structs or maps later drop out of writeTo.
     */
    public LiveHistory(long lTaskId, String sTaskTitle, LiveChannel tChannel, int iCompanyId, long lRoomId, AnchorInfo tAnchor, long lStartTime, long lEndTime, String sImageUrl, int iType, int iVisibility, int iReason, Map<Long, String> mReplayUrl, int iStatus) {
        setLTaskId(lTaskId);
        setSTaskTitle(sTaskTitle);
        setTChannel(tChannel);
        setICompanyId(iCompanyId);
        setLRoomId(lRoomId);
        setTAnchor(tAnchor);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
        setSImageUrl(sImageUrl);
        setIType(iType);
        setIVisibility(iVisibility);
        setIReason(iReason);
        setMReplayUrl(mReplayUrl);
        setIStatus(iStatus);
    }

    public String fullClassName() {
        return "com.duowan.Thor.LiveHistory";
    }

    public String className() {
        return "Thor.LiveHistory";
    }

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public String getSTaskTitle() {
        return this.sTaskTitle;
    }

    public void setSTaskTitle(String sTaskTitle) {
        this.sTaskTitle = sTaskTitle;
    }

    public LiveChannel getTChannel() {
        return this.tChannel;
    }

    public void setTChannel(LiveChannel tChannel) {
        this.tChannel = tChannel;
    }

    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public AnchorInfo getTAnchor() {
        return this.tAnchor;
    }

    public void setTAnchor(AnchorInfo anchorInfo) {
        this.tAnchor = anchorInfo;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIVisibility() {
        return this.iVisibility;
    }

    public void setIVisibility(int iVisibility) {
        this.iVisibility = iVisibility;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public Map<Long, String> getMReplayUrl() {
        return this.mReplayUrl;
    }

    public void setMReplayUrl(Map<Long, String> map) {
        this.mReplayUrl = map;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveHistory liveHistory = (LiveHistory) o;
        // Compares all fourteen fields, nested structs and the map included, through
        // JceUtil.equals. hashCode below uses the same fields, so equal records hash alike.
        if (JceUtil.equals(this.lTaskId, liveHistory.lTaskId) && JceUtil.equals(this.sTaskTitle, liveHistory.sTaskTitle) && JceUtil.equals(this.tChannel, liveHistory.tChannel) && JceUtil.equals(this.iCompanyId, liveHistory.iCompanyId) && JceUtil.equals(this.lRoomId, liveHistory.lRoomId) && JceUtil.equals(this.tAnchor, liveHistory.tAnchor) && JceUtil.equals(this.lStartTime, liveHistory.lStartTime) && JceUtil.equals(this.lEndTime, liveHistory.lEndTime) && JceUtil.equals(this.sImageUrl, liveHistory.sImageUrl) && JceUtil.equals(this.iType, liveHistory.iType) && JceUtil.equals(this.iVisibility, liveHistory.iVisibility) && JceUtil.equals(this.iReason, liveHistory.iReason) && JceUtil.equals(this.mReplayUrl, liveHistory.mReplayUrl) && JceUtil.equals(this.iStatus, liveHistory.iStatus)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] hashes = new int[14];
        hashes[0] = JceUtil.hashCode(this.lTaskId);
        hashes[1] = JceUtil.hashCode(this.sTaskTitle);
        hashes[2] = JceUtil.hashCode(this.tChannel);
        hashes[3] = JceUtil.hashCode(this.iCompanyId);
        hashes[4] = JceUtil.hashCode(this.lRoomId);
        hashes[5] = JceUtil.hashCode(this.tAnchor);
        hashes[6] = JceUtil.hashCode(this.lStartTime);
        hashes[7] = JceUtil.hashCode(this.lEndTime);
        hashes[8] = JceUtil.hashCode(this.sImageUrl);
        hashes[9] = JceUtil.hashCode(this.iType);
        hashes[10] = JceUtil.hashCode(this.iVisibility);
        hashes[11] = JceUtil.hashCode(this.iReason);
        hashes[12] = JceUtil.hashCode(this.mReplayUrl);
        hashes[13] = JceUtil.hashCode(this.iStatus);
        // Arrays.hashCode starts at 1 and computes result = 31 * result + part for each of the 14
        // parts in order, so reordering the parts changes the value.
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object obj = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, and the method then
            // returns null instead of a copy.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lTaskId, 0);
        // Null reference fields are skipped rather than written, so a reader sees tags 1, 2, 5, 8
        // or 12 as absent. The primitive fields are written on every call.
        if (this.sTaskTitle != null) {
            jceOutputStream.write(this.sTaskTitle, 1);
        }
        if (this.tChannel != null) {
            jceOutputStream.write(this.tChannel, 2);
        }
        jceOutputStream.write(this.iCompanyId, 3);
        jceOutputStream.write(this.lRoomId, 4);
        if (this.tAnchor != null) {
            jceOutputStream.write(this.tAnchor, 5);
        }
        jceOutputStream.write(this.lStartTime, 6);
        jceOutputStream.write(this.lEndTime, 7);
        if (this.sImageUrl != null) {
            jceOutputStream.write(this.sImageUrl, 8);
        }
        jceOutputStream.write(this.iType, 9);
        jceOutputStream.write(this.iVisibility, 10);
        jceOutputStream.write(this.iReason, 11);
        if (this.mReplayUrl != null) {
            jceOutputStream.write(this.mReplayUrl, 12);
        }
        jceOutputStream.write(this.iStatus, 13);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, so no tag is required. For primitives, the current value goes
        // in as the fallback for a missing tag.
        setLTaskId(jceInputStream.read(this.lTaskId, 0, false));
        setSTaskTitle(jceInputStream.readString(1, false));
        // The sample LiveChannel is made once and then reused by all later readFrom calls on any
        // instance.
        if (cache_tChannel == null) {
            cache_tChannel = new LiveChannel();
        }
        setTChannel((LiveChannel) jceInputStream.read(cache_tChannel, 2, false));
        setICompanyId(jceInputStream.read(this.iCompanyId, 3, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 4, false));
        if (cache_tAnchor == null) {
            cache_tAnchor = new AnchorInfo();
        }
        setTAnchor((AnchorInfo) jceInputStream.read(cache_tAnchor, 5, false));
        setLStartTime(jceInputStream.read(this.lStartTime, 6, false));
        setLEndTime(jceInputStream.read(this.lEndTime, 7, false));
        setSImageUrl(jceInputStream.readString(8, false));
        setIType(jceInputStream.read(this.iType, 9, false));
        setIVisibility(jceInputStream.read(this.iVisibility, 10, false));
        setIReason(jceInputStream.read(this.iReason, 11, false));
        // A map's generic types are erased at run time, so the sample holds one Long key and one
        // String value to show the reader what the entries at tag 12 contain.
        if (cache_mReplayUrl == null) {
            cache_mReplayUrl = new HashMap();
            cache_mReplayUrl.put(Long.valueOf(0), "");
        }
        setMReplayUrl((Map) jceInputStream.read(cache_mReplayUrl, 12, false));
        setIStatus(jceInputStream.read(this.iStatus, 13, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        // Labels follow the field names and run in tag order, 0 to 13.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lTaskId, "lTaskId");
        jceDisplayer.display(this.sTaskTitle, "sTaskTitle");
        jceDisplayer.display(this.tChannel, "tChannel");
        jceDisplayer.display(this.iCompanyId, "iCompanyId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.tAnchor, "tAnchor");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iVisibility, "iVisibility");
        jceDisplayer.display(this.iReason, "iReason");
        jceDisplayer.display(this.mReplayUrl, "mReplayUrl");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole JCE encoding goes into the parcel as one byte array, which createFromParcel
        // takes back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        // No file descriptors or other special objects go into the parcel, so the content mask is
        // 0.
        return 0;
    }

    public static final Creator<LiveHistory> CREATOR = new Creator<LiveHistory>() {
        public LiveHistory createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes into a new default object, so primitive fields whose tags are missing from
            // the bytes keep their defaults.
            jceInputStream.warp(bytes);
            LiveHistory liveHistory = new LiveHistory();
            liveHistory.readFrom(jceInputStream);
            return liveHistory;
        }

        public LiveHistory[] newArray(int size) {
            // Array factory required by Parcelable.Creator; its elements start as null.
            return new LiveHistory[size];
        }
    };
}
